package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  投票刷新：1 发起  2 列表  3 结束  4 PPT投票移除  5 投票数
 */
class VoteEvent(val type: Int)
