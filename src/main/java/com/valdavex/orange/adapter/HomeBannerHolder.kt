package com.valdavex.orange.adapter

import android.view.View
import android.widget.ImageView
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.model.response.AdvertResponse
import com.zhpan.bannerview.BaseViewHolder

/**
 * One home banner page: the advert's picture. A null advert (the page shown before any adverts
 * arrive) shows the placeholder.
 */
class HomeBannerHolder(itemView: View) : BaseViewHolder<AdvertResponse>(itemView) {

    override fun bindData(data: AdvertResponse?, position: Int, pageSize: Int) {
        val cover = itemView.findViewById<ImageView>(R.id.iv_banner)
        if (data == null) {
            cover.setImageResource(R.mipmap.def_height)
        } else {
            GlideUtil.loadImage(itemView.context, data.advertImg, R.mipmap.def_height, R.mipmap.def_height, cover, false)
        }
    }
}
