/*
 * Extends BaseViewHolder with setChecked, which sets a child view's checked state by id and
 * returns the holder so calls can chain.
 */
package com.zenbetor.me2.library.customView.recycler;

import android.view.View;
import android.widget.Checkable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The holder of XAdapter: BaseViewHolder plus setChecked.
 */
public class XViewHolder extends BaseViewHolder {

    public XViewHolder(@NonNull View view) {
        super(view);
    }

    public XViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = getView(viewId);
        // A view that is not Checkable is left as it is.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }
}
