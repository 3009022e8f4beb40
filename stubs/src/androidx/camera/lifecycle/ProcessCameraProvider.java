package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Stand-in for camera-lifecycle's ProcessCameraProvider (served, but it needs the real camera-core, which
 * needs kotlin-stdlib 2.x; and it starts CameraX on a camera implementation, which a JVM under Robolectric
 * lacks: with camera-camera2 1.5.3 its start never completes, without it getInstance fails). The camera is
 * a device: this keeps which use cases are bound to which lifecycle owner, for the CameraView stand-in that
 * plays the camera from a file. A use case is unbound by unbindAll or when its owner is destroyed.
 */
public final class ProcessCameraProvider {

    private static final ProcessCameraProvider sInstance = new ProcessCameraProvider();

    private final Map<UseCase, LifecycleOwner> mBound = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    /** The real one returns a ListenableFuture; callers only get() it. */
    public static Future<ProcessCameraProvider> getInstance(Context context) {
        return CompletableFuture.completedFuture(sInstance);
    }

    /** Binds the use cases to the owner's lifecycle (the real one also takes a CameraSelector). */
    public void bindToLifecycle(LifecycleOwner owner, UseCase... useCases) {
        synchronized (mBound) {
            for (UseCase useCase : useCases) {
                if (useCase != null) {
                    mBound.put(useCase, owner);
                }
            }
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    synchronized (mBound) {
                        Iterator<LifecycleOwner> it = mBound.values().iterator();
                        while (it.hasNext()) {
                            if (it.next() == source) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        });
    }

    public boolean isBound(UseCase useCase) {
        synchronized (mBound) {
            return mBound.containsKey(useCase);
        }
    }

    public void unbindAll() {
        synchronized (mBound) {
            mBound.clear();
        }
    }
}
