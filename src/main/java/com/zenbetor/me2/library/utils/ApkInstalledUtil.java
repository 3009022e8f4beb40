/*
 * Tells whether either of two apps, known by fixed package names, is installed on the device.
 */
package com.zenbetor.me2.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the payment apps are installed.
 */
public class ApkInstalledUtil {
    private static final String WEIXIN = "com.tencent.mm";
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WEIXIN);
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY);
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so
        // catching it is the false answer; a null context gives false without asking.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
