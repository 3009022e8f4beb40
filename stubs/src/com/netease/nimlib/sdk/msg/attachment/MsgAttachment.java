/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the attachment of a
 * message, sent as the JSON it gives.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
