/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry):
 * takes a photo with the device's camera app, which writes it to a new file of the app's pictures
 * folder; the caller's onActivityResult(requestCode, RESULT_OK) then finds it at takeImagePath.
 */
package com.caimuhao.rxpicker.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class CameraHelper {
    /** The file of the photo last asked for by take. */
    public static String takeImagePath;

    private CameraHelper() {
    }

    public static void take(Activity activity, int requestCode) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        takeImagePath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getTakeImagePath() {
        return takeImagePath;
    }
}
