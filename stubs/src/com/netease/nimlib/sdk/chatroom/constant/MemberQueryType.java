/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): which members a member query
 * returns: the online fixed members (creator and admins), or the online guests by enter time, newest
 * first.
 */
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    ONLINE_NORMAL, GUEST_DESC
}
