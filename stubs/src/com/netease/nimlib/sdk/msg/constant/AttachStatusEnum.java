/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the transfer state of a
 * message's attachment.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
