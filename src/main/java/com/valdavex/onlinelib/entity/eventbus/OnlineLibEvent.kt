package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  课堂库交给 app 处理的事件：1 去认证  2 去充值
 */
class OnlineLibEvent(val mode: Int)
