/*
 * Answer-card child entry of a lesson directory; getCardName turns a null name into an empty
 * string.
 */
package com.valdavex.orange.model.response

import com.valdavex.orange.model.entity.BaseLessonChildEntity

/**
 * 课程的答题卡分片 返回数据
 */
class LessonChildAnswerCardResponse : BaseLessonChildEntity() {
    val answerCardId = 0
    private val cardName: String? = null
    val answerCount = 0
    fun getCardName(): String {
        return if (cardName == null) "" else cardName
    }
}
