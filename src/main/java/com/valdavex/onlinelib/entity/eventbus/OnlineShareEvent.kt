package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  分享课堂，由 app 弹出分享框
 *                  type : true 分享到微信
 */
class OnlineShareEvent(val title: String?, val content: String?, val coverImage: String?, val id: String?, val type: Boolean)
