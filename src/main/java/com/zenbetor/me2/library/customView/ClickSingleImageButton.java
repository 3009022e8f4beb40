/*
 * Image button that combines the press darkening used by the image view with a one-second guard
 * against repeated clicks. The touch listener filters the image on press and clears it on release
 * or cancel. performClick forwards a click only when more than 1000 ms have passed since the last
 * forwarded one.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import com.zenbetor.me2.library.R;

public class ClickSingleImageButton extends AppCompatImageButton {

    private final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0 and changes only on an accepted click, so the first click always passes.
     */
    private long lastClickTime;


    public ClickSingleImageButton(Context context) {
        super(context);
        init(context, null);
    }

    public ClickSingleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClickSingleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        boolean alpha = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickView);
            // Defaults to true when the attribute is missing.
            alpha = a.getBoolean(R.styleable.ClickView_touchAlpha, true);
            a.recycle();
        }
        if (alpha) {
            setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        changeLight();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        setColorFilter(null);
                        break;
                }
                // Delegating keeps the click path through onTouchEvent to performClick, where the
                // time guard applies.
                return super.onTouchEvent(event);
            });
        }
    }


    private void changeLight() {
        ColorMatrix matrix = new ColorMatrix();
        // Subtracts 80 from each color channel; a channel of 200 becomes 120 and values below 80
        // clamp to 0.
        matrix.set(new float[] {1, 0, 0, 0, -80, 0, 1, 0, 0, -80, 0, 0, 1, 0, -80, 0, 0, 0, 1, 0});

        setColorFilter(new ColorMatrixColorFilter(matrix));
    }


    @Override
    public boolean performClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowFastClick = true;
        // With clicks at 600 and 1100 ms after an accepted one, the first is dropped without
        // moving the window and the second passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
        } else {
            isAllowFastClick = false;
        }
        if (isAllowFastClick) {
            return super.performClick();
        }
        // A dropped click returns false, so no click listener runs.
        return false;

    }
}
