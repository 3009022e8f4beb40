/*
 * Draws the stroke currently under the finger on its own transparent surface above the board,
 * reading DoodleView's shared paintChannel once init(DoodleView) links the two.
 */
package com.valdavex.onlinelib.custom_view.board.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.valdavex.onlinelib.custom_view.board.doodle.action.MyEraser;

/**
 * 涂鸦筆劃專屬的面板
 */
public class DrawView extends SurfaceView {

    private DoodleView doodleView;
    private int bgColor = Color.TRANSPARENT;

    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The background is transparent, and together with the translucent format and top z-order
        // this keeps the saved strokes beneath visible.
        setBackgroundColor(bgColor);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    public void init(DoodleView doodleView) {
        this.doodleView = doodleView;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (doodleView != null) {
            draw(canvas, doodleView.paintChannel);
        }
    }

    /**
     * 畫圖
     */
    private void draw(Canvas canvas, DoodlePaint paintChannel) {

        // An eraser is not drawn here; DoodleView is asked to repaint instead, since it draws
        // erasers into its own bitmap. Any other action draws directly onto this canvas.
        if (paintChannel != null && paintChannel.action != null) {

            // Eraser特別處理
            if (paintChannel.action instanceof MyEraser) {
                doodleView.postInvalidate();
            }
            else {
                paintChannel.action.onDraw(canvas);
            }
        }
    }
}
