/*
 * Resource child entry holding only a nullable title and content.
 */
package com.valdavex.orange.model.response

import com.valdavex.orange.model.entity.BaseLessonChildEntity

class LessonChildResourceResponse : BaseLessonChildEntity() {
    val resourcesTitle: String? = null //资料标题
    val resourcesContext //资料内容
            : String? = null
}
