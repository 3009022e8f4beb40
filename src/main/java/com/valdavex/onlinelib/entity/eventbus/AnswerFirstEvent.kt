package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  答题王抢到的学生
 */
class AnswerFirstEvent(val account: String?)
