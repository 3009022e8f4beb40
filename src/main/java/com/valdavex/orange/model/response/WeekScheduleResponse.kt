/*
 * One scheduled lesson with its actual start and end time strings, from which display values are
 * derived using TimeUtils and DateUtil. classroomStatus 1 means live and 0 means not yet started.
 */
package com.valdavex.orange.model.response

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenbetor.me2.library.utils.DateUtil

class WeekScheduleResponse {
    var lessonId: String = ""
    var lessonName: String = ""
    var lessonTypeName: String? = ""
    var factStartTime: String = ""
    var factEndTime: String = ""
    var classroomName: String = ""
    var classroomId: String = ""
    var classroomStatus = 0
    var interaction: Int = 0

    /*课程是否正在进行*/
    val isLiving: Boolean
        get() = classroomStatus == 1

    /**
     * 课程是否等待开始
     */
    val isUnStart: Boolean
        get() = classroomStatus == 0

    /**
     * 判断是否为将来的课程
     */
    val isFutureLesson: Boolean
        // unit 1: milliseconds
        get() = TimeUtils.getTimeSpanByNow(factStartTime, 1) > 0


    /**
     * Today and tomorrow get Chinese words, and any other day is formatted as month and day, for
     * example "03月15日".
     */
    val date: String
        get() {
            val mil = TimeUtils.string2Millis(factStartTime)
            return when {
                TimeUtils.isToday(mil) -> "今天"
                DateUtil.isTomorrow(mil) -> "明天"
                else -> TimeUtils.millis2String(mil, "MM月dd日")
            }
        }

    /**
     * Joins the start and end hour-minute strings with a dash, such as "08:00-09:30".
     */
    val time: String
        get() = StringBuffer().append(DateUtil.parseHM(factStartTime)).append("-").append(DateUtil.parseHM(factEndTime)).toString()

    /**
     * Shows only the first character of the type name; a null or empty name yields "无".
     */
    val simpleSubject: String
        get() = if (TextUtils.isEmpty(lessonTypeName)) {
            "无"
        } else {
            lessonTypeName!![0].toString()
        }

    val hmTime:String
        /**
         * Fixes the Java getter name as getHMTime instead of the default one.
         */
        @JvmName("getHMTime")
        get() = if (TextUtils.isEmpty(factStartTime)) {
            ""
        } else {
            DateUtil.parseHM(factStartTime)
        }

    /**
     * Any exception while parsing factStartTime is swallowed and reported as not morning.
     */
    val isAM:Boolean
        get() {
            var isAm = false
            try {
                isAm = TimeUtils.isAm(factStartTime)
            }catch (e:Exception){}
            return isAm
        }
}
