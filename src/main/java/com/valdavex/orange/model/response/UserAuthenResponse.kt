/*
 * Identity verification record whose properties all have private setters, so outside code can read
 * them but not assign them. isNotPass is true only when authenResult equals 2, so the default 0
 * and every other result count as not failed.
 */
package com.valdavex.orange.model.response

class UserAuthenResponse {
    var authenId: Int = 0
        private set
    var authenRemark: String? = null
        private set
    var authenResult: Int = 0
        private set
    var authenTime: String? = null
        private set
    var authenUserId: Long = 0
        private set
    var authenUserName: String? = null
        private set
    var cardNum: String? = null
        private set
    var cardPhoto: String? = null
        private set
    var cardType: Int = 0
        private set
    var createTime: String? = null
        private set
    var userPhoto: String? = null
        private set
    var usrName: String? = null
        private set

    /**
     * 是否未通过
     */
    fun isNotPass(): Boolean =
        authenResult == 2
}
