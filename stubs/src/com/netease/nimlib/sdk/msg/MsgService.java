/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): custom notifications to
 * another account, attachment downloads, and the parser of custom attachments.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StandInLink;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MsgService {
    /** Received custom attachments are made by this parser. */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        StandInLink.customParser = parser;
    }

    /** The stand-in keeps no local message database (history stays on the server): nothing to clear. */
    public void clearMsgDatabase(boolean clearRecent) {
    }

    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        return StandInLink.run(() -> {
            StandInLink.post("notify", StandInLink.form("to", notification.getSessionId(),
                    "content", notification.getContent(),
                    "onlineOnly", String.valueOf(notification.getSendToOnlineUserOnly())));
            return null;
        });
    }

    /** Fetches the file, or its thumbnail, of a message into the attachment's local path. */
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        message.setAttachStatus(AttachStatusEnum.transferring);
        return StandInLink.run(() -> {
            try {
                File target = thumb ? attachment.thumbFile() : attachment.file();
                StandInLink.download(attachment.getUrl() + (thumb ? "&thumb=1" : ""), target);
                message.setAttachStatus(AttachStatusEnum.transferred);
                return null;
            } catch (Exception e) {
                message.setAttachStatus(AttachStatusEnum.fail);
                throw e;
            }
        });
    }
}
