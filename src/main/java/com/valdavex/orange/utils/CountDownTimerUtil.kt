package com.valdavex.orange.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.valdavex.orange.R

/**
 * Counts down on a "get code" button: while it runs the button is disabled and shows the seconds
 * left; when done it is enabled again with its own text.
 */
class CountDownTimerUtil(private val textView: TextView, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

    private val text: CharSequence = textView.text

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        textView.text = textView.context.getString(R.string.tv_countDownSeconds, (millisUntilFinished + 999) / 1000)
    }

    override fun onFinish() {
        textView.text = text
        textView.isEnabled = true
    }
}
