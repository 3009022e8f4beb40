/*
 * Shows the user's collected items as four swipeable tabs. Each tab is a CollectFragment built
 * with a different type code and titled from string resources.
 */
package com.valdavex.orange.function.main.mine.collect

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.zenbetor.me2.library.utils.adapter.FragmentBundleBean
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.custom_view.SlidingTabLayout

class CollectActivity : OrangeBaseActivity() {

    /**
     * Reuses the search screen layout, which supplies the vp_search pager and the tab_search tab
     * strip looked up below.
     */
    override fun getContentViewId(): Int = R.layout.activity_all_search

    override fun isShowToolbar(): Boolean = true

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.label_collect)
        mToolBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_6F))

        initViewPager()
    }

    /**
     * 初始化TabLayout
     */
    private fun initViewPager() {
        val dataList = ArrayList<FragmentBundleBean>()
        val className = CollectFragment::class.java.name
        // Type codes are added in the order 2, 3, 1, 4, and this order must match the tab titles
        // passed to setViewPager, so changing one means changing the other.
        dataList.add(FragmentBundleBean(className, CollectFragment.getBundle(2)))
        dataList.add(FragmentBundleBean(className, CollectFragment.getBundle(3)))
        dataList.add(FragmentBundleBean(className, CollectFragment.getBundle(1)))
        dataList.add(FragmentBundleBean(className, CollectFragment.getBundle(4)))

        findViewById<ViewPager>(R.id.vp_search).adapter = MyFragmentAdapter(mContext, supportFragmentManager, dataList)
        // The limit equals the page count of 4, so every tab's fragment is kept alive once
        // created.
        findViewById<ViewPager>(R.id.vp_search).offscreenPageLimit = dataList.size
        //与viewPager关联
        findViewById<SlidingTabLayout>(R.id.tab_search).setViewPager(findViewById<ViewPager>(R.id.vp_search), arrayOf(
                getString(R.string.tab_lessons),
                getString(R.string.tab_resources),
                getString(R.string.tab_teachers),
                getString(R.string.tab_agency)
        ))
    }
}
