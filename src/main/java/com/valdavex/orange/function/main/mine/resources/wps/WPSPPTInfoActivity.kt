/*
 * Sets up a screen with a titled toolbar and three fixed remote images, each loaded by GlideUtil
 * into its own ImageView.
 */
package com.valdavex.orange.function.main.mine.resources.wps

import android.widget.ImageView

import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity

class WPSPPTInfoActivity : OrangeBaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_wpspptinfo
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.title_wps_upload_info)
        // Each of the three calls is built the same way: one fixed image address goes into one
        // view, and the same trailing flag is passed every time. Adding a picture means adding a
        // view to the layout and another call like this one.
        GlideUtil.loadImageNoDefImg(
            mContext,
            "http://images.vendor.example/android_ppt_wps_01.png",
            findViewById<ImageView>(R.id.def_pptWps01),
            false
        )
        GlideUtil.loadImageNoDefImg(
            mContext,
            "http://images.vendor.example/android_ppt_wps_02.png",
            findViewById<ImageView>(R.id.def_pptWps02),
            false
        )
        GlideUtil.loadImageNoDefImg(
            mContext,
            "http://images.vendor.example/android_ppt_wps_03.png",
            findViewById<ImageView>(R.id.def_pptWps03),
            false
        )
    }

}
