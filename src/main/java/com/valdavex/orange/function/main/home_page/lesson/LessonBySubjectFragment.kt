/*
 * Shows a paged list of lessons for one subject in an XRecyclerView, or the free lesson list when
 * no subject is set. The subject ID arrives through the fragment arguments or later through reqId.
 * Both pull-to-refresh and load-more run the same request, which sends the list's current page and
 * the shared grade ID to one of two endpoints. Each reply goes to responseData, which either hands
 * the rows to the list or marks the request as failed.
 */
package com.valdavex.orange.function.main.home_page.lesson

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.model.request.FreeLessonRequest
import com.valdavex.orange.model.request.LessonListBySubjectRequest
import com.valdavex.orange.model.response.LessonResponse

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.recycler_view.*

class LessonBySubjectFragment : OrangeBaseFragment(), XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    // -1 means no subject is selected, so the free lesson list is requested
    private var mSubjectID = -1

    companion object {
        fun newInstance(subjectId: Int): LessonBySubjectFragment {
            val fragment = LessonBySubjectFragment()
            val bundle = Bundle()
            // This key must match the one read in initIntent; passing -1 here selects the free
            // lesson list.
            bundle.putInt("Intent_args_00", subjectId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.recycler_view
    }

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)
        // A bundle without this key gives 0, not -1, so the by-subject endpoint is used with
        // subject 0.
        mSubjectID = bundle.getInt("Intent_args_00")
    }

    override fun initView() {
        super.initView()
        initAdapter()
    }

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)
        rv_list.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        rv_list.setAdapter(LessonAdapter(mActivity, null))
        rv_list.setRefreshList(this, this)
        rv_list.setEmptyContent(R.mipmap.empty_lesson_inset)
    }

    fun reqId(id: Int) {
        mSubjectID = id
        // The safe call covers the view not existing yet; then only the ID is stored, and the next
        // request uses it.
        rv_list?.refreshData()
    }

    private fun responseData(lessonResponse: List<LessonResponse>?, success: Boolean) {
        if (success) {
            rv_list.setData(lessonResponse)
        } else {
            rv_list.requestFail()
        }
    }

    private fun request() {
        // For example, ID -1 sends FreeLessonRequest(page, grade), while ID 5 sends
        // LessonListBySubjectRequest(grade, 5, page); the two constructors take their arguments in
        // different orders.
        if (mSubjectID == -1) {
            ApiRetrofit.getInstance().freeLessonList(FreeLessonRequest(rv_list.page, HomePageFragment.GRADE_ID), baseObserver)
        } else {
            ApiRetrofit.getInstance().lessonListBySubject(LessonListBySubjectRequest(HomePageFragment.GRADE_ID, mSubjectID, rv_list.page), baseObserver)
        }
    }

    // The getter builds a fresh observer on every access, so each request gets its own. On error,
    // the list is put in its failed state and the error message is shown.
    private val baseObserver: BaseObserver<List<LessonResponse>>
        get() = BaseObserver(Consumer { t -> responseData(t, true) },
                Consumer { t ->
                    responseData(null, false)
                    showMsg(t?.message)
                })

    override fun xRefresh() {
        request()
    }

    // Refresh and load-more share one request; rv_list.page alone tells the server which page is
    // wanted.
    override fun xMoreAsked() {
        request()
    }
}
