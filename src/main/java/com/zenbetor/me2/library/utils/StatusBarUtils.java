package com.zenbetor.me2.library.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar colours, and the "bar" views that stand in for the status bar in layouts.
 */
public class StatusBarUtils {

    public static void setWindowStatusBarColor(Activity activity, @ColorRes int colorRes) {
        setWindowStatusBarRGBColor(activity, ContextCompat.getColor(activity, colorRes));
    }

    public static void setWindowStatusBarRGBColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Gives bar, a placeholder view at the top of a layout, the height of the status bar.
     */
    public static void setStatusBarCustom(View bar) {
        if (bar == null) {
            return;
        }
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = ScreenUtil.getStatusBarHeight();
        bar.setLayoutParams(params);
    }
}
