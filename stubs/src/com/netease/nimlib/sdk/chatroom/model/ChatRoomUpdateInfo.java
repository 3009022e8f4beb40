/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the changes to a room's
 * information; only the extension is changed here.
 */
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

public class ChatRoomUpdateInfo {
    private Map<String, Object> extension;

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }
}
