/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the attachment of a chat-room
 * notification (a member came in or left, was kicked or muted, the room was muted, its queue or
 * information changed...): its type and the accounts and nicknames it is about.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.StandInLink;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;

public class ChatRoomNotificationAttachment implements MsgAttachment {
    private NotificationType type;
    private ArrayList<String> targets;
    private ArrayList<String> targetNicks;
    private String json;

    /** The attachment of a received notification, of the class its type calls for. */
    public static ChatRoomNotificationAttachment parse(String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        NotificationType type = NotificationType.valueOf(json.get("type").getAsString());
        ChatRoomNotificationAttachment attachment;
        if (type == NotificationType.ChatRoomMemberIn) {
            attachment = new ChatRoomRoomMemberInAttachment(json.has("muted") && json.get("muted").getAsBoolean());
        } else if (type == NotificationType.ChatRoomQueueChange) {
            attachment = new ChatRoomQueueChangeAttachment(json.get("key").getAsString(), json.get("content").getAsString());
        } else {
            attachment = new ChatRoomNotificationAttachment();
        }
        attachment.type = type;
        attachment.targets = new ArrayList<>(StandInLink.strings(json.getAsJsonArray("targets")));
        attachment.targetNicks = new ArrayList<>(StandInLink.strings(json.getAsJsonArray("targetNicks")));
        attachment.json = text;
        return attachment;
    }

    public NotificationType getType() {
        return type;
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    @Override
    public String toJson(boolean send) {
        return json;
    }
}
