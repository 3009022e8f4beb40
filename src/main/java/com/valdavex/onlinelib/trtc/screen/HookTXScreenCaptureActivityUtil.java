/*
 * On Android 10 and later, replaces the process's Instrumentation with a wrapper. Whenever the
 * TXScreenCapture assistant activity is about to be instantiated, the wrapper creates
 * CTXScreenCaptureAssistantActivity instead. The constructor installs the wrapper through
 * reflection on ActivityThread, and the wrapper then decides by activity class name. Because the
 * swap happens at instantiation, the original activity entry still resolves the start request
 * while the replacement object runs. Each new instance wraps whatever Instrumentation is current
 * at that moment.
 */
package com.valdavex.onlinelib.trtc.screen;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Build;

import com.zenbetor.me2.library.utils.L;
import com.tencent.rtmp.video.TXScreenCapture;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射替换Instrumentation，把TXScreenCapture.TXScreenCaptureAssistantActivity替换为CTXScreenCaptureAssistantActivity
 */
public class HookTXScreenCaptureActivityUtil {
    private final Class<?> proxyActivity = TXScreenCapture.TXScreenCaptureAssistantActivity.class;
    private final Class<?> replaceActivity = CTXScreenCapture.CTXScreenCaptureAssistantActivity.class;

    public HookTXScreenCaptureActivityUtil() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                hookInstrumentation();
                L.d(HookTXScreenCaptureActivityUtil.class.getSimpleName(), "create");

            } catch (Exception e) {
                L.d(HookTXScreenCaptureActivityUtil.class.getSimpleName(), "catch");

                e.printStackTrace();
            }
        }
    }

    /**
     * Gets the process-wide ActivityThread through its static currentActivityThread, reads its
     * mInstrumentation, and writes the wrapper back in its place. Reflection failures propagate to
     * the constructor's catch.
     */
    private void hookInstrumentation() throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException, NoSuchFieldException {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
        currentActivityThread.setAccessible(true);
        // The receiver argument is ignored because the method is static.
        Object activityThread = currentActivityThread.invoke(activityThreadClass);

        Field mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
        mInstrumentationField.setAccessible(true);
        Instrumentation mInstrumentation = (Instrumentation) mInstrumentationField.get(activityThread);
        ProxyInstrumentation proxyInstrumentation = new ProxyInstrumentation(mInstrumentation);
        mInstrumentationField.set(activityThread, proxyInstrumentation);
    }

    public class ProxyInstrumentation extends Instrumentation {
        private Instrumentation mBase;

        public ProxyInstrumentation(Instrumentation base) {
            mBase = base;
        }

        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent) throws IllegalAccessException,
                InstantiationException, ClassNotFoundException {
            try {
                // Reading an extra makes the Intent unpack its extras with the given class loader.
                // Any exception from this is only printed, and instantiation continues.
                intent.setExtrasClassLoader(cl);
                intent.getBooleanExtra("a", false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The Intent's component is rewritten as well, so the new activity sees an Intent
            // naming the replacement class in the same package.
            if (className.equals(proxyActivity.getName())) {
                L.d(HookTXScreenCaptureActivityUtil.class.getSimpleName(), "Hook success");

                intent.setClassName(intent.getComponent().getPackageName(), replaceActivity.getName());
                return mBase.newActivity(cl, replaceActivity.getName(), intent);
            }
            // Every other activity is created by the original Instrumentation without change.
            return mBase.newActivity(cl, className, intent);
        }
    }
}
