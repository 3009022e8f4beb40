/*
 * A SelectorImageView that shows a stop icon while unchecked and a level-list audio meter while
 * checked. Its checked state doubles as the unmuted flag, so level updates reach the meter only
 * while the view is unmuted.
 */
package com.valdavex.onlinelib.custom_view

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.zenbetor.me2.library.customView.SelectorImageView
import com.valdavex.onlinelib.R

class AudioLevelView : SelectorImageView {
    constructor(context: Context) : super(context) {
        setSrcDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_stop))
        setSelectDrawable(ContextCompat.getDrawable(getContext(), R.drawable.level_list_audio))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setSrcDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_stop))
        setSelectDrawable(ContextCompat.getDrawable(getContext(), R.drawable.level_list_audio))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setSrcDrawable(ContextCompat.getDrawable(getContext(), R.drawable.voice_stop))
        setSelectDrawable(ContextCompat.getDrawable(getContext(), R.drawable.level_list_audio))
    }

    /**
     * Levels that arrive while the view is muted (unchecked) are dropped, not stored for later.
     */
    fun setAudioLevel(level: Int) {
        if (isChecked) {
            setImageLevel(level)
        }
    }

    fun muteAudio(mute: Boolean) {
        if (mute) {
            // The level is cleared to 0 only on mute. isChecked then takes the inverse of mute, so
            // muteAudio(false) checks the view and lets setAudioLevel take effect again.
            setImageLevel(0)
        }
        isChecked = !mute
    }
}
