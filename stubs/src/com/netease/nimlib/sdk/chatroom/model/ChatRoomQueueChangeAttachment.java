/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the notification of a change of
 * the room's queue: the key and its new content.
 */
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomQueueChangeAttachment extends ChatRoomNotificationAttachment {
    private final String key;
    private final String content;

    ChatRoomQueueChangeAttachment(String key, String content) {
        this.key = key;
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }
}
