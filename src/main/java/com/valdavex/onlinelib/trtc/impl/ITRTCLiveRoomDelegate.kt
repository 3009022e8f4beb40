/*
 * Receives the events of an ITRTCLiveRoom, which it is given through setDelegate. The callbacks
 * cover the local room's state and remote users, each remote user named by their id.
 */
package com.valdavex.onlinelib.trtc.impl

/**
 * TRTCLiveRoom 的回调：错误、必须停止直播、网络质量、统计、远端用户进出与音视频状态、音量、推流状态
 */
interface ITRTCLiveRoomDelegate {
    fun onError(code: Int, message: String?)

    /**
     * errMsg defaults to null, so Kotlin callers may report a forced stop with no message.
     */
    fun onRTCMustStop(errMsg: String? = null)

    fun onRTCNetWorkState(rtcQuality: Int)

    fun onRTCStatisticsUpdated(audioBitrate: Int, videoBitrate: Int)

    fun onRemoteUserEnterRoom(remoteUserId: String)

    fun onRemoteUserLeaveRoom(remoteUserId: String)

    fun onRemoteUserAudioAvailable(remoteUserId: String, available: Boolean)

    fun onRemoteUserVideoAvailable(remoteUserId: String, streamType: Int, available: Boolean)

    fun onRemoteUserAudioLevel(remoteUserId: String, level: Int)

    fun onAudioLevel(level: Int)

    /**
     * @param normal true 已连接、已进房、正在推流和录屏；否则 false
     */
    fun onRoomConnectPublishState(normal: Boolean)
}
