/*
 * Shows one lesson's detail page and plays its videos inline. The presenter's getInfo result
 * arrives in responseInfo, which fills the header, the join or buy button, the teacher block, the
 * intro web view and the lesson directory. The directory is loaded through presenter callbacks.
 * EventBus events either set refreshByResume, so the next onResume fetches the info again, or
 * start a video in a player inflated from a ViewStub on first use. AppBar offset changes drive
 * `state`, which sets the toolbar styling and menu. Watch time is saved whenever the video changes
 * and when the page is destroyed.
 */
package com.valdavex.orange.function.details.lesson

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.zenbetor.me2.library.customView.x5webview.X5WebView
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DialogUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ScreenUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.StringUtils
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonDirectoryAdapter
import com.valdavex.orange.api.Http
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.biz.KeepBiz
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.custom_view.CollapsingToolbarLayoutState
import com.valdavex.orange.function.details.lesson.video_player.TXVideoPlayer
import com.valdavex.orange.function.details.user.UserDetailsActivity
import com.valdavex.orange.function.wallet.WebPayActivity
import com.valdavex.orange.function.web.WebActivity
import com.valdavex.orange.model.event.EventBusType
import com.valdavex.orange.model.event.EventPlayVideo
import com.valdavex.orange.model.event.RefreshDetailsEvent
import com.valdavex.orange.model.request.GetPingXXRequest
import com.valdavex.orange.model.request.UpdateVideoTimeRequest
import com.valdavex.orange.model.response.ClassroomResponse
import com.valdavex.orange.model.response.LessonChildVideoResponse
import com.valdavex.orange.model.response.LessonExpandUtilResponse
import com.valdavex.orange.model.response.LessonResponse
import com.valdavex.orange.utils.DetailsToolbarMenuUtil
import com.valdavex.orange.utils.MobUtils
import com.valdavex.orange.utils.OrangeDialogUtils
import com.valdavex.orange.utils.PointAnimationUtil
import com.tencent.liteav.demo.play.SuperPlayerView

import kotlinx.android.synthetic.main.activity_lesson_details.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Values kept in btn_lessonSubmit.tag: setBuyFunction writes them and clickView switches on them.
 * Both places use the literals 1, 2 and 3, which equal these constants.
 */
const val TYPE_JOIN_LESSON = 1
const val TYPE_BUY_LESSON = 2
const val TYPE_JOIN_ONLINE = 3

/**
 * 课程详情
 *
 * @Package:        com.valdavex.orange.function.details.lesson
 * @ClassName:      LessonDetailsActivity
 * @Description:    详情
 */
