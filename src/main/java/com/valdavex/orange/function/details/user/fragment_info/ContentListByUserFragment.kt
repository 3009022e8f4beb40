/*
 * Shows a paged list of lessons or resources, or an unpaged list of teachers, for one user id
 * taken from the fragment's arguments. getBundle writes those arguments and initIntent reads them
 * back under the same two keys, so the keys must match. initAdapter picks the adapter and empty
 * state by type. Refresh and load-more both call request, which hands the list or the failure to
 * the shared XRecyclerView.
 */
package com.valdavex.orange.function.details.user.fragment_info

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.adapter.ResourcesAdapter
import com.valdavex.orange.adapter.UserAdapter
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseFragment

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.recycler_view.*

class ContentListByUserFragment : OrangeBaseFragment(),
    XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    private var mUserID: Long = 0
    // Any value other than 1, 2 or 3 matches no branch, so no adapter is set and request sends
    // nothing.
    private var mType : Int = RESOURCES

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)
        mUserID = bundle.getLong("Intent_args_00")
        mType = bundle.getInt("Intent_args_01")
    }

    override fun getContentViewId(): Int {
        return R.layout.recycler_view
    }

    override fun initView() {
        super.initView()
        initAdapter()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Loading only when the list is empty keeps a return to this fragment from refetching data
        // already shown.
        if (rv_list.isDataEmpty()) {
            rv_list.refreshData()
        }
    }

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)
        rv_list.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        when (mType) {
            LESSONS -> {
                rv_list.setAdapter(LessonAdapter(mActivity, null))
                rv_list.setEmptyContent(R.mipmap.empty_lesson_inset, getString(R.string.empty_user_details_lesson))
            }
            RESOURCES -> {
                rv_list.setAdapter(ResourcesAdapter(mActivity, null))
                rv_list.setEmptyContent(R.mipmap.empty_resource_inset, getString(R.string.empty_user_details_resource))
            }
            TEACHERS -> {
                rv_list.setAdapter(UserAdapter(mActivity, null))
                rv_list.setEmptyContent(R.mipmap.empty_teacher_inset, getString(R.string.empty_user_details_teacher))
            }
        }
        // the teacher list is not paged, so it gets no load-more listener
        rv_list.setRefreshList(this,if (mType==TEACHERS) null else this)
    }

    private fun responseData(list: List<*>?, isSuccess: Boolean) {
        if (isSuccess) { rv_list.setData(list) }
        else { rv_list.requestFail() }
    }

    private fun request(){
        when (mType) {
            // The list's current page is sent, so paging state lives in rv_list. The teacher
            // request takes no page and passes the user id to reqTeachersByOrg.
            LESSONS       -> { ApiRetrofit.getInstance().reqLessonByUser(mUserID,rv_list.page,getBaseObserver()) }
            RESOURCES     -> { ApiRetrofit.getInstance().reqResourceByUser(mUserID,rv_list.page,getBaseObserver()) }
            TEACHERS      -> { ApiRetrofit.getInstance().reqTeachersByOrg(mUserID,getBaseObserver()) }
        }
    }

    // Each request gets a new observer. On failure, the list is told the request failed before the
    // message is shown.
    private fun getBaseObserver() = BaseObserver<List<*>>(
        Consumer { list -> responseData(list,true) },
        Consumer { e -> responseData(null, false)
            showMsg(e?.message)
        }
    )

    override fun xRefresh() { request() }

    override fun xMoreAsked() { request() }

    companion object {
        const val RESOURCES      = 2
        const val TEACHERS       = 3
        const val LESSONS        = 1

        fun getBundle(userId : Long, type : Int): Bundle{
            val bundle = Bundle()
            bundle.putLong("Intent_args_00", userId)
            bundle.putInt("Intent_args_01", type)
            return bundle
        }

    }
}
