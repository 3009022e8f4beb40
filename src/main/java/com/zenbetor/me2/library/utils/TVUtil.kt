/*
 * Decides once per process whether the UI mode is television and caches the answer. Every key
 * helper and the focus styling are gated on that answer, so they return false or do nothing on
 * other devices. setFocusListener gives visual focus feedback in one of two ways: it paints a
 * translucent fill on views without a background, or it darkens an existing background with a
 * color filter.
 */
package com.zenbetor.me2.library.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.KeyEvent
import android.view.View
import com.zenbetor.me2.library.BaseApp

/**
 * TVUtil.isTelevision requires BaseApp.getAppContext() to be available on first read.
 */
object TVUtil {
    /**
     * Null means not checked yet. The first read of isTelevision fills it in.
     */
    private var mIsTelevision: Boolean? = null
    val isTelevision: Boolean
        get() {
            if (mIsTelevision == null) {
                val uiModeManager: UiModeManager =
                    BaseApp.getAppContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                mIsTelevision = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
            }
            return mIsTelevision ?: false
        }

    fun isLeftKey(keyCode: Int): Boolean {
        return isTelevision && keyCode == KeyEvent.KEYCODE_DPAD_LEFT
    }

    fun isRightKey(keyCode: Int): Boolean {
        return isTelevision && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
    }

    fun isUpKey(keyCode: Int): Boolean {
        return isTelevision && keyCode == KeyEvent.KEYCODE_DPAD_UP
    }

    fun isDownKey(keyCode: Int): Boolean {
        return isTelevision && keyCode == KeyEvent.KEYCODE_DPAD_DOWN
    }

    /**
     * Center, Space, Enter and numpad Enter all count as confirm.
     */
    fun isConfirmKey(keyCode: Int): Boolean {
        return isTelevision && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
            || keyCode == KeyEvent.KEYCODE_SPACE
            || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
    }

    /**
     * This replaces any focus-change listener already set on each view.
     */
    fun setFocusListener(vararg views: View) {
        if (!isTelevision)
            return
        for (view in views){
            view.isFocusable = true
            // The background is captured once, here. Later focus changes therefore test the
            // original background, not the fill the listener itself sets.
            val background = view.background
            view.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                if (hasFocus) {
                    if (background == null)
                        v.setBackgroundColor(Color.parseColor("#4D26C6DA"))
                    else {
                        // Each channel and alpha pass through unchanged, and red, green and blue
                        // each drop by 40. For example, a red value of 200 becomes 160.
                        val blackAndWhite = floatArrayOf(
                            1f, 0f, 0f, 0f, -40f,
                            0f, 1f, 0f, 0f, -40f,
                            0f, 0f, 1f, 0f, -40f,
                            0f, 0f, 0f, 1f, 0f
                        )
                        val colorMatrix = ColorMatrix()
                        colorMatrix.set(blackAndWhite)
                        v.background.colorFilter = ColorMatrixColorFilter(colorMatrix)
                    }
                } else {
                    if (background == null)
                        // This removes the fill and restores the original absent background.
                        v.background = null
                    else
                        v.background.colorFilter = null
                }
            }
        }
    }

}
