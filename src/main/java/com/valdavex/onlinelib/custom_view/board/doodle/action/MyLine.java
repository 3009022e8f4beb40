/*
 * Straight line from the start point to the latest point.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;

/*************************************
 * 直線
 */
public class MyLine extends Action {

    private Paint paint;

    public MyLine(Float startX, Float startY, Integer color, Integer size) {

        super(startX, startY, color, size);
    }

    /**
     * Nothing to do here, because Action.onMove already updates the stop point where the line
     * ends.
     */
    @Override
    public void onMove(float x, float y) {
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Paint
        if(paint == null){
            // Paint is built once, on the first draw, from the color and size.
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getColor());
            paint.setStrokeWidth(getSize());
        }

        // 畫直線
        canvas.drawLine(getStartX(), getStartY(), getStopX(), getStopY(), paint);
    }
}
