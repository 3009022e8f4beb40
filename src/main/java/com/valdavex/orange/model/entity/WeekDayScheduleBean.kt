/*
 * Groups one day's lessons from the week schedule and counts morning and afternoon entries as they
 * are added. It formats the day's timestamp for display with SimpleDateFormat in the default time
 * zone and locale.
 */
package com.valdavex.orange.model.entity

import com.valdavex.orange.model.response.WeekScheduleResponse
import java.text.SimpleDateFormat
import java.util.Calendar

class WeekDayScheduleBean {

    var timeInMillis: Long = 0
        get() = field
        set(timeInMillis) {
            field = timeInMillis
        }

    var amLessonCount: Int = 0

    var pmLessonCount: Int = 0

    var lessonData: ArrayList<WeekScheduleResponse>? = null

    constructor() {
    }

    constructor(timeInMillis: Long) {
        this.timeInMillis = timeInMillis
    }

    /**
     * 添加课程安排
     */
    fun addLessonSchedule(lesson: WeekScheduleResponse) {
        // The list is created with the first lesson, so lessonData stays null for a day without
        // lessons.
        if (lessonData == null) {
            lessonData = ArrayList()
        }

        // Each lesson increments exactly one of the two counters, chosen by isAM.
        if (lesson.isAM) {
            amLessonCount++
        } else {
            pmLessonCount++
        }
        lessonData!!.add(lesson)
    }

    val showDate: String
        get() {
            val year = getYear()
            val month = getMonth(true)
            val day = getDay(true)

            val curYear = SimpleDateFormat("yyyy").format(Calendar.getInstance().time)
            // The year is left out for the current year: month 3, day 5 shows "03.05", and in
            // other years the four-digit year comes first.
            if (curYear == year) {
                return month + "." + day
            } else {
                return year + "." + month + "." + day
            }
        }

    val showDateYearMonth: String
        get() = getYear() + "." + getMonth(false)

    fun getYear(): String {
        val sdf = SimpleDateFormat("yyyy")
        return sdf.format(timeInMillis)
    }

    fun getMonth(isTwo: Boolean): String {
        // isTwo selects a zero-padded two-digit field.
        val sdf = SimpleDateFormat(if (isTwo) "MM" else "M")
        return sdf.format(timeInMillis)
    }

    fun getDay(isTwo: Boolean): String {
        val sdf = SimpleDateFormat(if (isTwo) "dd" else "d")
        return sdf.format(timeInMillis)
    }
}
