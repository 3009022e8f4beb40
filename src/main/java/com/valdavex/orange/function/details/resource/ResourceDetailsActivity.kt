/*
 * Shows the detail screen for one courseware resource and credits the user once enough of it has
 * been viewed. startActivity passes the id and a download flag as extras, initIntent reads them,
 * initRequest asks the presenter for the data, and responseInfo fills the header, teacher and
 * intro views. It then shows either a download panel or a paged viewer with a viewing timer.
 * Scrolling moves the toolbar through three states with a background fade, and full-screen mode
 * moves resourceContent between group_resource and full_resource. The page listener, the adapter
 * time callbacks and the timer share mInfo, mCur, lastPage, times and totalSeconds, and doDestroy
 * stops the timer before releasing the web view and adapter.
 */
package com.valdavex.orange.function.details.resource

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.zenbetor.me2.library.api.DisposableManager
import com.zenbetor.me2.library.customView.ObservableScrollView
import com.zenbetor.me2.library.customView.x5webview.X5WebView
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ProcessManage
import com.zenbetor.me2.library.utils.ScreenUtil
import com.zenbetor.me2.library.utils.StringUtils
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.onlinelib.custom_view.ppt.PPTAdapter
import com.valdavex.onlinelib.entity.CoursewareChildBean
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.biz.KeepBiz
import com.valdavex.orange.custom_view.CollapsingToolbarLayoutState
import com.valdavex.orange.function.details.user.UserDetailsActivity
import com.valdavex.orange.model.event.EventResourceDown
import com.valdavex.orange.model.response.ResourcesResponse
import com.valdavex.orange.utils.DetailsToolbarMenuUtil
import com.valdavex.orange.utils.MobUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_resource_details.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description：课件
 */
