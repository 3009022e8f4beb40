/*
 * Holds one sign-in round's names and reginCount, where -1 means everyone signed and 0 means
 * nobody did.
 */
package com.valdavex.onlinelib.entity.response

/**
 * @Description:    签到结果
 *
 */
class CallSignResultBean {

    /**
     * reginCount
     * -1 代表全签
     * 0  代表一个都不签
     */

    var studentNameList: List<String>? = null

    var reginCount = 0

    val ALL_STUDENT = -1

    fun isAllStudent() = reginCount == ALL_STUDENT

    val UN_SIGN = 0

    fun isUnSign() = reginCount == UN_SIGN

    /**
     * Both a null list and an empty list give 0; otherwise it is the list size.
     */
    val total: Int
        get() = if (studentNameList == null || studentNameList!!.isEmpty()) 0 else studentNameList!!.size
}
