/*
 * Stand-in for uCrop (com.yalantis:ucrop; the only served version, 2.2.0, is built on the support library
 * and lacks UCropFragment and the AndroidX API the code uses): a replacement with only the members the
 * project calls. The crop itself is real: it turns and cuts the bitmap with android.graphics and writes the
 * output Uri.
 */
package com.yalantis.ucrop;

/** Told by UCropFragment when a crop starts and how it ended. */
public interface UCropFragmentCallback {
    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
