/*
 * Shows short toasts through ToastUtils after restyling the library's default maker: pinned to the
 * top, lowered by the toolbar height plus 15 dp, on an orange background with white text.
 */
package com.valdavex.orange.utils

import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.OrangeAPP

object OrangeToastUtil {

    /**
     * Cached pixel offset; 0 means not yet computed, so it is filled on the first show call.
     */
    var yOffset = 0

    fun show(res: String) {
        setStyle()
        ToastUtils.showShort(res)
    }

    fun show(res: Int) {
        setStyle()
        ToastUtils.showShort(res)
    }

    /**
     * Runs before each show so that the default maker carries this style when the toast is built.
     */
    private fun setStyle() {
        if (yOffset == 0) {
            yOffset = OrangeAPP.mContext.resources.getDimensionPixelOffset(R.dimen.toolbar_h) + ScreenUtil.dp2px(15.0)
        }
        ToastUtils.getDefaultMaker().apply {
            setGravity(Gravity.TOP, 0, yOffset)
            setBgResource(R.drawable.bg_toast_orange)
            setTextColor(Color.WHITE)
        }
    }
}
