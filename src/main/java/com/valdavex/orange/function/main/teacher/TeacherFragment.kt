/*
 * Hosts the teacher tab: a ViewPager with a class-start page and a schedule page, linked to a
 * SlidingTabLayout whose two titles follow the same order. The pager is built lazily on first
 * visibility. The status-bar margin is applied during view setup, and light status-bar mode is
 * reapplied on every resume. Two text views open help pages in WebActivity.
 */
package com.valdavex.orange.function.main.teacher

import android.view.View
import androidx.viewpager.widget.ViewPager
import butterknife.OnClick
import com.blankj.utilcode.util.BarUtils
import com.zenbetor.me2.library.utils.adapter.FragmentBundleBean
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.custom_view.SlidingTabLayout
import com.valdavex.orange.function.main.schedule.ScheduleFragment
import com.valdavex.orange.function.main.teacher.class_begins.ClassBeginsFragment
import com.valdavex.orange.function.web.WebActivity

class TeacherFragment : OrangeBaseFragment() {

    override fun getContentViewId(): Int {
        return R.layout.fragment_teacher
    }

    override fun initView() {
        super.initView()
        // Pushes the root's first child down by the status bar height so the content does not sit
        // under the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mRootView.getChildAt(0))
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initViewPager()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Reapplied on each resume, not just once, so the setting holds every time this tab comes
        // back into view.
        BarUtils.setStatusBarLightMode(mActivity, true)
    }

    private fun initViewPager() {
        requireView().findViewById<ViewPager>(R.id.vp_teacher).adapter = MyFragmentAdapter(mActivity, childFragmentManager, arrayListOf(
                FragmentBundleBean(ClassBeginsFragment::class.java.name),
                FragmentBundleBean(ScheduleFragment::class.java.name, ScheduleFragment.getBundle(2))))
        // Setting the limit to the adapter's count (two pages here) keeps both child fragments
        // alive while swiping, instead of letting the off-screen one be destroyed.
        requireView().findViewById<ViewPager>(R.id.vp_teacher).offscreenPageLimit = requireView().findViewById<ViewPager>(R.id.vp_teacher).adapter!!.count
        //设置TabLayout
        requireView().findViewById<SlidingTabLayout>(R.id.tab_teacher).setViewPager(requireView().findViewById(R.id.vp_teacher), arrayOf(getString(R.string.tab_quick_start), getString(R.string.tab_series_courses)))
    }

    @OnClick(R.id.tv_createOnlineHtml, R.id.tv_pc_point)
    fun onClick(view: View) {
        when (view.id) {
            // Both branches pass an empty string as the second argument, along with a fixed help
            // page address.
            R.id.tv_createOnlineHtml ->
                //"和老师在线一对一教学"帮助文档
                WebActivity.startActivity(context, "", "https://help-site.example/help/teachertoone.html")
            R.id.tv_pc_point -> WebActivity.startActivity(context, "", "http://www.help-site.example/help/app2pc.html")
            else -> {
            }
        }
    }
}
