/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry):
 * crops a picked or taken picture. The uCrop replacement in stubs/ has the crop (UCropFragment) but
 * no crop screen of its own, so the picture goes to the stand-in's CropActivity, which hosts that
 * fragment; its result comes back to the caller's onActivityResult as uCrop's would: request code
 * UCrop.REQUEST_CROP, the cropped file's Uri in UCrop.getOutput, or UCrop.RESULT_ERROR.
 */
package com.caimuhao.rxpicker.utils;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;

import com.caimuhao.rxpicker.ui.CropActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;

public class CropHelper {
    private CropHelper() {
    }

    /** Crops the picture at path to a square (an avatar) into a new file of the app's cache. */
    public static void toCropByAvatar(Activity activity, String path) {
        UCrop.Options options = new UCrop.Options();
        options.setAspectRatioOptions(0, new AspectRatio(null, 1, 1));
        options.setFreeStyleCropEnabled(false);
        options.setShowCropGrid(false);
        options.setDimmedLayerColor(Color.parseColor("#99000000"));
        File output = new File(activity.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        CropActivity.start(activity, Uri.fromFile(new File(path)), Uri.fromFile(output), options, UCrop.REQUEST_CROP);
    }
}
