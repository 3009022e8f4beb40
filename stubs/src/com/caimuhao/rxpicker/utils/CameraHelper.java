/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry):
 * takes a photo with the device's camera, which writes it to a new file of the app's pictures
 * folder; the caller's onActivityResult(requestCode, RESULT_OK) then finds it at takeImagePath. The
 * camera is a device: the photo is the image file that the setting `orange.camera.image` (a system
 * property, as for the CameraView stand-in) names, copied to that new file, and the result reaches
 * onActivityResult on the main looper, as it would when the camera closes. With the setting unset
 * (or naming no file) no photo was taken: RESULT_CANCELED.
 */
package com.caimuhao.rxpicker.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;

public class CameraHelper {
    /** The setting that names the image the camera takes. */
    private static final String IMAGE_PROPERTY = "orange.camera.image";

    /** The file of the photo last asked for by take. */
    public static String takeImagePath;

    private CameraHelper() {
    }

    public static void take(Activity activity, int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        takeImagePath = photo.getAbsolutePath();
        int resultCode = Activity.RESULT_CANCELED;
        File image = new File(System.getProperty(IMAGE_PROPERTY, ""));
        if (image.isFile()) {
            try {
                Files.copy(image.toPath(), photo.toPath());
                resultCode = Activity.RESULT_OK;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int result = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> onActivityResult(activity, requestCode, result));
    }

    public static String getTakeImagePath() {
        return takeImagePath;
    }

    /** Hands the result to the activity's onActivityResult (protected), as the framework does. */
    private static void onActivityResult(Activity activity, int requestCode, int resultCode) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
