/*
 * Image view that darkens its image while pressed, unless touchAlpha is false, and can be switched
 * into a dimmed, disabled state. The touch listener sets a color filter on press, clears it on
 * release or cancel, and passes each event to the view's own onTouchEvent. When the effect is on,
 * a focus listener is also registered through TVUtil.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.TVUtil;

public class ClickImageView extends AppCompatImageView {
    public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClickImageView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults to true, so views without the attribute get the press effect.
        boolean alpha = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickView);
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
                // Delegating and returning the result keeps the normal click path, so performClick
                // still runs on release.
                return super.onTouchEvent(event);
            });
            TVUtil.INSTANCE.setFocusListener(this);
        }
    }


    private void changeLight() {
        ColorMatrix matrix = new ColorMatrix();
        // Subtracts 80 from each color channel, stronger than the buttons' 20; a channel of 200
        // becomes 120, and values below 80 clamp to 0.
        matrix.set(new float[] {1, 0, 0, 0, -80, 0, 1, 0, 0, -80, 0, 0, 1, 0, -80, 0, 0, 0, 1, 0});

        // Filters the image content, not the background, and replaces any color filter already
        // set; release sets it back to null.
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Sets enabled and clickable together and dims to 0.3 opacity when off or restores full
     * opacity when on; the press filter is not touched.
     */
    public void clickAlpha(boolean clickEnable) {
        setEnabled(clickEnable);
        setClickable(clickEnable);
        setAlpha(clickEnable ? 1.0f : 0.3f);
    }
}
