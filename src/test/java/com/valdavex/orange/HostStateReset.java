package com.valdavex.orange;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import sun.misc.Unsafe;

import java.util.List;
import java.util.Map;

/**
 * Each test is a new start of the app, as a new process on a device, but the tests share the JVM's
 * static state, and Robolectric drops the main looper's queue at a test's end. Before each test
 * (Robolectric runs this plugin, registered in META-INF/services, as it sets up the application),
 * what the libraries keep there is set as a new process finds it: ButterKnife's clicks are on (a
 * click turns them off until a message it posted runs), EventBus's default bus is a new one (its
 * main-thread poster waits for a message it posted), and utilcode has no application yet (it takes
 * this test's from the ActivityThread at its first use) and has seen no activity.
 */
public class HostStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // a class an earlier test has not started yet starts as it is
        if (started(DebouncingOnClickListener.class)) {
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
        if (started(EventBus.class)) {
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        }
        if (started(Utils.class)) {
            resetUtilcode();
        }
    }

    private static boolean started(Class<?> type) {
        Unsafe unsafe = ReflectionHelpers.getStaticField(Unsafe.class, "theUnsafe");
        return !unsafe.shouldBeInitialized(type);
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
}
