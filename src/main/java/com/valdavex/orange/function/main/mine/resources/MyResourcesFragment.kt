/*
 * Shows a paged resource list for one user type inside an XRecyclerView, acting as both the MVP
 * view and the list's refresh and load-more listener. The type arrives through the arguments set
 * by newInstance. Refresh and load-more both call the presenter with that type and the list's
 * current page, and responseData feeds either the rows or a failure back into the list. A teacher
 * gets instructional empty-state text, while anyone else gets a message with a button that posts
 * EventBackHome.
 */
package com.valdavex.orange.function.main.mine.resources

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.valdavex.orange.R
import com.valdavex.orange.adapter.ResourcesAdapter
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.model.event.EventBackHome
import com.valdavex.orange.model.response.ResourcesResponse

import kotlinx.android.synthetic.main.recycler_view.view.*

import org.greenrobot.eventbus.EventBus

class MyResourcesFragment : OrangeBasePFragment<MyResourcesPresenter>(), MyResourcesContract.View
        , XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    // Defaults to STUDENT until initIntent reads the value newInstance stored.
    private var mUserType = STUDENT

    override fun initPresenter(): MyResourcesPresenter {
        return MyResourcesPresenter()
    }

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)
        mUserType = bundle.getInt(USER_TYPE)
    }

    override fun initView() {
        super.initView()
        initAdapter()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Loads only while the list is empty, so coming back to the fragment keeps the rows
        // already shown.
        if (view!!.rv_list.isDataEmpty()) {
            view!!.rv_list.refreshData()
        }
    }

    private fun initAdapter() {
        view!!.rv_list.recyclerView.setHasFixedSize(true)
        view!!.rv_list.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        view!!.rv_list.setAdapter(ResourcesAdapter(mActivity, null))
        view!!.rv_list.setRefreshList(this, this)
        if (TEACHER == mUserType) {
            view!!.rv_list.setEmptyContent(R.mipmap.empty_resource_inset
                    , "①点击右上角“+”，可上传图片、PDF、PPT等课件资源在课堂中使用。\n\n②如需上传Word、Excel等文件，请在WPS中转换为PDF文件上传。\n\n③使用WPS上传PPT速度更快，点击右上角“+”查看使用教程")
        } else {
            view!!.rv_list.setEmptyContent(R.mipmap.empty_resource_inset, getString(R.string.empty_myBuyResource)
                    , getString(R.string.empty_btn_choice_lesson)) {
                EventBus.getDefault().post(EventBackHome())
            }
        }
    }

    // Called by the activity after a result with request code 200.
    fun reRefresh() {
        view!!.rv_list.refreshData()
    }

    override fun responseData(data: List<ResourcesResponse>?, success: Boolean) {
        if (success) {
            view!!.rv_list.setData(data)
        } else {
            view!!.rv_list.requestFail()
        }
    }

    private fun requestData() {
        // The page number is read from the list view at call time and is not kept in this
        // fragment.
        mPresenter.requestData(mUserType, view!!.rv_list.page)
    }

    override fun xRefresh() {
        requestData()
    }

    override fun xMoreAsked() {
        requestData()
    }

    override fun getContentViewId(): Int {
        return R.layout.recycler_view
    }

    companion object {
        const val TEACHER = 2
        const val STUDENT = 1
        private const val USER_TYPE = "USER_TYPE"
        /**
         * The type is passed in the arguments bundle, so initIntent can read it back after the
         * fragment is recreated.
         */
        fun newInstance(userType: Int): MyResourcesFragment {
            return MyResourcesFragment().also {
                val bundle = Bundle()
                bundle.putInt(USER_TYPE, userType)
                it.arguments = bundle
            }
        }
    }

}
