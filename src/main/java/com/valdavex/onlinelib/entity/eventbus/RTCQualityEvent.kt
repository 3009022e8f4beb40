/*
 * Wraps a quality code: 0 counts as normal, and only 4 and 5 map to point types.
 */
package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:    rtc 质量
 *
 */
class RTCQualityEvent(var rtcQuality: Int) {

    val isNormal: Boolean
        get() = rtcQuality == 0

    fun getNetWorkPointType(): Int {
        // For example, 4 gives 1, 5 gives 2, and 0 or 3 gives -1.
        return when (rtcQuality) {
            4 -> 1
            5 -> 2
            else -> -1
        }
    }

}
