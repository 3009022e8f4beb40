package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  未被允许进入课堂，打开课程详情
 */
class OnlineOpenLessonDetailsEvent(val lessonId: String)
