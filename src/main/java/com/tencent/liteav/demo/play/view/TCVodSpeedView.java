/*
 * A RelativeLayout that inflates a set of speed radio buttons and turns each selection into a
 * playback speed and its display label for an optional Callback. Every constructor runs init,
 * which inflates the layout into this view and registers the view as the group's listener.
 */
package com.tencent.liteav.demo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.tencent.liteav.demo.play.R;

public class TCVodSpeedView extends RelativeLayout implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup mRadioGroup;
    private Callback   mCallback;

    public TCVodSpeedView(Context context) {
        super(context);
        init(context);
    }

    public TCVodSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TCVodSpeedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated content directly under this layout.
        layoutInflater.inflate(R.layout.player_speed_popup_view, this);

        // The inflated layout must contain a RadioGroup with this id, or the listener registration
        // below fails.
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * A null callback is allowed; selections then change only the buttons and report nothing.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        if (checkId == R.id.rb_speed1) {
            if (mCallback != null) {
                mCallback.onSpeedChange(1.0f, "1.0X");
            }
        } else if (checkId == R.id.rb_speed125) {
            if (mCallback != null) {
                mCallback.onSpeedChange(1.25f, "1.25X");
            }
        } else if (checkId == R.id.rb_speed15) {
            if (mCallback != null) {
                mCallback.onSpeedChange(1.5f, "1.5X");
            }
        } else if (checkId == R.id.rb_speed2) {
            if (mCallback != null) {
                mCallback.onSpeedChange(2.0f, "2.0X");
            }
        } else if (checkId == R.id.rb_speed075) {
            if (mCallback != null) {
                mCallback.onSpeedChange(0.75f, "0.75X");
            }
        } else if (checkId == R.id.rb_speed05) {
            if (mCallback != null) {
                mCallback.onSpeedChange(0.5f, "0.5X");
            }
        }
    }

    /**
     * Receives the numeric speed for the player together with the text to show for it.
     */
    public interface Callback {
        void onSpeedChange(float speed, String speedString);
    }
}
