/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry): the
 * image loader the app gives RxPicker.init, for the picker's thumbnails.
 */
package com.caimuhao.rxpicker;

import android.widget.ImageView;

public interface RxPickerImageLoader {
    void display(ImageView imageView, String path, int width, int height);
}
