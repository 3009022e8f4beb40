/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the send state of a message.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail
}
