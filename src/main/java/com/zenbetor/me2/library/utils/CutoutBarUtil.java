/*
 * Detects whether the screen has a display cutout and adapts layouts to it. On Android P and later
 * it reads the decor view's root window insets. On older releases it runs a vendor-specific
 * reflective check chosen by ROM detection. The answer is cached in two static flags that later
 * calls replay to the listener. The cutout-mode setter lets content extend into the cutout area,
 * and the landscape helper combines both steps to move views clear of it.
 */
package com.zenbetor.me2.library.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.lang.reflect.Method;

/**
 * 刘海屏工具
 */
public class CutoutBarUtil {

    /**
     * Receives the detection result. On Android P and later it is called later from the view's
     * message queue; on older releases it is called before hasNotchInScreen returns.
     */
    public interface HasNotchListener {
        /**
         * @param isNotch 是否是刘海屏
         */
        void hasNotch(boolean isNotch);
    }

    /**
     * Cached detection result; it is meaningful only once CHECKED_NOTCH is true.
     */
    private static boolean HAS_NOTCH;
    /**
     * Set by the first completed detection, so later calls skip the insets read and the
     * reflection.
     */
    private static boolean CHECKED_NOTCH;


    /**
     * 使用 SHORT_EDGES 模式，让内容延伸到刘海区
     *
     * @param activity 入参
     * @return 是否设置成功
     */
    public static boolean setAndroidPDisplayCutoutMode(Activity activity) {
        return setAndroidPDisplayCutoutMode(activity, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    /**
     * 设置刘海区布局模式
     *
     * @param activity                      activity
     * @param layoutInDisplayCutoutModeTemp 刘海布局区
     * @return 是否设置成功
     */
    public static boolean setAndroidPDisplayCutoutMode(Activity activity, int layoutInDisplayCutoutModeTemp) {
        // Below Android P the cutout attribute does not exist, so nothing changes and the method
        // returns false. A null activity or window also returns false.
        if (activity != null && activity.getWindow() != null &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = layoutInDisplayCutoutModeTemp;
            window.setAttributes(params);
            View decorView = window.getDecorView();
            int option = decorView.getSystemUiVisibility();
            // SHORT_EDGES also lays the content out behind the status bar by adding the stable and
            // fullscreen layout flags. Any other mode clears both flags.
            if (layoutInDisplayCutoutModeTemp == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                decorView.setSystemUiVisibility(option | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                decorView.setSystemUiVisibility(option & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE &
                        ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            return true;
        }
        return false;
    }


    /**
     * 横屏模式下，刘海屏二次适配
     *
     * @param mActivity 传入Activity
     * @param barView   传入statusBar
     * @param otherView 需要左侧留出状态栏高度的布局
     */
    public static void useCutOutModeLandScape(Activity mActivity, View barView, View... otherView) {
        // Acts only in landscape while the activity is not fullscreen. All the work runs inside
        // the detection callback, which may be deferred.
        if (mActivity != null && ScreenUtils.isLandscape() && !ScreenUtils.isFullScreen(mActivity)) {  //横屏没全面屏
            CutoutBarUtil.hasNotchInScreen(mActivity, isNotch -> {
                if (isNotch) {

                    // Below P only the padding step runs, because the cutout mode cannot be set
                    // there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        setAndroidPDisplayCutoutMode(mActivity);
                        BarUtils.addMarginTopEqualStatusBarHeight(barView);
                    }

                    // Each view gets left padding equal to the status bar height and keeps its
                    // other padding, so its content starts one status-bar height in from the left.
                    for (View temp : otherView) {
                        temp.setPadding(ScreenUtil.getStatusBarHeight(), temp.getPaddingTop(), temp.getPaddingRight(), temp.getPaddingBottom());
                    }
                }
            });
        }
    }

    /**
     * Both the fresh and the cached paths end here. It stores the result, marks detection as done,
     * logs the result and forwards it to the listener if one was given.
     */
    private static void checkedNotch(boolean isNotch, HasNotchListener listener) {
        HAS_NOTCH = isNotch;
        CHECKED_NOTCH = true;
        L.e("当前设备是否为刘海屏:" + HAS_NOTCH);
        if (listener != null) {
            listener.hasNotch(HAS_NOTCH);
        }
    }


    /**
     * 判断是否是刘海屏
     *
     * @param activity 入参
     * @param listener 回调
     */
    public static void hasNotchInScreen(final Activity activity, HasNotchListener listener) {
        // A cached answer is replayed at once through the same path, without checking the device
        // again.
        if (CHECKED_NOTCH) {
            checkedNotch(HAS_NOTCH, listener);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {  // Android P 官方支持
            final View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Posting defers the read until the decor view is attached, because root window
                // insets are null before then. Until the runnable runs, the cache flag stays
                // unset, so another call posts its own check.
                decorView.post(() -> {
                    WindowInsets windowInsets = decorView.getRootWindowInsets();
                    // A non-null DisplayCutout in the insets means the screen has a cutout.
                    if (windowInsets != null && windowInsets.getDisplayCutout() != null) {
                        checkedNotch(true, listener);
                    } else {
                        checkedNotch(false, listener);
                    }
                });
            }
        } else {
            // Before P, a device whose ROM matches none of the branches below is reported as
            // having no cutout.
            boolean isNotch = false;
            //生产商适配
            if (RomUtils.isHuawei()) {
                isNotch = hasNotchHw(activity);
            } else if (RomUtils.isXiaomi()) {
                isNotch = hasNotchXiaoMi(activity);
            } else if (RomUtils.isOppo()) {
                isNotch = hasNotchOPPO(activity);
            } else if (RomUtils.isVivo()) {
                isNotch = hasNotchVIVO(activity);
            }
            checkedNotch(isNotch, listener);
        }
    }


    //判断VIVO是否是刘海屏
    private static boolean hasNotchVIVO(Context context) {
        try {
            // Reflective call into a vendor class. If the class or method is missing or the call
            // fails, the exception is swallowed and the method returns false.
            Class ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            return ftFeature != null &&
                    (boolean) ftFeature.getMethod("isFeatureSupport", int.class).invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
        }

        return false;
    }

    //判断OPPO是否是刘海屏
    private static boolean hasNotchOPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

    }

    // 判断小米是否是刘海屏
    private static boolean hasNotchXiaoMi(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            @SuppressLint("PrivateApi")
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            // Reads the system property with a default of 0. Only the value 1 counts as a cutout,
            // and any reflection failure leaves the result false.
            params[0] = "ro.miui.notch";
            params[1] = 0;
            int hasNotch = (int) getInt.invoke(SystemProperties, params);
            if (hasNotch == 1) {
                ret = true;
            }
        } catch (Exception e) {
        }
        return ret;
    }

    //判断华为是否是刘海屏
    private static boolean hasNotchHw(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Invokes a static method, so reflection ignores the class passed as receiver. Any
            // Throwable, including a missing class, yields false.
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
            return false;
        }
    }


}
