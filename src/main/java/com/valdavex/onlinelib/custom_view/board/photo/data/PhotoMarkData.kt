/*
 * Decodes a drawable resource into a bitmap once and keeps a hit box of its size. onDraw moves the
 * box to the spot where the bitmap is drawn, so isTouching, left and top reflect the last draw and
 * start at the origin.
 */
package com.valdavex.onlinelib.custom_view.board.photo.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF

import com.zenbetor.me2.library.BaseApp

class PhotoMarkData(id: Int) {
    private val markBitmap: Bitmap
    private val rectF = RectF()

    init {
        val context = BaseApp.getAppContext()
        markBitmap = BitmapFactory.decodeResource(context.resources, id)
        rectF.set(0f, 0f, markBitmap.width.toFloat(), markBitmap.height.toFloat())
    }

    fun onDraw(canvas: Canvas, left: Float, top: Float) {
        rectF.offsetTo(left, top)
        canvas.drawBitmap(markBitmap, left, top, null)
    }

    /**
     * RectF.contains counts the left and top edges as inside and the right and bottom edges as
     * outside.
     */
    fun isTouching(fingerX: Float, fingerY: Float): Boolean {
        return rectF.contains(fingerX, fingerY)
    }

    val width: Float
        get() = rectF.width()

    val height: Float
        get() = rectF.height()

    val left: Float
        get() = rectF.left

    val top: Float
        get() = rectF.top
}
