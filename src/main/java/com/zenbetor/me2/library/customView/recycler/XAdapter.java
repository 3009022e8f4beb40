/*
 * Declares an abstract quick adapter that binds rows with XViewHolder and opts into the library's
 * load-more module; both constructors pass their arguments straight to BaseQuickAdapter.
 */
package com.zenbetor.me2.library.customView.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public abstract class XAdapter<T> extends BaseQuickAdapter<T, XViewHolder> implements LoadMoreModule {
    public XAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public XAdapter(int layoutResId) {
        super(layoutResId);
    }
}
