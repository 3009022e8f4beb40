/*
 * Stand-in for RxPicker's image loader hook (com.caimuhao:rxpicker, not served): how the picker
 * draws an image into a view of the given size.
 */
package com.caimuhao.rxpicker.utils;

import android.widget.ImageView;

public interface RxPickerImageLoader {

    void display(ImageView view, String uri, int width, int height);
}
