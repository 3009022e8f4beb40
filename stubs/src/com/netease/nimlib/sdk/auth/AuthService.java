/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): login and logout of an IM
 * account on the stand-in server. The server checks the token against the account's user.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StandInLink;

public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return StandInLink.loginAs(info);
    }

    public void logout() {
        StandInLink.logoutNow();
    }
}
