/*
 * Declares the operations of a live-lesson TRTC room. initTRTC and destroyTRTC bracket its life,
 * and setDelegate takes the listener for its events; the parameter is nullable, so the listener
 * can be cleared. The other methods enter or leave the room, publish local audio, camera or
 * screen, and play or stop remote users' streams.
 */
package com.valdavex.onlinelib.trtc.impl

import android.content.Context
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 直播课的 TRTC 房间：进出房间、推流与混流、本地音视频、远端播放、屏幕分享
 */
interface ITRTCLiveRoom {
    fun initTRTC(context: Context)

    fun setDelegate(delegate: ITRTCLiveRoomDelegate?)

    fun destroyTRTC()

    fun controlEnterExitRoom(enter: Boolean)

    fun checkEnterExitRoomState()

    fun enterRoom()

    fun exitRoom()

    fun isEnterRoom(): Boolean

    fun isScreenCapturing(): Boolean

    fun startLocalAudioPublish()

    fun stopLocalAudioPublish()

    fun startLocalCameraPublish(isFront: Boolean, videoView: TXCloudVideoView?)

    fun stopLocalCameraPublish()

    /**
     * The two flags choose which local sources go into the stream published under streamId.
     */
    fun startPublish(streamId: String, pushScreen: Boolean, pushLocalCamera: Boolean)

    fun stopPublish()

    fun startRemotePlay(userId: String, streamType: Int, view: TXCloudVideoView, fillMode: Int)

    fun stopRemotePlay(userId: String, streamType: Int)

    fun stopAllPlay()

    fun updateMinTranscodingConfig(remoteUserList: MutableList<String>)

    fun muteLocalAudio(isMute: Boolean)

    fun muteLocalVideo(isMute: Boolean)

    fun startScreenCapture()

    fun stopScreenCapture()
}
