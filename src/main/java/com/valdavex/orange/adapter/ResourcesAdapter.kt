/*
 * Binds resource items into rows showing cover, name, type name and creator, and opens the tapped
 * resource's details by its courseware id.
 */
package com.valdavex.orange.adapter

import android.content.Context
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.details.resource.ResourceDetailsActivity
import com.valdavex.orange.model.response.ResourcesResponse

/**
 * Resource rows (item_resource); a tapped row opens the resource.
 */
class ResourcesAdapter(mContext: Context?, data: MutableList<ResourcesResponse>?) :
    XAdapter<ResourcesResponse>(R.layout.item_resource, data) {

    init {
        // Both the constructor's context and the item's coursewareId must be non-null, since the
        // !! operators throw otherwise.
        setOnItemClickListener { _, _, position ->
            ResourceDetailsActivity.startActivity(mContext!!, getItem(position).coursewareId!!)
        }
    }

    override fun convert(holder: XViewHolder, item: ResourcesResponse) {
        // The adapter's context is used here, while the click uses the constructor's.
        GlideUtil.loadImage(context, item.faceImgSmallSize, R.mipmap.def_height, R.mipmap.def_height,
            holder.getView(R.id.iv_resourceCover), false)
        holder.setText(R.id.tv_resourceName, item.coursewareName)
            .setText(R.id.tv_resourceType, item.coursewareTypeName)
            .setText(R.id.tv_resourceUser, item.createUserName)
    }
}
