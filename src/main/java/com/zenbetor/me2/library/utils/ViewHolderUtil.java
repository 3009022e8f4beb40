package com.zenbetor.me2.library.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds child views of an item view, caching them in a SparseArray kept as the item's tag.
 */
public class ViewHolderUtil {

    /**
     * An item whose tag already holds something else is searched every time, and its tag is left
     * as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        Object tag = view.getTag();
        if (tag != null && !(tag instanceof SparseArray)) {
            return view.findViewById(id);
        }
        SparseArray<View> holder = (SparseArray<View>) tag;
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            holder.put(id, child);
        }
        return (T) child;
    }
}
