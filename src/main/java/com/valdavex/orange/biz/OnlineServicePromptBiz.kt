/*
 * Finds the quoted part of a TextView's existing text, colours it orange and makes it clickable so
 * that a tap opens the recharge screen. All the work happens once, in the constructor, which
 * replaces the view's text with a styled copy.
 */
package com.valdavex.orange.biz

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valdavex.orange.R
import com.valdavex.orange.function.wallet.recharge.ReChargeActivity

class OnlineServicePromptBiz(context: Context, tv_servicePrompt: TextView) {
    init {
        val stringBuilder = SpannableStringBuilder(tv_servicePrompt.text)
        val currentStr = tv_servicePrompt.text.toString()
        // A curly opening quote is tried first, then the first straight quote. Adding 1 skips the
        // quote mark itself. Example: for Tap "here" now, the first quote is at 4, so from is 5;
        // the last quote is at 9, so end is 9 and the span covers here.
        var from = currentStr.indexOf("“")
        if (from == -1) from = currentStr.indexOf("\"")
        from += 1
        var end = currentStr.indexOf("”")
        if (end == -1) end = currentStr.lastIndexOf("\"")
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_dark))
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end joins the span, but text
        // inserted at its start does not.
        stringBuilder.setSpan(colorSpan, from, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        stringBuilder.setSpan(Clickable(context), from, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        tv_servicePrompt.text = stringBuilder
        // Without LinkMovementMethod, the ClickableSpan would never get touch events.
        tv_servicePrompt.movementMethod = LinkMovementMethod.getInstance()
    }

    inner class Clickable : ClickableSpan {
        var mContext: Context

        constructor(mContext: Context) {
            this.mContext = mContext
        }

        override fun onClick(widget: View) {
            mContext.startActivity(Intent(mContext, ReChargeActivity::class.java))
        }

        /**
         * Because super is not called, neither the default link colour nor the underline is
         * applied, so the ForegroundColorSpan colour shows.
         */
        override fun updateDrawState(ds: TextPaint) {
            //去掉下划线
        }
    }
}
