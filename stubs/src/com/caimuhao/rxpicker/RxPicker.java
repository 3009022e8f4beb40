/*
 * Stand-in for RxPicker (com.caimuhao:rxpicker, a customised fork, not served on the registry): picks
 * images and hands them on as an Observable. Choosing among the device's images is a device, so the
 * stand-in shows no picker: the pick is the image files that the setting `orange.picker.image` (a
 * system property, several paths separated by File.pathSeparator) names, as many as the pick allows,
 * and with it unset (or naming fewer files than the pick needs) the user picked nothing, an empty
 * list. The result arrives on the main thread, as it would when the picker screen closes. A pick
 * started under a tag (start(Activity, String)) counts as in use (isUsing) until its result is
 * handed on, so a screen made anew in the meantime can subscribe again.
 */
package com.caimuhao.rxpicker;

import android.app.Activity;

import com.caimuhao.rxpicker.bean.ImageItem;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPicker {
    /** The setting that names the picked image files. */
    private static final String IMAGE_PROPERTY = "orange.picker.image";

    private static RxPickerImageLoader sImageLoader;
    private static final Set<String> sTagsInUse = new HashSet<>();

    private boolean mSingle = true;
    private boolean mCamera;
    private int mMinCount = 1;
    private int mMaxCount = 1;

    private RxPicker() {
    }

    /** Sets the loader of the picker's thumbnails (the stand-in shows none). */
    public static void init(RxPickerImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    /** Whether a pick started under tag has not handed on its result yet. */
    public static boolean isUsing(String tag) {
        synchronized (sTagsInUse) {
            return sTagsInUse.contains(tag);
        }
    }

    public static RxPicker of() {
        return new RxPicker();
    }

    /** One image only (true), or several within limit (false). */
    public RxPicker single(boolean single) {
        mSingle = single;
        return this;
    }

    /** Whether the picker offers the camera (a device; the stand-in has no camera cell). */
    public RxPicker camera(boolean camera) {
        mCamera = camera;
        return this;
    }

    /** The fewest and most images of a multiple pick. */
    public RxPicker limit(int minCount, int maxCount) {
        mMinCount = minCount;
        mMaxCount = maxCount;
        return this;
    }

    public Observable<List<ImageItem>> start(Activity activity) {
        return start(activity, null);
    }

    /** Picks for activity; tag marks the pick as in use until its result is handed on. */
    public Observable<List<ImageItem>> start(Activity activity, final String tag) {
        if (tag != null) {
            synchronized (sTagsInUse) {
                sTagsInUse.add(tag);
            }
        }
        return Observable.fromCallable(this::pick)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(items -> {
                    if (tag != null) {
                        synchronized (sTagsInUse) {
                            sTagsInUse.remove(tag);
                        }
                    }
                });
    }

    private List<ImageItem> pick() {
        List<ImageItem> items = new ArrayList<>();
        int most = mSingle ? 1 : mMaxCount;
        for (String path : System.getProperty(IMAGE_PROPERTY, "").split(File.pathSeparator)) {
            if (new File(path).isFile() && items.size() < most) {
                items.add(new ImageItem(path));
            }
        }
        if (items.size() < mMinCount) {
            items.clear();
        }
        return items;
    }
}
