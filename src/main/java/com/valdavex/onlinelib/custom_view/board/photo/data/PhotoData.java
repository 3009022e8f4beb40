/*
 * Holds one photo placed on the board: its bitmap, a Matrix carrying translation, scale and
 * rotation, and the bitmap's own bounds in photoRectSrc. Gestures edit the matrix with
 * post-operations. onDraw paints the bitmap through the matrix and outlines the transformed
 * corners, and isTouching maps a touch back through the inverse matrix for hit testing. The
 * screen-size constructor also computes the zoom cap and a centered start position, which
 * setInitCenterXY and resetTranslateByParent reuse later.
 */
package com.valdavex.onlinelib.custom_view.board.photo.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;

public class PhotoData {
    /**
     * The screen-size constructor replaces the default 3 with the larger screen side divided by
     * the larger photo side.
     */
    public float scaleMax = 3F;

    private Path borderPath;
    private Bitmap bitmap;
    private Matrix matrix;
    private String fileSrc;
    private String photoKey;
    private String boardKey;
    private RectF photoRectSrc;
    private PhotoCorners photoCorners = null;

    // surface居中的参数
    private float initX;
    /**
     * initX and initY stay 0 until setInitCenterXY receives a positive value, and 0 tells the
     * reset methods that no position is remembered.
     */
    private float initY;

    private PhotoData() {
        matrix = new Matrix();
        photoRectSrc = new RectF();
        borderPath = new Path();
    }

