/*
 * Shows a paged list of news items in an XRecyclerView, under a toolbar titled with the news list
 * string. The first load starts from initRequest, but only while the list is empty. Refresh and
 * load-more both call request with the list's current page. The rows in the reply's orgMsgList are
 * passed to the list, and failures put the list in its failed state and show the error text.
 */
package com.valdavex.orange.function.main.home_page.more

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.valdavex.orange.R
import com.valdavex.orange.adapter.NewsAdapter
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.model.response.NewsOrgListResponse
import com.valdavex.orange.model.response.NewsResponse

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.recycler_view.*

class NewsOrgListActivity : OrangeBaseActivity(), XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    override fun getContentViewId(): Int {
        return R.layout.recycler_view
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.title_news_list)
        initAdapter()
    }


    override fun initRequest() {
        super.initRequest()
        // Loading only when the list is empty keeps rows that are already shown whenever
        // initRequest runs again.
        if (rv_list.isDataEmpty)
            rv_list.refreshData()
    }

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)
        rv_list.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Unlike the lesson screens, no empty-content image is set here.
        rv_list.setAdapter(NewsAdapter(mContext, null))
        rv_list.setRefreshList(this, this)
    }

    private fun responseData(newsOrgListResponse: List<NewsResponse>?, success: Boolean) {
        if (success) {
            rv_list.setData(newsOrgListResponse)
        } else {
            rv_list.requestFail()
        }
    }

    private fun request() {
        // Only the page number is sent; the request has no grade or subject filter.
        ApiRetrofit.getInstance().newsOrgList(rv_list.page,
                BaseObserver(Consumer { t: NewsOrgListResponse -> responseData(t.orgMsgList, true) },
                        Consumer { t ->
                            responseData(null, false)
                            showMsg(t?.message)
                        }))
    }

    override fun xRefresh() {
        request()
    }

    override fun xMoreAsked() {
        request()
    }
}
