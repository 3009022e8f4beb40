/*
 * Reports whether the installed app is debuggable and supplies a build flavor string.
 */
package com.zenbetor.me2.library.utils;

import android.content.pm.ApplicationInfo;

import com.zenbetor.me2.library.BaseApp;

public class BuildUtil {

    public static boolean isApkInDebug() {
        try {
            ApplicationInfo info = BaseApp.getAppContext().getApplicationInfo();
            // FLAG_DEBUGGABLE is set in flags for debuggable builds; any failure while reading it
            // yields false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getBuildFlavor(){
        return "";
    }
}
