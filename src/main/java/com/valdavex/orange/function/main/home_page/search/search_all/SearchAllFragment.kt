/*
 * Lists one kind of search result for a query and pages through results from the searchAll API
 * into an XRecyclerView. The type code from getBundle picks the row adapter and the request type,
 * and it is also passed to each result to pick the row data. The list drives loading: its refresh
 * and load-more callbacks both call requestData. The request's observer hands the reply to
 * responseData, which either fills the list or marks the request as failed. A load starts on
 * resume only while the list is empty.
 */
package com.valdavex.orange.function.main.home_page.search.search_all

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.DisposableManager
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.adapter.NewsAdapter
import com.valdavex.orange.adapter.ResourcesAdapter
import com.valdavex.orange.adapter.UserAdapter
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.model.request.SearchAllRequest
import com.valdavex.orange.model.response.SearchAllResponse
import com.valdavex.orange.model.response.SearchResultResponse

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.recycler_view.*

class SearchAllFragment : OrangeBaseFragment(), XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    override fun getContentViewId(): Int = R.layout.recycler_view

    // Type code: 1 lessons, 2 resources, 3 teachers, -1 agency, -2 news; any other value gives no
    // adapter.
    private var mType = 1
    private var mSearchContent = ""
    private var mSearchSubscribe: Disposable? = null

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)

        mType = bundle.getInt("Intent_args_00")
        mSearchContent = bundle.getString("Intent_args_01")!!
    }

    override fun initView() {
        super.initView()

        initAdapter()
    }

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)
        rv_list.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        rv_list.setAdapter(createAdapter())
        rv_list.setRefreshList(this, this)
        rv_list.setEmptyContent(getString(R.string.empty_search))
    }

    private fun createAdapter(): XAdapter<*>? {

        // Codes 3 and -1 share UserAdapter and the teacher empty image. Code -2 sets no empty
        // image and keeps only the text that initAdapter sets after this call.
        return when (mType) {

            1 -> {
                rv_list.setEmptyContent(R.mipmap.empty_lesson_inset)
                LessonAdapter(mActivity, null)
            }

            2 -> {
                rv_list.setEmptyContent(R.mipmap.empty_resource_inset)
                ResourcesAdapter(mActivity, null)
            }

            3, -1 -> {
                rv_list.setEmptyContent(R.mipmap.empty_teacher_inset)
                UserAdapter(mActivity, null)
            }

            -2 -> NewsAdapter(mActivity, null)

            else -> null
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        // Only an empty list starts a load, so coming back to a tab that already has rows keeps
        // those rows.
        if (rv_list.isDataEmpty) {
            rv_list.refreshData()
        }
    }

    private fun responseData(list: List<SearchResultResponse>?, success: Boolean) {

        // A success with a null list still calls setData, with an empty list.
        if (success) {

            val messageList: MutableList<Any> = ArrayList()
            if (list != null) {
                for (searchResultResponse in list) {
                    // Each result goes through getDataByType with this tab's type code, and the
                    // value it returns becomes the row.
                    messageList.add(searchResultResponse.getDataByType(mType))
                }
            }
            rv_list.setData(messageList)
        } else {
            rv_list.requestFail()
        }
    }

    private fun requestData() {
        // Codes -1 and -2 are both sent as type 4, and every other code is sent unchanged; for
        // example, mType -1 sends 4 and mType 2 sends 2.
        val type: Int = if (mType == -1 || mType == -2) 4 else mType
        // The page number comes from the list, so refresh and load-more share this one call.
        // GRADE_NAME must be set, because !! throws if it is null.
        mSearchSubscribe = ApiRetrofit.getInstance().searchAll(SearchAllRequest(rv_list.page, type, mSearchContent, HomePageFragment.GRADE_ID, HomePageFragment.GRADE_NAME!!),
                BaseObserver(Consumer<SearchAllResponse> { searchAllResponse -> responseData(searchAllResponse.resultList, true) },
                        Consumer<Throwable> { throwable ->
                            responseData(null, false)
                            showMsg(throwable.message)
                        }))
    }

    override fun doDestroy() {
        // A search still in flight would answer into the list that goes with the view.
        DisposableManager.dispose(mSearchSubscribe)
        super.doDestroy()
    }

    override fun xRefresh() {
        requestData()
    }

    override fun xMoreAsked() {
        requestData()
    }

    companion object {

        fun getBundle(type: Int, searchContent: String): Bundle {
            val bundle = Bundle()
            bundle.putInt("Intent_args_00", type)
            bundle.putString("Intent_args_01", searchContent)
            return bundle
        }
    }
}
