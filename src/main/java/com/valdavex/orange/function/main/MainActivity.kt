/*
 * Hosts the app's main screen: a bottom radio group picks one of five view pager pages, and two of
 * those pages require login. On creation it sends the startup requests at once if the network is
 * up. Otherwise it waits for the first connection, then removes its network listener and sends
 * them. EventBus events arrive on the main thread; they swap the study tab icon for the
 * organisation logo, return to the home page, or open certification, recharge, share or lesson
 * screens over the top activity. A study-time bubble is centred above the study tab while page 1
 * is current. Cleanup runs on destroy and when a second back press lands within 2000 ms.
 */
package com.valdavex.orange.function.main

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RadioButton

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ProcessManage
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.VersionUtil
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter
import com.valdavex.onlinelib.entity.eventbus.OnlineLibEvent
import com.valdavex.onlinelib.entity.eventbus.OnlineOpenLessonDetailsEvent
import com.valdavex.onlinelib.entity.eventbus.OnlineShareEvent
import com.valdavex.onlinelib.utils.OnlineDialogUtils
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.OrangeAPP
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.biz.GradeBiz
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.function.choice.grade.ChoiceGradeActivity
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity
import com.valdavex.orange.function.main.mine.certification.CertificationActivity
import com.valdavex.orange.function.wallet.recharge.ReChargeActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.event.EventBackHome
import com.valdavex.orange.model.event.EventBusType
import com.valdavex.orange.model.event.EventUserOrgChanged
import com.valdavex.orange.model.request.SendWXNoticeRequest
import com.valdavex.orange.model.response.AdvertResponse
import com.valdavex.orange.service.WebService
import com.valdavex.orange.utils.MobUtils
import com.valdavex.orange.utils.OrangeDialogUtils

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : OrangeBaseActivity(), NetworkUtils.OnNetworkStatusChangedListener {
    /**
     * Top-drawable size taken from the study tab's own icon the first time a logo arrives. It
     * stays 0 until then, and DrawableTarget uses it as the logo's bounds.
     */
    private var drawableTopSizeW = 0
    private var drawableTopSizeH = 0
    /**
     * Time of the last back press. Starting at 0 means the first press is always more than 2000 ms
     * later, so it only shows the exit hint.
     */
    private var mExitTime = 0L
    /**
     * Last tab that was accepted. The listener checks it again when a login check rejects a tab.
     */
    private var preCheckId: Int = R.id.main_tab_homePage


    /**
     * Glide target that puts the loaded logo in the study tab's top drawable slot, sized to the
     * captured icon size. A failed load puts back the default icon, and clearing leaves the
     * current drawable in place.
     */
    private inner class DrawableTarget(view: RadioButton) : CustomViewTarget<RadioButton, Drawable>(view) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            resource.setBounds(0, 0, drawableTopSizeW, drawableTopSizeH)
            view.setCompoundDrawables(null, resource, null, null)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            defaultOrgImg()
        }

        override fun onResourceCleared(placeholder: Drawable?) {}

    }

    companion object {
        fun start(context: Context) {
            // A guest with grade id 0 must pick a grade first. A logged-in user, or a guest who
            // has a grade, goes straight to this screen.
            if (!LocalInfo.isLogin() && LocalInfo.getGradeId() == 0) {
                ChoiceGradeActivity.start(context, 0, null, false, true, true)
            } else {
                startMust(context)
            }
        }

        /**
         * Opens the screen with no login or grade check.
         */
        fun startMust(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_main
    }

    /**
     * Removes the listener before requesting, so later reconnects do not repeat the startup
     * requests.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        unregisterReceiver()
        requestData()
    }

    override fun onDisconnected() {

    }

    private fun unregisterReceiver() {
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)

        if (NetworkUtils.isConnected()) {
            requestData()
        } else {
            NetworkUtils.registerNetworkStatusChangedListener(this)
        }
    }

    /**
     * Starts the grade-list sync to the database, token login, the alert advert request and the
     * version check. None of their results is awaited here.
     */
    private fun requestData() {
        GradeBiz().requestGradeToDB(null)
        LoginBiz().tokenLogin()

        requestAlertAd()

        VersionUtil.checkUploadCloudApp()
    }

    override fun onResume() {
        super.onResume()
        val checkedId = rg_mainTab.checkedRadioButtonId
        // If the user logged out while a login-only tab was selected, fall back to the home tab.
        if (needLoginPage(checkedId) && !LocalInfo.isLogin()) {
            defaultCheck()
        }
        // Page 1 is the study page, so the bubble text is refreshed each time the screen comes
        // back to the front.
        if (1 == view_pager_main.currentItem) {
            studyTimePoint(true)
        }
    }

    override fun doDestroy() {
        super.doDestroy()

        exit()
    }

    private fun exit() {
        studyTimePoint(false)
        if (LoginBiz.isBindWeChat())
            // The empty consumer discards the response, so this notice is sent without waiting for
            // or handling its result.
            ApiRetrofit.getInstance()
                    .sendWXNotice(SendWXNoticeRequest(1 /*APP退出*/), BaseObserver(Consumer<EmptyBean> {}))
        unregisterReceiver()
        WebService.stopService()
        ProcessManage().killWebProcess(this)
    }

    override fun onBackPressed() {
        // Example: with mExitTime 0, a press at 10000 ms gives a gap over 2000, so it shows the
        // hint and stores 10000. A press at 11500 gives a gap of 1500, so the app exits.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showMsg(getString(R.string.exit))
            mExitTime = System.currentTimeMillis()
        } else {
            exit()
            AppUtils.exitApp()
        }
    }

    private fun requestAlertAd() {
        // Only the first advert is looked at. Its id is compared with the stored ALERT_AD_ID, so
        // each new advert id shows its dialog once and a repeated id shows nothing. An empty list
        // does nothing, and the error consumer shows the message.
        ApiRetrofit.getInstance().advertList(2, BaseObserver(Consumer<List<AdvertResponse>> {
            if (Check.isEmpty(it)) {
                return@Consumer
            }
            if (LocalInfo.getRemoteData("ALERT_AD_ID", "") as String != it[0].advertId) {
                LocalInfo.saveRemoteData("ALERT_AD_ID", it[0].advertId)
                OrangeDialogUtils().showAdvertDialog(this, it[0])
            }
        }, Consumer {
            showMsg(it.message)
        }))
    }

    override fun initView() {
        super.initView()

        val fragments = MainTab().getMainTabFragment()
        view_pager_main.adapter = MyFragmentAdapter(mContext, supportFragmentManager, fragments)
        // Keeping as many off-screen pages as there are fragments keeps every page alive, so
        // switching tabs does not rebuild fragments.
        view_pager_main.offscreenPageLimit = fragments.size

    }

    override fun initListener() {
        super.initListener()
        // Maps tab ids to page indexes 0 to 4. When a login check fails on the study or begin tab,
        // checking preCheckId fires this listener again with the previous id. The early return
        // skips the preCheckId update.
        rg_mainTab.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.main_tab_homePage -> {//首页
                    checked(0)
                }
                R.id.main_tab_study -> {//播课
                    if (!LoginBiz.loginCheck(mContext)) {
                        rg_mainTab.check(preCheckId)
                        return@setOnCheckedChangeListener
                    }
                    checked(1)

                }
                R.id.main_tab_kaCha -> checked(2)
                R.id.main_tab_begin -> {//课堂
                    if (!LoginBiz.loginCheck(mContext)) {
                        rg_mainTab.check(preCheckId)
                        return@setOnCheckedChangeListener
                    }
                    checked(3)

                }
                R.id.main_tab_user -> {//我的
                    checked(4)
                }
            }
            preCheckId = checkedId
        }
        //班级学习时长小气泡
        group_studyTimePoint.setOnClickListener { studyTimePoint(false) }

    }


    private fun defaultCheck() {
        // Calling rg_mainTab.check also fires the change listener, which runs checked(0) a second
        // time; this causes no harm.
        checked(0)
        rg_mainTab.check(R.id.main_tab_homePage)
    }

    private fun checked(cur: Int) {
        // The bubble is shown only on page 1 and hidden on every other page. The page changes
        // without a scroll animation.
        studyTimePoint(1 == cur)
        view_pager_main.setCurrentItem(cur, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventUserOrgChanged) {

        //班级
        val checkOrg = UserInfoBean.get().getCheckOrg()
        // A null selected organisation restores the default study icon; otherwise the organisation
        // logo is loaded into the tab.
        if (null == checkOrg) {
            defaultOrgImg()
        } else {
            // compoundDrawables index 1 is the top drawable. Its size is captured once, before any
            // logo replaces it, so later logos match the original icon. Without a top drawable the
            // size stays 0.
            if (drawableTopSizeW == 0) {
                val dr = main_tab_study.compoundDrawables
                if (dr[1] != null) {
                    drawableTopSizeW = dr[1].intrinsicWidth
                    drawableTopSizeH = dr[1].intrinsicHeight
                }
            }
            Glide.with(this)
                    .load(checkOrg.orgLogo)
                    .into(DrawableTarget(main_tab_study))
        }
    }

    private fun defaultOrgImg() {
        // Restores the default icon using its intrinsic bounds.
        main_tab_study.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(mContext, R.drawable.main_tab_study), null, null)
    }

    private fun studyTimePoint(show: Boolean) {
        if (show) {
            val useTimeMin = OrangeAPP.getUseTimeMin()
            // Under 5 minutes nothing is shown. From 5 to 25 the text encourages the user, and
            // above 25 it suggests a rest, so 30 minutes gives the rest text. If the bubble is
            // already visible, only the text changes.
            if (useTimeMin < 5) {
                return
            }
            if (useTimeMin <= 25) tv_studyTimePoint.text = "学习" + useTimeMin + "分钟了，加油"
            else tv_studyTimePoint.text = "学习" + useTimeMin + "分钟了，休息一下"
            if (group_studyTimePoint.visibility == View.VISIBLE) return
            group_studyTimePoint.visibility = View.VISIBLE
            tv_studyTimePoint.background.alpha = 204// 背景设置成80%透明度
            view_studyTimePoint.background.alpha = 204
            // Runs once after layout, then removes itself, and centres the bubble over the study
            // tab. Example: tab x 200, width 160 gives centre 280. A bubble width of 120 then
            // gives x 220.
            group_studyTimePoint.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    group_studyTimePoint.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val studyItemCenter = main_tab_study.x + main_tab_study.measuredWidth / 2
                    group_studyTimePoint.x = studyItemCenter - group_studyTimePoint.measuredWidth / 2
                }
            })
        } else {
            // Hides the bubble only if it is visible and cancels any animation on it through
            // AnimationUtil.
            if (group_studyTimePoint.visibility == View.VISIBLE) {
                group_studyTimePoint.visibility = View.GONE
                AnimationUtil.cancelAnimation(group_studyTimePoint)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBackHome) {
        defaultCheck()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventBusType) {
        // Every value except 4 is ignored.
        when (event.value) {
            //金币小于0，要给提示
            4 -> {
                L.e("退出课堂时橙时光为负数了，给用户一个橙时光不足的提示")
                OnlineDialogUtils.showNeedRecharge(mContext)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OnlineLibEvent) {
        // Other modes are ignored. For mode 1, a certification that is in progress or already
        // passed only shows a message; otherwise the certification screen opens.
        when (event.mode) {
            //去实名认证
            1 -> {
                val bean = UserInfoBean.get()
                if (bean.isCertificationIn) {
                    showMsg(getString(R.string.certification_in))
                } else if (bean.isCertificationPass) {
                    showMsg(getString(R.string.certification_pass))
                } else
                    startActivity(Intent(mContext, CertificationActivity::class.java))
            }
            //去充值
            2 -> {
                // Uses the top activity as the context, so the recharge screen opens over whatever
                // screen is in front.
                startActivity(Intent(ActivityUtils.getTopActivity(), ReChargeActivity::class.java))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OnlineShareEvent) {
        MobUtils.showShareDialog(ActivityUtils.getTopActivity(), event.title, event.content, event.coverImage, event.id, event.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OnlineOpenLessonDetailsEvent) {
        LessonDetailsActivity.startActivity(ActivityUtils.getTopActivity(), event.lessonId)
    }

    private fun needLoginPage(checkedRadioButtonId: Int): Boolean {
        // Lists the same two tabs that initListener checks for login.
        return checkedRadioButtonId == R.id.main_tab_study || checkedRadioButtonId == R.id.main_tab_begin
    }


}