class LessonDetailsActivity : OrangeBasePActivity<LessonDetailsPresenter>(),
    LessonDetailsContract.View, OnlineBeginUtil.OnlineBeginListener,
    SuperPlayerView.OnSuperPlayerViewCallback {

    companion object {
        /**
         * Any open LessonDetailsActivity is finished first, so a new start replaces the old page
         * instead of stacking on it. The two extra keys are read back in initIntent.
         * expandClassroomId may be null and is passed on to LessonResponse.initData.
         */
        fun startActivity(context: Context, detailsId: String, expandClassroomId: String? = null) {
            ActivityUtils.finishActivity(LessonDetailsActivity::class.java)
            context.startActivity(
                Intent(context, LessonDetailsActivity::class.java)
                    .putExtra("Intent_args_00", detailsId)
                    .putExtra("Intent_args_01", expandClassroomId)
            )
        }
    }

    override fun initPresenter(): LessonDetailsPresenter = LessonDetailsPresenter()


    /**
     * Set in initIntent from "Intent_args_00". Being lateinit, reading it before initIntent
     * throws.
     */
    lateinit var mDetailsId: String

    /** ****************************************************************************************************************** 功能 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusType) {
        // Only value 5 marks the page stale. The refetch is put off to the next onResume rather
        // than run here.
        if (event.value == 5) {
            refreshByResume = true
        }
    }

    /**
     * Set by the two EventBus handlers and cleared in onResume before it refetches, so several
     * events give one refetch.
     */
    private var refreshByResume = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshDetailsEvent) {
        refreshByResume = true
    }

    /**
     * The video now playing. Incoming events are compared with it, so posting the same bean again
     * does not restart playback. saveVideoRecord and getVideoRecordSuccess also read it.
     */
    private var mVideoBean: LessonChildVideoResponse? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThreadPlayVideo(event: EventPlayVideo) {
        val bean = event.bean
        // saveVideoRecord must run while mVideoBean still points at the old video, because it
        // reads that bean's ids and record. The steps also rely on mInfo, so a play event before
        // responseInfo has run throws.
        if (mVideoBean != bean) {
            // 保存上个视频播放时间
            saveVideoRecord()
            mVideoBean = bean
            mInfo!!.playingVideoId = bean.classroomVideoId
            mLessonDirectoryAdapter?.notifyDataSetChanged()
            // The player stub must be inflated before getVideoPlayer can return it; otherwise the
            // playVideo call below would be skipped.
            showVideoPlayer()
            mPresenter.playVideoState(mDetailsId, bean.classroomId!!, true)
            getVideoPlayer()?.playVideo(bean.getClassroomName(), bean.videoPath)
            mPresenter.getVideoRecord(bean)
            backTop()
            // Kept on while the page lives; doDestroy clears the flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The `!!` throws if the activity is started without an id. startActivity always passes
        // one.
        mDetailsId = intent.getStringExtra("Intent_args_00")!!
        mExpandClassroomId = intent.getStringExtra("Intent_args_01")
    }

    var mExpandClassroomId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setPort is called only when the activity is re-created from saved state; the first
        // launch skips it.
        if (savedInstanceState != null) {
            setPort()
        }
    }

    override fun initView() {
        super.initView()
        // The status bar becomes transparent, and the toolbar and tab get a top margin equal to
        // its height, so they lie below it.
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar_lessonDetails)
        BarUtils.addMarginTopEqualStatusBarHeight(tab_lessonDetails)
        toolbar_lessonDetails.setNavigationOnClickListener { onBackPressed() }
        // Matches the initial EXPANDED value of `state`.
        setToolBarCollapsed(false)
        mPresenter.init(mDetailsId)
        tab_lessonDetails.setTitle(arrayOf("课程目录", "课程简介"))
        tv_lessonSpace.textSize = 17f
        tv_lessonName.textSize = 17f
        tv_lessonTime.textSize = 14f
        tv_lessonTeacherName.textSize = 14f
        tv_lessonTotal.textSize = 14f
    }

    /** ****************************************************************************************************************** 网络请求 */
    override fun onResume() {
        super.onResume()
        // The flag is reset before the request, so an event that arrives during the refetch marks
        // the page again.
        if (refreshByResume) {
            refreshByResume = false
            initRequest()
        }
        // Safe to call before any video: getVideoPlayer returns null until the stub is inflated,
        // and the call is then skipped.
        onResumeVideo()
    }

    override fun onPause() {
        super.onPause()
        onPauseVideo()
    }

    override fun initRequest() {
        super.initRequest()
        mPresenter.getInfo(mDetailsId)
    }

    /**
     * Null until the first responseInfo. Most methods below use mInfo!!, so they must run only
     * after info has arrived.
     */
    var mInfo: LessonResponse? = null
    override fun responseInfo(info: LessonResponse) {
        mInfo = info
        // initData gets the classroom id to expand before anything reads info, since
        // setLessonDirectoryAdapter later uses expandClassroomNumber.
        info.initData(mExpandClassroomId)

        setMenu()
        // DATA
        GlideUtil.loadImage(
            mContext,
            info.faceImg,
            R.mipmap.def_width,
            R.mipmap.def_width,
            iv_lessonDetailsCover,
            false
        )
        // Despite its name, this flag tells whether a subject label exists. When it is set, the
        // name gets two full-width spaces (U+3000) in front of it.
        val priceShow = !Check.isEmpty(info.lessonTypeName)
        if (priceShow) {
            tv_lessonSubject.text = info.lessonTypeName
            tv_lessonSubject.visibility = View.VISIBLE
        } else {
            tv_lessonSubject.visibility = View.GONE
        }
        tv_lessonName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tv_lessonName.text =
            String.format("%s%s", if (priceShow) "\u3000\u3000" else "", info.lessonName)
        tv_lessonTime.text = info.startTime
        tv_lessonTeacherName.text = info.createTeacherName
        // For example, classroomCount 12 gives "共12课时".
        tv_lessonTotal.text = String.format("共%d课时", info.classroomCount)
        setBuyFunction()

        // SHOW
        rl_lessonTab.visibility = View.VISIBLE
        sl_lessonDetailsContent.visibility = View.VISIBLE
        // INIT
        setLessonDirectoryAdapter()
        // Exceptions are swallowed here and in the intro block, so a failure in one block does not
        // stop the rest of the page from filling.
        try {    // 讲解老师
            GlideUtil.loadUserHead(mContext, info.createUserPhoto, iv_teacherCover, false)
            tv_teacherName.text = info.createUserName
            info.userInfo?.let { tv_teacherIntro.text = it.getContextNormal() }
            iv_teacherRight.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
        try {    // 课程简介
            // The web view is created once and kept; a refetch only reloads its content.
            if (mWebView == null) {
                mWebView = X5WebView(this, true, true, false)
                group_lessonIntro.addView(mWebView)
            }
            mWebView!!.loadDataWithBaseURL(info.lessRemark)
        } catch (e: Exception) {
        }

        // OTHER
        if (tv_lessonEquipment.tag == null) {
            tv_lessonEquipment.tag = true
            tv_lessonEquipment.viewTreeObserver.addOnGlobalLayoutListener(EquipmentLayoutListener(tv_lessonEquipment))
        }
    }

    override fun responseExpandUtil(response: LessonExpandUtilResponse) {
        // The runnable writes to views, so it is run on the UI thread.
        ThreadUtils.runOnUiThread(ExpandUtilRunnable(this, response))
    }

    /**
     * Created lazily in responseInfo and destroyed in doDestroy.
     */
    private var mWebView: X5WebView? = null

    // 加入课程、立即购买、立即加入
    private fun setBuyFunction() {
        // Three outcomes. With no purchase needed, the bar shows only for a living class (tag 3).
        // With a purchase needed, a free lesson gets tag 1. A paid lesson gets tag 2, and its
        // button text is the price view's text, a space, and the buy label.
        if (!mInfo!!.needBuyLesson()) {
            tv_lessonPrice.visibility = View.GONE
            btn_lessonJoined.visibility = View.VISIBLE
            if (mInfo!!.isLiving) {
                btn_lessonSubmit.text = getString(R.string.btn_joinOnline)
                btn_lessonSubmit.tag = 3
                group_lessonSubmit(true)
            } else {
                group_lessonSubmit(false)
            }
        } else {
            if (mInfo!!.isFree) {
                btn_lessonSubmit.text = getString(R.string.btn_join_lesson)
                btn_lessonSubmit.tag = 1
            } else {
                // 设置价格
                mInfo!!.setPrice(mContext, tv_lessonPrice)
                tv_lessonPrice.visibility = View.VISIBLE
                btn_lessonSubmit.text = "${tv_lessonPrice.text} ${getString(R.string.btn_buy_lesson)}"
                btn_lessonSubmit.tag = 2
                // 设置赠送课程
                if (mInfo!!.isDiscountsGift()) {
                    btn_giftLesson.text = StringUtils.html(getString(R.string.btn_giftLesson))
                    btn_giftLesson.visibility = View.VISIBLE
                }
            }
            group_lessonSubmit(true)
        }
    }

    private fun group_lessonSubmit(show: Boolean) {
        // The tag records whether the bar should be shown, so videoPlayFullState restores it after
        // full screen only when it was visible before.
        group_lessonSubmit.visibility = if (show) View.VISIBLE else View.GONE
        group_lessonSubmit.tag = show
    }

    /** ****************************************************************************************************************** 课程目录 */
    internal fun setLessonDirectoryData(data: List<ClassroomResponse>) {
        // The first call creates the adapter around data. Later calls append data to the adapter's
        // list instead of replacing it.
        if (mLessonDirectoryAdapter == null) {
            rv_lessonDirectory.layoutManager = LinearLayoutManager(mContext)
            mLessonDirectoryAdapter = LessonDirectoryAdapter(mInfo!!, data, this)
            rv_lessonDirectory.adapter = mLessonDirectoryAdapter
        } else {
            mLessonDirectoryAdapter?.data?.addAll(data)
            mLessonDirectoryAdapter?.notifyDataSetChanged()
        }
    }

    private fun setLessonDirectoryAdapter() {
        // With an adapter already present, the only time more groups load is after the user tapped
        // "show all" while it is visible. Any other call, such as a refetch, just passes the new
        // info to the adapter.
        if (mLessonDirectoryAdapter != null) {
            val hasDataModify = tv_showAll.visibility != View.VISIBLE || tv_showAll.tag != true
            if (hasDataModify) {
                // 只修改原有数据
                mLessonDirectoryAdapter?.setInfo(mInfo!!)
                return
            }
        }
        // Without a classroom list, no directory is loaded and the adapter stays null.
        if (mInfo!!.classroomInfoList == null) {
            return
        }
        if (mLessonDirectoryAdapter == null) {
            val callback = LessonDirectoryCallback(this)
            // The third argument passed to the presenter depends on the list. For example, 10
            // groups with expandClassroomNumber 1 pass 3 and show the "show all" link. With
            // expandClassroomNumber 5, they pass 0 and show no link.
            if (mInfo!!.classroomInfoList!!.size > 3 && mInfo!!.expandClassroomNumber < 3) {
                mPresenter.getLessonDirectory(mInfo!!, 3, callback)
                tv_showAll.visibility = View.VISIBLE
            } else {
                mPresenter.getLessonDirectory(mInfo!!, 0, callback)
            }
        } else {
            // Expansion after "show all": the link is hidden and the fetched groups are appended.
            // Once the link is GONE, later calls take the setInfo branch above.
            mPresenter.getLessonDirectory(mInfo!!, 1) { data ->
                tv_showAll.visibility = View.GONE
                setLessonDirectoryData(data)
            }
        }
    }

    /**
     * Internal so LessonDirectoryCallback can reach it.
     */
    internal var mLessonDirectoryAdapter: LessonDirectoryAdapter? = null

    /** ****************************************************************************************************************** 用户操作 */
    @OnClick(R.id.btn_lessonSubmit, R.id.tv_showAll, R.id.btn_giftLesson, R.id.group_itemUser)
    fun clickView(v: View) {
        when (v.id) {
            // 点击加入
            R.id.btn_lessonSubmit -> {
                // The submit button needs a logged-in user; loginCheck returning false ends the
                // click.
                if (!LoginBiz.loginCheck(mContext)) {
                    return
                }
                when (btn_lessonSubmit.tag) {
                    1 -> { // 免费 -> 确认加入课程
                        DialogUtil.showNormalDialog(
                            mContext, getString(R.string.tv_join_prompt), View.OnClickListener { mPresenter.getPingCharge(GetPingXXRequest(mInfo!!.lessonId, "", 11)) }, null
                        )
                    }
                    2 -> { //参练速度大于50, 支付时弹出对话框 -> 支付弹窗
                        // The warning appears at a speed of 50 or more. For example, 50 shows the
                        // warning dialog first and 49 opens the pay dialog directly.
                        if (mInfo!!.speed >= 50) {
                            DialogUtil.showNormalDialog(mContext, getString(R.string.tv_join_prompt_speed), View.OnClickListener { payDialog() }, null)
                        } else payDialog()
                    }
                    3 -> { // 在线上课 -> 加入课程
                        val onlineBeginUtil = OnlineBeginUtil()
                        // Requires livingClass to be set; setBuyFunction gives tag 3 only when
                        // isLiving is true.
                        onlineBeginUtil.joinOnline(mContext, this@LessonDetailsActivity, true, mInfo!!.livingClass!!.classroomCode)
                    }
                }
            }
            R.id.tv_showAll -> { // 展开所有课时
                // The tag tells setLessonDirectoryAdapter that the user asked for the full
                // directory.
                tv_showAll.tag = true
                setLessonDirectoryAdapter()
            }
            R.id.btn_giftLesson -> {
                mInfo?.let {
                    MobUtils.showShareDialog(
                        this, getString(R.string.tv_shareGiftCourseHint),
                        "${it.lessonName}-赠一得一，两人免费",
                        "赠一得一，原价 ${it.realPrice} ¥，朋友免费领取课程，您也免费，8橙让学习更高效！",
                        it.faceImg, it.lessonId, 9
                    )
                }
            }
            R.id.group_itemUser -> {
                mInfo?.let {
                    UserDetailsActivity.startActivity(mContext, it.createUserId.toString())
                }
            }
        }
    }

    private fun payDialog() {
        OrangeDialogUtils().showPayDialog(
            this, mInfo!!.realPrice,
            mInfo!!.lessonName!!,
            object : OrangeDialogUtils.OnPayDialogListener {
                override fun onPayClickListener(payChannel: String, dialog: Dialog) {
                    // Payment is handed to WebPayActivity with lessonId, 11 and the chosen
                    // channel. This page refreshes later through the resume flag when an event
                    // arrives.
                    WebPayActivity.pay(mContext, mInfo!!.lessonId, 11, payChannel)
                }
            }
        )

    }

    override fun getPingChargeSuccess(charge: String) {
        // Only "200" triggers a refetch; any other value is ignored.
        if (charge == "200") { // 加入 -> 免费
            initRequest()
        }
    }

    /** ****************************************************************************************************************** 监听事件 */
    override fun initListener() {
        super.initListener()
        // 让tablayout的滑动事件具有一定的向上穿透性
        toolbar_lessonDetails.setOnTouchListener { _, event ->
            if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                rl_lessonTab.dispatchTouchEvent(event)
            } else {
                false
            }
        }
        toolbar_lessonDetails.setOnMenuItemClickListener(MenuItemClickListener(this))
        appbar_lessonDetails.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollY = 0
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Three states by offset. 0 is EXPANDED, the full scroll range or more is
                // COLLAPSED, and anything between is INTERNEDIATE. For example, with
                // totalScrollRange 300, an offset of -300 collapses and -150 is intermediate. The
                // styling only changes when entering or leaving COLLAPSED.
                scrollY = Math.abs(verticalOffset)
                if (scrollY == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        val wasCollapsed = state == CollapsingToolbarLayoutState.COLLAPSED
                        // `state` is updated before setToolBarCollapsed, because setMenu inside it
                        // reads `state`.
                        state = CollapsingToolbarLayoutState.EXPANDED
                        if (wasCollapsed) setToolBarCollapsed(false)
                    }
                } else if (scrollY >= appBarLayout.totalScrollRange) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED
                        setToolBarCollapsed(true)
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            state = CollapsingToolbarLayoutState.INTERNEDIATE
                            setToolBarCollapsed(false)
                        } else {
                            state = CollapsingToolbarLayoutState.INTERNEDIATE
                        }
                    }
                }
            }
        })
        /* tab选择事件 */
        tab_lessonDetails.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {}
            override fun onTabReselect(position: Int) {
                // Reselecting the intro tab collapses the bar and scrolls to the bottom of
                // view_below. Reselecting the directory tab goes back to the top.
                if (position == 1) {
                    appbar_lessonDetails.setExpanded(false)
                    sl_lessonDetailsContent.scrollTo(0, view_below.bottom)
                } else {
                    backTop()
                }
            }
        })
        /* 滚动事件控制 */
        var isBottom = false
        sl_lessonDetailsContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            isBottom = rl_lessonChild.height <= sl_lessonDetailsContent.height + scrollY
            val show = scrollY >= view_below.bottom || isBottom
            if (show) {
                // The extension line becomes selectable the first time the bottom is reached; it
                // is never reset.
                if (!tv_lessonEquipment.isTextSelectable && isBottom) {
                    tv_lessonEquipment.setTextIsSelectable(true);
                }
                // currentTab is written only when it differs, so an unchanged tab is not set again
                // on every scroll.
                if (tab_lessonDetails.currentTab != 1) tab_lessonDetails.currentTab = 1
            } else {
                if (tab_lessonDetails.currentTab != 0) tab_lessonDetails.currentTab = 0
            }
        })
    }

    /**
     * Used by directory-tab reselect and by every new video, so the player at the top is in view.
     */
    private fun backTop() {
        appbar_lessonDetails.setExpanded(true)
        sl_lessonDetailsContent.scrollTo(0, 0)
    }

    /**
     * Starts EXPANDED, matching the setToolBarCollapsed(false) call in initView. The toolbar touch
     * listener and setMenu read it.
     */
    private var state: CollapsingToolbarLayoutState = CollapsingToolbarLayoutState.EXPANDED

    /**
     * [isHide] Title隐藏样式
     */
    private fun setToolBarCollapsed(isHide: Boolean) {
        // While the player is visible the collapsed style is skipped, which keeps the shadow
        // background set by showVideoPlayer.
        if (isHide && getVideoPlayer()?.run { visibility == View.VISIBLE } == true) {
            return
        }
        // Collapsed gives light status bar mode and the grey back icon; expanded gives the white
        // icon over the gradient.
        BarUtils.setStatusBarLightMode(this, isHide)
        val iconResId = if (isHide) R.mipmap.back_grey else R.mipmap.back_w
        toolbar_lessonDetails.setNavigationIcon(iconResId)
        setMenu()
        if (isHide) {
            rl_toolbar.background = null
            tab_line.visibility = View.GONE
        } else {
            rl_toolbar.background = ContextCompat.getDrawable(mContext, R.drawable.bg_gradient_details)
            tab_line.visibility = View.VISIBLE
        }
    }

    /** ****************************************************************************************************************** 设置菜单 */
    internal fun setMenu() {
        // Before info arrives there is no collected state to show, so the menu is left as it is.
        if (mInfo == null) {
            return
        }
        DetailsToolbarMenuUtil.setMenu(
            toolbar_lessonDetails,
            state != CollapsingToolbarLayoutState.COLLAPSED,
            mInfo!!.isCollected
        )
    }

    override fun result(success: Boolean) {
        // Closes the page only on success.
        if (success) finish()
    }

    /** ****************************************************************************************************************** 销毁 */
    override fun doDestroy() {
        super.doDestroy()
        // Watch time must be saved before onDestroyVideo, because saveVideoRecord reads it from
        // the player.
        saveVideoRecord()
        mWebView?.destroy()
        onDestroyVideo()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun getContentViewId() = R.layout.activity_lesson_details

    override fun isRegisterEventBus(): Boolean {
        // Needed for the @Subscribe handlers above to receive events.
        return true
    }

    /** ****************************************************************************************************************** 视频 */
    override fun getVideoRecordSuccess(bean: LessonChildVideoResponse) {
        // The bean is compared with mVideoBean to drop a stale answer: if the user switched videos
        // before the record arrived, the beans differ and nothing is applied.
        if (mVideoBean != bean) {
            return
        }
        bean.let {
            // The player receives the bean only when a previous record exists.
            it.recordResponse?.run {
                val videoPlayer = getVideoPlayer()
                videoPlayer?.setVideoBean(bean)
            }
        }
    }

    private fun getVideoPlayer(): TXVideoPlayer? {
        // Looked up on each call; null until showVideoPlayer inflates the stub.
        return findViewById(R.id.videoViewPlayer)
    }

    private fun saveVideoRecord() {
        if (mVideoBean != null) {
            getVideoPlayer()?.run {
                // The stop state is reported for the current video even when no time is saved.
                mPresenter.playVideoState(mDetailsId, mVideoBean!!.classroomId!!, false)
                val videoWatchedMSByNow = this.videoWatchedMSByNow
                if (videoWatchedMSByNow > 0) {
                    mVideoBean!!.recordResponse?.run {
                        // This `return` leaves saveVideoRecord itself, since `run` is inline. For
                        // example, a record of 120 with a current value of 90 saves nothing, while
                        // 150 sends 150.
                        if (videoWatchedMSByNow <= watchedTimeBySecond) {
                            L.e("不保存->没有超过上次的观看时长")
                            return
                        }
                    }
                    L.e("当前存储的视频秒数:$videoWatchedMSByNow")
                    mPresenter.updateVideoTime(UpdateVideoTimeRequest(videoWatchedMSByNow, mInfo!!.lessonId, mVideoBean!!.classroomId, mVideoBean!!.classroomVideoId))
                }
            }
        }

    }

    // 对ViewStub进行判空以及加载
    private fun showVideoPlayer() {
        var viewStub: ViewStub? = findViewById(R.id.viewStub_videoPlayer)
        // A ViewStub loses its parent once inflated, so the player is inflated and its callback
        // set only once.
        if (viewStub?.parent != null) {
            findViewById<ViewStub>(R.id.viewStub_videoPlayer).inflate()
            getVideoPlayer()?.setPlayerViewCallback(this)
        }
        // An already visible player returns early, so the styling, full-screen window and guide
        // are not redone for each new video.
        if (getVideoPlayer()?.visibility == View.VISIBLE) {
            return
        }
        getVideoPlayer()?.visibility = View.VISIBLE
        rl_toolbar.background = ContextCompat.getDrawable(mContext, R.mipmap.superplayer_top_shadow)
        hideWindow()
        // The guide stub is inflated only while the remote flag "POINT_VIDEO_CONTROL" is false.
        // VideoPointClickListener passes the same key when the guide is tapped.
        if(!(LocalInfo.getRemoteData("POINT_VIDEO_CONTROL", false) as Boolean)){
            viewStub = findViewById(R.id.viewStub_videoPoint)
            if (viewStub?.parent != null) {
                findViewById<ViewStub>(R.id.viewStub_videoPoint).inflate()
                findViewById<View>(R.id.group_videoPoint).setOnClickListener(VideoPointClickListener)
            }
        }
    }

    private fun onResumeVideo() {
        getVideoPlayer()?.resume()
    }

    private fun onPauseVideo() {
        getVideoPlayer()?.pause()
    }

    private fun onDestroyVideo() {
        getVideoPlayer()?.destroy()

    }

    override fun onBackPressed() {
        // The player may handle back first. When backPress returns true, the activity stays open.
        if (getVideoPlayer()?.run { backPress() } == true) return
        super.onBackPressed()
    }

    private fun videoPlayFullState(full: Boolean) {
        // Full screen hides the whole coordinator. The bottom bar comes back only if
        // group_lessonSubmit's tag recorded it as shown.
        val visibility = if (full) View.GONE else View.VISIBLE
        coordinator_lessonDetails.visibility = visibility
        if (group_lessonSubmit.tag == true) {
            group_lessonSubmit.visibility = visibility
        }
    }

    override fun onStartFullScreenPlay() {
        videoPlayFullState(true)
    }

    override fun onStopFullScreenPlay() {
        videoPlayFullState(false)
    }

    override fun showWindow() {
        rl_toolbar.visibility = View.VISIBLE
        ScreenUtil.setNonFullScreen(this)
        // Re-applies the transparent status bar after leaving full screen, matching initView.
        BarUtils.transparentStatusBar(this)
    }

    override fun hideWindow() {
        rl_toolbar.visibility = View.GONE
        ScreenUtil.setFullScreen(this)
    }


    override fun onStartFloatWindowPlay() {
        // Floating playback sends the user to the home screen; the floating window's close button
        // then finishes this page.
        ActivityUtils.startHomeActivity()
    }

    override fun onClickFloatCloseBtn() {
        finish()
    }

    override fun onClickSmallReturnBtn() {

    }

}

