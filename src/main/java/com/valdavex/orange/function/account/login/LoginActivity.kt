/*
 * Login screen that shows the user-agreement text and starts QQ or WeChat login through
 * LoginPresenter when an icon is tapped. It opens the agreement or privacy page in WebActivity.
 * The verification-code callbacks of LoginContract.View are left empty here.
 */
package com.valdavex.orange.function.account.login

import android.view.View
import android.widget.TextView

import butterknife.OnClick

import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.zenbetor.me2.library.utils.StringUtils
import com.valdavex.orange.R
import com.valdavex.orange.api.Http
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.function.web.WebActivity
import com.valdavex.orange.model.response.GetVerImageCodeResponse

open class LoginActivity : OrangeBasePActivity<LoginPresenter>() , LoginContract.View {

    private var mExitTime: Long = 0
    override fun initPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun getContentViewId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        // The !! makes a layout without tv_userAgreement throw here. The text comes from
        // StringUtils.html applied to the string resource.
        val textView = findViewById<TextView>(R.id.tv_userAgreement)!!
        textView.text = StringUtils.html(getString(R.string.tv_userAgreement))
    }


    override fun responseGetVerImgCode(response: GetVerImageCodeResponse) {
    }

    override fun responseGetVerCode(success: Boolean) {
    }

    @OnClick(R.id.iv_weChatLogin, R.id.iv_qqLogin)
    fun otherLogin(v: View) {
        // The second argument, 1 for QQ and 2 for WeChat, is forwarded by the presenter as the
        // type of OtherLoginRequest.
        when (v.id) {
            R.id.iv_qqLogin -> {
                mPresenter.otherLogin(QQ.NAME, 1)
            }
            R.id.iv_weChatLogin -> {
                mPresenter.otherLogin(Wechat.NAME, 2)
            }
        }
    }

    @OnClick(R.id.tv_userAgreement, R.id.tv_privacyPolicy)
    fun viewClick(v: View) {
        when (v.id) {
            R.id.tv_userAgreement -> {
                // Both links open WebActivity with an empty title argument and false as the last
                // argument.
                WebActivity.startActivity(this, "", Http.USER_AGREEMENT_URL, false)
            }
            R.id.tv_privacyPolicy -> {
                WebActivity.startActivity(this, "", "http://www.privacy-site.example/yunke/privacy.html?org_id=0", false)
            }
        }
    }

    /**
     * Empty override that does not call super, so the Back key does not close this screen.
     */
    override fun onBackPressed() {

    }
}
