/*
 * Carries one news item and renders it as a standalone HTML page; the getters that turn null into
 * an empty string feed that page, so a missing name, time or content shows as blank instead of the
 * text null.
 */
package com.valdavex.orange.model.response

class NewsDetailsResponse {

    var createTime: String? = null
        get() {
            return if (field == null) "" else field
        }
    var faceImg: String? = null
        get() {
            return if (field == null) "" else field
        }

    var looknum: Int = 0
    var messageId: String? = null
    var messageContent: String? = null
        get() {
            return if (field == null) "" else field
        }
    var messageName: String? = null
        get() {
            return if (field == null) "" else field
        }

    private val css = "<style type=\"text/css\"> img {width:100%;height:auto;}" +
            "body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:20px;word-wrap:break-word;}</style>"

    /**
     * Built fresh on every read: a head holding the css rules, then a bold title, the time and the
     * view count, followed by messageContent inside one div.
     */
    val htmlContent: String
        get() {
            val top = "<div style=\"color:#333333;font-size:24px;\"><strong>$messageName</strong></div><br/> <div style=\"color:#999999;\">$createTime &nbsp; &nbsp; 浏览量 $looknum</div><br/>"
            return "<head>$css</head><body><div class='test'>$top$messageContent</div></body>"
        }
}
