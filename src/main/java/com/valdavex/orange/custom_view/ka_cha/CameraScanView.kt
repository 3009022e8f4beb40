/*
 * Runs edge detection on camera bitmaps and outlines the found quadrilateral on top of the view.
 * setCameraScanCrop records the bitmap size and passes the bitmap to SmartCropper.scan. It then
 * hands the corners to setScanResult, which keeps them only when there are four and they cover
 * enough of the bitmap. onDraw maps the stored bitmap coordinates into view coordinates with a
 * center-crop scale and strokes a closed path through them. A failed scan, a rejected scan or
 * clearScanCrop leaves no outline, and detaching from the window disposes any pending scan
 * subscription.
 */
package com.valdavex.orange.custom_view.ka_cha

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

import com.zenbetor.me2.library.api.DisposableManager
import com.zenbetor.me2.library.utils.L

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.math.roundToInt

import me.pqpo.smartcropperlib.SmartCropper

class CameraScanView : View {
    /**
     * Each constructor sets up the stroke paint and starts the scan timer in the same way, so a
     * change to the outline style must be made in all three.
     */
    constructor(context: Context) : super(context) {
        (mLinePaint).let { mLP->
            mLP.color = Color.parseColor("#FF8A3D")
            mLP.strokeWidth = 2f
            mLP.style = Paint.Style.STROKE
            beginScanTime = System.currentTimeMillis()
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        (mLinePaint).let { mLP->
            mLP.color = Color.parseColor("#FF8A3D")
            mLP.strokeWidth = 2f
            mLP.style = Paint.Style.STROKE
            beginScanTime = System.currentTimeMillis()
        }
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        (mLinePaint).let { mLP->
            mLP.color = Color.parseColor("#FF8A3D")
            mLP.strokeWidth = 2f
            mLP.style = Paint.Style.STROKE
            beginScanTime = System.currentTimeMillis()
        }
    }

    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Corners in bitmap pixel coordinates, indexed 0 to 3 by setScanResult and resetPointPath;
     * null when nothing is shown.
     */
    private var mCropPoints : Array<Point?>? = null
    private val mPointLinePath = Path()
    /**
     * Size of the last scanned bitmap; while either value is zero, getDrawablePosition keeps the
     * previous scale and offset.
     */
    private var mOriginBMW : Int = 0
    private var mOriginBMH : Int = 0
    private var mScale : Float = 0F // 缩放比例
    /**
     * Scaled bitmap size and its offset inside the view, recomputed on each draw.
     */
    private var mActWidth : Int = 0
    private var mActHeight : Int = 0
    private var mActLeft : Int = 0
    private var mActTop : Int = 0
    private var mScanSubscribe: Disposable? = null
    private var beginScanTime:Long = 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops a pending scan result from reaching a view that is no longer
        // attached.
        DisposableManager.dispose(mScanSubscribe)
        L.e(javaClass.simpleName, "destroy")
    }

    /**
     * The index only affects logging, and index 1 also logs the bitmap size.
     */
    fun setCameraScanCrop(bmp:Bitmap, index:Int) {
        beginScanTime = System.currentTimeMillis()
        // Any earlier scan subscription is dropped first, so only the newest bitmap's result is
        // applied.
        DisposableManager.dispose(mScanSubscribe)
        // No scheduler is set on this chain, so the scan and both callbacks run on the calling
        // thread before this method returns.
        mScanSubscribe = Observable.just(bmp).map {
            mOriginBMW = it.width
            mOriginBMH = it.height
            if (index == 1) {
                L.e("bmp size is " + mOriginBMW + " x " + mOriginBMH)
            }
            val result: Array<Point?>? = SmartCropper.scan(it)
            // The bitmap is recycled once it is scanned, so callers must not use it afterward.
            if (!it.isRecycled) {
                it.recycle()
            }
            return@map result
        }.subscribe({
            L.e(javaClass.simpleName, index.toString() + "，" + " scan time is " + ((System.currentTimeMillis() - beginScanTime).toDouble() / 1000.0) + "秒")
            setScanResult(it)
        },{
            L.e(javaClass.simpleName, index.toString() + "，" + "throwable-> " + it.message)
            // An error clears any outline that is shown instead of leaving a stale one.
            setScanResult(null)
        })
    }

