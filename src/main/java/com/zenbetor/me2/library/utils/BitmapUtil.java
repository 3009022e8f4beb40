package com.zenbetor.me2.library.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    public static Bitmap createBitmapSize(Bitmap bitmap, int width, int height) {
        return createBitmapSize(bitmap, width, height, true);
    }

    /**
     * bitmap scaled to width x height, or null when a size is not positive.
     */
    public static Bitmap createBitmapSize(Bitmap bitmap, int width, int height, boolean filter) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * Saves bitmap as a new JPEG in the image storage folder and returns the file.
     */
    public static File setPicToView(Bitmap bitmap) {
        File file = new File(StorageUtil.getCreateNewImageStoragePath());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot save bitmap to " + file, e);
        }
        return file;
    }

    /**
     * Same as setPicToView, returning the file's path.
     */
    public static String saveBitmaps(Bitmap bitmap) {
        return setPicToView(bitmap).getAbsolutePath();
    }
}
