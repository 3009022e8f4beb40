package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  课堂事件，mode 说明是哪一种：
 *                  -1 退出登录  1 退出课堂  2 问答题刷新  4 点赞弹幕  5/6 作业  7 开启上麦控制
 *                  9 问答字体  10 取消互动  18 答题结果
 */
class OnlineEvent(val mode: Int)
