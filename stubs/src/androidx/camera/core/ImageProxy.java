/*
 * Stand-in for CameraX camera-core (served as 1.5.3/1.6.1, but built with Kotlin 2: its classes need
 * kotlin-stdlib 2.x at run time (e.g. ImageCapture fails on kotlin.enums.EnumEntriesKt), and the project
 * is held on Kotlin 1.7.22, whose compiler crashes on stdlib 2.x module files). Only the members the
 * project calls; the camera itself is played by the androidx.camera.view.CameraView stand-in.
 */
package androidx.camera.core;

import android.graphics.Rect;
import android.media.Image;

import java.nio.ByteBuffer;

/** A camera image: JPEG (one plane of JPEG bytes) or YUV_420_888 (Y, U, V planes). */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Rect getCropRect();

    int getFormat();

    int getHeight();

    int getWidth();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    Image getImage();

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }
}
