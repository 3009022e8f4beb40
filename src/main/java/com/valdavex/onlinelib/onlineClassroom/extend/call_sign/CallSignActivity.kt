/*
 * Lets a teacher set how many sign-ins to run and the minutes between them, then start or stop the
 * schedule kept by OnlineManager. Tab 0 shows the settings and tab 1 shows results loaded through
 * the presenter. The chosen counts live in the companion object, so they carry over to the next
 * opening until reSetSignCount restores 3 and 10. The two counts are kept only as text in their
 * TextViews and are parsed back when read. On tablets the screen opens as a sized window;
 * elsewhere it opens as a full landscape screen.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.call_sign

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.tabs.TabLayout
import com.zenbetor.me2.library.customView.recycler.refresh.XSwipeRefreshLayout
import com.zenbetor.me2.library.utils.ActivityAnimUtils
import com.zenbetor.me2.library.utils.CutoutBarUtil
import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.onlinelib.R
import com.valdavex.onlinelib.base.OnlineBasePActivity
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager

import kotlinx.android.synthetic.main.activity_call_sign.*
import kotlinx.android.synthetic.main.layout_un_sign_item.view.*

import org.jsoup.helper.StringUtil

/**
 * @Description:  老师点名
 *
 */
class CallSignActivity : OnlineBasePActivity<CallSignPresenter>(), CallSignContract.View, XSwipeRefreshLayout.OnRefreshListener {

    /**
     * Only the first switch to the results tab loads data by itself; later loads come from
     * pull-to-refresh.
     */
    private var firstRefresh = true

    companion object {
        private var defSignCount = 3

        private var defIntervalCount = 10

        fun reSetSignCount() {
            defSignCount = 3
            defIntervalCount = 10
        }

        /**
         * This bottom-in animation pairs with the bottom-out animation applied in finish.
         */
        fun start() {
            ActivityUtils.startActivity(CallSignActivity::class.java, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay())
        }
    }

    override fun initPresenter(): CallSignPresenter {
        return CallSignPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_call_sign
    }

    /**
     * setScreenTablet must run before super.onCreate, because the theme and orientation chosen
     * from mIsTablet have to be set before the base class builds the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenTablet()
        if (!mIsTablet) {
            setTheme(R.style.Theme_Base)
            setLand()
        }
        super.onCreate(savedInstanceState)
        if (mIsTablet) {
            setBackGround(R.drawable.shape_bg_white_radius_5)
            val mWindowManager = window
            val lp = mWindowManager.attributes
            // On a tablet the window takes 45% of the width and 65% of the height; for example,
            // 2000x1200 gives 900x780.
            lp.width = (ScreenUtil.getScreenWidth(this) * 0.45).toInt()
            lp.height = (ScreenUtil.getScreenHeight(this) * 0.65).toInt()
            mWindowManager.attributes = lp
        }
    }

    override fun initView() {
        super.initView()
        if (!mIsTablet) {
            CutoutBarUtil.useCutOutModeLandScape(this, mRootView, tab_callSignGroup, group_callSignSetting, refresh_signResult)
        }
        group_callSignSetting.visibility = View.VISIBLE
        setSignCountData()
        // While a timer runs, the start buttons are hidden in favour of the stop button, and a
        // progress line is shown.
        val isHaveTimer = OnlineManager.getInstance().isCallSignTimerExists()
        group_startCallSignBtn.visibility = if (isHaveTimer) View.GONE else View.VISIBLE
        tv_stopCallSign.visibility = if (isHaveTimer) View.VISIBLE else View.GONE
        if (isHaveTimer) {
            val signData = OnlineManager.getInstance().getCallSignData()
            if (signData != null) {
                // If there is no next sign-in, the method returns and tv_signPoint keeps its
                // layout text.
                val nextData = OnlineManager.getInstance().getNextCallSignData() ?: return
                // The completed count is the next sign number minus one, floored at 0; for
                // example, next number 3 gives 2 and next number 0 gives 0.
                val completedCount = if (nextData.getSignNumber() - 1 < 0) 0 else nextData.getSignNumber() - 1
                tv_signPoint.text = String.format("%d次签到，已进行%d次，下次签到时间%s", signData.size, completedCount, nextData.getStartTime())
            }
        }
    }

    private fun setSignCountData() {
        tv_callSignCount.text = "" + defSignCount
        tv_intervalCount.text = "" + defIntervalCount
    }

    override fun initListener() {
        super.initListener()
        tab_callSign.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                group_callSignSetting.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
                refresh_signResult.visibility = if (tab.position == 1) View.VISIBLE else View.GONE
                if (tab.position == 1) {
                    refreshSignData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        refresh_signResult.setOnRefreshListener(this)
        iv_finish.setOnClickListener { finish() }
        iv_callSignMinus.setOnClickListener {
            // The sign count cannot go below 1 and the interval cannot go below 5; the plus
            // buttons have no upper limit.
            if (signCount == 1) {
                return@setOnClickListener
            }
            tv_callSignCount.text = (signCount - 1).toString()
        }
        iv_callSignPlus.setOnClickListener { tv_callSignCount.text = (signCount + 1).toString() }

        iv_intervalMinus.setOnClickListener {
            if (intervalCount == 5) {
                return@setOnClickListener
            }
            tv_intervalCount.text = (intervalCount - 1).toString()
        }
        iv_intervalPlus.setOnClickListener { tv_intervalCount.text = (intervalCount + 1).toString() }

        // The start button passes a 0-second delay and the second button passes a 5-second delay
        // to OnlineManager.
        tv_startCallSign.setOnClickListener {
            setCallSign(0)
        }
        tv_startCallSignFive.setOnClickListener {
            setCallSign(5)
        }
        tv_stopCallSign.setOnClickListener {
            OnlineManager.getInstance().stopCallSignTimer()
            finish()
        }
    }

    /**
     * The label text is the only store of the current value, so the text must stay a plain integer
     * or Integer.valueOf throws.
     */
    private val signCount: Int
        get() {
            val count = tv_callSignCount.text.toString()
            return Integer.valueOf(count)
        }

