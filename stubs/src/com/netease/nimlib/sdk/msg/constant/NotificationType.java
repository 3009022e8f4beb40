/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the kinds of chat-room
 * notification, carried by name in the notification's attachment.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn, ChatRoomMemberExit, ChatRoomMemberKicked,
    ChatRoomMemberBlackAdd, ChatRoomMemberBlackRemove,
    ChatRoomMemberMuteAdd, ChatRoomMemberMuteRemove,
    ChatRoomManagerAdd, ChatRoomManagerRemove,
    ChatRoomCommonAdd, ChatRoomCommonRemove,
    ChatRoomClose, ChatRoomInfoUpdated,
    ChatRoomRoomMuted, ChatRoomRoomDeMuted,
    ChatRoomQueueChange, ChatRoomQueueBatchChange
}
