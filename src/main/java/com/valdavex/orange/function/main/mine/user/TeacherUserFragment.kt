/*
 * Profile tab for teachers. It shows a certified badge, their name and org line, their stats and
 * their income, and links to course, resource and income screens. responseUserInfo fills the
 * header from user info or clears it when the info is null. The right-hand header text opens the
 * teacher's own details page. share builds its content from the stored UserInfoBean instead of the
 * info passed to responseUserInfo.
 */
package com.valdavex.orange.function.main.mine.user

import android.content.Intent
import android.view.View

import butterknife.OnClick

import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.details.user.UserDetailsActivity
import com.valdavex.orange.function.main.mine.lessons.created.MyCreatedLessonsActivity
import com.valdavex.orange.function.main.mine.resources.MyCreatedResourcesActivity
import com.valdavex.orange.function.main.mine.user.base.BaseUserFragment
import com.valdavex.orange.function.wallet.withdraw.WithdrawActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.utils.MobUtils

import kotlinx.android.synthetic.main.fragment_user_teacher.*

class TeacherUserFragment : BaseUserFragment() {

    override fun getContentViewId(): Int {
        return R.layout.fragment_user_teacher
    }

    override fun initView() {
        super.initView()
        // The badge is visible from the start, before any user info arrives.
        tv_certified.visibility = View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        // Opens the details page for the logged-in user, found by their stored id.
        tv_userRight.setOnClickListener {
            //查看主页
            UserDetailsActivity.startActivity(mActivity, LocalInfo.getUserId().toString())
        }
    }

    @OnClick(
        R.id.label_userItemResourceManager,
        R.id.label_userItemCoursesManager,
        R.id.label_userItemIncomeDetail
    )
    fun click(v: View) {
        when (v.id) {
            R.id.label_userItemCoursesManager -> //我的创建的课程
                startActivity(Intent(mActivity, MyCreatedLessonsActivity::class.java))
            R.id.label_userItemResourceManager -> {//我的创建资源
                startActivity(Intent(mActivity, MyCreatedResourcesActivity::class.java))
            }
            // Both income entries lead to the same WithdrawActivity.
            R.id.rl_userIncome, R.id.label_userItemIncomeDetail -> startActivity(Intent(mActivity, WithdrawActivity::class.java))
        }
    }

    override fun responseUserInfo(userInfo: UserInfoBean?) {
        // With null user info the default avatar is shown and the user fields are cleared.
        if (userInfo != null) {
            GlideUtil.loadUserHead(mActivity, userInfo.photoPath, iv_userCover, true)
            tv_userNickName.text = userInfo.nickname
            tv_userBehindNick.text = userInfo.orgName
            tv_certified.visibility = View.VISIBLE//认证组织
            // Org users hide the line under the name, which holds the org name. Other users show
            // it.
            if (userInfo.isOrgUser) {
                tv_userBehindNick.visibility = View.GONE
            } else {
                tv_userBehindNick.visibility = View.VISIBLE
            }
            //用户橙豆
            tv_userOrangeTime.text = userInfo.orangeTime.toString()
            //用户积分
            tv_userIntegral.text = userInfo.integ.toString()
            //用户收入
            tv_userIncome.text = userInfo.userInfoIncome
        } else {
            // The null branch leaves tv_certified and the org-line visibility as they were, and
            // only clears the avatar and texts.
            GlideUtil.loadUserHead(mActivity, "", iv_userCover, true)
            tv_userNickName.text = ""
            tv_userBehindNick.text = ""
            tv_userOrangeTime.text = ""
            tv_userIntegral.text = ""
            tv_userIncome.text = ""
        }
    }

    override fun share() {
        // Reads the stored user info when the share is made. The share passes the nickname, the
        // context text, the photo path, the user id and type 1.
        val userInfo = UserInfoBean.get()
        MobUtils.showShareDialog(
            mActivity,
            userInfo.nickname,
            userInfo.context,
            userInfo.photoPath,
            userInfo.userId.toString(),
            1
        )
    }
}
