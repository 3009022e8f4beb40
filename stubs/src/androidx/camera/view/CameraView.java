/*
 * Plays a camera from an image file. bindToLifecycle registers the use cases with
 * ProcessCameraProvider and starts a single daemon thread that turns the file into YUV frames for
 * the bound analyzer; takePicture reads the same file as a JPEG on the caller's executor. Unlike
 * CameraX's CameraView, it shows no preview and never opens a camera device.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's CameraView (camera-view 1.0.0-alpha, not served; the served camera-view has no
 * CameraView). The camera is a device: there is no sensor, so every picture and every analysis frame is
 * the image file that the system property {@code orange.camera.image} names (a JPEG or PNG path).
 * takePicture hands on that file as a JPEG ImageProxy (the file's own bytes when it is a JPEG); while an
 * ImageAnalysis is bound and its owner is started, its analyzer gets the file as YUV_420_888 frames
 * (at most 640x480, the next one only after the last was closed, as STRATEGY_KEEP_ONLY_LATEST does).
 * Lens, flash, torch and zoom are kept as settings only. Bindings go through the ProcessCameraProvider
 * stand-in, so its unbindAll stops the frames and the pictures.
 */
public class CameraView extends FrameLayout {

    /** The system property naming the image file that the camera sees. */
    public static final String IMAGE_PROPERTY = "orange.camera.image";

    /**
     * Frames come at most one per 100 ms, plus the time to read and convert the file, whereas
     * CameraX feeds analysis at the camera's own frame rate.
     */
    private static final int FRAME_INTERVAL_MS = 100;
    private static final int MAX_FRAME_WIDTH = 640;
    private static final int MAX_FRAME_HEIGHT = 480;

    private Integer mLensFacing = CameraSelector.LENS_FACING_BACK;
    private boolean mPinchToZoomEnabled = true;
    private int mFlash = ImageCapture.FLASH_MODE_OFF;
    private boolean mTorchOn;

    private final ImageCapture mImageCapture = new ImageCapture.Builder().build();
    private volatile LifecycleOwner mOwner;
    private volatile ImageAnalysis mImageAnalysis;
    private Thread mFrameThread;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCameraLensFacing(Integer lensFacing) {
        mLensFacing = lensFacing;
    }

    public void toggleCamera() {
        mLensFacing = Integer.valueOf(CameraSelector.LENS_FACING_FRONT).equals(mLensFacing)
                ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;
    }

    public void setPinchToZoomEnabled(boolean enabled) {
        mPinchToZoomEnabled = enabled;
    }

    public boolean isPinchToZoomEnabled() {
        return mPinchToZoomEnabled;
    }

    public void setFlash(int flashMode) {
        mFlash = flashMode;
    }

    public void enableTorch(boolean torch) {
        mTorchOn = torch;
    }

    public boolean isTorchOn() {
        return mTorchOn;
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        bindToLifecycle(lifecycleOwner, null);
    }

