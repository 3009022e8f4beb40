package com.valdavex.onlinelib.entity.eventbus

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend

/**
 * @Description:  直播推流状态改变，isPushing 为发出时课堂同步数据里的推流状态
 */
class LivePushEvent {
    val isPushing: Boolean = IMSend.getInstance().initialSync.isLivePushing
}
