/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): a chat room as the server
 * describes it: its creator, its extension and whether it is muted.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInLink;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomInfo implements Serializable {
    private String roomId;
    private String creator;
    private Map<String, Object> extension;
    private int mute;

    public static ChatRoomInfo fromJson(JsonObject json) {
        ChatRoomInfo info = new ChatRoomInfo();
        info.roomId = json.get("roomId").getAsString();
        info.creator = json.get("creator").getAsString();
        info.extension = StandInLink.toMap(json.getAsJsonObject("extension"));
        info.mute = json.get("mute").getAsBoolean() ? 1 : 0;
        return info;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreator() {
        return creator;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public boolean isMute() {
        return mute == 1;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }
}
