/*
 * Circle shape drawn between the start point and the latest point, stroked with a paint built once
 * from the action's color and size.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

/*************************************
 * 圓形
 */
public class MyCircle extends Action {

    private Paint paint;
    private float radius = 0;

    public MyCircle(Float startX, Float startY, Integer color, Integer size) {

        super(startX, startY, color, size);
    }

    @Override
    public void onMove(float x, float y) {

        // Half the distance from start to the point: start (0,0) and point (60,80) give distance
        // 100, so the radius is 50.
        radius = (float) (Math.sqrt((x - getStartX()) * (x - getStartX()) + (y - getStartY())
                * (y - getStartY())) / 2);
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

        // From API 21, an oval fills the box spanned by start and stop; on earlier versions, a
        // circle of that radius is centred between them, at (30,40) in the example above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            float left, top, right, bottom;
            left = getStopX() < getStartX() ? getStopX() : getStartX();
            top = getStopY() < getStartY() ? getStopY() : getStartY();
            right = getStopX() > getStartX() ? getStopX() : getStartX();
            bottom = getStopY() > getStartY() ? getStopY() : getStartY();

            canvas.drawOval(left, top, right, bottom, paint);
        }
        else {
            canvas.drawCircle(((getStartX() + getStopX()) / 2), ((getStartY() + getStopY()) / 2), radius, paint);
        }
    }
}
