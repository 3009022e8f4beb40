/*
 * Shows the message screen with a titled toolbar and two entries: one opens the contact-service
 * channel through MobUtils, the other opens a fixed help page inside WebActivity.
 */
package com.valdavex.orange.function.main.message

import android.view.View

import butterknife.OnClick

import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.function.web.WebActivity
import com.valdavex.orange.utils.MobUtils

/**
 * Description :消息
 */
class MessageActivity : OrangeBaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_message
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(getString(R.string.title_message))
    }

    @OnClick(R.id.bg_orangeCustom, R.id.bg_systemMessage)
    fun viewClick(v: View) {
        // Both bound views share this handler; the view id picks the action, and any other id does
        // nothing.
        when (v.id) {
            R.id.bg_orangeCustom -> MobUtils.openContactService(mContext)
            R.id.bg_systemMessage -> {
                WebActivity.startActivity(mContext, "", "https://help.example/help/weixinwarn.html")
            }
        }
    }

    override fun isShowToolbar(): Boolean {
        return true
    }
}
