/*
 * Stand-in for uCrop (com.yalantis:ucrop; the only served version, 2.2.0, is built on the support library
 * and lacks UCropFragment and the AndroidX API the code uses): a replacement with only the members the
 * project calls. The crop itself is real: it turns and cuts the bitmap with android.graphics and writes the
 * output Uri.
 */
package com.yalantis.ucrop.callback;

import android.net.Uri;

/** Told when a bitmap crop was written (its Uri, offset in the source and size) or failed. */
public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
