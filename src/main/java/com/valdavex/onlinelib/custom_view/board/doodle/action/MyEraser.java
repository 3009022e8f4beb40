package com.valdavex.onlinelib.custom_view.board.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/*************************************
 * 橡皮擦：沿路徑清除已畫的筆跡
 */
public class MyEraser extends Action {

    private final Path path = new Path();
    private Paint paint;

    public MyEraser(float startX, float startY, int color, int size) {
        super(startX, startY, color, size);
        path.moveTo(startX, startY);
    }

    @Override
    protected void onMove(float x, float y) {
        path.quadTo(getPreX(), getPreY(), (getPreX() + x) / 2, (getPreY() + y) / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(getSize());
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isSequentialAction() {
        return true;
    }
}
