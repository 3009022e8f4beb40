package com.valdavex.orange;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Instrumentation;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric, the app's host here, ends each test by finishing the process's Instrumentation. On
 * Android Q and later the app's start (HookTXScreenCaptureActivityUtil) puts its own
 * Instrumentation in the ActivityThread, one that was never attached to the thread, as on a device,
 * where nothing ever finishes it. Finishing such an Instrumentation is a no-op here; everything
 * else stays Robolectric's ShadowInstrumentation.
 */
@Implements(Instrumentation.class)
public class HostInstrumentationShadow extends ShadowInstrumentation {
    @RealObject
    private Instrumentation instrumentation;

    @Implementation
    protected void finish(int resultCode, Bundle results) {
        if (ReflectionHelpers.getField(instrumentation, "mThread") == null) {
            return;
        }
        reflector(InstrumentationReflector.class, instrumentation).finish(resultCode, results);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void finish(int resultCode, Bundle results);
    }
}
