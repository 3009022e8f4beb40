package com.valdavex.im.custom_view.emoji

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Puts a message's text into a text view, where emoji tags would become their pictures. The
 * project has no emoji set, so the text is shown as it is.
 */
object IMMoonUtil {
    @JvmStatic
    fun identifyFaceExpression(context: Context, textView: View, value: String, align: Int) {
        if (textView is TextView) {
            textView.text = value
        }
    }
}
