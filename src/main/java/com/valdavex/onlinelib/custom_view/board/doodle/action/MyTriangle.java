/*
 * Outlined triangle in the box between the start point and the latest point, either isosceles or
 * right-angled according to the constructor flag.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/*************************************
 * 三角形
 */
public class MyTriangle extends Action {

    private Paint paint;
    private boolean mRight;

    public MyTriangle(Float startX, Float startY, Integer color, Integer size, boolean rightAngle) {
        super(startX, startY, color, size);
        mRight = rightAngle;
    }

    @Override
    public void onMove(float x, float y) {

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Paint
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getColor());
            paint.setStrokeWidth(getSize());
        }

        // The path is rebuilt on each draw from the current points.
        Path path = new Path();
        if (mRight) {
            // 畫直角三角
            path.moveTo(getStartX(), getStartY()); // 标记起始点
            // The right angle sits at (startX, stopY): start (0,0) and stop (100,80) give corners
            // (0,0), (0,80) and (100,80).
            path.lineTo(getStartX(), getStopY()); // 标记折线点
            path.lineTo(getStopX(), getStopY()); // 标记直线点
            path.close(); // 路径闭合

            canvas.drawPath(path, paint);
        }
        else {
            // 畫三角
            path.moveTo(((getStopX() - getStartX()) / 2f) + getStartX(), getStartY()); // 标记起始点
            // The apex is centred horizontally on the start row: start (0,0) and stop (100,80)
            // give apex (50,0) over the base (0,80) to (100,80).
            path.lineTo(getStartX(), getStopY()); // 标记折线点
            path.lineTo(getStopX(), getStopY()); // 标记直线
            path.close(); // 路径闭合

            canvas.drawPath(path, paint);
        }

    }
}