    private fun setScanResult(cropPoints: Array<Point?>?) {
        if (!checkPoints(cropPoints)) {
            clearScanCrop()
            return
        }
        // checkPoints has already guaranteed four non-null entries, which the !! operators below
        // rely on.
        var minX = cropPoints!![0]!!.x
        var minY = cropPoints[0]!!.y
        for (point in cropPoints) {
            minX = minX.coerceAtMost(point!!.x)
            minY = minY.coerceAtMost(point.y)
        }
        // Corners shifted so that the smallest x and y become the origin
        val topXPoint = Point((cropPoints[0]!!.x - minX), (cropPoints[0]!!.y - minY))
        val topYPoint = Point((cropPoints[1]!!.x - minX), (cropPoints[1]!!.y - minY))
        val bottomXPoint = Point((cropPoints[2]!!.x - minX), (cropPoints[2]!!.y - minY))
        val bottomYPoint = Point((cropPoints[3]!!.x - minX), (cropPoints[3]!!.y - minY))
        // Shifting every corner by the same amount leaves these area terms unchanged; it only
        // keeps the products smaller.
        val verticalArea = topXPoint.x * topYPoint.y + topYPoint.x * bottomYPoint.y + bottomYPoint.x * topXPoint.y - topXPoint.x * bottomYPoint.y - topYPoint.x * topXPoint.y - bottomYPoint.x * topYPoint.y
        val horizonArea = topXPoint.x * bottomXPoint.y + bottomXPoint.x * bottomYPoint.y + bottomYPoint.x * topXPoint.y - topXPoint.x * bottomYPoint.y - bottomXPoint.x * topXPoint.y - bottomYPoint.x * bottomXPoint.y
        val allArea = mOriginBMW * mOriginBMH
        // Averages the halved terms built from points 0-1-3 and 0-2-3, then divides by the bitmap
        // pixel count.
        val rate = (verticalArea.toDouble() * 0.5 + horizonArea.toDouble() * 0.5) / allArea.toDouble()
        // Results covering too small a part of the bitmap are dropped
        if (rate < 0.2) {
            // Example: a 1000x800 bitmap has 800000 pixels, so the averaged area must reach 160000
            // for the corners to be kept.
            clearScanCrop()
            return
        }
        mCropPoints = cropPoints
        invalidate()
    }

    /**
     * When no corners are stored this returns at once, so repeated clears cause no redraw.
     */
    fun clearScanCrop() {
        if (mCropPoints == null) {
            return
        }
        mOriginBMW = 0
        mOriginBMH = 0
        mCropPoints = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Scale and offset are recomputed on every frame, so a change in view size is picked up.
        getDrawablePosition()
        val pathLine = resetPointPath()
        if (pathLine != null && canvas != null) {
            canvas.drawPath(pathLine, mLinePaint)
        }
    }

    private fun resetPointPath(): Path? {
        if (!checkPoints(mCropPoints)) {
            return null
        }
        mCropPoints?.run {
            mPointLinePath.reset()
            val topLeft = this[0]!!
            val topRight = this[1]!!
            val bottomLeft = this[2]!!
            val bottomRight = this[3]!!
            // Corners are joined in array order 0, 1, 2, 3, and the path then closes back to
            // corner 0.
            mPointLinePath.moveTo(getViewPointX(topLeft), getViewPointY(topLeft))
            mPointLinePath.lineTo(getViewPointX(topRight), getViewPointY(topRight))
            mPointLinePath.lineTo(getViewPointX(bottomLeft), getViewPointY(bottomLeft))
            mPointLinePath.lineTo(getViewPointX(bottomRight), getViewPointY(bottomRight))
            mPointLinePath.close()
            return mPointLinePath
        }
        return null
    }

    /**
     * Only an array of exactly four non-null points passes; anything else counts as no result.
     */
    private fun checkPoints(points: Array<Point?>?): Boolean {
        if ((points != null) && (points.size == 4) &&
            (points[0] != null) && (points[1] != null) &&
            (points[2] != null) && (points[3] != null)) {
            return true
        }
        return false
    }

    private fun getDrawablePosition() {
        if (mOriginBMW <= 0 || mOriginBMH <= 0) {
            return
        }
        // The larger ratio fills the view and crops the overflow. Example: a 1000x1000 view and an
        // 800x400 bitmap give a scale of max(1.25, 2.5) = 2.5, a 2000x1000 image, a left offset of
        // -500 and a top offset of 0.
        mScale = (width.toFloat()/mOriginBMW).coerceAtLeast(height.toFloat()/mOriginBMH)
        mActWidth = (mOriginBMW * mScale).roundToInt()
        mActHeight = (mOriginBMH * mScale).roundToInt()
        mActLeft = (width - mActWidth)/2
        mActTop = (height - mActHeight)/2
    }

    /**
     * Uses the scale and offset from the last getDrawablePosition call; in the example above,
     * bitmap x 400 maps to -500 + 1000 = 500.
     */
    private fun getViewPointX(point: Point): Float {
        return mActLeft + point.x*mScale
    }

    private fun getViewPointY(point: Point): Float {
        return mActTop + point.y*mScale
    }
}
