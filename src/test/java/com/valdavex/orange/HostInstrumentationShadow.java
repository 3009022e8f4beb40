package com.valdavex.orange;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.List;
import java.util.Map;

/**
 * Robolectric, the app's host here, ends each test by finishing the process's Instrumentation. On
 * Android Q and later the app's start (HookTXScreenCaptureActivityUtil) puts its own
 * Instrumentation in the ActivityThread, one that was never attached to the thread, as on a device,
 * where nothing ever finishes it. Finishing such an Instrumentation is a no-op here; everything
 * else stays Robolectric's ShadowInstrumentation.
 *
 * <p>Each test is a new start of the app, as a new process on a device, but the tests share the
 * JVM's static state, and Robolectric drops the main looper's queue at a test's end. What the
 * libraries keep there is set as a new process finds it: ButterKnife's clicks are on (a click turns
 * them off until a message it posted runs), EventBus's default bus is a new one (its main-thread
 * poster waits for a message it posted), and utilcode has no application yet (it takes the next
 * test's from the ActivityThread at its first use) and has seen no activity.
 */
@Implements(Instrumentation.class)
public class HostInstrumentationShadow extends ShadowInstrumentation {
    @RealObject
    private Instrumentation instrumentation;

    @Implementation
    protected void finish(int resultCode, Bundle results) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        resetUtilcode();
        if (ReflectionHelpers.getField(instrumentation, "mThread") == null) {
            return;
        }
        reflector(InstrumentationReflector.class, instrumentation).finish(resultCode, results);
    }

    private static void resetUtilcode() {
        Application app = ReflectionHelpers.getStaticField(Utils.class, "sApp");
        if (app == null) {
            return;
        }
        Object lifecycle = ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(Utils.class.getClassLoader(), "com.blankj.utilcode.util.UtilsActivityLifecycleImpl"),
                "INSTANCE");
        ReflectionHelpers.callInstanceMethod(lifecycle, "unInit", ClassParameter.from(Application.class, app));
        ReflectionHelpers.<List<?>>getField(lifecycle, "mStatusListeners").clear();
        ReflectionHelpers.<Map<?, ?>>getField(lifecycle, "mActivityLifecycleCallbacksMap").clear();
        ReflectionHelpers.setField(lifecycle, "mForegroundCount", 0);
        ReflectionHelpers.setField(lifecycle, "mConfigCount", 0);
        ReflectionHelpers.setField(lifecycle, "mIsBackground", false);
        ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void finish(int resultCode, Bundle results);
    }
}
