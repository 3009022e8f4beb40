/*
 * Shows the home feed as a refreshable list with an advert banner in its header, plus a one-off
 * pull-up hint. Pull-to-refresh and load-more both ask the presenter for rv_list's current page,
 * and answers come back through responseHomeData and responseAdvertData. The banner's tag is
 * shared state: it is set once an advert load succeeds, and later refreshes stop requesting
 * adverts.
 */
package com.valdavex.orange.function.main.home_page.all

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.orange.R
import com.valdavex.orange.adapter.HomeBannerAdapter
import com.valdavex.orange.adapter.HomeBannerHolder
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.adapter.NewsAdapter
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.function.main.home_page.all.adapter.HomeSectionMultipleItem
import com.valdavex.orange.function.main.home_page.all.adapter.HomeSectionMultipleItemAdapter
import com.valdavex.orange.function.main.home_page.more.LivingLessonActivity
import com.valdavex.orange.function.main.home_page.more.NewsOrgListActivity
import com.valdavex.orange.model.response.AdvertResponse
import com.valdavex.orange.model.response.LessonResponse
import com.valdavex.orange.model.response.NewsResponse
import com.valdavex.orange.utils.PointAnimationUtil
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.fragment_home_all.*

class HomeAllFragment : OrangeBasePFragment<HomeAllPresenter>(), HomeAllContract.View,
    XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {
    // Assigned from the list header in initAdapter, so it is null until then; its tag doubles as a
    // loaded-once flag.
    private var homeBannerHomePage: BannerViewPager<AdvertResponse, HomeBannerHolder>? = null

    override fun initPresenter(): HomeAllPresenter {
        return HomeAllPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_home_all
    }

    override fun initView() {
        super.initView()
        // Order matters: initAdapter assigns homeBannerHomePage, and if initBanner ran first its
        // ?.apply would find null and leave the banner unconfigured.
        initAdapter()
        initBanner()
    }


    public override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        mPresenter.preloadDBData()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        homeBannerHomePage?.startLoop()
        // An empty list on each resume triggers a refresh, so a failed first load is retried when
        // the user returns.
        if (rv_list.isDataEmpty()) {
            refreshList()
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        homeBannerHomePage?.stopLoop()
    }

    override fun doDestroy() {
        super.doDestroy()
        homeBannerHomePage?.stopLoop()
        //取消引导点击模式
        showPoint(show = false)
    }

    fun refreshList() {
        rv_list?.refreshData()
    }

    private fun initBanner() {
        homeBannerHomePage?.apply {
            // Starts the banner with one null placeholder so it has a page before adverts arrive;
            // the click handler's safe cast ignores that entry.
            val load = arrayListOf<AdvertResponse?>()
            load.add(null)
            setAdapter(HomeBannerAdapter(context))
                .setScrollDuration(300)
                .setInterval(5000)
                .setIndicatorSlideMode(2)
                .setOnPageClickListener { position ->
                    (data[position] as? AdvertResponse)?.apply {
                        showDetails(mActivity)
                    }
                }
                .create(load as List<AdvertResponse?>?)
        }
    }

    override fun responseAdvertData(advertBeanList: List<AdvertResponse>,success: Boolean) {
        if (success){
            // xRefresh checks this tag and skips the advert request once it is non-null.
            homeBannerHomePage?.tag = true
        }
        // An empty result leaves the current pages, the null placeholder on first load, in place.
        if (!Check.isEmpty(advertBeanList)) {
            homeBannerHomePage?.create(advertBeanList)
        }
    }


    private fun initAdapter() {
        rv_list.recyclerView.layoutManager = LinearLayoutManager(context)
        HomeSectionMultipleItemAdapter().apply {
            setOnItemChildClickListener { baseQuickAdapter, view, position ->
                val itemData = (baseQuickAdapter.data[position]) as HomeSectionMultipleItem
                when (view.id) {
                    R.id.group_lesson -> {
                        itemData.apply {
                            LessonAdapter.click(mActivity, data as LessonResponse)
                        }
                    }
                    R.id.group_news -> {
                        itemData.apply {
                            NewsAdapter.click(mActivity, data as NewsResponse)
                        }
                    }
                    R.id.tv_homeHeadAll -> {
                        // Types 2 and 4 are the headers the presenter builds with isMore true
                        // (palyList and orgMsgList); other header types open nothing.
                        when (itemData.headerItemType) {
                            2 -> {
                                startActivity(Intent(mActivity, LivingLessonActivity::class.java))
                            }
                            4 -> {
                                startActivity(Intent(mActivity, NewsOrgListActivity::class.java))
                            }
                        }
                    }
                }
            }
            //添加点击子类
            addChildClickViewIds(
                R.id.tv_homeHeadAll,
                R.id.group_lesson,
                R.id.group_news
            )
            val headView = View.inflate(this@HomeAllFragment.context, R.layout.layout_home_page_banner, null)
            homeBannerHomePage = headView.findViewById(R.id.banner_homePage)
            addHeaderView(headView)
            // Keeps the banner header visible while the list shows its empty view.
            headerWithEmptyEnable = true
        }.let {
            rv_list.setGlideNeedPause(false)
            rv_list.adapter = it
            rv_list.setRefreshList(this, this)
        }
    }


    override fun responseHomeData(data: List<HomeSectionMultipleItem>, success: Boolean,canLoadMore:Boolean){
        if (success) {
            rv_list.setData(data)
            // canLoadMore is true only for a full first page, so the hint is scheduled at most
            // once per first-page load; the scroll check in showPoint runs when the delayed call
            // fires.
            if(canLoadMore) {
                //延迟展示上拉加载的引导
                ThreadUtils.runOnUiThreadDelayed({ showPoint(true) }, 500L)
            }
        } else {
            rv_list.requestFail()
        }
    }

    private fun request() {
        // The presenter sends page 1 as a full home request and any other page as a lesson-list
        // page.
        mPresenter.reqHomePage(rv_list.page)
    }

    override fun xRefresh() {
        if (homeBannerHomePage?.tag == null) {
            mPresenter.reqAdvertList()
        }
        request()
    }

    override fun xMoreAsked() {
        //取消引导点击模式
        showPoint(show = false)
        request()
    }

    /**
     * 展示上拉加载的引导
     */
    private fun showPoint(show: Boolean) {
        if (show){
            // The hint is skipped once the stored POINT_HOME_PAGE flag is true; cancelAnimation is
            // given the same key.
            if (LocalInfo.getRemoteData("POINT_HOME_PAGE",false) as Boolean){
                return
            }
            if (!rv_list.recyclerView.canScrollVertically(1)){
                //不是要滚动的数据
                return
            }
            // group_homepagePoint only exists after this stub is inflated; an inflated stub has
            // left its parent (the synthetic accessor keeps returning it).
            if (viewStub_homepagePoint?.parent==null){
                return
            }
            // Inflating detaches the stub, so the parent check above stops later calls and the
            // hint appears at most once per view.
            viewStub_homepagePoint.inflate()
            group_homepagePoint.startAnimation(
                PointAnimationUtil().getAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        //动画结束后取消引导
                        showPoint(show = false)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })
            )
        }else{
            // Before the stub is inflated there is nothing to cancel, so calls from doDestroy or
            // xMoreAsked return here.
            if (group_homepagePoint==null){
                return
            }
            PointAnimationUtil.cancelAnimation(mRootView!!,group_homepagePoint,"POINT_HOME_PAGE")
        }
    }


}
