/*
 * Binds user items into rows and opens the details page of the tapped user.
 */
package com.valdavex.orange.adapter

import android.content.Context
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.details.user.UserDetailsActivity
import com.valdavex.orange.model.entity.UserInfoBean

/**
 * User rows (item_user): photo, name and introduction; a tapped row opens the user's page.
 */
class UserAdapter(mContext: Context?, data: MutableList<UserInfoBean>?) :
    XAdapter<UserInfoBean>(R.layout.item_user, data) {

    init {
        // The numeric userId is passed on as a string, and mContext must be non-null because of
        // the !! operator.
        setOnItemClickListener { _, _, position ->
            UserDetailsActivity.startActivity(mContext!!, getItem(position).userId.toString())
        }
    }

    override fun convert(holder: XViewHolder, item: UserInfoBean) {
        // The photo goes through loadUserHead, not loadImage as in the other row adapters.
        GlideUtil.loadUserHead(context, item.photoPath, holder.getView(R.id.iv_userPhoto), false)
        // The introduction shown is the result of getContextNormal, not a raw field.
        holder.setText(R.id.tv_userName, item.nickname)
            .setText(R.id.tv_userContext, item.getContextNormal())
    }
}
