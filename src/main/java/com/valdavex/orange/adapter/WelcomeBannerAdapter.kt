/*
 * Supplies the welcome banner's page layout and a WelcomeBannerHolder for each page.
 */
package com.valdavex.orange.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valdavex.orange.R
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * The welcome pages: one picture (its address) per page.
 */
class WelcomeBannerAdapter(private val context: Context?) : BaseBannerAdapter<String, WelcomeBannerHolder>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_welcome_banner

    /**
     * A null constructor context falls back to the parent's, so the holder always receives a
     * non-null context.
     */
    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int) =
            WelcomeBannerHolder(itemView, context ?: parent.context)
}