class ResourceDetailsActivity :
    OrangeBasePActivity<ResourceDetailsPresenter>(), ResourceDetailsContract.View, PPTAdapter.PPTChangeListener,
    ObservableScrollView.ScrollViewListener {
    /** 课件详情id */
    private lateinit var mDetailsId: String

    /**
     * Stays null until responseInfo runs. The later handlers dereference it with !!, so they rely
     * on the menu and pager only becoming usable after the data has arrived.
     */
    var mInfo: ResourcesResponse? = null

    /**
     * Combined with mInfo.canDown() when the share dialog decides whether to offer a download.
     */
    var mCanDownResource = false

    /**
     * True while resourceContent sits in full_resource. setToolBarCollapsed does nothing while
     * this is set.
     */
    private var mFullScreen = false

    private var mWebView: X5WebView? = null

    /**
     * The scroll distance over which the toolbar background fades, measured once on first layout
     * as group_resource height minus rl_toolbar height.
     */
    private var mTopHeight: Int = 0
    /**
     * Remembers the current scroll band so onScrollChanged restyles the toolbar only when the band
     * changes.
     */
    private var state = CollapsingToolbarLayoutState.EXPANDED

    companion object {
        fun startActivity(context: Context, detailsId: String) {
            // Opens without the download option in the share dialog.
            startActivity(context, detailsId, false)
        }

        fun startActivity(context: Context, detailsId: String, canDownResource: Boolean) {
            // Any open instance of this activity is finished first, so opening another resource
            // replaces the current screen instead of stacking it.
            ActivityUtils.finishActivity(ResourceDetailsActivity::class.java)
            val intent = Intent(context, ResourceDetailsActivity::class.java)
                .putExtra("Intent_args_00", detailsId)
                .putExtra("Intent_args_01", canDownResource)
            context.startActivity(intent)
        }
    }

    override fun initPresenter(): ResourceDetailsPresenter {
        return ResourceDetailsPresenter()
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // Throws if the id extra is absent; both startActivity overloads always put it.
        mDetailsId = intent.getStringExtra("Intent_args_00")!!
        mCanDownResource = intent.getBooleanExtra("Intent_args_01", false)
    }

    /**
     * Filled from the first child's coursewareContext in responseInfo and used by both the copy
     * and the open actions.
     */
    private var mDownUrl = ""
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventResourceDown) {
        // The two flags are checked independently, so one event can both copy the link and open
        // it.
        if (event.copyResource) {
            showMsg("复制成功")
            L.e("复制链接到粘贴板${mDownUrl}")
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", mDownUrl)
            cmb.setPrimaryClip(clipData)
        }
        if (event.downResource) {
            try {
                // Opens the link in whatever app handles a view intent; when no app can handle it,
                // the user gets a message instead of a crash.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mDownUrl))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showMsg("跳转地址异常")
                e.printStackTrace()
            }
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        // A recreated activity starts with mFullScreen false again, so it is forced back to
        // portrait to match the non-full-screen layout.
        if (savedInstanceState != null) {
            // 强制为竖屏
            setPort()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_resource_details
    }

    override fun initView() {
        super.initView()

        BarUtils.transparentStatusBar(this)

        // The status bar is transparent, so the toolbar is pushed down by its height to avoid
        // being drawn beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar_resourceDetails)
        toolbar_resourceDetails.setNavigationOnClickListener { finish() }
        vp_resource.setNoScroll(false)
        // Applies the expanded-state icons. setMenu does nothing here because mInfo is still null.
        setToolBarCollapsed(false)
        label_lessonIntro.text = getString(R.string.label_resourceIntro)
        tv_resourceName.textSize = 17f
        tv_resourceTeacherName.textSize = 14f
        tv_resourceType.textSize = 14f
    }


    override fun initRequest() {
        super.initRequest()
        mPresenter.getInfo(mDetailsId)
    }

    /**
     * In full screen this returns early; setFullScreen calls it again with the current state when
     * full screen ends.
     */
    private fun setToolBarCollapsed(collapsed: Boolean) {
        if (mFullScreen) {
            return
        }
        // The collapsed style uses light status-bar mode and the grey back icon, while the
        // expanded style uses the white icon over the gradient.
        BarUtils.setStatusBarLightMode(this, collapsed)
        toolbar_resourceDetails.setNavigationIcon(
            if (collapsed)
                R.mipmap.back_grey
            else
                R.mipmap.back_w
        )

        setMenu()
    }

    fun setMenu() {
        // Passes whether the toolbar is anything other than collapsed, plus the current collect
        // status.
        if (mInfo != null) {
            DetailsToolbarMenuUtil.setMenu(
                toolbar_resourceDetails,
                state != CollapsingToolbarLayoutState.COLLAPSED,
                mInfo!!.isCollected()
            )
        }
    }

    override fun initListener() {
        super.initListener()
        // The listener removes itself on its first call so the heights are measured only once. The
        // scroll listener is attached only after mTopHeight is known.
        group_resource.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                group_resource.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mTopHeight =
                    group_resource.height - rl_toolbar.height
                sl_resourceDetails.setScrollViewListener(this@ResourceDetailsActivity)
            }
        })
        toolbar_resourceDetails.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.action_collect -> {
                        // The requested status is the inverse of the current one. The local status
                        // and the menu change only when the callback reports success.
                        val collected = !mInfo!!.isCollected()
                        KeepBiz().keepResource(mContext, collected, mDetailsId, item) {
                            if (it) {
                                mInfo!!.setCollectStatus(collected)
                                setMenu()
                            }
                        }
                    }
                    R.id.action_share -> {
                        mInfo?.let {
                            // Download is offered only when the launch flag allowed it and the
                            // resource itself can be downloaded.
                            val downResource = mCanDownResource && mInfo!!.canDown()
                            // An empty remark becomes an empty string; any other remark is run
                            // through StringUtils.html before being passed as the share text.
                            val remark = if (Check.isEmpty(it.remark)) "" else StringUtils.html(it.remark)
                            MobUtils.showShareDialog(this@ResourceDetailsActivity, null, it.coursewareName, remark.toString(), it.faceImg, it.coursewareId, 2, downResource)
                        }

                    }
                }
                return false
            }
        })
        vp_resource.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Runs before prePosition is updated, so it still refers to the page being left.
                pauseVideo(position)
                prePosition = position
                // ViewPager positions are zero-based, while setPage works with one-based page
                // numbers.
                setPage(position + 1, mInfo!!.childList!!.size)
            }
        })
    }

    private var prePosition: Int = 0
    private fun pauseVideo(position: Int) {
        // Reselecting the same page sends nothing. A real change reports the state of the page
        // being left, identified by its content and index.
        if (prePosition != position) {
            mPPTAdapter?.videoState(true, mInfo!!.childList!![prePosition].coursewareContext, prePosition)
        }
    }

    /** 设置页数 */
    private fun setPage(cur: Int, count: Int) {
        // lastPage is never reset, so once the last page has been seen the credit check keeps that
        // condition satisfied even if the user pages back.
        if (cur == count) {
            lastPage = true
        }
        // mCur is one-based, and clickView turns it into zero-based items. For example, on page 3,
        // previous goes to item 1 (page 2) and next goes to item 3 (page 4).
        mCur = cur
        if (mInfo!!.childList!!.size > 1) {
            tv_indicator.text = String.format("%d/%d", cur, count)
        }

        // Arrows are hidden at the ends and shown in between; with a single page both are hidden.
        if (count == 1) {
            // 只有一页
            iv_preview.visibility = View.INVISIBLE
            iv_next.visibility = View.INVISIBLE
        } else {
            if (cur == 1) {
                // 第一页
                iv_preview.visibility = View.INVISIBLE
            } else {
                // 靠中
                iv_preview.visibility = View.VISIBLE
            }
            if (cur == count) {
                // 最后一页
                iv_next.visibility = View.INVISIBLE
            } else {
                // 靠中
                iv_next.visibility = View.VISIBLE
            }
        }

    }

    private fun setToolBarAlpha(alpha: Int) {
        // The view's tag records which background kind is installed (0 gradient, 1 colour), so the
        // drawable is replaced only on a switch and not on every scroll tick.
        val toolbar_resourceBg = rl_toolbar as RelativeLayout
        if (alpha == 0) {
            val tag = toolbar_resourceBg.tag
            if (tag != 0) {
                toolbar_resourceBg.tag = 0
                toolbar_resourceBg.background = ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_details)
            }
        } else {
            val tag = toolbar_resourceBg.tag
            if (tag != 1) {
                toolbar_resourceBg.tag = 1
                toolbar_resourceBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_6F))
            }
            val background = toolbar_resourceBg.background
            // Only the colour background is faded; the gradient is always shown at full strength.
            background.alpha = alpha
        }
    }

    override fun onScrollChanged(
        scrollView: ObservableScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        // Negative or zero y counts as expanded, any y below mTopHeight counts as intermediate,
        // and anything beyond that counts as collapsed.
        if (y <= 0) {
            if (state != CollapsingToolbarLayoutState.EXPANDED) {
                state = CollapsingToolbarLayoutState.EXPANDED
                setToolBarCollapsed(false)
                setToolBarAlpha(0)
            }
        } else if (1 <= y && mTopHeight > y) {// 设置toolbar 颜色变化
            if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                state = CollapsingToolbarLayoutState.INTERNEDIATE
                setToolBarCollapsed(false)
            }
            // Alpha grows linearly with scroll. For example, with mTopHeight 400 and y 100, alpha
            // is 255 × 0.25 = 63.75, which truncates to 63.
            setToolBarAlpha((255 * (y.toFloat() / mTopHeight)).toInt())
        } else {
            if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                state = CollapsingToolbarLayoutState.COLLAPSED
                setToolBarCollapsed(true)
                setToolBarAlpha(255)
            }
        }
    }

    override fun responseInfo(info: ResourcesResponse) {
        mInfo = info
        setMenu()
        tv_resourceName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_resourceName.text = info.coursewareName
        tv_resourceTeacherName.text = info.createUserName
        tv_resourceType.text = if (Check.isEmpty(info.coursewareTypeName)) "" else String.format(
            "类型 %s",
            info.coursewareTypeName
        )
        L.e("课件类型:" + mInfo!!.coursewareTypeName + "=" + mInfo!!.coursewareType)
        val childList = mInfo!!.childList
        if (childList != null && childList.isNotEmpty()) {
            // Takes the first child's content as the download link; a null content here throws.
            mDownUrl = childList[0].coursewareContext!!
        }
        // A must-download resource only reveals the download panel; no pager is filled and no
        // credit timer is started.
        if (mInfo!!.mustDown()) {
            group_downResource.visibility = View.VISIBLE
        } else {
            setViewPagerData(mInfo!!.childList!!)
            if (mInfo!!.childList!!.size > 1) {
                tv_indicator.visibility = View.VISIBLE
            } else if (iv_full_screen.visibility == View.VISIBLE) {
                tv_indicator.visibility = View.VISIBLE
            }
            timerLookCredits()
        }
        try {
            // 设置老师信息
            GlideUtil.loadUserHead(
                mContext, info.createUserPhoto, iv_teacherCover, false
            )
            tv_teacherName.text = info.createUserName
            val userInfo = info.userInfo
            if (userInfo != null) {
                tv_teacherIntro.text = userInfo.getContextNormal()
            }
            iv_teacherRight.visibility = View.VISIBLE
        } catch (e: Exception) {

        }
        try {
            // 设置介绍信息
            if (mWebView == null) {
                mWebView = X5WebView(this, true)
                group_lessonIntro.addView(mWebView)
            }
            mWebView!!.loadDataWithBaseURL(info.remark)
        } catch (e: Exception) {

        }
        // The scroll view is revealed only after all sections have been filled.
        sl_resourceDetails.visibility = View.VISIBLE
    }

    @OnClick(
        R.id.iv_next,
        R.id.iv_full_screen,
        R.id.group_itemUser,
        R.id.click_down,
        R.id.iv_preview,
        R.id.click_copy
    )
    fun clickView(v: View) {
        when (v.id) {
            R.id.iv_preview -> {
                vp_resource.setCurrentItem(mCur - 2)
            }
            R.id.iv_next -> {
                vp_resource.setCurrentItem(mCur)
            }
            R.id.click_down -> {
                onEventMainThread(EventResourceDown(true, false))
            }
            R.id.click_copy -> {
                onEventMainThread(EventResourceDown(false, true))
            }
            R.id.group_itemUser -> {
                if (mInfo != null)
                    UserDetailsActivity.startActivity(mContext, mInfo!!.createUserId.toString())
            }
            R.id.iv_full_screen -> {
                // Passes the current mode; setFullScreen treats it as the state to leave.
                setFullScreen(mFullScreen)
            }
        }
    }

    /**
     * fullScreen is the current state, not the target. Entering moves resourceContent into
     * full_resource in landscape; leaving puts it back at index 0 of group_resource, restoring its
     * position as the first child.
     */
    private fun setFullScreen(fullScreen: Boolean) {
        if (!fullScreen) {
            setLand()
            full_resource.visibility = View.VISIBLE
            ScreenUtil.setFullScreen(this)
            group_resource.removeView(resourceContent)
            full_resource.removeAllViews()
            full_resource.addView(resourceContent)
        } else {
            setPort()
            full_resource.visibility = View.GONE
            ScreenUtil.setNonFullScreen(this)
            full_resource.removeAllViews()
            group_resource.removeView(resourceContent)
            group_resource.addView(resourceContent, 0)
        }
        mFullScreen = !fullScreen
        // Resets the page scroll so the toolbar and content start from the top in either mode.
        sl_resourceDetails.scrollTo(0, 0)
        // The toolbar style skipped while in full screen is applied on leaving it.
        if (!mFullScreen) setToolBarCollapsed(state == CollapsingToolbarLayoutState.COLLAPSED)
    }

    override fun onBackPressed() {
        if (mFullScreen) {
            // Back first leaves full screen and closes the screen only on a second press.
            setFullScreen(true)
        } else
            super.onBackPressed()
    }

    /** PPT适配器 */
    private var mPPTAdapter: PPTAdapter? = null
    private var mNeedLimit = false
    /** 显示pdf或图片,并可加载时间 */
    private fun setViewPagerData(list: List<CoursewareChildBean>) {
        if (Check.isEmpty(list))
            return

        // The first call builds the adapter from the list, and later calls reuse it through
        // setData, which also receives faceImg when coursewareType is 3.
        if (mPPTAdapter == null) {
            mPPTAdapter = PPTAdapter(this, list, false)
            mPPTAdapter!!.setListener(this)
        } else {
            if (mInfo!!.coursewareType == 3) {
                mPPTAdapter!!.setData(list, mInfo!!.faceImg, mNeedLimit)
            } else {
                mPPTAdapter!!.setData(list, mNeedLimit)
            }
        }
        if (mInfo!!.coursewareType != 3)
            iv_full_screen.visibility = View.VISIBLE
        vp_resource.adapter = mPPTAdapter
        // A new data set always starts on page 1, which also sets the arrows and indicator.
        setPage(1, list.size)
    }

    override fun setPPTHtmlPage() {
    }

    private var lastPage = false
    private var mCur: Int = 0
    override fun lookPPTTime(time: Int, url: String) {
        // Each URL counts once, and zero times are ignored. For example, pages reporting 30 and 20
        // seconds give totalSeconds 50.
        if (!times.containsKey(url) && time != 0) {
            times[url] = time
            totalSeconds += time
        }
    }

    private var seconds: Int = 0
    private var totalSeconds = 0
    /** 保存每个课件的时长 */
    private var times: MutableMap<String, Int> = ArrayMap()
    private fun timerLookCredits() {
        // Resets the counters and disposes any earlier timer before starting a new one; the times
        // map itself is kept.
        seconds = 0
        totalSeconds = 0
        releaseObservable()
        timeSubscribe =
            Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { // l长度,不能自增长,要手动自增长
                    seconds++
                    val size = if (mPPTAdapter == null) 0 else mPPTAdapter!!.count
                    // Credit needs the last page to have been reached, a time reported for every
                    // adapter page, and elapsed seconds of at least 80% of the total. With a total
                    // of 50, that means 40 ticks. The timer is disposed first, so the credit
                    // request is sent once.
                    if (lastPage && seconds >= totalSeconds * 0.8 && times.size == size) {
                        releaseObservable()
                        L.e("加学分++++++++")
                        mPresenter.addResourceCredit(mDetailsId)
                    }
                }
    }

    private var timeSubscribe: Disposable? = null

    private fun releaseObservable() {
        DisposableManager.dispose(timeSubscribe)
    }

    override fun tapPPTCallbackFromPPT(order: Int) {
    }

    override fun callPDFProgress(pdfState: String?) {
    }

    override fun callVideoState(state: Int, second: Float) {
    }

    override fun doDestroy() {
        super.doDestroy()
        // The timer is stopped first, so no further tick can reach the presenter while the screen
        // is torn down.
        releaseObservable()

        mWebView?.destroy()
        if (mPPTAdapter != null){
            // The listener is detached before destroyAll, and the adapter reference is cleared so
            // it is not reused.
            mPPTAdapter!!.setListener(null)
            mPPTAdapter!!.destroyAll()
            mPPTAdapter = null
        }
        // Safe-call because the synthetic view reference may no longer resolve at this point.
        vp_resource?.apply {
            adapter = null
            destroyDrawingCache()
            removeAllViews()
        }
        ProcessManage().killOutMemory(this)
    }
}
