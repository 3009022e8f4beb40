/*
 * Shows a hand-raise button for an online classroom, and its icon follows the speaking and
 * hands-up flags held by OnlineManager. A tap reads those flags and goes through setPutUpControl.
 * That notifies the listener, then sends a lower request, or a raise request after mute and
 * audio-permission checks, and calls updatePutUpState to redraw. While a hand stays up, a runnable
 * is scheduled that shakes and clicks the button after 60 seconds, lowering it. performClick
 * refuses a raise within 5 seconds of the last lowering.
 */
package com.valdavex.onlinelib.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ThreadUtils
import com.zenbetor.me2.library.customView.ClickImageView
import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.PermissionHelper
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.im.IMManager
import com.valdavex.im.group.cache.IMGroupDataCache
import com.valdavex.onlinelib.R
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend
import com.valdavex.onlinelib.utils.OnlinePermissionHelper

class PutUpView : ClickImageView {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)

    init {
        setImageIcon(R.drawable.online_answer_default)
    }

    private fun setImageIcon(id: Int) {
        setImageDrawable(ContextCompat.getDrawable(context, id))
    }

    /**
     * Posted 60 seconds after updatePutUpState sees the hand up. It re-checks the flag because the
     * hand may have been lowered meanwhile, and it clicks only when the shake ends; with the hand
     * still up, that click lowers it.
     */
    private val putUpRunnable = Runnable {
        val onlineManager = OnlineManager.getInstance()
        if (onlineManager.isMyHandsUp) {
            val animation2 = AnimationUtil().shakeYAnimation()
            animation2.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    performClick()
                }
            })
            startAnimation(animation2)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending auto-lower so it cannot shake and click a view that is no longer
        // attached.
        putUpJobControl(false)
        AnimationUtil.cancelAnimation(this)
    }

    /**
     * Time of the last click made while speaking or with a hand up. It stays null until then, so
     * the first raise is never throttled.
     */
    private var lastCancelTime: Long? = null
    private fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * The listener and click handler are installed only if the view is visible at call time. A
     * call made while hidden installs nothing.
     */
    fun setPutUpChangedListener(response: ((isPutUp: Boolean) -> Unit)) {
        if (isVisible()) {
            mPutUpChangedListener = response
            setOnClickListener {
                if (!isVisible()) {
                    return@setOnClickListener
                }
                // True means the user is already speaking or has a hand up, so the tap asks to
                // lower; false asks to raise.
                val result = OnlineManager.getInstance().isSpeaking || OnlineManager.getInstance().isMyHandsUp
                setPutUpControl(result)
            }
        }
    }

    private var mPutUpChangedListener: ((putOrCancel: Boolean) -> Unit)? = null
    fun setPutUpControl(putDown: Boolean) {
        if (!isVisible()) {
            return
        }
        // The listener hears the request before the mute and permission checks, so it is told even
        // when raising is then refused.
        mPutUpChangedListener?.invoke(putDown)
        putUpControl(putDown)
    }

    private fun putUpControl(putUpDown: Boolean) {
        if (putUpDown) {
            // 放下
            IMSend.getInstance().speakRequestHand("0")
        } else {
            // 举手
            val groupId = OnlineManager.getInstance().groupId
            if (IMGroupDataCache.getInstance()
                    .isRoomMemberMute(groupId, IMManager.IMAccount)) {
                ToastUtil.show(R.string.toast_user_muted)
                return
            }
            // When permission must be requested, the send and redraw happen only in the granted
            // callback, and the return skips the shared redraw below.
            if (OnlineManager.getInstance().onlineInfo.needGetPermission()) {
                OnlinePermissionHelper.requestAudio(object :
                    PermissionHelper.OnPermissionGrantedListener {
                    override fun onPermissionGranted() {
                        // 权限申请成功，执行操作
                        IMSend.getInstance().speakRequestHand("1")
                        updatePutUpState()
                    }
                }, null)
                return
            } else {
                IMSend.getInstance().speakRequestHand("1")
            }
        }
        updatePutUpState()
    }

    fun updatePutUpState() {
        if (!isVisible()) {
            return
        }
        // Cancels any queued auto-lower first, so repeated redraws never leave two timers pending.
        putUpJobControl(false)
        if (OnlineManager.getInstance().isSpeaking == true) {
            // 上麦
            setImageIcon(R.drawable.online_answer_stop)
        } else {
            // 未上麦
            if (OnlineManager.getInstance().isMyHandsUp == true) {
                setImageIcon(R.drawable.online_answer_hand)
                putUpJobControl(true)
            } else {
                setImageIcon(R.drawable.online_answer_default)
            }
        }
    }

    override fun performClick(): Boolean {
        val now = System.currentTimeMillis()
        // Example: lowering at t=0 ms stores 0. A raise tap at t=3000 ms shows a toast and returns
        // false, while one at t=6000 ms goes through.
        if (!OnlineManager.getInstance().isSpeaking && !OnlineManager.getInstance().isMyHandsUp) {
            lastCancelTime?.apply {
                if (now - this <= 5000) {
                    ToastUtil.show("不要点的太快哦")
                    return false
                }
            }
        } else {
            lastCancelTime = now
        }
        return super.performClick()
    }

    /*
    * 控制自动放下麦
    * */
    private fun putUpJobControl(addOrRemove: Boolean) {
        if (addOrRemove) {
            ThreadUtils.runOnUiThreadDelayed(putUpRunnable, 60 * 1000L)
        } else {
            // Removing from the main handler cancels the delayed post made by the true branch,
            // which works only because both use the same Runnable instance.
            ThreadUtils.getMainHandler().removeCallbacks(putUpRunnable)
        }
    }
}
