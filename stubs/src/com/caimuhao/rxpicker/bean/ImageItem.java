/*
 * Stand-in for RxPicker's picked image (com.caimuhao:rxpicker, not served): its file path.
 */
package com.caimuhao.rxpicker.bean;

public class ImageItem {

    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
