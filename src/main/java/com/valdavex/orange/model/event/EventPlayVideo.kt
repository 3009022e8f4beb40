package com.valdavex.orange.model.event

import com.valdavex.orange.model.response.LessonChildVideoResponse

/**
 * @Description 播放视频的事件
 */
class EventPlayVideo(var bean: LessonChildVideoResponse)
