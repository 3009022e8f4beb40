/*
 * Carries a photo result (index, open flag, image URL) together with the user id, nickname and a
 * platform label, all read once when the object is built.
 */
package com.valdavex.onlinelib.entity

import com.blankj.utilcode.util.AppUtils
import com.zenbetor.me2.library.utils.SharePref.LocalInfo

/**
 * @Description:    拍摄相片回调
 *
 */
class TakeUserPictureCallback(var index: String, var isOpen: Int = 0, var imgUrl: String = "") {

    val userId = LocalInfo.getUserId()

    val name = LocalInfo.getNickName()

    /**
     * The label is fixed at construction from whether the app is in the foreground at that moment.
     */
    val platform = if (AppUtils.isAppForeground()) "安卓" else "安卓后台"
}
