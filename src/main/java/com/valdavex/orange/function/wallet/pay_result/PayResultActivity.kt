/*
 * Shows a payment result screen that closes after a six-second countdown or when its button is
 * pressed. Both exits go through finish, which posts EventBusType(5) on the default EventBus
 * before closing, so listeners hear about either one. The timer is started in initView and
 * cancelled in doDestroy.
 */
package com.valdavex.orange.function.wallet.pay_result

import android.os.CountDownTimer

import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.model.event.EventBusType

import kotlinx.android.synthetic.main.activity_pay_result.*

import org.greenrobot.eventbus.EventBus

class PayResultActivity : OrangeBaseActivity() {

    private var mCountDownTimer: CountDownTimer? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_pay_result
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(getString(R.string.title_pay_result))
        // Counts down 6000 ms in 1000 ms steps. onTick shows the whole seconds left, so 5999 ms
        // shows "5S", and onFinish closes the screen.
        mCountDownTimer = object :CountDownTimer(6000,1000){
            override fun onFinish() {
                finish()
            }
            override fun onTick(millisUntilFinished: Long) {
                tv_payResultBackTime.text = "${(millisUntilFinished/1000).toInt()}S"
            }
        }
        mCountDownTimer?.start()
    }

    override fun initListener() {
        super.initListener()
        btn_payResult.setOnClickListener { finish() }
    }

    override fun finish() {
        EventBus.getDefault().post(EventBusType(5))
        super.finish()
    }

    override fun doDestroy() {
        super.doDestroy()
        // Cancelling stops a pending onFinish from calling finish, and posting the event again,
        // once the screen is gone.
        mCountDownTimer?.cancel()
    }
}
