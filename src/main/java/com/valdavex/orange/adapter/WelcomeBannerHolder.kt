/*
 * Binds a page's picture address into its image view.
 */
package com.valdavex.orange.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.zhpan.bannerview.BaseViewHolder

/**
 * A welcome page: shows the picture at its address.
 */
class WelcomeBannerHolder(itemView: View, private val context: Context) : BaseViewHolder<String>(itemView) {
    /**
     * The view is looked up once per holder, so every bind reuses it.
     */
    private val image: ImageView = itemView.findViewById(R.id.iv_welcomeBanner)

    override fun bindData(data: String, position: Int, pageSize: Int) {
        // data is non-null in this signature, so a page always has an address to load.
        GlideUtil.loadImage(context, data, image, true)
    }
}
