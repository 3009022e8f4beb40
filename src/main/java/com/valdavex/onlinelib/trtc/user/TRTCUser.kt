/*
 * Holds one remote user's identity and media state. The second constructor argument is parsed into
 * a TRTCUserException, which stores the camera and audio flags that availability events update and
 * the permission properties read back. Account and nickName are copied once from OnlineManager at
 * construction and stay empty if no member matches.
 */
package com.valdavex.onlinelib.trtc.user

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager

class TRTCUser(userId: String, exception: String) {
    var userId: String = ""
    var account: String = ""
    var nickName: String = ""
    lateinit var exception: TRTCUserException
    /**
     * Stream type from the latest video event; 0 until one arrives.
     */
    var streamType = 0
    fun onVideoAvailable(streamType: Int, available: Boolean) {
        exception.setCameraPermission(available)
        this.streamType = streamType
    }

    fun onAudioAvailable(available: Boolean) {
        exception.setAudioPermission(available)
    }

    val isCameraPermissionGranted: Boolean
        get() = exception.isCameraPermissionGranted()
    val isAudioPermissionGranted: Boolean
        get() = exception.isAudioPermissionGranted()

    init {
        this.userId = userId
        this.exception = TRTCUserException.parseRTCUserException(exception)
        val interactionMemberByUserId =
            OnlineManager.getInstance().getInteractionMemberByUserId(userId)
        if (interactionMemberByUserId != null) {
            account = interactionMemberByUserId.account
            nickName = interactionMemberByUserId.nickName
        }
    }
}
