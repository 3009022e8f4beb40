/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the login state of the
 * client, reported to AuthServiceObserver.observeOnlineStatus.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, NET_BROKEN, KICKOUT, PWD_ERROR;

    /** True when the client gives up: kicked out, or the account or token was refused. */
    public boolean wontAutoLoginForever() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
