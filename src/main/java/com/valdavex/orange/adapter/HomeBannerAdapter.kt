/*
 * Supplies the banner library with the page layout and a HomeBannerHolder for each inflated page;
 * the holder binds the advert picture.
 */
package com.valdavex.orange.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valdavex.orange.R
import com.valdavex.orange.model.response.AdvertResponse
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * The pages of the home banner (item_home_banner), one advert each.
 */
class HomeBannerAdapter(context: Context?) : BaseBannerAdapter<AdvertResponse, HomeBannerHolder>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_banner

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): HomeBannerHolder =
        HomeBannerHolder(itemView)
}
