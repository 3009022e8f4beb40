package com.valdavex.im.utils.media

object IMImageUtil {
    class ImageSize(@JvmField val width: Int, @JvmField val height: Int)

    /**
     * The size a thumbnail shows at: the image's own size, made smaller to fit maxEdge on its long
     * side, and its short side at least minEdge (never past maxEdge). No size gives a minEdge square.
     */
    @JvmStatic
    fun getThumbnailDisplaySize(srcWidth: Float, srcHeight: Float, maxEdge: Float, minEdge: Float): ImageSize {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return ImageSize(minEdge.toInt(), minEdge.toInt())
        }
        val scale = minOf(1f, maxEdge / maxOf(srcWidth, srcHeight))
        var width = srcWidth * scale
        var height = srcHeight * scale
        if (width < minEdge) {
            height = minOf(height * minEdge / width, maxEdge)
            width = minEdge
        }
        if (height < minEdge) {
            width = minOf(width * minEdge / height, maxEdge)
            height = minEdge
        }
        return ImageSize(width.toInt(), height.toInt())
    }
}
