/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): makes a custom attachment
 * from the JSON a received message carries.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String json);
}