    private val intervalCount: Int
        get() {
            val count = tv_intervalCount.text.toString()
            return Integer.valueOf(count)
        }

    private fun setCallSign(timeDelaySecond: Int) {
        // The chosen values are saved to the companion before the timer is set, so the next
        // opening shows them.
        defSignCount = signCount
        defIntervalCount = intervalCount
        OnlineManager.getInstance().setCallSignTimer(defSignCount, defIntervalCount, timeDelaySecond)
        finish()
    }

    override fun resultResponse(success: Boolean, totalTitle: String?, contentMap: Map<String, List<String>>?) {
        // The spinner is stopped first, so a failed request does not leave it spinning.
        refresh_signResult.isRefreshing = false
        if (!success) {
            return
        }
        // A successful response with a null title throws here.
        tv_signResultTotal.text = totalTitle!!
        // Removing from the last index down to 1 keeps the remaining indices valid and keeps child
        // 0 in place.
        for (index in group_signResultContent.childCount - 1 downTo 1) {
            group_signResultContent.removeViewAt(index)
        }
        if (contentMap == null) {
            return
        }
        // One row is inflated for each map entry, with the key as its title and the names joined,
        // or a placeholder when the list is empty.
        contentMap.entries.forEach { stringListEntry ->
            val itemView = View.inflate(mContext, R.layout.layout_un_sign_item, null)
            group_signResultContent.addView(itemView)
            itemView.tv_unSignStudentsTitle.text = stringListEntry.key
            itemView.tv_unSignStudents.text = if (stringListEntry.value == null || stringListEntry.value.isEmpty()) "暂无" else StringUtil.join(stringListEntry.value, " ， ")
        }
    }

    /**
     * The refreshing flag is set by hand before calling onRefresh, since setting it from code does
     * not fire the listener; firstRefresh is cleared either way.
     */
    private fun refreshSignData() {
        if (firstRefresh) {
            if (!refresh_signResult.isRefreshing) {
                refresh_signResult.isRefreshing = true
                onRefresh()
            }
        }
        firstRefresh = false
    }

    override fun onRefresh() {
        // The answer comes back through resultResponse.
        mPresenter.reqCallSignResult()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the exit animation replaces the default one.
        ActivityAnimUtils.setBottomOut(this)
    }
}
