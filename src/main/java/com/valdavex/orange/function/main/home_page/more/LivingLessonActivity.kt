/*
 * Shows the paged list of living lessons for the current grade in an XRecyclerView, under a
 * toolbar titled with the living lessons string. The first load starts from initRequest. Refresh
 * and load-more both call request, which asks the API for the list's current page. The lesson list
 * is taken out of the reply and passed to the list, and any error marks the list as failed and
 * shows a message.
 */
package com.valdavex.orange.function.main.home_page.more

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.model.response.LessonResponse
import com.valdavex.orange.model.response.LivingLessonListResponse

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.recycler_view.*

class LivingLessonActivity : OrangeBaseActivity(), XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    override fun getContentViewId(): Int {
        return R.layout.recycler_view
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.living_lessons)
        initAdapter()
    }

    override fun initRequest() {
        super.initRequest()
        // The list loads only while it holds no rows, so running initRequest again keeps rows that
        // are already loaded and does not reset paging.
        if (rv_list.isDataEmpty)
            rv_list.refreshData()
    }

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)
        rv_list.recyclerView.layoutManager = LinearLayoutManager(mContext)
        rv_list.setAdapter(LessonAdapter(mContext, null))
        rv_list.setRefreshList(this, this)
        rv_list.setEmptyContent(R.mipmap.empty_lesson_inset)
    }

    private fun responseData(lessonResponse: List<LessonResponse>?, success: Boolean) {
        if (success) {
            rv_list.setData(lessonResponse)
        } else {
            rv_list.requestFail()
        }
    }

    private fun request() {
        // The reply wraps the rows, and only its palyList field reaches the adapter; no subject
        // filter is sent, only page and grade.
        ApiRetrofit.getInstance().livingLessons(rv_list.page, HomePageFragment.GRADE_ID,
                BaseObserver(Consumer { t: LivingLessonListResponse -> responseData(t.palyList, true) },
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
