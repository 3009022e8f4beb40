/*
 * On a TV device this field lets the D-pad move focus out of the text, and it falls back to normal
 * EditText key handling everywhere else. TVUtil detects TV mode and classifies the key codes. Up
 * and down always try to leave the field, while left and right leave only from the text edges.
 * FocusFinder then looks for a target among the views in the direct parent.
 */
package com.zenbetor.me2.library.customView

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.zenbetor.me2.library.utils.TVUtil

open class FocusEditText : AppCompatEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * This only has an effect on TV. Left and right default to this view's own id, so those
     * directions point back at the field unless other ids are given.
     */
    fun setNextFocus(upId: Int, downId: Int, leftId: Int = id , rightId: Int = id) {
        if (TVUtil.isTelevision) {
            nextFocusUpId = upId
            nextFocusDownId = downId
            nextFocusLeftId = leftId
            nextFocusRightId = rightId
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (TVUtil.isTelevision) {
            // FOCUS_FORWARD marks "no move" here and is never passed to FocusFinder.
            var direction = View.FOCUS_FORWARD
            if (TVUtil.isUpKey(keyCode))
                direction = View.FOCUS_UP
            else if (TVUtil.isDownKey(keyCode))
                direction = View.FOCUS_DOWN
            else if (TVUtil.isLeftKey(keyCode)) {
                // For "abc" with the cursor at 2, Left just moves the cursor to 1. Focus leaves
                // only from position 0.
                if (selectionStart == 0)
                    direction = View.FOCUS_LEFT
            }
            else if (TVUtil.isRightKey(keyCode)) {
                // For "abc", focus leaves only once selectionEnd reaches 3. Before that, Right
                // moves the cursor.
                if (selectionEnd >= length())
                    direction = View.FOCUS_RIGHT
            }
            if (direction != View.FOCUS_FORWARD) {
                // Candidate targets are limited to views inside the direct parent.
                val nextFocus = FocusFinder.getInstance().findNextFocus(
                    parent as ViewGroup,
                    this,
                    direction
                )
                // The key is consumed only when a target exists. Otherwise super handles it, for
                // example by moving the cursor.
                nextFocus?.run {
                    requestFocus()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
