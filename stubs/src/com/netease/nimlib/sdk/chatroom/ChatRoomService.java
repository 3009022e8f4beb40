/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): chat rooms on the stand-in
 * server: enter and exit, room information and queue, members, kicks and the mute list, history,
 * and sending messages (an attached file is uploaded first).
 */
package com.netease.nimlib.sdk.chatroom;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.StandInLink;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each method here posts a form to one room endpoint through StandInLink and, except for exit,
 * wraps that work in StandInLink.run, turning the JSON reply into models with their fromJson
 * methods; in the NIM SDK, ChatRoomService is instead an interface obtained from
 * NIMClient.getService. sendMessage marks the message as sending before the call. It then uploads
 * a file attachment that still has something to upload, posts the message and copies the server's
 * time back onto it. It tells the MESSAGE_STATUS observers on success, and also on failure before
 * rethrowing. exitChatRoom posts on StandInLink.execute and swallows any error, so a failed exit
 * is never reported.
 */
public class ChatRoomService {
    private static String json(Map<String, Object> map) {
        return map == null ? null : StandInLink.GSON.toJson(map);
    }

    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        return StandInLink.run(() -> {
            JsonObject room = StandInLink.post("room/enter", StandInLink.form("roomId", data.getRoomId(),
                    "ext", json(data.getExtension()), "notifyExt", json(data.getNotifyExtension()))).getAsJsonObject();
            return new EnterChatRoomResultData(ChatRoomInfo.fromJson(room));
        });
    }

    public void exitChatRoom(String roomId) {
        Map<String, String> form = StandInLink.form("roomId", roomId);
        StandInLink.execute(() -> {
            try {
                StandInLink.post("room/exit", form);
            } catch (Exception ignored) {
                // exiting has no result to report
            }
        });
    }

    public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
        return StandInLink.run(() -> ChatRoomInfo.fromJson(
                StandInLink.post("room/info", StandInLink.form("roomId", roomId)).getAsJsonObject()));
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
        return StandInLink.run(() -> {
            JsonArray found = StandInLink.post("room/members", StandInLink.form("roomId", roomId, "type", type.name(),
                    "time", String.valueOf(time), "limit", String.valueOf(limit))).getAsJsonArray();
            List<ChatRoomMember> members = new ArrayList<>();
            for (JsonElement member : found) {
                members.add(ChatRoomMember.fromJson(member.getAsJsonObject()));
            }
            return members;
        });
    }

    public InvocationFuture<Void> kickMember(String roomId, String account, Map<String, Object> notifyExtension) {
        return StandInLink.run(() -> {
            StandInLink.post("room/kick", StandInLink.form("roomId", roomId, "account", account,
                    "notifyExt", json(notifyExtension)));
            return null;
        });
    }

    /** Adds the member to the room's mute list (or takes it off) and returns the member as it is now. */
    public InvocationFuture<ChatRoomMember> markChatRoomMutedList(boolean muted, MemberOption option) {
        return StandInLink.run(() -> ChatRoomMember.fromJson(StandInLink.post("room/mute", StandInLink.form(
                "roomId", option.getRoomId(), "account", option.getAccount(), "mute", String.valueOf(muted)))
                .getAsJsonObject()));
    }

    /** Messages of the given types from the time on, older or newer, at most limit, nearest first. */
    public InvocationFuture<List<ChatRoomMessage>> pullMessageHistoryExType(String roomId, long time, int limit,
                                                                          QueryDirectionEnum direction, MsgTypeEnum[] types) {
        StringBuilder typeNames = new StringBuilder();
        for (MsgTypeEnum type : types) {
            typeNames.append(typeNames.length() > 0 ? "," : "").append(type.name());
        }
        return StandInLink.run(() -> {
            JsonArray found = StandInLink.post("room/history", StandInLink.form("roomId", roomId,
                    "time", String.valueOf(time), "limit", String.valueOf(limit), "direction", direction.name(),
                    "types", typeNames.toString())).getAsJsonArray();
            List<ChatRoomMessage> messages = new ArrayList<>();
            for (JsonElement message : found) {
                messages.add(ChatRoomMessage.fromJson(message.getAsJsonObject()));
            }
            return messages;
        });
    }

    /** Sends a message; resend sends again one whose first sending may have failed. */
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.sending);
        return StandInLink.run(() -> {
            try {
                MsgAttachment attachment = message.getAttachment();
                if (attachment instanceof FileAttachment && ((FileAttachment) attachment).toUpload() != null) {
                    FileAttachment file = (FileAttachment) attachment;
                    message.setAttachStatus(AttachStatusEnum.transferring);
                    file.setUrl(StandInLink.upload(file.toUpload(), file.getExtension()));
                    message.setAttachStatus(AttachStatusEnum.transferred);
                }
                JsonObject sent = StandInLink.post("room/send", StandInLink.form("roomId", message.getSessionId(),
                        "uuid", message.getUuid(), "type", message.getMsgType().name(), "content", message.getContent(),
                        "attach", attachment == null ? null : attachment.toJson(true),
                        "resend", String.valueOf(resend))).getAsJsonObject();
                message.setTime(sent.get("time").getAsLong());
                message.setStatus(MsgStatusEnum.success);
                StandInLink.MESSAGE_STATUS.tell(message);
                return null;
            } catch (Exception e) {
                message.setStatus(MsgStatusEnum.fail);
                if (message.getAttachStatus() == AttachStatusEnum.transferring) {
                    message.setAttachStatus(AttachStatusEnum.fail);
                }
                StandInLink.MESSAGE_STATUS.tell(message);
                throw e;
            }
        });
    }

    /** Puts a key and its content in the room's queue; a transient entry goes when its member leaves. */
    public InvocationFuture<Void> updateQueueEx(String roomId, String key, String content, boolean isTransient) {
        return StandInLink.run(() -> {
            StandInLink.post("room/queue", StandInLink.form("roomId", roomId, "key", key, "content", content,
                    "transient", String.valueOf(isTransient)));
            return null;
        });
    }

    public InvocationFuture<Void> updateRoomInfo(String roomId, ChatRoomUpdateInfo info, boolean needNotify,
                                                 Map<String, Object> notifyExtension) {
        return StandInLink.run(() -> {
            StandInLink.post("room/update", StandInLink.form("roomId", roomId, "ext", json(info.getExtension()),
                    "notify", String.valueOf(needNotify), "notifyExt", json(notifyExtension)));
            return null;
        });
    }
}
