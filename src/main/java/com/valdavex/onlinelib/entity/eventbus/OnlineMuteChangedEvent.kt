package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  禁言状态改变（全员或自己）
 */
class OnlineMuteChangedEvent
