/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, not served): picking from the device's images
 * or its camera is a device, so the picker hands on the image file that the system property
 * orange.picker.image names, or nothing (a cancelled pick) when it names no file.
 */
package com.caimuhao.rxpicker;

import android.app.Activity;

import com.caimuhao.rxpicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPicker {

    public static final String IMAGE_PROPERTY = "orange.picker.image";

    private boolean single;
    private boolean camera;

    public static RxPicker of() {
        return new RxPicker();
    }

    public RxPicker single(boolean single) {
        this.single = single;
        return this;
    }

    public RxPicker camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    /**
     * Emits the picked images once, then completes.
     */
    public Observable<List<ImageItem>> start(Activity activity) {
        return Observable.fromCallable(() -> {
            List<ImageItem> picked = new ArrayList<>();
            String path = System.getProperty(IMAGE_PROPERTY);
            if (path != null && new File(path).isFile()) {
                picked.add(new ImageItem(path));
            }
            return picked;
        });
    }
}
