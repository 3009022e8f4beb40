/*
 * Adds no behavior to SwipeRefreshLayout; its OnRefreshListener only renames the library's
 * listener, so an implementation fits wherever the parent's listener is expected.
 */
package com.zenbetor.me2.library.customView.recycler.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh layout of the lists (XRecyclerView).
 */
public class XSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public XSwipeRefreshLayout(Context context) {
        super(context);
    }

    public XSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
