/*
 * Holds one news list entry whose getters reformat createTime through DateUtil and return an empty
 * faceImg as an empty string.
 */
package com.valdavex.orange.model.response

import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DateUtil

class NewsResponse {

    var createTime: String? = null
        get() {
            return DateUtil.parse2YMDHM(field)
        }
    var faceImg: String? = null
        get() {
            return if (Check.isEmpty(field)) "" else field
        }

    var messageId: String? = null
    var messageContent: String? = null
    var messageName: String? = null
    val orgId: Int = 0

    /**
     * Appends a fixed resize query to faceImg, so an empty image yields only the query text.
     */
    val faceImgSmallSize: String
        get() = this.faceImg + "?imageView2/2/w/400/h/320"
}
