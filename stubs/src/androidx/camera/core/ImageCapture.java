/*
 * Stand-in for CameraX camera-core (served as 1.5.3/1.6.1, but built with Kotlin 2: its classes need
 * kotlin-stdlib 2.x at run time (e.g. ImageCapture fails on kotlin.enums.EnumEntriesKt), and the project
 * is held on Kotlin 1.7.22, whose compiler crashes on stdlib 2.x module files). Only the members the
 * project calls; the camera itself is played by the androidx.camera.view.CameraView stand-in.
 */
package androidx.camera.core;

/** The picture-taking use case: its flash modes, error codes and capture callback. */
public final class ImageCapture extends UseCase {
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_INVALID_CAMERA = 4;

    public static final int FLASH_MODE_OFF = 2;

    private ImageCapture() {
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }

    /** Gets the picture in memory; whoever gets it closes it. */
    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }
}