    public PhotoData(Bitmap bitmap, String fileSrc, String photoKey, String boardKey, float[] matrixValues) {
        this();
        this.bitmap = bitmap;
        this.fileSrc = fileSrc;

        // Without a key, the current time in milliseconds becomes the key, so two photos built in
        // the same millisecond share a key.
        if (Check.isEmpty(photoKey)) {
            this.photoKey = createDefaultPhotoKey();
        } else {
            this.photoKey = photoKey;
        }

        this.boardKey = boardKey;
        if (matrixValues != null) {
            matrix.setValues(matrixValues);
        }

        photoRectSrc.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public PhotoData(Bitmap bitmap, String fileSrc, String photoKey, String boardKey, float[] matrixValues, boolean needDelay, int screenWidth, int screenHeight) {
        this(bitmap, fileSrc, photoKey, boardKey, matrixValues);

        // Example: a 1920 by 1080 screen and a 960 by 640 bitmap give 1920 / 960 = 2.
        this.scaleMax = Math.max(screenWidth, screenHeight) / Math.max(this.getWidth(), this.getHeight());
        // Top-left offset that centers the unscaled bitmap; a bitmap wider or taller than the
        // screen gives a negative value, which setInitCenterXY ignores.
        float x = (screenWidth - this.getWidth()) / 2;
        float y = (screenHeight - this.getHeight()) / 2;
        // needDelay shifts the photo 20 dp right and down, and also shifts a supplied matrix, so a
        // copy does not sit exactly over its source.
        if (needDelay) {
            float delay = ScreenUtil.dp2px(20.0);
            x += delay;
            y += delay;
            if (matrixValues != null) {
                matrix.postTranslate(delay, delay);
            }
        }
        // Only a photo built without matrix values has its matrix reset to the centered position;
        // a supplied transform is kept.
        setInitCenterXY(x, y, matrixValues == null);
    }

    public float getWidth() {
        return photoRectSrc.width();
    }

    public float getHeight() {
        return photoRectSrc.height();
    }

    public String getFileSrc() {
        return fileSrc;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public String getBoardKey() {
        return boardKey;
    }

    private String createDefaultPhotoKey() {
        return String.valueOf(System.currentTimeMillis());
    }

    private float[] getMatrixValues() {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        return matrixValues;
    }

    public MatrixData getMatrixData() {
        return new MatrixData(getMatrixValues());
    }

    public void setMatrixValues(float[] matrixValues) {
        matrix.setValues(matrixValues);
    }

    public void destroyBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Non-positive coordinates leave the previous value in place, and the reset runs only when
     * both stored coordinates are positive.
     */
    public void setInitCenterXY(float x, float y, boolean resetTranslate) {
        if (x > 0) {
            initX = x;
        }
        if (y > 0) {
            initY = y;
        }
        if (resetTranslate && initX > 0 && initY > 0) {
            resetTranslate(initX, initY);
        }
    }

    /**
     * touch is a screen point {x, y}; mapping it through the inverse matrix gives the point in
     * bitmap coordinates, so the untransformed bounds can be tested even after rotation.
     */
    public boolean isTouching(float[] touch) {
        float[] dst = new float[2];
        Matrix inverse = new Matrix();
        matrix.invert(inverse);

        inverse.mapPoints(dst, touch);
        return photoRectSrc.contains(dst[0], dst[1]);
    }

    /**
     * The copy gets a duplicated bitmap, a time-based key and the source transform shifted by 20
     * dp. Its zoom cap is recomputed for the given screen.
     */
    public PhotoData copy(int screenWidth, int screenHeight) {
        return new PhotoData(this.bitmap.copy(this.bitmap.getConfig(), this.bitmap.isMutable()), this.fileSrc, null, boardKey, getMatrixValues(), true, screenWidth, screenHeight);
    }

    /**
     * Prefers the remembered centered position; otherwise it centers the unscaled bitmap, so a
     * 400-wide bitmap in a 1000-wide parent lands at x 300.
     */
    public void resetTranslateByParent(int parentWidth, int parentHeight) {
        if (initX > 0 && initY > 0) {
            resetTranslate(initX, initY);
        } else {
            resetTranslate((parentWidth - photoRectSrc.width()) / 2, (parentHeight - photoRectSrc.height()) / 2);
        }
    }

    /**
     * Resetting first drops any scale and rotation, leaving a pure translation.
     */
    public void resetTranslate(float x, float y) {
        matrix.reset();
        matrix.setTranslate(x, y);
    }

    public void move(float distanceX, float distanceY) {
        matrix.postTranslate(distanceX, distanceY);
    }

    /**
     * Post-concatenation applies the change after the existing transform, pivoting on the photo's
     * current on-screen center.
     */
    public void scale(PhotoCorners corners, float scale, float fixScale) {
        matrix.postScale(scale, fixScale, corners.getCenter().x, corners.getCenter().y);
    }

    public void rotate(PhotoCorners corners, float angle) {
        matrix.postRotate(angle, corners.getCenter().x, corners.getCenter().y);
    }

    /**
     * The border joins the four transformed corners instead of drawing a rectangle, so it stays
     * aligned with a rotated photo.
     */
    public void onDraw(Canvas canvas, Paint paint) {
        canvas.drawBitmap(bitmap, matrix, null);

        PhotoCorners photoCorners = getCorners();
        borderPath.reset();
        borderPath.moveTo(photoCorners.getLeftTop().x, photoCorners.getLeftTop().y);
        borderPath.lineTo(photoCorners.getRightTop().x, photoCorners.getRightTop().y);
        borderPath.lineTo(photoCorners.getRightBottom().x, photoCorners.getRightBottom().y);
        borderPath.lineTo(photoCorners.getLeftBottom().x, photoCorners.getLeftBottom().y);
        borderPath.lineTo(photoCorners.getLeftTop().x, photoCorners.getLeftTop().y);
        canvas.drawPath(borderPath, paint);
    }

    /**
     * One PhotoCorners instance is reused and recomputed on every call, so an earlier returned
     * result changes along with it.
     */
    public PhotoCorners getCorners() {
        if (photoCorners == null) {
            photoCorners = new PhotoCorners();
        }
        photoCorners.resetCorners(photoRectSrc, matrix);
        return photoCorners;
    }
}
