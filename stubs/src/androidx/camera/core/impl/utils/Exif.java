/*
 * Stand-in for CameraX camera-core (served as 1.5.3/1.6.1, but built with Kotlin 2: its classes need
 * kotlin-stdlib 2.x at run time (e.g. ImageCapture fails on kotlin.enums.EnumEntriesKt), and the project
 * is held on Kotlin 1.7.22, whose compiler crashes on stdlib 2.x module files). Only the members the
 * project calls; the camera itself is played by the androidx.camera.view.CameraView stand-in.
 */
package androidx.camera.core.impl.utils;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The EXIF tags of a JPEG, read from a file (and saved back to it) or from a stream. */
public final class Exif {
    private final ExifInterface mExif;

    private Exif(ExifInterface exif) {
        mExif = exif;
    }

    public static Exif createFromFileString(String filePath) throws IOException {
        return new Exif(new ExifInterface(filePath));
    }

    public static Exif createFromInputStream(InputStream is) throws IOException {
        return new Exif(new ExifInterface(is));
    }

    /** The ExifInterface.ORIENTATION_ value. */
    public int getOrientation() {
        return mExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }

    public void setOrientation(int orientation) {
        mExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
    }

    /** Stamps the date and time of now as the picture's date. */
    public void attachTimestamp() {
        String now = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(new Date());
        mExif.setAttribute(ExifInterface.TAG_DATETIME, now);
        mExif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, now);
        mExif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, now);
    }

    /** Writes the tags back into the file this was read from. */
    public void save() throws IOException {
        mExif.saveAttributes();
    }
}
