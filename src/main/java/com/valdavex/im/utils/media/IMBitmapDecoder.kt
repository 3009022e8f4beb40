package com.valdavex.im.utils.media

import android.graphics.BitmapFactory
import java.io.File

object IMBitmapDecoder {
    /** The width and height of an image file, without decoding it; null when it is no readable image. */
    @JvmStatic
    fun decodeBound(file: File?): IntArray? {
        if (file == null || !file.exists()) {
            return null
        }
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        return if (options.outWidth > 0 && options.outHeight > 0) intArrayOf(options.outWidth, options.outHeight) else null
    }
}
