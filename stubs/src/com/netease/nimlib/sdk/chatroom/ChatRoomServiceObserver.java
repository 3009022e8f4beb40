/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): observers of what the server
 * pushes about chat rooms: received messages (notifications among them), being put out of a room,
 * and the status of messages this account sends.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StandInLink;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class ChatRoomServiceObserver {
    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        StandInLink.ROOM_MESSAGES.observe(observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        StandInLink.ROOM_KICK_OUTS.observe(observer, register);
    }

    public void observeMsgStatus(Observer<ChatRoomMessage> observer, boolean register) {
        StandInLink.MESSAGE_STATUS.observe(observer, register);
    }
}
