/*
 * Draws a pen bitmap centred on the last position given to showPenByLocation, on top of the
 * layout's own drawing, and hides it when no new position arrives within 300 ms. Each position
 * sets a one-shot flag and invalidates. onDraw consumes the flag, draws the pen and schedules
 * another redraw, which finds the flag cleared and paints without the pen.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valdavex.onlinelib.R;

/**
 * 在当前画布上显示的是笔的图片
 */
public class ShowPenFrameLayout extends FrameLayout {

    public ShowPenFrameLayout(Context context) {
        super(context);
    }

    public ShowPenFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowPenFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPen(canvas);
    }

    boolean isDrawPen;
    float penX, penY;

    public void showPenByLocation(float penX, float penY) {
        this.penX = penX;
        this.penY = penY;
        isDrawPen = true;
        invalidate();
    }

    Bitmap penBM;

    private void drawPen(Canvas canvas) {
        if (isDrawPen) {
            // Cleared on each draw, so the next redraw leaves the pen out unless a new position
            // has come in.
            isDrawPen = false;
            // Decoded lazily once and reused for every draw.
            if (penBM == null) {
                penBM = BitmapFactory.decodeResource(getResources(), R.drawable.pen);
            }
            // Centres the bitmap: a 40x40 image at (100, 200) gets its top-left corner at (80,
            // 180).
            canvas.drawBitmap(penBM, penX - (penBM.getWidth() / 2), penY - (penBM.getHeight() / 2), null);
            // Dropping the pending refresh restarts the 300 ms countdown, so a pen that keeps
            // moving stays visible.
            removeCallbacks(refreshPenRun);
            postDelayed(refreshPenRun, 300);
        }
    }

    private Runnable refreshPenRun = new Runnable() {

        @Override
        public void run() {
            invalidate();
        }
    };

}
