/*
 * Courseware child entry of a lesson directory, carrying id, type, cover image, price and creation
 * time.
 */
package com.valdavex.orange.model.response

import com.zenbetor.me2.library.utils.Check
import com.valdavex.orange.model.entity.BaseLessonChildEntity

/**
 * 课程课件分片 返回数据
 */
class LessonChildCourseWareResponse : BaseLessonChildEntity() {
    val coursewareId: String? = null
    private val coursewareName: String? = null
    var coursewareType = 0

    val faceImg: String? = null
    val coursewareTypeName: String? = null
    val lessonTypeName: String? = null
    val createTime: String? = null
    val price: Long = 0
    val privateType = 0
    /**
     * Falls back to a fixed placeholder title whenever Check.isEmpty reports the stored name
     * empty.
     */
    fun getCoursewareName(): String? {
        return if (Check.isEmpty(coursewareName)) "无标题" else coursewareName
    }

}
