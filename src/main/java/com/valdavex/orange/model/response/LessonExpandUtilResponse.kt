/*
 * Describes one lesson extension package: a name, a target URL template and whether it opens as a
 * web page.
 */
package com.valdavex.orange.model.response

import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.SharePref.Token

/**
 * 课程扩展包 中心
 */
class LessonExpandUtilResponse {
    var shopname: String = "" //扩展包名称
    var shopurl: String = "" //扩展包跳转地址

    val webUrl: String
        /**
         * 课程扩展包 获取展示地址
         */
        get() {
            // Each read fills the {{userId}}, {{token}} and {{name}} placeholders from stored user
            // data; the log line prints the unfilled template.
            var webUrl = shopurl.replace("{{userId}}", LocalInfo.getUserId().toString() + "") //用户的ID
            webUrl = webUrl.replace("{{token}}", Token.getValue()) //用户的token
            webUrl = webUrl.replace("{{name}}", LocalInfo.getNickName()) //用户的昵称
            L.e("课程扩展包资料-跳转地址：$shopurl")
            return webUrl
        }

    /**
     * 是否需要跳转网页
     */
    var isWebUrl: Boolean = false
}
