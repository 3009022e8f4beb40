package com.valdavex.orange;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Instrumentation;
import android.os.Bundle;

import butterknife.internal.DebouncingOnClickListener;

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
 *
 * <p>A ButterKnife click turns further clicks off until a message it posts to the main looper runs;
 * Robolectric drops the looper's queue at a test's end, so that message is run here, as a device
 * would have run it, and the next test's clicks are heard.
 */
@Implements(Instrumentation.class)
public class HostInstrumentationShadow extends ShadowInstrumentation {
    @RealObject
    private Instrumentation instrumentation;

    @Implementation
    protected void finish(int resultCode, Bundle results) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
