/*
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served on the registry):
 * makes the banner's pages. A subclass names the page layout and makes the holder for an inflated
 * page; onBind hands each page's data to its holder.
 */
package com.zhpan.bannerview;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    /** The layout of a page of viewType (the banner has one view type, 0). */
    public abstract int getLayoutId(int viewType);

    /** The holder of itemView, a page inflated from getLayoutId(viewType) for parent. */
    public abstract VH createViewHolder(ViewGroup parent, View itemView, int viewType);

    /** Fills a page; by default the holder binds the data itself. */
    protected void onBind(VH holder, T data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }
}
