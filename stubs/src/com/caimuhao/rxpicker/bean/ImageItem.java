/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry): a
 * picked image.
 */
package com.caimuhao.rxpicker.bean;

public class ImageItem {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    /** The image file's path. */
    public String getPath() {
        return path;
    }
}
