package com.valdavex.im.utils

object IMStringUtil {
    /** 0.5 gives "50%". */
    @JvmStatic
    fun getPercentString(percent: Float): String = "${(percent * 100).toInt()}%"
}
