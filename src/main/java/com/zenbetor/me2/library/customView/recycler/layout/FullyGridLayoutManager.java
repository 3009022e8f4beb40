package com.zenbetor.me2.library.customView.recycler.layout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that measures all its rows, so a RecyclerView with wrap_content height inside a scrolling
 * parent shows every item (RecyclerView's auto-measure does this for GridLayoutManager).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
