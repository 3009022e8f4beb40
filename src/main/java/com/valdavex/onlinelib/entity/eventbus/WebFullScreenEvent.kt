package com.valdavex.onlinelib.entity.eventbus

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend

/**
 * @Description:  web 端网页全屏状态改变，取发出时课堂同步数据里的状态
 */
class WebFullScreenEvent {
    val isWebFullScreen: Boolean = IMSend.getInstance().initialSync.isWebFullScreen
}
