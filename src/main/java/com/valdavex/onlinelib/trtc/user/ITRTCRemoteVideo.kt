/*
 * Contract for starting and stopping a remote user's video playback into a view.
 */
package com.valdavex.onlinelib.trtc.user

import com.tencent.rtmp.ui.TXCloudVideoView

interface ITRTCRemoteVideo {
    fun startRemotePlay(userId:String,streamType:Int,view: TXCloudVideoView)
    fun stopRemotePlay(userId:String,streamType:Int)
    fun stopAllPlay()
}
