/*
 * Binds news items into rows and opens the tapped news. The row filling and the opening are in the
 * companion, so they can be called without an adapter instance.
 */
package com.valdavex.orange.adapter

import android.content.Context
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.details.news.NewsDetailsActivity
import com.valdavex.orange.model.response.NewsResponse

/**
 * News rows (item_news); a tapped row opens the news.
 */
class NewsAdapter(mContext: Context?, data: MutableList<NewsResponse>?) :
    XAdapter<NewsResponse>(R.layout.item_news, data) {

    init {
        // The click looks up the item by its tapped position and passes the constructor's context,
        // not the adapter's.
        setOnItemClickListener { _, _, position -> click(mContext, getItem(position)) }
    }

    override fun convert(holder: XViewHolder, item: NewsResponse) {
        // Delegates to the companion, using the adapter's own context.
        convert(context, holder, item)
    }

    companion object {
        fun convert(context: Context?, helper: XViewHolder, item: NewsResponse) {
            // Loads the small cover, with def_height passed for both fallback image arguments.
            GlideUtil.loadImage(context, item.faceImgSmallSize, R.mipmap.def_height, R.mipmap.def_height,
                helper.getView(R.id.iv_newsCover), false)
            helper.setText(R.id.tv_newsName, item.messageName)
                .setText(R.id.tv_newsContent, item.messageContent)
                .setText(R.id.tv_newsTime, item.createTime)
        }

        fun click(context: Context?, news: NewsResponse) {
            // Both the context and the news id must be non-null; the !! operators throw if either
            // is null.
            NewsDetailsActivity.startActivity(context!!, news.messageId!!)
        }
    }
}
