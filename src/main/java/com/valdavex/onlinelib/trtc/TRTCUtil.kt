package com.valdavex.onlinelib.trtc

import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.valdavex.onlinelib.trtc.screen.TRTCCustomVideoConfig
import com.zenbetor.me2.library.BaseApp
import com.zenbetor.me2.library.utils.FileUriUtil
import com.zenbetor.me2.library.utils.GsonUtil
import com.zenbetor.me2.library.utils.ScreenUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import kotlin.math.max
import kotlin.math.min

/**
 * TRTC settings shared by the live room and the video call: the SDK's log directory, the room
 * params of the logged-in user, encoder params and the size of the pushed (mixed) screen.
 */
object TRTCUtil {
    /** The app's TRTC SDKAppID from the TRTC console (not given in the sources). */
    private const val SDK_APP_ID = 0

    /** The pushed screen is 720 high; its width follows the device's landscape aspect. */
    private const val PUSH_SCREEN_H = 720
    private var pushScreenW = 1280

    @JvmStatic
    fun init() {
        // Only stores the directory until the SDK's native log opens, so this runs anywhere.
        TRTCCloud.setLogDirPath(getSDKLogPath())
        val long = max(ScreenUtil.getScreenRealSizeW(), ScreenUtil.getScreenRealSizeH())
        val short = min(ScreenUtil.getScreenRealSizeW(), ScreenUtil.getScreenRealSizeH())
        if (short > 0) {
            pushScreenW = PUSH_SCREEN_H * long / short / 2 * 2
        }
    }

    @JvmStatic
    fun getSDKLogPath(): String {
        val dir = BaseApp.getAppContext().getExternalFilesDir("liteav")
            ?: BaseApp.getAppContext().getDir("liteav", 0)
        return dir.absolutePath
    }

    @JvmStatic
    fun clearCache() {
        FileUriUtil.delete(getSDKLogPath())
    }

    /** The TRTC user id is the app's user id. */
    @JvmStatic
    fun getUserId(): String = LocalInfo.getStringUserId()

    val userId: String
        @JvmName("userId") get() = getUserId()

    /** Room params of the logged-in user; the user sig is the TX token saved at login. */
    @JvmStatic
    fun createTRTCParams(roomId: Int): TRTCCloudDef.TRTCParams {
        return TRTCCloudDef.TRTCParams(SDK_APP_ID, getUserId(), LocalInfo.getTxToken(), roomId, "", "")
    }

    /** Landscape encoder params for a TRTC resolution constant and a bitrate in kbps. */
    @JvmStatic
    fun createVideoConfig(resolution: Int, bitrate: Int): TRTCCloudDef.TRTCVideoEncParam {
        return TRTCCloudDef.TRTCVideoEncParam().apply {
            videoResolution = resolution
            videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE
            videoBitrate = bitrate
            videoFps = 15
        }
    }

    /** The experimental-API JSON that sets the encoder to the pushed screen's exact size. */
    @JvmStatic
    fun getCustomVideoConfig(resolution: Int, bitrate: Int): String {
        val params = TRTCCustomVideoConfig.TRTCCustomVideoEncParam(getPushScreenW(), getPushScreenH()).apply {
            videoResolution = resolution
            videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE
            videoBitrate = bitrate
            videoFps = 15
        }
        return GsonUtil.GsonString(TRTCCustomVideoConfig(params))
    }

    @JvmStatic
    fun getPushScreenW(): Int = pushScreenW

    @JvmStatic
    fun getPushScreenH(): Int = PUSH_SCREEN_H
}
