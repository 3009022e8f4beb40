/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the kinds of message the
 * server carries.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, file, custom, notification
}