/**
 * The toolbar menu of the lesson details: collect (or remove from the collection) and share. The
 * menu is only set once the lesson info is there.
 */
class MenuItemClickListener(private val activity: LessonDetailsActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val info = activity.mInfo ?: return false
        when (item.itemId) {
            R.id.action_collect -> {
                // The new state is stored only when the server took it.
                val collected = !info.isCollected
                // The callback receives whether the server accepted the change.
                KeepBiz().keepLesson(activity, collected, info.lessonId, item) {
                    if (it) {
                        info.setCollectStatus(collected)
                        activity.setMenu()
                    }
                }
            }
            R.id.action_share -> {
                MobUtils.showShareDialog(
                    activity, info.lessonName, StringUtils.html(info.lessRemark).toString(),
                    info.faceImg, info.lessonId, Http.LESSON_SHARE
                )
            }
        }
        // False is returned for every item, including the two handled above.
        return false
    }
}

/**
 * Shows the lesson's extension pack under the intro: its name, and its address as text that can be
 * copied, or, when the address is a web page, a link that opens it.
 */
class ExpandUtilRunnable(
    private val activity: LessonDetailsActivity,
    private val response: LessonExpandUtilResponse
) : Runnable {
    override fun run() {
        // A response that arrives after the page began closing is dropped.
        if (activity.isFinishing) return
        val view = activity.tv_lessonEquipment
        if (response.isWebUrl) {
            view.text = response.shopname
            view.setOnClickListener {
                WebActivity.startActivity(activity, response.shopname, response.webUrl)
            }
        } else {
            // Full-width colon; for example, name "Pack" and address "abc" give "Pack：abc".
            view.text = String.format("%s：%s", response.shopname, response.shopurl)
        }
        // A new text alone does not lay out a line that is still GONE; this layout shows it.
        view.requestLayout()
    }
}

