/*
 * Builds a small upward bobbing animation for a hint view and removes that view when it is
 * dismissed. getAnimation returns a configured TranslateAnimation. cancelAnimation stores true
 * under the key in LocalInfo, stops the view's animation and detaches the view from its parent.
 */
package com.valdavex.orange.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo

const val SHOW_SECOND = 5
class PointAnimationUtil {

    @JvmOverloads
    fun getAnimation(listener: Animation.AnimationListener?, showSecond: Int = SHOW_SECOND): Animation {
        // The values are absolute pixels, so the view moves 16 px up from where it is laid out.
        val mMoveMentAnimation = TranslateAnimation(0f, 0f, 0f, -16f)
        mMoveMentAnimation.interpolator = DecelerateInterpolator()
        // With the default 5 seconds, duration is 10, each pass takes 5000 / 10 = 500 ms, and
        // repeatCount 10 plays it 11 times.
        val duration: Int = showSecond * 2
        mMoveMentAnimation.duration = (showSecond * 1000 / duration).toLong()
        mMoveMentAnimation.repeatCount = duration
        listener?.let { mMoveMentAnimation.setAnimationListener(listener) }
        return mMoveMentAnimation
    }

    companion object {
        fun cancelAnimation(rootView: ViewGroup, removeView: View, key: String) {
            // The flag is written before the view is touched.
            LocalInfo.saveRemoteData(key, true)
            AnimationUtil.cancelAnimation(removeView)
            rootView.removeView(removeView)
        }
    }
}
