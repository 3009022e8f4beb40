package com.valdavex.orange.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.Image

/**
 * Turns a camera frame (YUV_420_888: a Y plane and U and V planes at half resolution, each with
 * its own row and pixel stride) into the ARGB pixels of a bitmap of the frame's size, with the
 * full-range BT.601 colours the camera uses. The context is not needed for that.
 */
class YuvToRgbConverter(context: Context) {

    private var mPixels = IntArray(0)

    @Synchronized
    fun yuvToRgb(image: Image, output: Bitmap) {
        val width = image.width
        val height = image.height
        if (mPixels.size != width * height) mPixels = IntArray(width * height)
        val (yPlane, uPlane, vPlane) = image.planes
        val yBuffer = yPlane.buffer
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer
        for (row in 0 until height) {
            for (col in 0 until width) {
                val y = yBuffer.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xff
                val u = (uBuffer.get(row / 2 * uPlane.rowStride + col / 2 * uPlane.pixelStride).toInt() and 0xff) - 128
                val v = (vBuffer.get(row / 2 * vPlane.rowStride + col / 2 * vPlane.pixelStride).toInt() and 0xff) - 128
                val r = clamp(y + 1.402f * v)
                val g = clamp(y - 0.344136f * u - 0.714136f * v)
                val b = clamp(y + 1.772f * u)
                mPixels[row * width + col] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        output.setPixels(mPixels, 0, width, 0, 0, width, height)
    }

    private fun clamp(value: Float) = value.toInt().coerceIn(0, 255)
}
