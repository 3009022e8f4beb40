/*
 * Stand-in for uCrop (com.yalantis:ucrop; the only served version, 2.2.0, is built on the support library
 * and lacks UCropFragment and the AndroidX API the code uses): a replacement with only the members the
 * project calls. The crop itself is real: it turns and cuts the bitmap with android.graphics and writes the
 * output Uri.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame over the picture: dims what lies outside it, draws its border, grid and corners, and, when
 * free style is on, lets the user drag its corners (inside the picture, never smaller than mCropRectMinSize).
 */
public class OverlayView extends View {
    private int mCropRectMinSize;
    private final Paint mCropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDimmedColor = 0x8c000000;
    private boolean mShowCropGrid = true;
    private boolean mFreestyleCropEnabled;

    private final RectF mImageBounds = new RectF();
    private final RectF mCropViewRect = new RectF();
    private final float mCornerLength;
    private final float mTouchThreshold;
    private int mTouchedCorner = -1;

    public OverlayView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mCropRectMinSize = Math.round(50 * density);
        mCornerLength = 14 * density;
        mTouchThreshold = 30 * density;
        mCropFramePaint.setStyle(Paint.Style.STROKE);
        mCropFramePaint.setStrokeWidth(density);
        mCropFramePaint.setColor(Color.WHITE);
        mCropGridPaint.setStyle(Paint.Style.STROKE);
        mCropGridPaint.setStrokeWidth(density / 2);
        mCropGridPaint.setColor(0x80ffffff);
        mCropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        mCropFrameCornersPaint.setStrokeWidth(3 * density);
        mCropFrameCornersPaint.setColor(Color.WHITE);
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        mFreestyleCropEnabled = enabled;
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    public void setDimmedColor(int color) {
        mDimmedColor = color;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mCropFramePaint.setColor(color);
        invalidate();
    }

    /** Where the picture lies; the frame starts as the largest centred rectangle of the ratio (0: the picture). */
    void setImageBounds(RectF imageBounds, float targetAspectRatio) {
        mImageBounds.set(imageBounds);
        float width = imageBounds.width();
        float height = imageBounds.height();
        if (targetAspectRatio > 0) {
            if (width / height > targetAspectRatio) {
                width = height * targetAspectRatio;
            } else {
                height = width / targetAspectRatio;
            }
        }
        float left = imageBounds.centerX() - width / 2;
        float top = imageBounds.centerY() - height / 2;
        mCropViewRect.set(left, top, left + width, top + height);
        invalidate();
    }

    RectF getCropViewRect() {
        return mCropViewRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropViewRect.isEmpty()) {
            return;
        }
        canvas.save();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(mCropViewRect);
        } else {
            canvas.clipRect(mCropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mShowCropGrid) {
            // The grid is fixed at two lines each way, which cuts the frame into thirds; uCrop's
            // OverlayView takes its row and column counts from setCropGridRowCount and
            // setCropGridColumnCount.
            for (int i = 1; i < 3; i++) {
                float x = mCropViewRect.left + mCropViewRect.width() * i / 3;
                float y = mCropViewRect.top + mCropViewRect.height() * i / 3;
                canvas.drawLine(x, mCropViewRect.top, x, mCropViewRect.bottom, mCropGridPaint);
                canvas.drawLine(mCropViewRect.left, y, mCropViewRect.right, y, mCropGridPaint);
            }
        }
        canvas.drawRect(mCropViewRect, mCropFramePaint);
        for (int corner = 0; corner < 4; corner++) {
            float x = corner % 2 == 0 ? mCropViewRect.left : mCropViewRect.right;
            float y = corner < 2 ? mCropViewRect.top : mCropViewRect.bottom;
            float dx = corner % 2 == 0 ? mCornerLength : -mCornerLength;
            float dy = corner < 2 ? mCornerLength : -mCornerLength;
            canvas.drawLine(x, y, x + dx, y, mCropFrameCornersPaint);
            canvas.drawLine(x, y, x, y + dy, mCropFrameCornersPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mFreestyleCropEnabled || mCropViewRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchedCorner = -1;
                for (int corner = 0; corner < 4; corner++) {
                    float cx = corner % 2 == 0 ? mCropViewRect.left : mCropViewRect.right;
                    float cy = corner < 2 ? mCropViewRect.top : mCropViewRect.bottom;
                    if (Math.hypot(x - cx, y - cy) <= mTouchThreshold) {
                        mTouchedCorner = corner;
                    }
                }
                return mTouchedCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mTouchedCorner < 0) {
                    return false;
                }
                float min = Math.min(mCropRectMinSize, Math.min(mImageBounds.width(), mImageBounds.height()));
                if (mTouchedCorner % 2 == 0) {
                    mCropViewRect.left = clamp(x, mImageBounds.left, mCropViewRect.right - min);
                } else {
                    mCropViewRect.right = clamp(x, mCropViewRect.left + min, mImageBounds.right);
                }
                if (mTouchedCorner < 2) {
                    mCropViewRect.top = clamp(y, mImageBounds.top, mCropViewRect.bottom - min);
                } else {
                    mCropViewRect.bottom = clamp(y, mCropViewRect.top + min, mImageBounds.bottom);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchedCorner = -1;
                return true;
            default:
                return true;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
