/*
 * Builds a student screen with a tab strip over a ViewPager. It always has two pages, plus two
 * organization pages only when the user has organizations. The pager and tabs are built once, the
 * first time the fragment becomes visible. Each resume then compares the tab count with the user's
 * current organization state, adds or drops the two organization pages, and rebinds the tab
 * titles. Titles from getTabs and pages from getFragmentBundle must keep the same order and count,
 * because the tab layout pairs them by position.
 */
package com.valdavex.orange.function.main.student

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.zenbetor.me2.library.utils.adapter.FragmentBundleBean
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.custom_view.SlidingTabLayout
import com.valdavex.orange.function.main.mine.lessons.bought.MyBoughtLessonsFragment
import com.valdavex.orange.function.main.schedule.ScheduleFragment
import com.valdavex.orange.function.main.student.org.ContentListByOrgFragment
import com.valdavex.orange.model.entity.UserInfoBean

class StudentFragment : OrangeBaseFragment() {

    /**
     * Stays null until the fragment is first visible, so setOrgFragment does nothing while it is
     * unset.
     */
    private var mAdapter: MyFragmentAdapter? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_student
    }

    override fun initView() {
        super.initView()

        // Moves the root's first child down by the status bar height so the tabs are not drawn
        // under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mRootView.getChildAt(0))
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        //ViewPager
        initViewPager()
    }

    private fun initViewPager() {
        // Read once and passed to both builders, so titles and pages agree even if the user info
        // changes in between.
        val hasOrgListByUser = UserInfoBean.get().hasOrgListByUser()

        mAdapter = MyFragmentAdapter(
            mActivity, childFragmentManager, getFragmentBundle(hasOrgListByUser)
        )

        requireView().findViewById<ViewPager>(R.id.vp_student).adapter = mAdapter

        //设置页面可见数量
        requireView().findViewById<ViewPager>(R.id.vp_student).offscreenPageLimit = 4
        //SlidingTabLayout 关联 ViewPager
        requireView().findViewById<SlidingTabLayout>(R.id.tab_student).setViewPager(
            requireView().findViewById(R.id.vp_student), getTabs(hasOrgListByUser)
        )
    }

    /**
     * Titles in page order: two fixed ones, plus the organization course and material titles when
     * the flag is true.
     */
    private fun getTabs(hasOrgListByUser: Boolean): Array<String> {
        val list = ArrayList<String>()
        list.add(getString(R.string.tab_to_learn))
        list.add(getString(R.string.tab_student_owned))
        if (hasOrgListByUser) {
            list.add(getString(R.string.tab_student_org_lesson))
            list.add(getString(R.string.tab_student_org_resource))
        }
        return list.toTypedArray()
    }

    /**
     * Each page is a class name plus arguments for the adapter. Both organization pages use
     * ContentListByOrgFragment and differ only in the argument, 1 or 2, matching the third and
     * fourth titles.
     */
    private fun getFragmentBundle(hasOrgListByUser: Boolean): ArrayList<FragmentBundleBean> {
        val fragments = ArrayList<FragmentBundleBean>()

        // 待学习
        fragments.add(
            FragmentBundleBean(
                ScheduleFragment::class.java.name, ScheduleFragment.getBundle(1)
            )
        )
        //我的
        fragments.add(FragmentBundleBean(MyBoughtLessonsFragment::class.java.name))

        //机构课程
        //机构资料
        if (hasOrgListByUser) {
            //机构包含课程和资料
            fragments.add(
                FragmentBundleBean(
                    ContentListByOrgFragment::class.java.name, ContentListByOrgFragment.getBundle(1)
                )
            )
            fragments.add(
                FragmentBundleBean(
                    ContentListByOrgFragment::class.java.name, ContentListByOrgFragment.getBundle(2)
                )
            )
        }
        return fragments
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        //设置白色状态栏黑色文字
        BarUtils.setStatusBarLightMode(mActivity, true)

        //设置机构tab
        setOrgFragment()
    }

    /**
     * The tab count shows which set is on screen: 2 means no organization pages, more than 2 means
     * they are present. For example, with a count of 2 and a user who now has organizations, pages
     * are appended at indexes 2 and 3 and four titles are bound.
     */
    private fun setOrgFragment() {
        mAdapter?.let {
            if (UserInfoBean.get().hasOrgListByUser()) {
                //当前是2个tab,添加机构课程和资料
                if (requireView().findViewById<SlidingTabLayout>(R.id.tab_student).tabCount == 2) {
                    it.addFragment(
                        it.count, ContentListByOrgFragment::class.java.name,
                        ContentListByOrgFragment.getBundle(1)
                    )
                    it.addFragment(
                        it.count, ContentListByOrgFragment::class.java.name,
                        ContentListByOrgFragment.getBundle(2)
                    )
                    // Notifies before rebinding titles, so the pager's page count matches the new
                    // title array.
                    it.notifyDataSetChanged()

                    //重新设置标题
                    requireView().findViewById<SlidingTabLayout>(R.id.tab_student).setViewPager(
                        requireView().findViewById(R.id.vp_student), getTabs(true)
                    )
                }
            } else {
                //当前是4个tab,移除机构课程和资料
                if (requireView().findViewById<SlidingTabLayout>(R.id.tab_student).tabCount > 2) {
                    // Removes the last page twice, dropping index 3 and then index 2, so the
                    // organization pages must be the final two.
                    it.removeFragment(it.count - 1)
                    it.removeFragment(it.count - 1)
                    it.notifyDataSetChanged()

                    //重新设置标题
                    requireView().findViewById<SlidingTabLayout>(R.id.tab_student).setViewPager(
                        requireView().findViewById(R.id.vp_student), getTabs(false)
                    )
                }
            }
        }
    }

}
