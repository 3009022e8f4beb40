/*
 * Runs a QR scan end to end under Robolectric. QRCodeUtil.open starts QrCodeActivity for a result,
 * and the test builds that activity from the started intent. The test then gives its barcode view
 * a surface, waits until the shadow camera previews, and feeds it NV21 frames showing a code made
 * by QRBitmapUtil until the scanner finishes. QRCodeUtil.onActivityResult then turns the scanner's
 * result into the code's text. The helpers both idle the main looper and sleep, because the camera
 * and the decoder work on other threads. A second test checks that empty content gives no bitmap.
 */
package com.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.zxing.activity.QrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {

    /** A QR code made by QRBitmapUtil, held before the scanner's camera, is read back as its text. */
    @Test
    public void scannedCodeIsReadBack() throws Exception {
        // Registers one back-facing camera under id 0 with ShadowCamera, so the scanner has a
        // camera to find and open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Gives every media source a 100 ms duration and no preparation delay, so
        // ShadowMediaPlayer can prepare and play the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0)); // the beep

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeUtil.open(host, "Scan the login code");
        // The captured intent starts the scanner, and its request code is needed later to read the
        // result.
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class, scan.intent).setup().get();
        // The prompt passed to open is shown in the scanner's qrCode_point view.
        assertEquals("Scan the login code", ((TextView) scanner.findViewById(R.id.qrCode_point)).getText().toString());

        Camera camera = startPreview(((DecoratedBarcodeView) scanner.findViewById(R.id.qrCode_scanner)).getBarcodeView());
        // The frame is built at the camera's preview size so its byte length matches what the
        // decoder reads for one preview frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = frameShowing(QRBitmapUtil.createImage("https://web.example/login?code=42", 160, 160, null,
                ErrorCorrectionLevel.H), size.width, size.height);
        // Offers up to 50 frames, each followed by five idle rounds (about 100 ms of sleep). The
        // loop stops as soon as the scanner is finishing after a successful decode.
        for (int i = 0; i < 50 && !scanner.isFinishing(); i++) {
            shadowOf(camera).invokePreviewCallback(frame);
            idle(5);
        }

        // The request code, result code and result intent together give back the encoded text.
        assertEquals("https://web.example/login?code=42",
                QRCodeUtil.onActivityResult(scan.requestCode, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent()));
    }

    @Test
    public void emptyContentGivesNoImage() {
        assertNull(QRBitmapUtil.createImage("", 300, 300, null, ErrorCorrectionLevel.H));
    }

    /** Gives the scanner's preview its surface (a device would) and returns the camera once it previews. */
    private static Camera startPreview(BarcodeView view) throws Exception {
        // Lets the scanner's start-up work run before its view tree is searched for the
        // TextureView.
        idle(20);
        TextureView texture = find(view, TextureView.class);
        SurfaceTexture surface = new SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        // Calls the listener by hand with the view's own size, as a device would once the surface
        // exists; this is what lets the barcode view start the camera on it.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, texture.getWidth(), texture.getHeight());
        CameraInstance instance = view.getCameraInstance();
        // getCameraManager is not public and camera is a private field, so reflection reaches the
        // Camera that the library opened, which the shadow needs in order to feed preview frames.
        Method manager = CameraInstance.class.getDeclaredMethod("getCameraManager");
        manager.setAccessible(true);
        Object cameraManager = manager.invoke(instance);
        Field camera = cameraManager.getClass().getDeclaredField("camera");
        camera.setAccessible(true);
        // Polls for up to 100 rounds (about 2 s of sleep) until the camera is open and previewing.
        // It returns whatever the field holds after that.
        for (int i = 0; i < 100 && (camera.get(cameraManager) == null || !shadowOf((Camera) camera.get(cameraManager)).isPreviewing()); i++) {
            idle(1);
        }
        return (Camera) camera.get(cameraManager);
    }

    /** An NV21 frame, white, with the code in its middle. */
    private static byte[] frameShowing(Bitmap code, int width, int height) {
        // NV21 is a full luma plane of width*height bytes followed by interleaved chroma at half
        // resolution, width*height/2 bytes; a 640x480 preview gives 307200 + 153600 = 460800
        // bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Chroma 128 means no colour, and luma 255 then makes the whole picture white.
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, width * height, (byte) 255);
        // Centres the code and assumes it fits inside the frame; a 160-pixel code in a 640-wide
        // frame gives left = 240.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // The low byte of an ARGB pixel is its blue channel. The code's pixels are black
                // or white, so a threshold of 128 maps each one to luma 0 or 255.
                frame[(top + y) * width + left + x] = (byte) ((code.getPixel(x, y) & 0xff) < 128 ? 0 : 255);
            }
        }
        return frame;
    }

    /** Runs the main looper while the camera and decoder threads work. */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // Each round advances the main looper's clock by 20 ms and runs what is due, then
            // sleeps 20 ms of real time so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search that returns the first view of the given type, the view itself included,
     * or null when there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