    /** Binds the camera and, when not null, an analysis use case whose analyzer gets the frames. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, ImageAnalysis imageAnalysis) {
        provider().bindToLifecycle(lifecycleOwner, mImageCapture, imageAnalysis);
        synchronized (this) {
            mOwner = lifecycleOwner;
            mImageAnalysis = imageAnalysis;
            if (imageAnalysis != null && mFrameThread == null) {
                mFrameThread = new Thread(this::playFrames, "CameraView-frames");
                mFrameThread.setDaemon(true);
                mFrameThread.start();
            }
        }
    }

    /** Reads the image file as a JPEG picture and hands it to the callback on the executor. */
    public void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        executor.execute(() -> {
            if (!provider().isBound(mImageCapture)) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA,
                        "Not bound to a valid Camera", null));
                return;
            }
            try {
                callback.onCaptureSuccess(readPicture());
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e));
            }
        });
    }

    private ProcessCameraProvider provider() {
        try {
            return ProcessCameraProvider.getInstance(getContext()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static File imageFile() throws IOException {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new IOException("no camera image: set the system property " + IMAGE_PROPERTY);
        }
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("camera image not found: " + path);
        }
        return file;
    }

    private static Bitmap decode(byte[] bytes) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("camera image is not a JPEG or PNG: " + System.getProperty(IMAGE_PROPERTY));
        }
        return bitmap;
    }

    private static ImageProxy readPicture() throws IOException {
        byte[] bytes = Files.readAllBytes(imageFile().toPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        if (!jpeg || bounds.outWidth <= 0) {
            Bitmap bitmap = decode(bytes);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            bytes = out.toByteArray();
            bounds.outWidth = bitmap.getWidth();
            bounds.outHeight = bitmap.getHeight();
        }
        return new FileImageProxy(ImageFormat.JPEG, bounds.outWidth, bounds.outHeight,
                new FilePlane[]{new FilePlane(bytes, 0, 0)});
    }

    /** The image file as an I420 frame (Y, U, V planes, full-range BT.601), scaled into 640x480. */
    private static ImageProxy readFrame() throws IOException {
        Bitmap bitmap = decode(Files.readAllBytes(imageFile().toPath()));
        float scale = Math.min(1f, Math.min(MAX_FRAME_WIDTH / (float) bitmap.getWidth(),
                MAX_FRAME_HEIGHT / (float) bitmap.getHeight()));
        int w = Math.max(2, Math.round(bitmap.getWidth() * scale) & ~1);
        int h = Math.max(2, Math.round(bitmap.getHeight() * scale) & ~1);
        if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] y = new byte[w * h];
        byte[] u = new byte[(w / 2) * (h / 2)];
        byte[] v = new byte[(w / 2) * (h / 2)];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int c = argb[row * w + col];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                y[row * w + col] = (byte) clamp(0.299 * r + 0.587 * g + 0.114 * b);
            }
        }
        for (int row = 0; row < h / 2; row++) {
            for (int col = 0; col < w / 2; col++) {
                int r = 0, g = 0, b = 0;
                for (int k = 0; k < 4; k++) {
                    int c = argb[(row * 2 + k / 2) * w + col * 2 + k % 2];
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                r /= 4;
                g /= 4;
                b /= 4;
                u[row * (w / 2) + col] = (byte) clamp(-0.168736 * r - 0.331264 * g + 0.5 * b + 128);
                v[row * (w / 2) + col] = (byte) clamp(0.5 * r - 0.418688 * g - 0.081312 * b + 128);
            }
        }
        return new FileImageProxy(ImageFormat.YUV_420_888, w, h, new FilePlane[]{
                new FilePlane(y, w, 1), new FilePlane(u, w / 2, 1), new FilePlane(v, w / 2, 1)});
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }

    private boolean analysisRuns(ImageAnalysis analysis) {
        LifecycleOwner owner = mOwner;
        return owner != null && provider().isBound(analysis)
                && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private void playFrames() {
        try {
            while (true) {
                ImageAnalysis analysis;
                synchronized (this) {
                    analysis = mImageAnalysis;
                    if (analysis == null || !analysisRuns(analysis)) {
                        mFrameThread = null;
                        return;
                    }
                }
                if (mOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    FileImageProxy frame = null;
                    try {
                        frame = (FileImageProxy) readFrame();
                    } catch (IOException e) {
                        // no image file yet: the camera sees nothing
                    }
                    if (frame != null && analysis.offer(frame)) {
                        while (!frame.awaitClosed(FRAME_INTERVAL_MS) && analysisRuns(analysis)) {
                            // the analyzer still holds the last frame
                        }
                    }
                }
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (InterruptedException e) {
            synchronized (this) {
                mFrameThread = null;
            }
        }
    }

    private static final class FilePlane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final byte[] mData;
        private final int mRowStride;
        private final int mPixelStride;
        private final ByteBuffer mBuffer;

        FilePlane(byte[] data, int rowStride, int pixelStride) {
            mData = data;
            mRowStride = rowStride;
            mPixelStride = pixelStride;
            mBuffer = ByteBuffer.wrap(mData);
        }

        @Override
        public int getRowStride() {
            return mRowStride;
        }

        @Override
        public int getPixelStride() {
            return mPixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return mBuffer;
        }
    }

    /** The android.media.Image under a frame (ImageProxy.getImage). */
    private static final class FileImage extends Image {
        private final FileImageProxy mProxy;

        FileImage(FileImageProxy proxy) {
            mProxy = proxy;
            mIsImageValid = true;
        }

        @Override
        public int getFormat() {
            return mProxy.getFormat();
        }

        @Override
        public int getWidth() {
            return mProxy.getWidth();
        }

        @Override
        public int getHeight() {
            return mProxy.getHeight();
        }

        @Override
        public long getTimestamp() {
            return mProxy.mTimestamp;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return mProxy.mPlanes.clone();
        }

        @Override
        public void close() {
            mProxy.close();
        }
    }

    private static final class FileImageProxy implements ImageProxy, ImageInfo {
        private final int mFormat;
        private final int mWidth;
        private final int mHeight;
        private final FilePlane[] mPlanes;
        private final long mTimestamp = System.nanoTime();
        private final Rect mCropRect;
        private Image mImage;
        private boolean mClosed;

        FileImageProxy(int format, int width, int height, FilePlane[] planes) {
            mFormat = format;
            mWidth = width;
            mHeight = height;
            mPlanes = planes;
            mCropRect = new Rect(0, 0, width, height);
        }

        synchronized boolean awaitClosed(long millis) throws InterruptedException {
            if (!mClosed) {
                wait(millis);
            }
            return mClosed;
        }

        @Override
        public synchronized void close() {
            mClosed = true;
            notifyAll();
        }

        @Override
        public Rect getCropRect() {
            return new Rect(mCropRect);
        }

        @Override
        public int getFormat() {
            return mFormat;
        }

        @Override
        public int getHeight() {
            return mHeight;
        }

        @Override
        public int getWidth() {
            return mWidth;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return mPlanes.clone();
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public synchronized Image getImage() {
            if (mImage == null) {
                mImage = new FileImage(this);
            }
            return mImage;
        }

        @Override
        public int getRotationDegrees() {
            // Always 0 here, so callers never rotate a frame or picture, whereas CameraX reports
            // the rotation between the sensor and the target orientation.
            return 0;
        }
    }
}
