/*
 * Shows search results for one query in four swiped tabs, each a SearchAllFragment built from the
 * same query and its own type code. startActivity puts the query in an intent extra and initIntent
 * reads it back. initView then sets the toolbar and calls initViewPager to build the pages, so the
 * query has to be read before the view is set up.
 */
package com.valdavex.orange.function.main.home_page.search.search_all

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import com.zenbetor.me2.library.utils.adapter.FragmentBundleBean
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity

import kotlinx.android.synthetic.main.activity_all_search.*

//全部结果
class SearchAllActivity : OrangeBaseActivity() {

    override fun getContentViewId(): Int = R.layout.activity_all_search

    override fun isShowToolbar(): Boolean = true

    private var mSearchContent = ""

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)

        // The extra is required: if the activity is started without it, !! throws here.
        mSearchContent = intent.getStringExtra("Intent_args_00")!!
    }

    override fun initView() {
        super.initView()

        setToolBarTitle(R.string.title_search_result)
        mToolBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_6F))

        initViewPager()
    }

    private fun initViewPager() {

        val fragmentMsgList = ArrayList<FragmentBundleBean>()
        val className = SearchAllFragment::class.java.name
        // Type codes 1, 2, 3 and -1 match the lessons, resources, teachers and agency titles added
        // below, in the same order.
        fragmentMsgList.add(FragmentBundleBean(className, SearchAllFragment.getBundle(1, mSearchContent)))
        fragmentMsgList.add(FragmentBundleBean(className, SearchAllFragment.getBundle(2, mSearchContent)))
        fragmentMsgList.add(FragmentBundleBean(className, SearchAllFragment.getBundle(3, mSearchContent)))
        fragmentMsgList.add(FragmentBundleBean(className, SearchAllFragment.getBundle(-1, mSearchContent)))
        vp_search.adapter = MyFragmentAdapter(mContext, supportFragmentManager, fragmentMsgList)
        // With four pages and a limit of four, every page stays alive once it is built, so
        // switching tabs does not rebuild them.
        vp_search.offscreenPageLimit = fragmentMsgList.size

        val titleList = ArrayList<String>()
        titleList.add(getString(R.string.tab_lessons))
        titleList.add(getString(R.string.tab_resources))
        titleList.add(getString(R.string.tab_teachers))
        titleList.add(getString(R.string.tab_agency))
        tab_search.setViewPager(vp_search, titleList.toTypedArray())
    }

    companion object {

        fun startActivity(context: Context, searchContent: String) {
            context.startActivity(Intent(context, SearchAllActivity::class.java).putExtra("Intent_args_00", searchContent))
        }
    }
}
