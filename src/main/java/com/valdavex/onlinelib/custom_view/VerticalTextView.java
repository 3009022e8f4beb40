/*
 * A text view that draws its text turned a quarter turn. The width and height are swapped when
 * measuring, and the canvas is rotated when drawing.
 */
package com.valdavex.onlinelib.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    private boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int gravity = getGravity();
        // Bottom gravity selects bottom-to-top reading. Gravity is then switched to TOP so the
        // rotated layout starts from that end.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The text is measured with the specs swapped and the result is swapped back. For example,
        // a 40 by 200 slot is laid out as 200 wide and 40 tall, then reported as 40 by 200.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() == null) return;

        final TextPaint paint = getPaint();
        // Color and state are set by hand because only the text layout is drawn here, not through
        // the parent's onDraw.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();

        // Translating by the width and rotating 90 makes the text read top to bottom. Translating
        // by the height and rotating -90 makes it read bottom to top.
        if (topDown) {
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        getLayout().draw(canvas);
        canvas.restore();
    }
}
