/*
 * Outlined rectangle spanned by the start point and the latest point, whatever the drag direction.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;

/*************************************
 * 方形
 */
public class MyRect extends Action {

    private Paint paint;

    public MyRect(Float startX, Float startY, Integer color, Integer size) {

        super(startX, startY, color, size);
    }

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

        float left, top, right, bottom;
        // Corners are reordered so left <= right and top <= bottom: start (100,50) and stop
        // (40,90) give left 40, top 50, right 100, bottom 90.
        left = getStopX() < getStartX() ? getStopX() : getStartX();
        top = getStopY() < getStartY() ? getStopY() : getStartY();
        right = getStopX() > getStartX() ? getStopX() : getStartX();
        bottom = getStopY() > getStartY() ? getStopY() : getStartY();

        canvas.drawRect(left, top, right, bottom, paint);
    }
}
