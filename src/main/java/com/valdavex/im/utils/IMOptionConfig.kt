/*
 * Holds the drawables used for left and right chat bubbles and the default avatar, and builds the
 * NIM SDKOptions. Both properties are computed on each read, so every access to sDKOptions returns
 * a new SDKOptions whose storage root comes from sDKLogPath.
 */
package com.valdavex.im.utils

import com.zenbetor.me2.library.BaseApp
import com.zenbetor.me2.library.utils.BuildUtil
import com.valdavex.im.R
import com.netease.nimlib.sdk.SDKOptions

object IMOptionConfig {
    var TALK_MESSAGE_LEFT = R.drawable.im_message_item_left_selector
    var TALK_MESSAGE_RIGHT = R.drawable.im_message_item_right_selector
    var USER_HEADER_DEFAULT = R.drawable.im_avatar_default

    /**
     * 获取SDK存储目录
     */
    val sDKLogPath: String
        get() {
            // Prefers the app-specific external files dir "nim", which is null when shared storage
            // is unavailable. In that case it falls back to the private internal dir of the same
            // name, which getDir creates when missing.
            var sdkStorageRootDir =
                BaseApp.getAppContext().getExternalFilesDir("nim")
            if (sdkStorageRootDir == null) {
                sdkStorageRootDir = BaseApp.getAppContext().getDir("nim", 0)
            }
            return sdkStorageRootDir!!.absolutePath
        }

    /**
     * 配置 SDK 的可选参数
     */
    val sDKOptions: SDKOptions
        get() {
            val options = SDKOptions()
            options.disableAwake = true
            // The manifest configuration is checked only when the APK is a debug build.
            options.checkManifestConfig = BuildUtil.isApkInDebug()
            // 配置app保存图片，文件，log等数据的目录 SDK 内部的一些数据（最近联系人列表、消息记录等）存储位置。
            options.sdkStorageRootPath = sDKLogPath
            options.preloadAttach = false
            options.useXLog = true
            return options
        }
}
