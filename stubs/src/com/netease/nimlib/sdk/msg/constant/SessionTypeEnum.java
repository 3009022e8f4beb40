/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): a one-to-one session or a
 * chat room.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, ChatRoom
}
