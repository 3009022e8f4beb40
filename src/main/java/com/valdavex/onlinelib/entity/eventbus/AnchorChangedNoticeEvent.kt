package com.valdavex.onlinelib.entity.eventbus

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager

/**
 * @Description:  主播变更，isAnchor 为发出时自己是否主播
 */
class AnchorChangedNoticeEvent {
    val isAnchor: Boolean = OnlineManager.getInstance().onlineInfo.isAnchor
}
