/*
 * Carries a notice type code with optional times, lesson id and classroom id, each null until set.
 */
package com.valdavex.orange.model.request

class SendWXNoticeRequest(var type: Int) {
    var sTime: String? = null//开始时间
    var eTime: String? = null//结束时间
    var lessonId: String? = null//课程id
    var classroomId: String? = null//教室id

    companion object {
        const val EXIT_APP = 1 //退出app
        const val CLOSE_VIDEO = 2 //关闭视频滚动栏
        const val LESSON_DETAILS = 3 //点击视频课程标题
    }

}
