/*
 * Button that darkens its background while pressed, unless the touchAlpha attribute is false, and
 * then also registers a focus listener through TVUtil. Construction first sets normal caps,
 * centering and, on Lollipop and later, a small elevation. The touch listener sets a color filter
 * on press, removes it on release or cancel, and then hands each event to the button's own
 * onTouchEvent.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.TVUtil;

public class ClickButton extends AppCompatButton {
    public ClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClickButton(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setAllCaps(false);
        setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The value is in pixels, not dp.
            setElevation(4);
        }
        // Defaults to true, so buttons built in code or without the attribute get the press
        // effect.
        boolean alpha = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickView);
            alpha = a.getBoolean(R.styleable.ClickView_touchAlpha, true);
            // The TypedArray must be recycled once the flag has been read.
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
                        getBackground().setColorFilter(null);
                        break;
                }
                // Calling onTouchEvent here and returning its result keeps pressed state and click
                // handling working; a true result stops the framework from calling onTouchEvent
                // again, so the event is handled once.
                return super.onTouchEvent(event);
            });
            TVUtil.INSTANCE.setFocusListener(this);
        }
    }


    private void changeLight() {
        ColorMatrix matrix = new ColorMatrix();
        // Subtracts 20 from each of red, green and blue on the 0 to 255 scale and leaves alpha as
        // it is; a channel of 200 becomes 180.
        matrix.set(new float[] {1, 0, 0, 0, -20, 0, 1, 0, 0, -20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0});

        // The background drawable is filtered rather than the whole view, so the text color is
        // unchanged; a background drawable is required.
        getBackground().setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
