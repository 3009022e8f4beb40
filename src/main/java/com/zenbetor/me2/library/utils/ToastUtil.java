package com.zenbetor.me2.library.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Short toasts on the application context, shown on the main thread whatever thread calls.
 */
public class ToastUtil {

    /**
     * A null or empty message shows nothing.
     */
    public static void show(String msg) {
        if (Check.isEmpty(msg)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        show(Utils.getApp().getString(resId));
    }
}
