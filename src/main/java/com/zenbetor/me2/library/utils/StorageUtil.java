package com.zenbetor.me2.library.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where the app keeps its own pictures: the app's external Pictures folder (or, without external
 * storage, a Pictures folder in its internal files).
 */
public class StorageUtil {

    public static String getImageStoragePath() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath();
    }

    /**
     * A new .jpg path in that folder, named by the current time in ms; the folder is created if
     * needed, the file is not.
     */
    public static String getCreateNewImageStoragePath() {
        File dir = new File(getImageStoragePath());
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
