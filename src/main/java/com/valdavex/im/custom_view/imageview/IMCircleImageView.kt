/*
 * Clips every draw of the image view to a circle, rebuilt from the view's current size each time
 * onDraw runs.
 */
package com.valdavex.im.custom_view.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that shows its image cut to the largest circle that fits.
 */
open class IMCircleImageView : AppCompatImageView {
    private val circle = Path()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        circle.reset()
        // Half the shorter side is the radius, so a 200 by 120 view gets a circle of radius 60
        // centred at (100, 60).
        circle.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        // The clip holds only between save and restore, so the view's image is the only thing
        // drawn inside it.
        canvas.save()
        canvas.clipPath(circle)
        super.onDraw(canvas)
        canvas.restore()
    }
}
