/*
 * Homework child entry whose code getter gives an empty string when Check.isEmpty reports the
 * stored code empty.
 */
package com.valdavex.orange.model.response

import com.zenbetor.me2.library.utils.Check
import com.valdavex.orange.model.entity.BaseLessonChildEntity

class LessonChildHomeworkResponse : BaseLessonChildEntity() {        //作业编号
    private val homeworkCode: String? = null
    fun getHomeworkCode(): String? {
        return if (Check.isEmpty(homeworkCode)) "" else homeworkCode
    }
}
