/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): observers of the login
 * state (logged in, kicked out, token refused, link broken).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StandInLink;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        StandInLink.ONLINE_STATUS.observe(observer, register);
    }
}
