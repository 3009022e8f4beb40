package com.valdavex.im.custom_view.imageview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * The thumbnail of an image message, over the message's mask (its bubble shape).
 */
class IMMsgThumbImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Loads the image file cropped to width x height; the extension lets a GIF show its first frame.
     */
    fun loadAsPath(path: String, width: Int, height: Int, maskId: Int, extension: String?) {
        setBackgroundResource(maskId)
        val options = RequestOptions().centerCrop().override(width, height)
        if ("gif".equals(extension, ignoreCase = true)) {
            Glide.with(context.applicationContext).asBitmap().load(File(path)).apply(options).into(this)
        } else {
            Glide.with(context.applicationContext).load(File(path)).apply(options).into(this)
        }
    }

    fun loadAsResource(resId: Int, maskId: Int) {
        setBackgroundResource(maskId)
        setImageResource(resId)
    }
}
