package com.valdavex.orange.model.event

/**
 * 刷新当前详情界面的事件
 */
class RefreshDetailsEvent
