/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): a chat-room message: one this
 * account builds to send, or one it received or pulled from the room's history.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInLink;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

/**
 * A concrete class here, whereas ChatRoomMessage in the NIM SDK is an interface extending
 * IMMessage. outgoing stamps a random UUID, the local clock and the logged-in account, or an empty
 * string when there is none. fromJson marks a message as Out when its sender is that account. It
 * builds an attachment only for the image, notification and custom types. A custom attachment is
 * built only once MsgService has registered a parser, and is dropped when that parser throws.
 */
public class ChatRoomMessage implements IMMessage {
    private String uuid;
    private String sessionId;
    private String fromAccount;
    private String fromNick;
    private MsgTypeEnum msgType;
    private String content;
    private long time;
    private MsgDirectionEnum direct;
    private MsgStatusEnum status;
    private AttachStatusEnum attachStatus = AttachStatusEnum.def;
    private MsgAttachment attachment;
    private ChatRoomMessageExtension extension;

    /** A new message of the logged-in account, not sent yet. */
    public static ChatRoomMessage outgoing(String roomId, MsgTypeEnum type, String content, MsgAttachment attachment) {
        ChatRoomMessage message = new ChatRoomMessage();
        message.uuid = UUID.randomUUID().toString();
        message.sessionId = roomId;
        message.fromAccount = StandInLink.account() == null ? "" : StandInLink.account();
        message.msgType = type;
        message.content = content;
        message.time = System.currentTimeMillis();
        message.direct = MsgDirectionEnum.Out;
        message.status = MsgStatusEnum.sending;
        message.attachment = attachment;
        return message;
    }

    /** A message as the server sends it. */
    public static ChatRoomMessage fromJson(JsonObject json) {
        ChatRoomMessage message = new ChatRoomMessage();
        message.uuid = json.get("uuid").getAsString();
        message.sessionId = json.get("roomId").getAsString();
        message.fromAccount = json.get("from").getAsString();
        message.fromNick = json.get("fromNick").getAsString();
        message.msgType = MsgTypeEnum.valueOf(json.get("type").getAsString());
        message.content = text(json.get("content"));
        message.time = json.get("time").getAsLong();
        message.direct = message.fromAccount.equals(StandInLink.account()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        message.status = MsgStatusEnum.success;
        String attach = text(json.get("attach"));
        if (attach != null) {
            MsgAttachmentParser parser = StandInLink.customParser;
            if (message.msgType == MsgTypeEnum.image) {
                message.attachment = ImageAttachment.fromJson(attach);
            } else if (message.msgType == MsgTypeEnum.notification) {
                message.attachment = ChatRoomNotificationAttachment.parse(attach);
            } else if (message.msgType == MsgTypeEnum.custom && parser != null) {
                try {
                    message.attachment = parser.parse(attach);
                } catch (Exception unreadable) {
                    // a custom attachment the app's parser can't read: the message comes without it
                }
            }
        }
        if (message.attachment instanceof FileAttachment && ((FileAttachment) message.attachment).getPath() != null) {
            message.attachStatus = AttachStatusEnum.transferred;
        }
        JsonElement senderExt = json.get("senderExt");
        message.extension = new ChatRoomMessageExtension(json.get("fromAvatar").getAsString(),
                senderExt != null && senderExt.isJsonObject() ? StandInLink.toMap(senderExt.getAsJsonObject()) : null);
        return message;
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.ChatRoom;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    /** The server's time of a sent message. */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public void setAttachStatus(AttachStatusEnum attachStatus) {
        this.attachStatus = attachStatus;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }
}
