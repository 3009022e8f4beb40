/*
 * Builds and reads a JSON snapshot of the device's camera and microphone permission state, with
 * each state stored as "1" for granted or "2" for denied. The companion methods fill an instance
 * from OnlinePermissionHelper and serialize it with GsonUtil, or deserialize received text back
 * into an instance whose getters and setters use the same encoding.
 */
package com.valdavex.onlinelib.trtc.user

import com.zenbetor.me2.library.utils.GsonUtil
import com.valdavex.onlinelib.utils.OnlinePermissionHelper

/**
 * TRTC用户的音视频权限状态
 */
class TRTCUserException {

    companion object {
        fun getRTCUserException(): String {
            val bean = TRTCUserException().apply {
                videoPermissionState =
                    if (OnlinePermissionHelper.isCameraPermissionGranted()) "1" else "2"
                audioPermissionState =
                    if (OnlinePermissionHelper.isAudioPermissionGranted()) "1" else "2"
            }
            return GsonUtil.GsonString(bean)
        }

        fun parseRTCUserException(data: String): TRTCUserException {
            return try {
                // If deserializing throws, the catch returns an instance with both states null, so
                // both isXGranted checks report false.
                GsonUtil.GsonToBean(data, TRTCUserException::class.java)
            } catch (e: Exception) {
                TRTCUserException()
            }
        }
    }

    private var videoPermissionState: String? = null //1:授权 2:禁止

    fun setCameraPermission(hasPermission: Boolean) {
        videoPermissionState = if (hasPermission) "1" else "2"
    }

    /**
     * Only "1" counts as granted; null, "2" or any other value reads as not granted.
     */
    fun isCameraPermissionGranted() = videoPermissionState == "1"

    private var audioPermissionState: String? = null //1:授权 2:禁止

    fun setAudioPermission(hasPermission: Boolean) {
        audioPermissionState = if (hasPermission) "1" else "2"
    }

    fun isAudioPermissionGranted() = audioPermissionState == "1"

}
