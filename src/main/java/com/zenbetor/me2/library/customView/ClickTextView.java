/*
 * Text view that gives touch feedback while pressed, unless touchAlpha is false. If it has a
 * background, that background is darkened by a color filter; otherwise the whole view is faded.
 * The opacity at construction is saved so release or cancel can restore it, and each event is
 * still passed to the view's own onTouchEvent. When the effect is on, a focus listener is also
 * registered through TVUtil.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.TVUtil;

public class ClickTextView extends AppCompatTextView {
    /**
     * Opacity to restore after a press without a background; it is captured once in init, so later
     * opacity changes made elsewhere are not picked up.
     */
    private float alpha = 1f;

    public ClickTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // This local flag shadows the float field, which is why the field is reached through
        // this.alpha below.
        boolean alpha = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickView);
            alpha = a.getBoolean(R.styleable.ClickView_touchAlpha, true);
            a.recycle();
        }
        if (alpha) {
            // Saved before the listener is attached, so a view at 1.0 returns to 1.0 after fading
            // to 0.6.
            this.alpha = getAlpha();
            setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The branch is chosen on each event: with a background only the
                        // background is tinted and the text stays as it is; without one the whole
                        // view drops to 0.6 opacity.
                        if (getBackground() != null) {
                            changeLight();
                        } else {
                            setAlpha(0.6f);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (getBackground() != null) {
                            getBackground().setColorFilter(null);
                        } else {
                            setAlpha(this.alpha);
                        }
                        break;
                }
                // Delegating keeps normal pressed state and click handling after the feedback.
                return super.onTouchEvent(event);
            });
            TVUtil.INSTANCE.setFocusListener(this);
        }
    }


    private void changeLight() {
        ColorMatrix matrix = new ColorMatrix();
        // Subtracts 20 from each color channel and leaves alpha as it is; a channel of 100 becomes
        // 80.
        matrix.set(new float[] {1, 0, 0, 0, -20, 0, 1, 0, 0, -20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0});
        getBackground().setColorFilter(new ColorMatrixColorFilter(matrix));
    }

}
