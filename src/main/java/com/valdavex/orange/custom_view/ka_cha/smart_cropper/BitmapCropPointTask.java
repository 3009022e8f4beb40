/*
 * Crops a bitmap to a four-corner region on a background thread, writes it as a JPEG to an output
 * path, and reports the result to a callback. doInBackground checks the bitmap and corner points,
 * then runs crop. crop cuts the region with SmartCropper, makes a copy transformed by the matrix,
 * saves it through saveImage, and then copies EXIF data from the input file onto the output. Any
 * failure is returned rather than thrown, so onPostExecute on the main thread can pass it to
 * onCropFailure. The caller's bitmap may be recycled by the task.
 */
package com.valdavex.orange.custom_view.ka_cha.smart_cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.util.BitmapLoadUtils;
import com.yalantis.ucrop.util.ImageHeaderParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import me.pqpo.smartcropperlib.SmartCropper;

public class BitmapCropPointTask extends AsyncTask<Void, Void, Throwable> {
    /**
     * Held weakly so a pending task does not keep the Context alive. If it has been collected,
     * saveImage throws, so the task reports a failure.
     */
    private final WeakReference<Context> mContext;
    /**
     * Starts as the caller's bitmap, is replaced by the cropped bitmap in crop, and is set to null
     * after a successful run.
     */
    private Bitmap mViewBitmap;

    /**
     * Must hold exactly four non-null points; checkPoints enforces this before any cropping
     * starts.
     */
    Point[] mCropPoints;

    private final String mImageInputPath, mImageOutputPath;
    /**
     * Applied when the final copy is made, so it sets the output's size and orientation; an
     * identity matrix keeps the cropped size.
     */
    private final Matrix mMatrix;
    private final Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    private int mCompressQuality = 65;
    private final BitmapCropCallback mCropCallback;

    public BitmapCropPointTask(Context context, String mImageInputPath,String mImageOutputPath,Bitmap mViewBitmap, Point[]mCropPoints,@NonNull Matrix matrix,BitmapCropCallback mCropCallback) {
        mContext= new WeakReference<>(context);
        this.mImageInputPath=mImageInputPath;
        this.mImageOutputPath=mImageOutputPath;

        this.mMatrix = matrix;
        this.mViewBitmap=mViewBitmap;
        this.mCropPoints=mCropPoints;
        this.mCropCallback = mCropCallback;
    }

    /**
     * True only for a non-null array of exactly four non-null entries, so three points, five
     * points or one null entry all fail.
     */
    public boolean checkPoints(Point[] corners) {
        return corners != null && corners.length == 4 &&
          corners[0] != null && corners[1] != null && corners[2] != null && corners[3] != null;
    }


    @Override
    protected Throwable doInBackground(Void... params) {
        // These checks return the exception instead of throwing it, so the failure still reaches
        // onCropFailure; a bad point array of any kind reports "empty".
        if (mViewBitmap == null) {
            return new NullPointerException("ViewBitmap is null");
        } else if (mViewBitmap.isRecycled()) {
            return new NullPointerException("ViewBitmap is recycled");
        } else if (!checkPoints(mCropPoints)) {
            return new NullPointerException("mCropPoints is empty");
        }
        try {
            crop();

            mViewBitmap = null;

        } catch (Throwable throwable) {
            return throwable;
        }
        return null;
    }

   public boolean crop() throws IOException {

          Bitmap cropped = SmartCropper.crop(mViewBitmap, mCropPoints);
          // SmartCropper may hand back the same instance; recycling it then would free the bitmap
          // that is about to be used.
          if (mViewBitmap != cropped) {
              mViewBitmap.recycle();
          }
          mViewBitmap = cropped;

            // Read before anything is written; an unreadable input path throws here, so no output
            // file is created.
            ExifInterface originalExif = new ExifInterface(mImageInputPath);



          // Filtering is on, so scaled or rotated copies are smoothed; the result's size can
          // differ from the cropped size.
          Bitmap croppedBitmap=Bitmap.createBitmap(mViewBitmap, 0, 0, mViewBitmap.getWidth(), mViewBitmap.getHeight(), mMatrix, true);
          int croppedWidth = croppedBitmap.getWidth();
          int croppedHeight = croppedBitmap.getHeight();
          saveImage(croppedBitmap);

            // mCompressFormat is fixed to JPEG, so EXIF is copied on every successful run, stamped
            // with the transformed bitmap's width and height.
            if (mCompressFormat.equals(Bitmap.CompressFormat.JPEG)) {
                ImageHeaderParser.copyExif(originalExif, croppedWidth, croppedHeight, mImageOutputPath);
            }

        return true;
    }



    private void saveImage(@NonNull Bitmap croppedBitmap) throws FileNotFoundException {
        Context context = mContext.get();
        if (context == null) {
            throw new FileNotFoundException("Context is null"); // Nothing can be written without the context
        }

        OutputStream outputStream = null;
        try {
            Uri outputUri = Uri.fromFile(new File(mImageOutputPath));
            outputStream = context.getContentResolver().openOutputStream(outputUri);
            // Quality 65 of 0–100. Only the matrix copy is recycled; its sizes for copyExif are
            // read before saving.
            croppedBitmap.compress(mCompressFormat, mCompressQuality, outputStream);
            croppedBitmap.recycle();
        } finally {
            // Runs even when compress throws, so the output stream is released on every path.
            BitmapLoadUtils.close(outputStream);
        }
    }


    @Override
    protected void onPostExecute(@Nullable Throwable t) {
        if (mCropCallback != null) {
            if (t == null) {
                Uri uri = Uri.fromFile(new File(mImageOutputPath));
                // Only the output Uri carries information; the offsets and sizes are passed as
                // zero.
                mCropCallback.onBitmapCropped(uri, 0, 0, 0, 0);
            } else {
                mCropCallback.onCropFailure(t);
            }
        }
    }
}
