package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  老师管理页面
 *
 */
class CallSignEvent(var showOrHide: Boolean)           //显示或隐藏图标
