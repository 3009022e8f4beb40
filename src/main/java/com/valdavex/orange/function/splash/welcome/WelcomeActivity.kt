/*
 * Shows a non-looping pager of four remote welcome images and leaves it for the main screen
 * through the skip button, a tap on the last page, or TV keys. open stores FIRST_USE as true,
 * which SplashActivity reads to skip this screen on later launches, then starts MainActivity and
 * finishes. On television, onKeyDown moves pages by hand and shifts focus between the pager and
 * the skip button.
 */
package com.valdavex.orange.function.splash.welcome

import android.view.KeyEvent

import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.TVUtil
import com.valdavex.orange.R
import com.valdavex.orange.adapter.WelcomeBannerAdapter
import com.valdavex.orange.adapter.WelcomeBannerHolder
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.function.main.MainActivity
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.activity_welcome.*

class WelcomeActivity : OrangeBaseActivity() {


    override fun getContentViewId(): Int {
        return R.layout.activity_welcome
    }

    override fun initView() {
        super.initView()
        val bannerList: ArrayList<String> = ArrayList()
        bannerList.add("https://imagess.company.example/android_welcome_1.png")
        bannerList.add("https://imagess.company.example/android_welcome_2.png")
        bannerList.add("https://imagess.company.example/android_welcome_3.png")
        bannerList.add("https://imagess.company.example/android_welcome_4.png")
        (vp_welcome as BannerViewPager<String, WelcomeBannerHolder>)
            .setAdapter(WelcomeBannerAdapter(mContext))
            .setCanLoop(false)
            .setOnPageClickListener {
                // Taps on earlier pages do nothing; only the last page acts as a way out.
                if (isLastPage()) {
                    open()
                }
            }
            .create(bannerList)

    }

    override fun initListener() {
        super.initListener()
        btn_passWelcome.setOnClickListener {
            open()
        }
    }

    private fun isLastPage(): Boolean {
        // With four images, the last page is index 3.
        return vp_welcome.currentItem == vp_welcome.data.size - 1
    }

    private fun open() {
        LocalInfo.saveRemoteData("FIRST_USE", true)
        MainActivity.start(mContext)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // On devices that are not televisions, keys go straight to super without page handling.
        if (TVUtil.isTelevision) {
            when {
                TVUtil.isDownKey(keyCode) -> {
                    // The down key moves focus from the pager to the skip button.
                    btn_passWelcome.requestFocus()
                }
                TVUtil.isLeftKey(keyCode) -> {
                    //clearFocus的作用就是使当前的View没有焦点，不然焦点在add上切换页面无效
                    btn_passWelcome.clearFocus()
                    // On the first page the left key only clears focus and stays at index 0.
                    if (vp_welcome.currentItem != 0) {
                        vp_welcome.currentItem = vp_welcome.currentItem - 1
                    }
                }
                TVUtil.isRightKey(keyCode) -> {
                    btn_passWelcome.clearFocus()
                    // Pressing right on the last page leaves the screen instead of moving past the
                    // end.
                    if (isLastPage()) {
                        open()
                    } else {
                        vp_welcome.currentItem = vp_welcome.currentItem + 1
                    }
                }
                TVUtil.isConfirmKey(keyCode) -> {
                    if (isLastPage()) {
                        open()
                    }
                }
            }
        }

        // super still receives every key, including those handled above.
        return super.onKeyDown(keyCode, event)
    }

}
