/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the notification of a member
 * coming in, with whether that member is muted.
 */
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomRoomMemberInAttachment extends ChatRoomNotificationAttachment {
    private final boolean muted;

    ChatRoomRoomMemberInAttachment(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
