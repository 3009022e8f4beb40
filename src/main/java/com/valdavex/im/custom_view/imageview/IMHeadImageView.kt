/*
 * Shows a circular avatar by loading a remote image with Glide into the view itself,
 * centre-cropped and scaled to a square size taken from dimension resources. The default image is
 * shown while loading and again if loading fails.
 */
package com.valdavex.im.custom_view.imageview

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenbetor.me2.library.BaseApp
import com.valdavex.im.R
import com.valdavex.im.utils.IMOptionConfig

/**
 * 头像ImageView
 */
class IMHeadImageView : IMCircleImageView {
    // constructor
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Glide is bound to the application context, so the request follows the application's
     * lifecycle rather than that of the hosting screen.
     */
    private fun loadImage(url: String?, defaultResId: Int, thumbSize: Int) {
        // request配置
        val options = RequestOptions().centerCrop()
            .placeholder(defaultResId) // loading资源id
            .error(defaultResId) // load失败时显示
            .override(thumbSize, thumbSize) // 指定图片尺寸
        // glide加载
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(url)
            .apply(options)
            .into(this)
    }

    fun loadAvatar(url: String) {
        loadImage(url, IMOptionConfig.USER_HEADER_DEFAULT, DEFAULT_AVATAR_THUMB_SIZE)
    }

    fun resetImageView() {
        setImageBitmap(null)
    }

    companion object {
        // avatar thumbnail size
        val DEFAULT_AVATAR_THUMB_SIZE = BaseApp.getAppContext().resources.getDimension(R.dimen.avatar_max_size).toInt()
        val DEFAULT_AVATAR_NOTIFICATION_ICON_SIZE = BaseApp.getAppContext().resources.getDimension(R.dimen.avatar_notification_size).toInt()
    }
}
