/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served on the registry): a plain
 * ImageView without the pinch-zoom gestures of the real view.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
