/*
 * Profile tab for users who are not teachers. It hides the income block, fills the header and
 * stats from user info, and runs the certification flow. responseUserInfo draws either a guest
 * state (null info) or the user's data. The certification row's text, its arrow and its enabled
 * state all follow isNeedCertification. viewClick checks login before acting, and share sends an
 * invite link keyed by the stored user id.
 */
package com.valdavex.orange.function.main.mine.user

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import butterknife.OnClick

import com.blankj.utilcode.util.AppUtils
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.api.Http
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.function.main.mine.certification.CertificationActivity
import com.valdavex.orange.function.main.mine.user.base.BaseUserFragment
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.utils.MobUtils

import kotlinx.android.synthetic.main.fragment_user_normal.*

class NormalUserFragment : BaseUserFragment() {

    override fun getContentViewId(): Int {
        return R.layout.fragment_user_normal
    }

    override fun initView() {
        super.initView()
        // Income is not shown for this user type.
        group_income.visibility = View.GONE
    }

    @OnClick(R.id.label_userItemCertification)
    fun viewClick(v: View) {
        // The login check comes first, so a guest tap ends here, with whatever loginCheck does for
        // guests.
        if (!LoginBiz.loginCheck(mActivity)) return
        when (v.id) {
            R.id.label_userItemCertification -> {
                val userInfo = UserInfoBean.get()
                // An in-progress certification is checked before anything else. While it lasts,
                // the user only sees the pending message, whatever isNeedCertification says.
                if (userInfo.isCertificationIn) {
                    showMsg(getString(R.string.tv_authening))
                    return
                }
                if (userInfo.isNeedCertification) {//去认证
                    // Users who need certification but are org users get a message instead of
                    // CertificationActivity.
                    if (userInfo.isOrgUser) {//如果是组织老师
                        showMsg(getString(R.string.please_go_to_the_pc_certification))
                        return
                    }
                    startActivity(Intent(mActivity, CertificationActivity::class.java))
                } else {
                    if (userInfo.isCertificationIn)
                        showMsg(getString(R.string.tv_authening))
                    else
                        showMsg(getString(R.string.tv_had_auten))
                }
            }
        }
    }

    override fun responseUserInfo(userInfo: UserInfoBean?) {
        // flag marks the guest case. Every field below picks a placeholder when it is true and the
        // user value when it is false, so userInfo!! is only reached for non-null info.
        val flag = userInfo == null
        GlideUtil.loadUserHead(mActivity, if (flag) "" else userInfo!!.photoPath, iv_userCover, true)
        iv_userEdit.visibility = if (flag) View.GONE else View.VISIBLE//编辑设置
        tv_userRight.visibility = if (flag) View.VISIBLE else View.GONE//编辑设置
        tv_userNickName.text = if (flag) AppUtils.getAppName() else userInfo!!.nickname
        tv_userBehindNick.text = if (flag) "提高学习效率八成！" else String.format(
            getString(R.string.hint_user_code),
            userInfo!!.account
        )
        //用户橙豆
        tv_userOrangeTime.text = if (flag) "" else userInfo!!.orangeTime.toString()
        //用户积分
        tv_userIntegral.text = if (flag) "" else userInfo!!.integ.toString()
        // If getCertificationState throws, the label keeps its previous text and the rest of the
        // method still runs.
        try {
            //用户认证
            tv_certificationState.text = if (flag) "" else userInfo!!.getCertificationState(mActivity)
        } catch (e: Exception) {
        }
        //判断用户是否需要认证
        tv_certificationState.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (if (flag) true else userInfo!!.isNeedCertification) ContextCompat.getDrawable(
                mActivity,
                R.mipmap.next_grey
            ) else null,
            null
        )
        // Guests and users who still need certification get an enabled row with an arrow. For
        // certified users the row is disabled and shows no arrow.
        label_userItemCertification.isEnabled = if (flag) true else userInfo!!.isNeedCertification
    }

    // The invite URL is Http.WEB_INVITE_FRIEND filled with the user id and 2. The user id is also
    // passed on its own, along with 8.
    override fun share() {
        MobUtils.showShareDialog(
            mActivity,
            "要学习，上云课！", "云课1对1,1对多，再远都不是距离",
            String.format(
                Http.WEB_INVITE_FRIEND,
                LocalInfo.getUserId().toString(),
                2
            ), LocalInfo.getUserId().toString(), 8
        )
    }
}
