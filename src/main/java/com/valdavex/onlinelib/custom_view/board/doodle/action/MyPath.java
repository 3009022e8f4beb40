package com.valdavex.onlinelib.custom_view.board.doodle.action;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/*************************************
 * 自由曲線（isMark 為螢光筆：半透明）
 */
public class MyPath extends Action {

    private final Path path = new Path();
    private final boolean isMark;
    private Paint paint;

    public MyPath(float startX, float startY, int color, int size, boolean isMark) {
        super(startX, startY, color, size);
        this.isMark = isMark;
        path.moveTo(startX, startY);
    }

    @Override
    protected void onMove(float x, float y) {
        // 以上一點與本點的中點做二次曲線，讓筆跡平滑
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
            paint.setColor(getColor());
            paint.setStrokeWidth(getSize());
            if (isMark) {
                paint.setAlpha(0x80);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isSequentialAction() {
        return true;
    }
}
