/*
 * Base fragment for the user page, with subclasses supplying share(). Once visible it shows cached
 * user info, and on every resume it either asks BaseUserPresenter to refresh that info or clears
 * the display when logged out. Click handlers route to profile, collection, report, settings, help
 * and web pages; the profile, collection and report targets first require a login check. The scan
 * button asks for camera permission, opens the QR scanner, and handles the result in
 * onActivityResult, which can log in the web version, open a link or show a hint.
 */
package com.valdavex.orange.function.main.mine.user.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import butterknife.OnClick

import com.blankj.utilcode.util.BarUtils
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.utils.PermissionHelper
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.StatusBarUtils
import com.zenbetor.me2.library.utils.VersionUtil
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.api.Http
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.function.main.mine.collect.CollectActivity
import com.valdavex.orange.function.main.mine.info.UserInfoActivity
import com.valdavex.orange.function.main.mine.learning_report.LearningReportActivity
import com.valdavex.orange.function.main.mine.settings.SettingsActivity
import com.valdavex.orange.function.web.WebActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.utils.MobUtils
import com.zxing.QRCodeUtil

import io.reactivex.functions.Consumer

abstract class BaseUserFragment : OrangeBasePFragment<BaseUserPresenter>(), BaseUserContract.View {

    override fun initPresenter(): BaseUserPresenter {
        return BaseUserPresenter()
    }

    override fun initView() {
        super.initView()
        // Requires the fragment's view to be created already, since view!! throws otherwise.
        StatusBarUtils.setStatusBarCustom(view!!.findViewById<View>(R.id.bar_user))
        val ll = view!!.findViewById<View>(R.id.bg_user)
        // The background's height is the dimension resource plus the status bar height, so the
        // background also fills the area under the status bar.
        ll.layoutParams.height = resources.getDimensionPixelSize(R.dimen.top_bg_user_h) + BarUtils.getStatusBarHeight()

    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Shows the cached UserInfoBean at once, before any network refresh completes.
        if (LocalInfo.isLogin()) {
            responseUserInfo(UserInfoBean.get())
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Runs on each resume, so the displayed info follows login or logout done on other
        // screens; passing null lets the view reset itself.
        if (LocalInfo.isLogin()) {
            mPresenter.getUserInfo()
        } else {
            responseUserInfo(null)
        }
    }

    @OnClick(R.id.bg_user,R.id.label_userItemLearningReport,R.id.label_collect,2131297692)
    fun needLoginClick(v: View) {

            // When loginCheck returns false, nothing is opened for any of these ids.
            if (!LoginBiz.loginCheck(mActivity)) return

            when (v.id) {
                R.id.bg_user -> {
                    //用户信息
                    startActivity(Intent(mActivity, UserInfoActivity::class.java))
                }
                R.id.label_collect -> {
                    //收藏
                    startActivity(Intent(mActivity, CollectActivity::class.java))
                }
                R.id.label_userItemLearningReport -> {
                    //学习报告
                    startActivity(Intent(context, LearningReportActivity::class.java))
                }
            }

    }

    @OnClick(R.id.iv_userScan, R.id.iv_userShare, R.id.label_userItemHelp,
            R.id.label_userItemParentHelp,R.id.label_userItemSet)
    fun clickView(v: View) {
        when (v.id) {
            R.id.iv_userScan -> {
                // openCamera runs only through the granted callback; no denial listener is passed.
                PermissionHelper.requestCamera(object :
                        PermissionHelper.OnPermissionGrantedListener {
                    override fun onPermissionGranted() {
                        openCamera()
                    }
                }, null)
            }
            R.id.iv_userShare -> {
                share()
            }
            R.id.label_userItemParentHelp -> {
                WebActivity.startActivity(mActivity, getString(R.string.label_userItemParentHelp),
                        "https://parents.example/jiazhang/index.html#/?org_id=0")
            }
            R.id.label_userItemHelp -> {//帮助
                MobUtils.openContactService(context)
            }
            R.id.label_userItemSet -> {//设置
                startActivity(Intent(context, SettingsActivity::class.java))
            }
        }

    }



    /**
     * 打开二维码扫描相机
     */
    private fun openCamera() {
        QRCodeUtil.open(this,"""
            请在浏览器中打开
            ${Http.WEB_LOGIN_URL}
            并扫描页面中的二维码登录网页版操作
        """.trimIndent())

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = QRCodeUtil.onActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Branch order matters: a login code is handled on every device, while on mIsMizhuPad
            // devices any other result, including links, only shows the hint.
            when {
                result.startsWith("code001122") -> {
                    // The prefix "code001122" is 10 characters, so webLogin's substring(10) sends
                    // only the rest; for example "code001122ab" sends "ab".
                    webLogin(result)
                }
                VersionUtil.mIsMizhuPad -> {
                    showMsg(getString(R.string.tv_scan_derect_qrcode))
                }
                result.startsWith("http://") || result.startsWith("https://") -> {
                    openEx(result)
                }
                else -> {
                    showMsg(getString(R.string.tv_scan_derect_qrcode))
                }
            }
        }
    }


    /**
     * 网页版登录
     */
    private fun webLogin(result: String) {
        // Success and failure each show a single message; nothing in this fragment changes.
        ApiRetrofit.getInstance().loginWeb(result.substring(10), BaseObserver<Any>(Consumer {
            showMsg(getString(R.string.tv_web_login_success))
        }, Consumer { e ->
          showMsg(e.message)
        }))
    }


    /**
     * 打开链接
     */
    private fun openEx(result: String) {
        // The catch only covers a missing handler activity; a scanned link with no app to open it
        // shows a message instead of crashing.
        try {
            val uri = Uri.parse(result)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            showMsg("跳转地址异常")
            e.printStackTrace()
        }
    }

    override fun getContentViewId(): Int = 0



    /**
     * 分享
     */
    abstract fun share()

}
