/*
 * Stand-in for uCrop (com.yalantis:ucrop; the only served version, 2.2.0, is built on the support library
 * and lacks UCropFragment and the AndroidX API the code uses): a replacement with only the members the
 * project calls. The crop itself is real: it turns and cuts the bitmap with android.graphics and writes the
 * output Uri.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The crop screen's view: the picture, fitted in the view and turned by the rotation so far, with the
 * OverlayView's crop frame on top. getCroppedBitmap cuts the turned picture to the frame.
 */
public class UCropView extends FrameLayout {
    private final OverlayView mOverlayView;
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF mImageRect = new RectF();
    private Bitmap mBitmap;
    private Bitmap mTurned;
    private float mRotation;
    private float mTargetAspectRatio;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mOverlayView = new OverlayView(context);
        addView(mOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public OverlayView getOverlayView() {
        return mOverlayView;
    }

    /** The picture to crop, upright; the frame starts at the ratio (width / height, 0: the picture's own). */
    public void setImageBitmap(Bitmap bitmap, float targetAspectRatio) {
        mBitmap = bitmap;
        mTargetAspectRatio = targetAspectRatio;
        mRotation = 0;
        turn();
    }

    /** Turns the picture by degrees (clockwise when positive); the frame starts again. */
    public void postRotate(float degrees) {
        if (mBitmap == null) {
            return;
        }
        mRotation = (mRotation + degrees) % 360;
        turn();
    }

    /** The turned picture cut to the crop frame, at the picture's own resolution. */
    public Bitmap getCroppedBitmap() {
        if (mTurned == null) {
            throw new IllegalStateException("no picture to crop");
        }
        RectF crop = mOverlayView.getCropViewRect();
        float scale = mTurned.getWidth() / mImageRect.width();
        int left = clamp(Math.round((crop.left - mImageRect.left) * scale), 0, mTurned.getWidth() - 1);
        int top = clamp(Math.round((crop.top - mImageRect.top) * scale), 0, mTurned.getHeight() - 1);
        int right = clamp(Math.round((crop.right - mImageRect.left) * scale), left + 1, mTurned.getWidth());
        int bottom = clamp(Math.round((crop.bottom - mImageRect.top) * scale), top + 1, mTurned.getHeight());
        return Bitmap.createBitmap(mTurned, left, top, right - left, bottom - top);
    }

    private void turn() {
        if (mRotation == 0) {
            mTurned = mBitmap;
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(mRotation);
            mTurned = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        }
        fit();
    }

    /** Fits the turned picture in the view (before the first layout: at its own size) and resets the frame. */
    private void fit() {
        if (mTurned == null) {
            return;
        }
        float width = mTurned.getWidth();
        float height = mTurned.getHeight();
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(getWidth() / width, getHeight() / height);
            width *= scale;
            height *= scale;
            float left = (getWidth() - width) / 2;
            float top = (getHeight() - height) / 2;
            mImageRect.set(left, top, left + width, top + height);
        } else {
            mImageRect.set(0, 0, width, height);
        }
        mOverlayView.setImageBounds(mImageRect, mTargetAspectRatio);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTurned != null) {
            canvas.drawBitmap(mTurned, null, mImageRect, mBitmapPaint);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
