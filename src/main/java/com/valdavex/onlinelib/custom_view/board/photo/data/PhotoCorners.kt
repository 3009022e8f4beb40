/*
 * Holds a photo's four corners and its center after transformation, truncated to whole pixels. The
 * Point objects are fixed and updated in place, so resetCorners must run again after the rect or
 * the matrix changes.
 */
package com.valdavex.onlinelib.custom_view.board.photo.data

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF

class PhotoCorners {
    val leftTop = Point()
    val rightTop = Point()
    val rightBottom = Point()
    val leftBottom = Point()
    val center: Point = Point()

    /**
     * Packs x,y pairs for the corners in the order LT, RT, RB, LB, then the center, so one
     * mapPoints call transforms all five. After a rotation, a name refers to the source corner,
     * not to its screen position.
     */
    fun resetCorners(rectF: RectF, matrix: Matrix) {
        val direCorners = FloatArray(10)
        val dstDireCorners = FloatArray(10)
        direCorners[0] = rectF.left
        direCorners[1] = rectF.top
        direCorners[2] = rectF.right
        direCorners[3] = rectF.top
        direCorners[4] = rectF.right
        direCorners[5] = rectF.bottom
        direCorners[6] = rectF.left
        direCorners[7] = rectF.bottom
        direCorners[8] = rectF.centerX()
        direCorners[9] = rectF.centerY()
        matrix.mapPoints(dstDireCorners, direCorners)

        // point[x] = y calls Point.set(x, y). toInt truncates toward zero.
        leftTop[dstDireCorners[0].toInt()] = dstDireCorners[1].toInt()
        rightTop[dstDireCorners[2].toInt()] = dstDireCorners[3].toInt()
        rightBottom[dstDireCorners[4].toInt()] = dstDireCorners[5].toInt()
        leftBottom[dstDireCorners[6].toInt()] = dstDireCorners[7].toInt()
        center[dstDireCorners[8].toInt()] = dstDireCorners[9].toInt()
    }


}
