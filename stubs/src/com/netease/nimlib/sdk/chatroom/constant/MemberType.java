/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): a chat-room member's role.
 */
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    UNKNOWN, GUEST, ADMIN, CREATOR
}
