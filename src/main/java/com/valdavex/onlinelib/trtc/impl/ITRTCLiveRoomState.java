/*
 * Lets a live-lesson page react to publishing starting, stopping or being forced to stop.
 */
package com.valdavex.onlinelib.trtc.impl;

/**
 * 直播课页面关心的推流状态（由 TRTCManager 转发）
 */
public interface ITRTCLiveRoomState {
    void onRTCPublish();

    void onRTCUnPublish();

    void onRTCMustStop();

    void onRTCStatisticsUpdated(int upBytes, int downBytes);
}
