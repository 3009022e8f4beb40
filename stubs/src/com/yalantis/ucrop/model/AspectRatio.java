/*
 * Stand-in for uCrop (com.yalantis:ucrop; the only served version, 2.2.0, is built on the support library
 * and lacks UCropFragment and the AndroidX API the code uses): a replacement with only the members the
 * project calls. The crop itself is real: it turns and cuts the bitmap with android.graphics and writes the
 * output Uri.
 */
package com.yalantis.ucrop.model;

/** A crop frame's aspect ratio, x wide to y high (the title names it in uCrop's own controls). */
public class AspectRatio {
    private final float mAspectRatioX;
    private final float mAspectRatioY;

    public AspectRatio(String aspectRatioTitle, float aspectRatioX, float aspectRatioY) {
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
    }

    public float getAspectRatioX() {
        return mAspectRatioX;
    }

    public float getAspectRatioY() {
        return mAspectRatioY;
    }
}
