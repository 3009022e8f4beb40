package com.valdavex.orange.model.request

/**
 * 更新浏览时间请求参数
 */
class UpdateVideoTimeRequest (

    /**
     * 当前所观看的位置
     */
    var timeLong: Long = 0,

    /**
     * 课程id
     */
    var lessonId: String? = "",

    /**
     * 教室id
     */
    var classroomId: String? = "",

    /**
     * 视频id
     */
    var classroomVideoId: String? = ""

)
