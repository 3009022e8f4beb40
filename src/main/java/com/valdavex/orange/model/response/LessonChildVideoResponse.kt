/*
 * Video child entry of a lesson directory; it also carries a locally filled playback record, and
 * getStartTime turns a missing start time into an empty string.
 */
package com.valdavex.orange.model.response

import com.zenbetor.me2.library.utils.Check
import com.valdavex.orange.model.entity.BaseLessonChildEntity

/**
 * 课程视频分片 返回数据
 */
class LessonChildVideoResponse : BaseLessonChildEntity() {

    val classroomVideoId: String? = null
    val classroomId: String? = null
    private val classroomName: String? = null
    val videoPath: String? = null
    private val startTime: String? = null
    val faceImg = ""

    /**
     * 自定义属性，本地使用
     */
    var recordResponse //播放记录
            : GetVideoRecordResponse? = null

    fun getStartTime(): String {
        return startTime ?: ""
    }

    /**
     * Gives a fixed placeholder name when Check.isEmpty reports the stored name empty.
     */
    fun getClassroomName(): String? {
        return if (Check.isEmpty(classroomName)) "无名称" else classroomName
    }

}
