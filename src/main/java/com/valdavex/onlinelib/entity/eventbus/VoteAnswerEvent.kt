package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  投票的主观题答案：type 0 文字  1 画板图片（content 为文件路径）
 */
class VoteAnswerEvent(val type: Int, val content: String?)
