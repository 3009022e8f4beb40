package com.valdavex.orange.custom_view.ka_cha.smart_cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Shows a photo to be cut out by its corner points (the crop of a whole page): setImageToCrop
 * loads the photo and finds the page's corners with SmartCropper, rotateByAngle turns the photo,
 * and cropAndSaveImage cuts the corners out of the photo, turned as shown, into a JPEG file
 * (BitmapCropPointTask).
 */
public class CropPointImageView extends AppCompatImageView {
    /** Longest side of the photo as it is loaded. */
    private static final int MAX_SIDE = 2048;

    private Bitmap mBitmap;
    private Point[] mCropPoints;
    private final Matrix mMatrix = new Matrix();

    public CropPointImageView(Context context) {
        super(context);
    }

    public CropPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropPointImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the photo of source (a file Uri) unturned. output is where the crop goes; the caller
     * names it again to cropAndSaveImage.
     */
    public void setImageToCrop(Uri source, Uri output) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        mBitmap = BitmapFactory.decodeFile(source.getPath(), options);
        mCropPoints = mBitmap == null ? null : SmartCropper.scan(mBitmap);
        mMatrix.reset();
        setImageBitmap(mBitmap);
    }

    /** Turns the photo by angle degrees, then tells done. */
    public void rotateByAngle(int angle, View.OnClickListener done) {
        mMatrix.postRotate(angle);
        if (mBitmap != null) {
            setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mMatrix, true));
        }
        done.onClick(this);
    }

    /**
     * Cuts the corners out of the photo, turned as shown, into outputPath off the main thread; the
     * callback hears the result on the main thread. The task gets its own copy of the photo, which
     * it recycles, so the one shown stays drawable.
     */
    public void cropAndSaveImage(String inputPath, String outputPath, BitmapCropCallback callback) {
        Bitmap copy = mBitmap == null ? null : mBitmap.copy(mBitmap.getConfig(), false);
        new BitmapCropPointTask(getContext(), inputPath, outputPath, copy, mCropPoints, new Matrix(mMatrix), callback).execute();
    }
}
