/*
 * Takes the largest centred square of the source and draws it as a circle through a BitmapShader
 * whose matrix shifts that square to the origin, then strokes a coloured ring just inside the
 * circle's edge. The border width is turned from dp into px once, in the constructor, and that px
 * value feeds equals, hashCode and the disk cache key. As a result, the same dp width on screens
 * of different density gives different cache entries.
 */
package com.zenbetor.me2.library.utils.glideutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops the image to a centred circle and draws a ring of borderWidth dp in borderColor around it.
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {
    private static final String ID = "com.zenbetor.me2.library.utils.glideutils.GlideCircleTransformWithBorder";

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransformWithBorder(Context context, float borderWidth, @ColorInt int borderColor) {
        // For example, 2 dp at density 3 gives a 6 px border.
        this.borderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // A 300×200 source gives size 200, x 50 and y 0, so the middle 200×200 square is used.
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        float r = size / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // An already square source needs no shift, so the matrix is skipped.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            // Moving the shader by -x and -y puts the square's top-left at the canvas origin, so
            // the circle centred at (r, r) samples the middle of the source.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        canvas.drawCircle(r, r, r, paint);

        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so a radius of r minus half the width keeps the whole
        // ring inside the bitmap; with size 200 and a 6 px border the circle has radius 97 and the
        // ring spans 94 to 100 from the centre.
        canvas.drawCircle(r, r, r - borderWidth / 2, border);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransformWithBorder)) {
            return false;
        }
        GlideCircleTransformWithBorder other = (GlideCircleTransformWithBorder) o;
        // Both the px border width and the colour have to match.
        return borderWidth == other.borderWidth && borderColor == other.borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(borderWidth) * 17 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes: four for the float border width, then four for the colour int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}
