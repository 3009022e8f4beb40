package com.valdavex.orange.model.event

/**
 * @Description  设置默认年级的事件
 */
class EventSetDefaultGrade
