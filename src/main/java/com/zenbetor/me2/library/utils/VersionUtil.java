package com.zenbetor.me2.library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

public class VersionUtil {
    /**
     * True only in the pad build; this is the phone build.
     */
    public static boolean mIsMizhuPad = false;

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Asked for by the user: opens the app's page in the installed app store, which offers the
     * newer version if there is one.
     */
    public static void checkUpdate() {
        Context context = Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtil.show("V " + getVersionName(context));
        }
    }

    /**
     * The silent check at start. No update service is named anywhere in the app, so there is
     * nothing to ask and it does nothing; the user checks through checkUpdate.
     */
    public static void checkUploadCloudApp() {
    }
}
