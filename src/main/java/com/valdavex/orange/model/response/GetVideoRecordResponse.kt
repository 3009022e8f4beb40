/*
 * Holds a video's watch record and decides whether playback must check for touches. The check is
 * skipped for supervised videos, for short videos, and once the recorded watch time reaches two
 * thirds of the total.
 */
package com.valdavex.orange.model.response

/**
 * 视频总时长超过该分钟数才需要触摸判断
 */
const val WATCHING_TOUCH_MAX_MINUTES = 15

class GetVideoRecordResponse {
    //是否专心录像（监督录像） 1-不是 2-是
     var diligent: Int = 0
    var videoRecord: Data? = null

    val watchedTimeBySecond: Long
        get() {
            return videoRecord?.timeLong ?: 0
        }


    fun isNeedTouchJudge(totalVideoSecond: Long): Boolean {
        if (this.diligent == 2) {
            return false//专心上课的视频直接通过观看
        } else if (totalVideoSecond / 60 <= WATCHING_TOUCH_MAX_MINUTES) {
            return false//不足时长不用触摸
        } else if (WATCHING_TOUCH_MAX_MINUTES >= (totalVideoSecond / 60) / 3 * 2) {
            return false
        } else if (videoRecord != null && videoRecord!!.timeLong >= (totalVideoSecond / 3) * 2) {
            return false//实际观看时长达到总时长的2/3就不用了
        } else {
            return true
        }
    }

    class Data {
        //录播id
        var lessonId: String? = ""
        //视频记录时长
        var timeLong: Long = 0
        var classroomId: String? = ""
    }
}
