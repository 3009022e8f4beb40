/*
 * Shows one tab of collected items, with the type code taken from the fragment arguments. The type
 * picks the adapter, is sent with each list request and selects which data of each response is
 * shown. XRecyclerView drives loading: both refresh and load-more call requestData, which hands
 * its result to responseData. A tab that becomes visible with no data refreshes itself. The empty
 * view's button closes the activity and posts EventBackHome.
 */
package com.valdavex.orange.function.main.mine.collect

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.adapter.ResourcesAdapter
import com.valdavex.orange.adapter.UserAdapter
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.model.event.EventBackHome
import com.valdavex.orange.model.request.MyCollectRequest
import com.valdavex.orange.model.response.CollectionResponse

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

class CollectFragment : OrangeBaseFragment(), XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    override fun getContentViewId(): Int = R.layout.recycler_view

    /**
     * Overwritten from the arguments in initIntent; Bundle.getInt yields 0 when the key is
     * missing, and 0 falls through to the user adapter.
     */
    private var mCollectType = 1

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)
        mCollectType = bundle.getInt(COLLECT_TYPE)
    }

    override fun initView() {
        super.initView()
        initAdapter()
    }

    /**
     * 初始化列表
     */
    private fun initAdapter() {
        requireView().findViewById<XRecyclerView>(R.id.rv_list).recyclerView.setHasFixedSize(true)
        requireView().findViewById<XRecyclerView>(R.id.rv_list).recyclerView.layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<XRecyclerView>(R.id.rv_list).setAdapter(createAdapter())
        requireView().findViewById<XRecyclerView>(R.id.rv_list).setRefreshList(this, this)
        //添加空数据缺省页
        requireView().findViewById<XRecyclerView>(R.id.rv_list).setEmptyContent(
                R.mipmap.empty_collect_inset,
                getString(R.string.empty_collect),
                getString(R.string.empty_btn_collect),
                View.OnClickListener {
                    mActivity.finish()
                    EventBus.getDefault().post(EventBackHome())//通知主页回到首页
                }
        )
    }

    /**
     * 判断创建哪种适配器
     */
    private fun createAdapter(): XAdapter<*> = when (mCollectType) {
        // Type 2 uses lesson rows and type 3 uses resource rows; every other code, including 1 and
        // 4 from CollectActivity, uses user rows.
        2 -> LessonAdapter(mActivity, null)
        3 -> ResourcesAdapter(mActivity, null)
        else -> UserAdapter(mActivity, null)
    }

    /**
     * 获取Fragment焦点状态时触发
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        // Refreshing only when the list is empty keeps already loaded pages when the user comes
        // back to this tab.
        if (requireView().findViewById<XRecyclerView>(R.id.rv_list).isDataEmpty()) {
            requireView().findViewById<XRecyclerView>(R.id.rv_list).refreshData()
        }
    }

    /**
     * 设置数据
     */
    private fun responseData(outerList: List<CollectionResponse>?, success: Boolean) {
        // The request can finish after the view is destroyed, and requireView would then throw, so
        // the result is dropped.
        if (view == null) return
        if (!success) {
            requireView().findViewById<XRecyclerView>(R.id.rv_list).requestFail()
            return
        }
        //装换list
        val list = ArrayList<Any?>()
        // A null list gives an empty list to setData. The list is typed Any?, so whatever
        // getDataByType returns, null included, is passed on.
        outerList?.forEach { response ->
            list.add(response.getDataByType(mCollectType))
        }
        requireView().findViewById<XRecyclerView>(R.id.rv_list).setData(list)
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // The page number is read from XRecyclerView, so this one call serves both refresh and
        // load-more; an empty string is sent as the middle request field.
        ApiRetrofit.getInstance().userCollectionList(
                MyCollectRequest(requireView().findViewById<XRecyclerView>(R.id.rv_list).page, "", mCollectType),
                BaseObserver<List<CollectionResponse>>(Consumer { response -> responseData(response, true) }, Consumer { throwable ->
                    responseData(null, false)
                    // On failure the list is first marked as failed, then the error message is
                    // shown.
                    showMsg(throwable.message)
                })
        )
    }

    override fun xRefresh() {
        requestData()
    }

    override fun xMoreAsked() {
        requestData()
    }

    companion object {
        /**项目类型*/
        private const val COLLECT_TYPE: String = "COLLECT_TYPE"

        /**
         * 获取传递参数的Bundle
         */
        fun getBundle(type: Int): Bundle {
            val bundle = Bundle()
            // initIntent reads the type back under the same key.
            bundle.putInt(COLLECT_TYPE, type)
            return bundle
        }
    }
}
