/*
 * Stand-in for uCrop (com.yalantis:ucrop; the only served version, 2.2.0, is built on the support library
 * and lacks UCropFragment and the AndroidX API the code uses): a replacement with only the members the
 * project calls. The crop itself is real: it turns and cuts the bitmap with android.graphics and writes the
 * output Uri.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.util.BitmapLoadUtils;
import com.yalantis.ucrop.util.ImageHeaderParser;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen as a fragment. Its arguments hold UCrop.EXTRA_INPUT_URI, UCrop.EXTRA_OUTPUT_URI and the
 * UCrop.Options bundle. It shows the input picture (turned upright by its EXIF orientation) under the crop
 * frame; cropAndSaveImage cuts it to the frame, writes a JPEG to the output Uri off the main thread, and
 * reports to the callback on the main thread.
 */
public class UCropFragment extends Fragment {
    private static final int MAX_BITMAP_SIZE = 4096;
    private static final int DEFAULT_COMPRESS_QUALITY = 90;

    private UCropFragmentCallback mCallback;
    private UCropView mUCropView;
    private Uri mInputUri;
    private Uri mOutputUri;
    private int mCompressQuality = DEFAULT_COMPRESS_QUALITY;
    private ExifInterface mInputExif;

    public void setCallback(UCropFragmentCallback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int layout = context.getResources().getIdentifier("ucrop_fragment_photobox", "layout", context.getPackageName());
        View view = inflater.inflate(layout, container, false);
        setupViews(view, getArguments() == null ? new Bundle() : getArguments());
        return view;
    }

    /** Applies the options to the crop view and loads the input picture into it. */
    public void setupViews(View view, Bundle args) {
        Context context = view.getContext();
        mUCropView = view.findViewById(context.getResources().getIdentifier("ucrop", "id", context.getPackageName()));
        OverlayView overlayView = mUCropView.getOverlayView();
        overlayView.setFreestyleCropEnabled(args.getBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));
        overlayView.setShowCropGrid(args.getBoolean(UCrop.Options.EXTRA_SHOW_CROP_GRID, true));
        if (args.containsKey(UCrop.Options.EXTRA_DIMMED_LAYER_COLOR)) {
            overlayView.setDimmedColor(args.getInt(UCrop.Options.EXTRA_DIMMED_LAYER_COLOR));
        }
        if (args.containsKey(UCrop.Options.EXTRA_CROP_FRAME_COLOR)) {
            overlayView.setCropFrameColor(args.getInt(UCrop.Options.EXTRA_CROP_FRAME_COLOR));
        }
        mCompressQuality = args.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);
        float ratioX = args.getFloat(UCrop.Options.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = args.getFloat(UCrop.Options.EXTRA_ASPECT_RATIO_Y, 0);
        mInputUri = args.getParcelable(UCrop.EXTRA_INPUT_URI);
        mOutputUri = args.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (mInputUri == null || mOutputUri == null) {
                throw new IOException("both the input and the output Uri must be given");
            }
            mUCropView.setImageBitmap(load(context, mInputUri), ratioX > 0 && ratioY > 0 ? ratioX / ratioY : 0);
        } catch (IOException | RuntimeException e) {
            if (mCallback != null) {
                mCallback.onCropFinish(error(e));
            }
        }
    }

    /** Crops the picture to the frame and writes it to the output Uri; the callback gets the result. */
    public void cropAndSaveImage() {
        if (mCallback != null) {
            mCallback.loadingProgress(true);
        }
        Context context = requireContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap cropped;
        try {
            cropped = mUCropView.getCroppedBitmap();
        } catch (RuntimeException e) {
            report(main, error(e));
            return;
        }
        new Thread(() -> {
            UCropResult result;
            try {
                save(context, cropped);
                result = new UCropResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri));
            } catch (IOException | RuntimeException e) {
                result = error(e);
            }
            report(main, result);
        }, "UCropFragment-crop").start();
    }

    private void report(Handler main, UCropResult result) {
        main.post(() -> {
            if (mCallback != null) {
                mCallback.onCropFinish(result);
            }
        });
    }

    private void rotateByAngle(int angle) {
        mUCropView.postRotate(angle);
    }

    private UCropResult error(Throwable t) {
        return new UCropResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, t));
    }

    /** The picture at the Uri, at most 4096 px a side, turned upright by its EXIF orientation. */
    private Bitmap load(Context context, Uri uri) throws IOException {
        byte[] bytes;
        InputStream in = open(context, uri);
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            bytes = buffer.toByteArray();
        } finally {
            BitmapLoadUtils.close(in);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        mInputExif = new ExifInterface(new ByteArrayInputStream(bytes));
        int degrees = mInputExif.getRotationDegrees();
        if (degrees == 0 && !mInputExif.isFlipped()) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (mInputExif.isFlipped()) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void save(Context context, Bitmap cropped) throws IOException {
        OutputStream out = "file".equals(mOutputUri.getScheme())
                ? new FileOutputStream(new File(mOutputUri.getPath()))
                : context.getContentResolver().openOutputStream(mOutputUri);
        if (out == null) {
            throw new IOException("cannot write " + mOutputUri);
        }
        try {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, mCompressQuality, out)) {
                throw new IOException("cannot encode the cropped picture");
            }
        } finally {
            BitmapLoadUtils.close(out);
        }
        if ("file".equals(mOutputUri.getScheme()) && mInputExif != null) {
            ImageHeaderParser.copyExif(mInputExif, cropped.getWidth(), cropped.getHeight(), mOutputUri.getPath());
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(new File(uri.getPath()))
                : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        return in;
    }

    /** How a crop ended: Activity.RESULT_OK with the output Uri, or UCrop.RESULT_ERROR with the error. */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
