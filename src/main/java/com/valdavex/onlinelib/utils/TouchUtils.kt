/*
 * Computes two-finger gesture geometry from the first two pointers of a MotionEvent, giving their
 * distance for pinch scaling and their angle for rotation. Both methods return 0 when fewer than
 * two pointers are down.
 */
package com.valdavex.onlinelib.utils

import android.view.MotionEvent
import kotlin.math.atan2
import kotlin.math.sqrt

object TouchUtils {

    fun getDistance(event: MotionEvent): Float {
        var result = 0f
        if (event.pointerCount>1){
            val x=event.getX(0)-event.getX(1)
            val y=event.getY(0)-event.getY(1)
            // This is the Euclidean distance; for example, offsets of 3 and 4 give 5.
            result = sqrt((x * x).toDouble() + y.toDouble() * y.toDouble()).toFloat()
        }
        return result
    }

    fun getRotation(event: MotionEvent): Float {
        var result=0f
        if (event.pointerCount>1){
            val x=event.getX(0)-event.getX(1)
            val y=event.getY(0)-event.getY(1)
            // atan2 gives the angle of pointer 0 relative to pointer 1, converted to degrees in
            // the range −180 to 180. For example, x=10 and y=0 gives 0.
            val radians = atan2(y.toDouble(), x.toDouble())
            result=Math.toDegrees(radians).toFloat()
        }
        return result
    }
}
