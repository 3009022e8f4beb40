package com.valdavex.onlinelib.custom_view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The floating video window shown over other apps while the class runs in the background. The
 * live room keeps a reference to it; showing and hiding it are left empty there.
 */
public class FloatingView extends FrameLayout {

    public FloatingView(Context context) {
        super(context);
    }
}
