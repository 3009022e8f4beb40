/*
 * A banner that slides down from above the view to show a network status message, with text chosen
 * by type. show animates translationY to 0, and hide animates it to minus the height, then sets
 * the view GONE when that slide-out ends. The error banner takes precedence over the others: while
 * it is visible, show is ignored unless a slide-out is pending, and hide is ignored for any type
 * other than NET_ERROR. hideAnimator tracks the pending slide-out, so a later show can cancel it
 * without its end callback hiding the new banner.
 */
package com.valdavex.onlinelib.custom_view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.zenbetor.me2.library.customView.RTextView
import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.onlinelib.R
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager

/**
 * 弹出网络状态提示
 */
class NetworkPointView : RelativeLayout {
    /**
     * Holds the last type passed to show. Its start value of 0 equals NET_ERROR, but
     * isShowingError also requires VISIBLE, so a fresh view is not treated as showing the error.
     */
    private var showingType = 0

    /**
     * Holds the latest slide-out started by hide. It is cleared only by show, and show clears it
     * before cancelling, because cancel also fires onAnimationEnd and the identity check there
     * must then fail.
     */
    private var hideAnimator: Animator? = null

    /**
     * 展示网络状态提示 不用设置setVisibility
     */
    fun show(type: Int) {
        // While the error banner is visible, every show call is ignored, including another
        // NET_ERROR, unless the banner is sliding out.
        if (isShowingError && hideAnimator == null) {
            return
        }
        showingType = type
        val point: RTextView = findViewById(R.id.point_content)
        // Any type other than NET_ERROR or NET_LOW, including NET_BAD and NET_NONE, gets the
        // very-poor-network text.
        when (type) {
            NET_ERROR -> point.text = "网络异常，请检查网络设置"
            NET_LOW -> point.text = "当前您的网络状态不佳"
            else -> point.text = "网络非常差，请切换网络"
        }
        // The text view is enabled for NET_ERROR and NET_BAD, and disabled for NET_LOW and any
        // other type.
        point.isEnabled = type == NET_ERROR || type == NET_BAD
        hideAnimator?.let {
            hideAnimator = null
            it.cancel()
        }
        visibility = View.VISIBLE
        // The animation starts from the current translationY. A show that interrupts a slide-out
        // therefore reverses from where it stopped, and the first show slides in from the
        // constructor's offset of minus 50dp.
        val animator = ObjectAnimator.ofFloat(this, "translationY", 0.toFloat())
        animator.duration = 300
        animator.start()
    }

    /**
     * 隐藏网络状态提示
     * <p>防止在显示断开网络提示时被覆盖</p>
     */
    fun hide(type: Int) {
        // Nothing is hidden while the view is GONE or INVISIBLE.
        if (!isShowing) {
            return
        }
        // Only a NET_ERROR hide can remove the error banner, so a hide for a weaker type leaves a
        // disconnect notice in place.
        if (isShowingError && type != NET_ERROR) {
            return
        }
        val animator = ObjectAnimator.ofFloat(this, "translationY", (-height).toFloat())
        hideAnimator = animator
        animator.duration = 300
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // After a later show, hideAnimator no longer refers to this animation, so the
                // stale end does not hide the newly shown banner.
                if (animation === hideAnimator) {
                    visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private val isShowing: Boolean
        get() = visibility == View.VISIBLE

    private val isShowingError: Boolean
        get() = visibility == View.VISIBLE && showingType == NET_ERROR

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AnimationUtil.cancelAnimation(this)
    }

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.layout_network_point, this)
        visibility = View.GONE
        // The view starts GONE and shifted up 50dp, so the first show slides it in from above.
        translationY = (-ScreenUtil.dp2px(50.0)).toFloat()
        val onlineManager = OnlineManager.getInstance()
        val onlineInfo = onlineManager.onlineInfo
        // For a master or assistant, the text is offset 50dp from the left. For any other role it
        // is centered horizontally. The role is read once at construction, so the layout does not
        // follow later role changes.
        if(onlineInfo.isMasterOrAssistant){
            val point: RTextView = findViewById(R.id.point_content)
            val layoutParams: LayoutParams = point.layoutParams as LayoutParams
            layoutParams.leftMargin = ScreenUtil.dp2px(50.0)
        }else{
            val point: RTextView = findViewById(R.id.point_content)
            val layoutParams: LayoutParams = point.layoutParams as LayoutParams
            layoutParams.addRule(CENTER_HORIZONTAL)
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.layout_network_point, this)
        visibility = View.GONE
        translationY = (-ScreenUtil.dp2px(50.0)).toFloat()
        val onlineManager = OnlineManager.getInstance()
        val onlineInfo = onlineManager.onlineInfo
        if(onlineInfo.isMasterOrAssistant){
            val point: RTextView = findViewById(R.id.point_content)
            val layoutParams: LayoutParams = point.layoutParams as LayoutParams
            layoutParams.leftMargin = ScreenUtil.dp2px(50.0)
        }else{
            val point: RTextView = findViewById(R.id.point_content)
            val layoutParams: LayoutParams = point.layoutParams as LayoutParams
            layoutParams.addRule(CENTER_HORIZONTAL)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.layout_network_point, this)
        visibility = View.GONE
        translationY = (-ScreenUtil.dp2px(50.0)).toFloat()
        val onlineManager = OnlineManager.getInstance()
        val onlineInfo = onlineManager.onlineInfo
        if(onlineInfo.isMasterOrAssistant){
            val point: RTextView = findViewById(R.id.point_content)
            val layoutParams: LayoutParams = point.layoutParams as LayoutParams
            layoutParams.leftMargin = ScreenUtil.dp2px(50.0)
        }else{
            val point: RTextView = findViewById(R.id.point_content)
            val layoutParams: LayoutParams = point.layoutParams as LayoutParams
            layoutParams.addRule(CENTER_HORIZONTAL)
        }
    }

    /**
     * Only NET_ERROR is treated specially by show and hide. The other values affect only the text
     * and the enabled state set in show.
     */
    companion object {
        const val NET_NONE = -1
        const val NET_ERROR = 0
        const val NET_LOW = 1
        const val NET_BAD = 2
    }
}
