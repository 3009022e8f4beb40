package com.valdavex.im.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object IMTimeUtil {
    /**
     * A message's time as a chat shows it: the time of day today, "昨天" with it yesterday, the
     * month and day this year, else the full date; abbreviate leaves the time of day out of
     * earlier days.
     */
    @JvmStatic
    fun getTimeShowString(milliseconds: Long, abbreviate: Boolean): String {
        val now = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        val then = Calendar.getInstance().apply { timeInMillis = milliseconds }
        val clock = getDateTimeString(milliseconds, "HH:mm")
        val day = when {
            isSameDay(now, then) -> return clock
            isSameDay(yesterday, then) -> "昨天"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> getDateTimeString(milliseconds, "M月d日")
            else -> getDateTimeString(milliseconds, "yyyy年M月d日")
        }
        return if (abbreviate) day else "$day $clock"
    }

    @JvmStatic
    fun getDateTimeString(milliseconds: Long, format: String): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(milliseconds))

    private fun isSameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
