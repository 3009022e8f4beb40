/*
 * Fills the "mine" tab with one of two child fragments, chosen by whether LoginBiz reports a
 * certified teacher. The choice runs on first view setup and again on every resume, so a change in
 * certification status swaps the content the next time the tab is shown. The two nullable fields
 * record which child is loaded, and each loader clears the other field, so at most one is marked
 * as current and repeated calls for the same type return early.
 */
package com.valdavex.orange.function.main.mine

import android.app.Activity

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.zenbetor.me2.library.utils.FragmentManagerUtils
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.function.main.mine.user.NormalUserFragment
import com.valdavex.orange.function.main.mine.user.TeacherUserFragment

/**
 * Description :我的
 */
class MineFragment : OrangeBaseFragment() {
    override fun getContentViewId(): Int {
        return R.layout.fragment_mine
    }

    private var mNormalUserFragment: NormalUserFragment? = null
    private var mTeacherUserFragment: TeacherUserFragment? = null
    override fun initView() {
        super.initView()
        loadFragment()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Turns status-bar light mode off each time the tab resumes.
        BarUtils.setStatusBarLightMode(mActivity as Activity, false)
        loadFragment()
    }

    private fun loadFragment() {
        if (LoginBiz.isCertifiedTeacher()) {
            loadTeacherUserFragment()
        } else {
            loadNormalUserFragment()
        }
    }

    /**
     * 加载普通用户fragment
     */
    private fun loadNormalUserFragment() {
        if (mNormalUserFragment != null) {
            return
        }
        // Looks up a NormalUserFragment already held by the child manager first; replace runs only
        // when none is found, so no second instance is added.
        mNormalUserFragment =
            FragmentManagerUtils.getFragment(childFragmentManager, NormalUserFragment::class.java)
        if (mNormalUserFragment == null) {
            mNormalUserFragment = NormalUserFragment()
            FragmentUtils.replace(
                childFragmentManager,
                mNormalUserFragment as Fragment,
                R.id.rl_mineRoot
            )
        }
        // Clearing the teacher reference lets a later switch back to teacher load it again instead
        // of returning early.
        mTeacherUserFragment = null
    }

    /**
     * 加载教师用户fragment
     */
    private fun loadTeacherUserFragment() {
        if (mTeacherUserFragment != null) {
            return
        }
        mTeacherUserFragment =
            FragmentManagerUtils.getFragment(childFragmentManager, TeacherUserFragment::class.java)
        if (mTeacherUserFragment == null) {
            mTeacherUserFragment = TeacherUserFragment()
            FragmentUtils.replace(
                childFragmentManager,
                mTeacherUserFragment as Fragment,
                R.id.rl_mineRoot
            )
        }
        mNormalUserFragment = null
    }

}
