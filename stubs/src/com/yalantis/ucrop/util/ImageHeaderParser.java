/*
 * Stand-in for uCrop (com.yalantis:ucrop; the only served version, 2.2.0, is built on the support library
 * and lacks UCropFragment and the AndroidX API the code uses): a replacement with only the members the
 * project calls. The crop itself is real: it turns and cuts the bitmap with android.graphics and writes the
 * output Uri.
 */
package com.yalantis.ucrop.util;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public final class ImageHeaderParser {
    /** The tags a cropped picture keeps from its original. */
    private static final String[] KEPT_TAGS = {
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_SUBSEC_TIME, ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, ExifInterface.TAG_SUBSEC_TIME_DIGITIZED,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_FLASH, ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY,
            ExifInterface.TAG_WHITE_BALANCE, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD};

    private ImageHeaderParser() {
    }

    /**
     * Copies the original's EXIF tags into the JPEG at imageOutputPath, which holds the cropped picture of
     * width x height, upright as shown.
     */
    public static void copyExif(ExifInterface originalExif, int width, int height, String imageOutputPath) {
        try {
            ExifInterface newExif = new ExifInterface(imageOutputPath);
            for (String tag : KEPT_TAGS) {
                String value = originalExif.getAttribute(tag);
                if (value != null) {
                    newExif.setAttribute(tag, value);
                }
            }
            newExif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, String.valueOf(width));
            newExif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, String.valueOf(height));
            newExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
            newExif.saveAttributes();
        } catch (IOException e) {
            // the picture stays without the original's tags
        }
    }
}
