package com.valdavex.orange.model.event

/**
 * @Description 跳转首页
 */
class EventBackHome
