/*
 * Global search screen: it shows the locally stored search history and the hot search terms as
 * tappable chips in flow layouts, and passes every query, typed or tapped, to
 * GlobalSearchPresenter. History is reread from the local database on each resume, so entries the
 * presenter saved before opening the results screen show up on return. Hot terms arrive once,
 * through initRequest and then responseHotSearch, and their group starts hidden in initView.
 */
package com.valdavex.orange.function.main.home_page.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zenbetor.me2.library.customView.ClickSingleImageView
import com.zenbetor.me2.library.customView.ClickSingleTextView
import com.zenbetor.me2.library.customView.NoEmojiEditText
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.zenbetor.me2.library.utils.DialogUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.model.entity.LocalSearchBean
import com.zhy.view.flowlayout.FlowLayout

/**
 * class -- 全局搜索
 */
class GlobalSearchActivity : OrangeBasePActivity<GlobalSearchPresenter>(), GlobalSearchContract.View, View.OnClickListener {

    override fun initPresenter(): GlobalSearchPresenter {
        return GlobalSearchPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_global_search
    }

    override fun initView() {
        super.initView()
        // Stays hidden until responseHotSearch gets a non-empty list, so an empty or failed
        // request leaves no hot-search section.
        val groupSearchHot = findViewById<Group>(R.id.group_searchHot)
        groupSearchHot.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume, not only at creation, because the presenter writes history
        // before opening the results screen.
        setHistoryData()

        findViewById<NoEmojiEditText>(R.id.et_search).requestFocus()
        // 延迟弹出软键盘
        ThreadUtils.runOnUiThreadDelayed({ KeyboardUtils.showSoftInput(this@GlobalSearchActivity) }, 300)
    }

    override fun initRequest() {
        super.initRequest()
        mPresenter.getSearchCem()
    }

    override fun initListener() {
        super.initListener()
        // Only the IME search action is handled here; returning false for any other action leaves
        // it to default handling.
        findViewById<NoEmojiEditText>(R.id.et_search).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchContent = findViewById<NoEmojiEditText>(R.id.et_search).text.toString().trim()
                // Blank or all-space input is consumed without searching, so nothing is stored in
                // history.
                if (Check.isEmpty(searchContent)) {
                    return@OnEditorActionListener true
                }
                mPresenter.search(searchContent)
                return@OnEditorActionListener true
            }
            false
        })
        findViewById<ClickSingleTextView>(R.id.tv_searchCancel).setOnClickListener { finish() }
        // On confirm, all LocalSearchBean rows are deleted and the list is redrawn, which hides
        // the history group because the list is now empty.
        findViewById<ClickSingleImageView>(R.id.tv_clearSearchHistory).setOnClickListener {
            DialogUtil.showNormalDialog(mContext, getString(R.string.dialog_delete_all_history_search), View.OnClickListener {
                DBUtil.getInstance().deleteAll(LocalSearchBean::class.java)
                setHistoryData()
            }, null)
        }
    }

    /**
     * Chips follow the stored order, which is newest first because the presenter inserts each
     * query at index 0.
     */
    fun setHistoryData() {
        val localSearchList = DBUtil.saveGetDBList(null, LocalSearchBean::class.java)
        if (localSearchList.isEmpty()) {
            findViewById<Group>(R.id.group_searchHistory).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.group_searchHistory).visibility = View.VISIBLE
            // Cleared before re-adding, or each resume would append duplicate chips.
            findViewById<FlowLayout>(R.id.data_searchHistory).removeAllViews()
            for (searchBean in localSearchList) {
                val content = searchBean.searchContent
                addView(content, findViewById<FlowLayout>(R.id.data_searchHistory))
            }
        }
    }

    private fun addView(content: String?, vg: ViewGroup) {
        val view = View.inflate(mContext, R.layout.item_global_search, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_searchContent)
        tvContent.text = content
        // History and hot-search chips share this activity's onClick, so tapping one runs the same
        // search as typing its text.
        tvContent.setOnClickListener(this)
        vg.addView(view)
    }

    override fun onClick(v: View) {
        mPresenter.search((v as TextView).text.toString())
    }

    override fun responseHotSearch(list: List<String>) {
        if (list.isNotEmpty()) findViewById<Group>(R.id.group_searchHot).visibility = View.VISIBLE
        for (search in list) {
            addView(search, findViewById<FlowLayout>(R.id.data_hotSearch))
        }
    }

    override fun doDestroy() {
        super.doDestroy()
        // Closes the keyboard that onResume opened when the screen is torn down.
        KeyboardUtils.hideSoftInput(this)
    }
}
