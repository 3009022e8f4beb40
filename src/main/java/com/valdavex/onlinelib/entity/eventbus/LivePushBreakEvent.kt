package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:   直播推流断开
 *
 */
class LivePushBreakEvent
