package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  提示去在线成员里授权助教
 */
class AnimationForOnlinePeopleEvent
