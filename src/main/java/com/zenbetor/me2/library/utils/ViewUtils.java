package com.zenbetor.me2.library.utils;

import android.view.View;

public class ViewUtils {

    /**
     * The same padding on all four sides.
     */
    public static void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public static void clearPadding(View view) {
        setPadding(view, 0);
    }
}
