/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): a member of a chat room: role,
 * mute state, enter time and the extension it entered with.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.StandInLink;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.io.Serializable;
import java.util.Map;

/**
 * Built from the server's reply by fromJson, which the NIM SDK class does not offer. Every field
 * except extension must be present in that reply; an extension that is missing or is not an object
 * reaches StandInLink.toMap as null.
 */
public class ChatRoomMember implements Serializable {
    private String roomId;
    private String account;
    private String nick;
    private String avatar;
    private Map<String, Object> extension;
    private MemberType memberType;
    private boolean muted;
    private long enterTime;

    public static ChatRoomMember fromJson(JsonObject json) {
        ChatRoomMember member = new ChatRoomMember();
        member.roomId = json.get("roomId").getAsString();
        member.account = json.get("account").getAsString();
        member.nick = json.get("nick").getAsString();
        member.avatar = json.get("avatar").getAsString();
        member.extension = StandInLink.toMap(json.has("extension") && json.get("extension").isJsonObject()
                ? json.getAsJsonObject("extension") : null);
        member.memberType = MemberType.valueOf(json.get("type").getAsString());
        member.muted = json.get("muted").getAsBoolean();
        member.enterTime = json.get("enterTime").getAsLong();
        return member;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    public MemberType getMemberType() {
        return memberType;
    }

    public void setMemberType(MemberType memberType) {
        this.memberType = memberType;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public long getEnterTime() {
        return enterTime;
    }
}
