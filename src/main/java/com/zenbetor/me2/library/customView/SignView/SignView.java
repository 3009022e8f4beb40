/*
 * A signature pad that draws finger strokes into an off-screen bitmap of fixed logical size (1280
 * by 800 by default) and shows it scaled to fit the view. Touch coordinates are divided by the
 * scale factors from onSizeChanged. They are then smoothed into quadratic segments by addPoint and
 * drawBezier and painted straight into drawBitmap, while each whole stroke is also kept as one
 * Path. Undo and redo move Paths between pathList and pathRedoList, then rebuild drawBitmap from a
 * blank or background base by replaying pathList. While writing, only a rectangle around the
 * newest segment is invalidated.
 */
package com.zenbetor.me2.library.customView.SignView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenbetor.me2.library.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SignView extends View {

    private Paint paint = new Paint();
    /**
     * Points of the stroke in progress, in bitmap coordinates; recreated on each ACTION_DOWN so
     * segments never join across strokes.
     */
    private LinkedList<TimedPoint> timedPointList;

    private int mBMWidth = 640 * 2; //默认绘制位图的尺寸，实际根据真实屏幕宽度、高度，算出比例系数
    private int mBMHeight = 400 * 2;

    /**
     * View pixels per bitmap pixel; for a 640-wide view, mWScale = 640 / 1280 = 0.5.
     */
    float mWScale = 1, mHScale = 1;

    private static final float mMinWidth = 8;   //笔刷最小宽度
    private static final float mMaxWidth = 22;  //笔刷最大宽度
    private static final float mVelocityFilterWeight = 0.4f;    //书写速度更新权重值
    private static final float initVelocity = 0.5f;  //初始速度

    /**
     * Scales the bitmap to the view in onDraw; it only exists once onSizeChanged has run.
     */
    Matrix mMatrix;

    public Path mPath;  //当前的笔触路径

    public List<Path> pathList = new ArrayList<>();   //记录每笔路径对象，用于回退
    public List<Path> pathRedoList = new ArrayList<>();   //记录回退的路径对象，用于重做
    private Bitmap drawBitmap = null;  //真实绘制的Bitmap
    private Bitmap oldBitmap = null;  //回显的底部图片
    boolean isEdited; //是否编辑过


    private final RectF refreshRect = new RectF(); //刷新区域范围

    public SignView(Context context) {
        super(context);
        init();
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Null until the first segment is drawn or a background or clear has created a bitmap.
     */
    public Bitmap getDrawBitmap() {
        return drawBitmap;
    }

    /**
     * Only the background copy is recycled; the returned bitmap is still the one this view draws
     * into.
     */
    public Bitmap getDrawBitmapAndClear() {
        Bitmap result = drawBitmap;
        clearOldBM();

        return result;
    }

    public boolean isEdited() {
        return isEdited;
    }

    /**
     * One Paint serves live drawing, replay and the bitmap blit in onDraw, so every stroke is
     * replayed with these same settings.
     */
    private void init() {
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(android.R.color.holo_red_light));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeWidth(mMinWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: w = 640 and h = 400 give mWScale = 0.5 and mHScale = 0.5, so a touch at (100,
        // 50) lands at (200, 100) in the bitmap.
        mWScale = w / ((float) mBMWidth);
        mHScale = h / ((float) mBMHeight);

        mMatrix = new Matrix();
        mMatrix.postScale(mWScale, mHScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制真实图形
        if (drawBitmap != null)
            canvas.drawBitmap(drawBitmap, mMatrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        isEdited = true;
        // Maps view pixels into bitmap pixels so strokes keep their place whatever size the view
        // has.
        float x = event.getX() / mWScale, y = event.getY() / mHScale;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath = new Path();
                mPath.moveTo(x, y);

                timedPointList = new LinkedList<>();
                addPoint(x, y);
                // Returning true claims the gesture so MOVE and UP arrive; nothing is drawn yet,
                // so no refresh is needed.
                return true;
            case MotionEvent.ACTION_MOVE:
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                //添加到已写路径集合中
                pathList.add(mPath);
                // A new stroke makes the undone strokes unreachable, so the redo stack is emptied.
                pathRedoList.clear();
                break;
            default:
                break;
        }

        //刷新区域
        invalidateRect();

        // After MOVE and UP, the rectangle from the latest drawBezier is what gets redrawn.
        return super.onTouchEvent(event);
    }

    private void invalidateRect() {
        //只刷新部分区域
        invalidate((int) refreshRect.left, (int) refreshRect.top, (int) refreshRect.right, (int) refreshRect.bottom);
    }

    /**
     * 设置需要刷新的区域
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     * @param margin 外扩margin
     */
    private void setRefreshRect(float startX, float startY, float endX, float endY, float margin) {
        // Converts back to view pixels. Example: start (200, 100), end (240, 120), margin 12.9 and
        // scale 0.5 give left 93.55 and right 126.45.
        refreshRect.left = (Math.min(startX, endX) - margin) * mWScale;
        refreshRect.right = (Math.max(startX, endX) + margin) * mWScale;
        refreshRect.top = (Math.min(startY, endY) - margin) * mHScale;
        refreshRect.bottom = (Math.max(startY, endY) + margin) * mHScale;

    }

    /**
     * 拿到中点 HALF_POINT
     * @param start
     * @param end
     * @return
     */
    private TimedPoint getHalfPoint(TimedPoint start, TimedPoint end) {
        return new TimedPoint(
                start.x + ((end.x - start.x) / 2),
                start.y + ((end.y - start.y) / 2));
    }

    /**
     * 根据速度算出笔刷的粗细，速度越快，笔刷越细，速度越慢，笔刷越粗
     *
     * @param velocity
     * @return
     */
    private float strokeWidth(float velocity) {
        // Example: a filtered velocity of 0.7 gives 22 / 1.7 ≈ 12.9; any value of 1.75 or more
        // falls to the 8 floor.
        return Math.max(mMaxWidth / (velocity + 1), mMinWidth);
    }

    /**
     * 添加点
     * @param x
     * @param y
     */
    private void addPoint(float x, float y) {
        // The first point is only stored; each later point closes one segment ending at its
        // midpoint with the previous point.
        TimedPoint point = new TimedPoint(x, y);
        int size = timedPointList.size();
        TimedPoint last, start, end, control;
        if (size == 0) {
            //如果是pointList集合为空，加入第一个点，不绘制
            timedPointList.add(point);
            return;
        } else if (size == 1) {
            //如果是pointList集合仅有一个点，从第一个点连线到与新点的中点
            last = timedPointList.getLast();
            end = getHalfPoint(last, point);
            timedPointList.add(point);
            start = last;
            control = last;

        } else {
            //如果存在多个点，以上一个点为控制点，连接前后两段的中点
            last = timedPointList.getLast();
            // Each segment runs midpoint to midpoint around the previous point, so segments share
            // ends. Example: with C (10,10) it goes from (5,0) via B to (10,5).
            start = getHalfPoint(timedPointList.get(timedPointList.size() - 2), last);
            end = getHalfPoint(timedPointList.getLast(), point);
            control = timedPointList.getLast();

            timedPointList.add(point);
        }


        // 绘制前计算本次绘制点和上一个点的距离,距离越大，速度越大.
        if (last != null) {
            // A velocity of zero or less draws nothing, although the point is still recorded.
            float velocity = point.velocityFrom(last);
            if (velocity > 0) {
                // Blends with the fixed 0.5 instead of the last velocity, so each raw 0.4v becomes
                // 0.4v + 0.3; width then stays below 22 / 1.3 ≈ 16.9.
                velocity = mVelocityFilterWeight * velocity
                        + (1 - mVelocityFilterWeight) * initVelocity;

                // This width only sets the margin of the refresh rectangle; the paint itself keeps
                // the width from init.
                float w = strokeWidth(velocity);    //拿到笔触的粗细
                drawBezier(control, start, end, w);
            }
        }
    }

    /**
     * 传说中的贝塞尔曲线逼近圆滑的曲线，
     * {@link #addPoint(float, float)}算出控制点
     *
     * @param controlPoint
     * @param startPoint
     * @param endPoint
     * @param w             刷新区域外扩的宽度
     */
    private void drawBezier(TimedPoint controlPoint, TimedPoint startPoint, TimedPoint endPoint, float w) {
        Canvas canvas;

        // The bitmap is created on the first segment drawn if no clear or background has made one.
        if (drawBitmap == null) drawBitmap = getNewBM();

        canvas = new Canvas(drawBitmap);

        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);

        // mPath was moved to the DOWN point, and each segment starts where the last one ended, so
        // the stroke path stays continuous for replay.
        mPath.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        canvas.drawPath(path, paint);

        //设置刷新区域
        setRefreshRect(startPoint.x, startPoint.y, endPoint.x, endPoint.y, w);
    }

    /**
     * 数字签名清屏
     */
    public void clear() {

        pathRedoList.clear();
        pathList.clear();
        oldBitmap = null;   //清空可能的底部图片
        // Without a bitmap, there is nothing to wipe and no redraw is requested.
        if (drawBitmap != null) {
            //清除bitmap的所有像素
            drawBitmap.recycle();
            drawBitmap = getNewBM();
            invalidate();
        }
    }

    /**
     * undo: 撤销，即从当前路径列表中移除最后一笔路径到重做栈
     */
    public void undo() {
        // Moves the newest stroke onto the redo stack, then rebuilds the whole picture, because
        // pixels of one stroke cannot be taken out of the bitmap.
        if (pathList.size() > 0) {
            pathRedoList.add(pathList.get(pathList.size() - 1));
            pathList.remove(pathList.size() - 1);

            invalidateRecord();
        }
    }

    /**
     * 根据pathList依次绘制
     */
    private void invalidateRecord() {
        // Starts from the scaled background when one is set, otherwise from an empty bitmap; both
        // helpers recycle the current drawBitmap first.
        if (oldBitmap != null) drawBitmap = getOldBM();
        else drawBitmap = getNewBM();
        Canvas canvas = new Canvas(drawBitmap);
        // Replays in stroke order, so later strokes still paint over earlier ones.
        for (Path path : pathList) {
            canvas.drawPath(path, paint);
        }

        invalidate();
    }

    /**
     * redo: 重做，即从当前重做栈中移除最后一笔添加到路径列表中
     */
    public void redo() {
        if (pathRedoList.size() > 0) {
            pathList.add(pathRedoList.get(pathRedoList.size() - 1));
            pathRedoList.remove(pathRedoList.size() - 1);

            invalidateRecord();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 批注笔批注时的回显图片
     * @param bg2
     */
    public void setDrawBGBitmap(Bitmap bg2) {

        // Resets strokes, history and the old background before the new one is taken.
        clear();

        if (bg2 != null) {
            // Keeps a mutable ARGB_4444 copy of the caller's bitmap as the base that undo and redo
            // replay onto.
            oldBitmap = bg2.copy(Bitmap.Config.ARGB_4444,true);
            drawBitmap = getOldBM();
        } else drawBitmap = getNewBM();

        invalidate();
    }

    Bitmap getOldBM() {

        // The current drawBitmap is recycled and nulled here, so the caller must store the
        // returned bitmap in drawBitmap.
        recycleDrawBM();

        if (oldBitmap != null) {
            return BitmapUtil.createBitmapSize(oldBitmap, mBMWidth, mBMHeight, false);
        } else {
            return getNewBM();
        }
    }

    Bitmap getNewBM() {
        // Size is always the logical mBMWidth by mBMHeight, not the view size; the mapping is left
        // to mMatrix.
        recycleDrawBM();
        return Bitmap.createBitmap(mBMWidth, mBMHeight, Bitmap.Config.ARGB_4444);
    }

    void recycleDrawBM() {
        // The isRecycled check lets clear() recycle first and then call getNewBM without recycling
        // twice.
        if (drawBitmap != null && !drawBitmap.isRecycled()) {
            drawBitmap.recycle();
            drawBitmap = null;
        }
    }

    void clearOldBM() {
        // Called from getDrawBitmapAndClear; clear() instead only drops the reference.
        if (oldBitmap != null) {
            oldBitmap.recycle();
            oldBitmap = null;
        }
    }
}