/**
 * The extension pack line is shown only while it has a text (the pack comes later, or never).
 */
class EquipmentLayoutListener(private val view: TextView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Runs on every global layout, but changes visibility only when it differs, so an
        // unchanged line does not cause another layout.
        val visibility = if (view.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (view.visibility != visibility) {
            view.visibility = visibility
        }
    }
}

/**
 * Receives the first groups of the directory: shows them, then opens the group that the page was
 * asked to open (or the living one).
 */
class LessonDirectoryCallback(private val activity: LessonDetailsActivity) : (List<ClassroomResponse>) -> Unit {
    override fun invoke(data: List<ClassroomResponse>) {
        activity.setLessonDirectoryData(data)
        // -1 when info is missing, which lies outside any index range, so nothing is opened. For
        // example, expandClassroomNumber 2 with 3 groups loaded opens index 2; 5 opens nothing.
        val position = activity.mInfo?.expandClassroomNumber ?: -1
        if (position in data.indices) {
            // The row must be bound before it can be tapped.
            activity.rv_lessonDirectory.post {
                activity.mLessonDirectoryAdapter?.expandDefClassroom(position)
            }
        }
    }
}

/**
 * The guide over the video player: a tap removes it for good.
 */
object VideoPointClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Passes the tapped view, its parent and the flag key shared with showVideoPlayer.
        PointAnimationUtil.cancelAnimation(v.parent as ViewGroup, v, "POINT_VIDEO_CONTROL")
    }
}
