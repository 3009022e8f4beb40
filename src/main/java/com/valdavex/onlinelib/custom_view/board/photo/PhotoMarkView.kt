/*
 * Draws copy, reset and delete marks beside a photo and maps a touch to one of the MARK_ codes.
 * onDraw anchors the row at the photo's lowest corner, clamps it inside the parent window, and
 * draws delete, then reset, then copy leftwards. A mark's hit box only moves when it is drawn, so
 * getTouchingType matches the positions from the latest onDraw.
 */
package com.valdavex.onlinelib.custom_view.board.photo

import android.graphics.Canvas

import com.zenbetor.me2.library.BaseApp
import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.onlinelib.R
import com.valdavex.onlinelib.custom_view.board.photo.data.PhotoCorners
import com.valdavex.onlinelib.custom_view.board.photo.data.PhotoMarkData

class PhotoMarkView {
    companion object {
        const val MARK_NONE = 0
        const val MARK_COPY = 1
        const val MARK_RESET = 2
        const val MARK_DELETE = 3
    }
    private val isPad = ScreenUtil.isTabletDevice(BaseApp.getAppContext())
    private var copyMarkBtn = PhotoMarkData(if(isPad) R.drawable.mark_copy_land else R.drawable.mark_copy_port)
    private var resetMarkBtn = PhotoMarkData(if(isPad) R.drawable.mark_reset_land else R.drawable.mark_reset_port)
    private var deleteMarkBtn = PhotoMarkData(if(isPad) R.drawable.mark_delete_land else R.drawable.mark_delete_port)

    /**
     * The marks are checked in the order copy, reset, delete, and the first hit wins.
     */
    fun getTouchingType(downPoint: FloatArray): Int {
        return when {
            copyMarkBtn.isTouching(downPoint[0], downPoint[1]) -> { MARK_COPY }
            resetMarkBtn.isTouching(downPoint[0], downPoint[1]) -> { MARK_RESET }
            deleteMarkBtn.isTouching(downPoint[0], downPoint[1]) -> { MARK_DELETE }
            else -> { MARK_NONE }
        }
    }

    fun onDraw(canvas: Canvas, corners: PhotoCorners, drawParentWindowW: Int, drawParentWindowH: Int) {

        // Placement uses the delete mark's size. The other two marks are shifted by their own
        // widths below.
        val bitmapW = deleteMarkBtn.width
        val bitmapH = deleteMarkBtn.height


        var targetX = 0f
        var targetY = 0f

        var isRight = true

        // the marks are anchored at the lowest corner of the photo
        var maxY = corners.leftTop.y
        val yArr = intArrayOf(maxY, corners.rightTop.y, corners.rightBottom.y, corners.leftBottom.y)
        for(y in yArr) {
            if(y > maxY) {
                maxY = y
            }
        }
        // The anchor is compared with the corner diagonally opposite it. For an unrotated photo
        // the bottom edge is level, so rightBottom is the anchor and leftTop lies to its left,
        // which keeps isRight true.
        if(corners.leftBottom.y == corners.rightBottom.y || maxY == corners.rightBottom.y) {
            targetX = corners.rightBottom.x.toFloat()
            targetY = corners.rightBottom.y.toFloat()

            val judgePoint = corners.leftTop
            if(judgePoint.x > targetX) { isRight = false }
        } else if (maxY == corners.leftTop.y) {
            targetX = corners.leftTop.x.toFloat()
            targetY = corners.leftTop.y.toFloat()

            val judgePoint = corners.rightBottom
            if(judgePoint.x > targetX) { isRight = false }
        } else if (maxY == corners.rightTop.y) {
            targetX = corners.rightTop.x.toFloat()
            targetY = corners.rightTop.y.toFloat()

            val judgePoint = corners.leftBottom
            if(judgePoint.x > targetX) { isRight = false }
        } else if (maxY == corners.leftBottom.y) {
            targetX = corners.leftBottom.x.toFloat()
            targetY = corners.leftBottom.y.toFloat()

            val judgePoint = corners.rightTop
            if(judgePoint.x > targetX) { isRight = false }
        }

        // With an anchor x of 500 and a width of 40: for isRight, delete sits at 460, so the row
        // spans 380 to 500 and ends at the anchor. Otherwise delete sits at 580 and copy starts at
        // 500.
        if(isRight) {
            targetX -= bitmapW
        } else {
            targetX += (bitmapW * 2)
        }

        // On non-tablets the lowest allowed bottom edge is 110 px above the window height.
        val low = if(isPad) drawParentWindowH else drawParentWindowH - 110
        if (targetY > low - bitmapH) {
            targetY = low - bitmapH.toFloat()
        } else if(targetY < 20) {
            targetY = deleteMarkBtn.top
        }

        // Left is clamped to the range 2w to W−w, so the copy mark, drawn at left−2w, stays on
        // screen. For W=1000 and w=40 the range is 80 to 960.
        var left = if(targetX > (drawParentWindowW - bitmapW)) {
            drawParentWindowW - bitmapW.toFloat()
        } else if(targetX < (bitmapW * 2).toFloat()) {
            (bitmapW * 2).toFloat()
        } else {
            targetX
        }
        deleteMarkBtn.onDraw(canvas, left, targetY)

        left -= resetMarkBtn.width
        resetMarkBtn.onDraw(canvas, left, targetY)

        left -= copyMarkBtn.width
        copyMarkBtn.onDraw(canvas, left, targetY)
    }
}
