/*
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served on the registry):
 * the holder of one banner page. A subclass finds its views in itemView and fills them in bindData.
 */
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseViewHolder<T> {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** Shows data, the page at position of pageSize pages. */
    public abstract void bindData(T data, int position, int pageSize);
}
