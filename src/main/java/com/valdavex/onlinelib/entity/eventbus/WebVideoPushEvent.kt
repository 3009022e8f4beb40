package com.valdavex.onlinelib.entity.eventbus

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend

/**
 * @Description:  web 端老师视频推流状态改变，取发出时课堂同步数据里的状态
 */
class WebVideoPushEvent {
    val isPushing: Boolean = IMSend.getInstance().initialSync.isWebVideoPushing
}
