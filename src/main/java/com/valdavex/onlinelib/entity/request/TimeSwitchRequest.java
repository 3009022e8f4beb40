package com.valdavex.onlinelib.entity.request;

/**
 * 直播推流开始/停止时切换课堂计时：type 1 开始直播，0 停止
 */
public class TimeSwitchRequest {
    private String classroomId;
    private int type;

    public TimeSwitchRequest(String classroomId, boolean isLive) {
        this.classroomId = classroomId;
        this.type = isLive ? 1 : 0;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public int getType() {
        return type;
    }
}
