/*
 * Settings screen that shows the cache size and the app version, and for logged-in users the bound
 * phone number. initView fills in the values that don't change, and onResume rereads the stored
 * user info each time the screen comes back. clickView sends each row tap on to another screen, to
 * the update check, to the cache-clearing dialog, or to a confirmed sign-out. The sign-out path
 * ends this activity and opens the login screen.
 */
package com.valdavex.orange.function.main.mine.settings

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.Group

import butterknife.OnClick

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DialogUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.StringUtils
import com.zenbetor.me2.library.utils.VersionUtil
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.api.Http
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.biz.CacheBiz
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.function.account.login.account.AccountLoginActivity
import com.valdavex.orange.function.account.set.password.SetPasswordActivity
import com.valdavex.orange.function.account.set.phone.SetPhoneActivity
import com.valdavex.orange.function.web.WebActivity
import com.valdavex.orange.model.entity.UserInfoBean

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : OrangeBaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_settings
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.label_userItemSet)
        // The code here only ever hides the logged-in group and never shows it again. Logging in
        // while this activity is alive doesn't bring the group back until the screen is created
        // anew.
        if (!LocalInfo.isLogin()) {
            findViewById<Group>(R.id.settingGroup_isLoginChecked).visibility = View.GONE
        }
        tv_cacheData.text = CacheBiz.getCacheSize()
        // Joins "V " and the version name through a two-slot format, giving "V " followed by the
        // name.
        tv_version.text = String.format("%s%s", "V ", VersionUtil.getVersionName(mContext).toString())
    }

    // Runs on the first show and on every return from a screen opened here. This lets the phone
    // row reflect the user info stored at that moment.
    override fun onResume() {
        super.onResume()
        if (LocalInfo.isLogin()) {
            setData()
        }
    }

    private fun setData() {
        val userInfo = UserInfoBean.get()
        // The formatted phone text decides the row label: non-empty switches it to the
        // update-phone wording. Nothing switches it back.
        tv_bindPhone.text = StringUtils.getPhoneByRegex(userInfo.userPhone)
        if (!Check.isEmpty(tv_bindPhone.text.toString())) {
            labelItem_bindPhone.setText(getString(R.string.labelItem_updatePhone))
        }
    }

    @OnClick(
        R.id.labelItem_setPW, R.id.labelItem_bindPhone, R.id.labelItem_version,
        R.id.labelItem_aboutUs, R.id.labelItem_privacyPolicy, R.id.labelItem_userAgreement,
        R.id.labelItem_clearCache, R.id.btn_signOut
    )
    fun clickView(v: View) {
        when (v.id) {
            R.id.labelItem_version -> VersionUtil.checkUpdate()//检查更新
            R.id.labelItem_bindPhone -> SetPhoneActivity.start(false)//修改手机号码
            R.id.labelItem_setPW -> startActivity(Intent(mContext, SetPasswordActivity::class.java))//设置密码
            R.id.labelItem_aboutUs -> WebActivity.startActivity(
                mContext,
                getString(R.string.labelItem_aboutUs),
                String.format(Http.ORG_URL, 3)
            )//关于我们
            R.id.labelItem_privacyPolicy -> WebActivity.startActivity(
                this,
                "",
                "http://www.vendor.example/yunke/privacy.html?org_id=0", false
            )//隐私政策
            R.id.labelItem_clearCache -> //清理缓存
                clearCacheDialog()
            R.id.btn_signOut -> {//退出登录
                DialogUtil.showNormalDialog(mContext, getString(R.string.confirm_quit_login), View.OnClickListener {
                    // The logout request is only started here, and nothing waits for it. The local
                    // logout, the move to the login screen and finish() happen right away,
                    // whatever the server replies.
                    ApiRetrofit.getInstance().userLoginOut(BaseObserver<EmptyBean>(Consumer<EmptyBean> {
                        L.i("退出登录成功")
                    }))
                    LoginBiz().logout()
                    startActivity(Intent(mContext, AccountLoginActivity::class.java))
                    finish()
                }, null)
            }
            R.id.labelItem_userAgreement -> //用户协议
            WebActivity.startActivity(this@SettingsActivity, "", Http.USER_AGREEMENT_URL, false)
        }
    }

    private fun clearCacheDialog() {
        val cancelView = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_cache, null)
        // Each tap builds a new dialog and a new inflated view. No dialog instance is kept between
        // taps.
        val dialog = Dialog(mContext, R.style.DialogStyle)
        DialogUtil.dialogFromBottomForPhone(dialog)

        cancelView.findViewById<View>(R.id.tv_clearCache).setOnClickListener {
            dialog.dismiss()
            CacheBiz.clearCache()
            // After clearing, the label is set to a fixed zero-plus-unit text instead of calling
            // CacheBiz.getCacheSize() again.
            tv_cacheData.text = String.format("%s%s", getString(R.string.zero), getString(R.string.tv_mb))
        }
        cancelView.findViewById<View>(R.id.tv_cancel).setOnClickListener{ dialog.dismiss() }
        // The content view and both listeners are attached before show(), so the buttons work as
        // soon as the dialog appears.
        dialog.setContentView(cancelView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

    }
}
