/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): whether a message was sent
 * (Out) or received (In) by this account.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
