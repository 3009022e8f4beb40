/*
 * Wraps a NIM ChatRoomMember and derives the display name, avatar, user id, login mode and guest
 * status from the member's extension map first, then from its built-in fields. Role checks compare
 * memberType with CREATOR and ADMIN, and any other value counts as a normal member. isMe compares
 * the account with the current account in IMManager.
 */
package com.valdavex.im.entity

import com.valdavex.im.IMManager
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

class IMGroupMemberInfo(private val member:ChatRoomMember) {


    /**
     * Held only in this wrapper and never written to the member.
     */
    var localIsLikedUser:Boolean = false

    companion object{
        // 自定义扩展字段
        const val EXTENSION_USER_ID = "userId"//用户ID
        const val EXTENSION_WEB_USER = "webUser"//游客身份
        const val EXTENSION_NICK_NAME = "roomNickname"//昵称
        const val EXTENSION_AVATAR = "roomAvatar"//头像
        const val EXTENSION_LOGIN_MODE = "loginMode"//用户类型

    }
    val groupID:String
        get() = member.roomId

    val account:String
        get() = member.account

    // 是否是自己
    val isMe:Boolean
        get() = member.account == IMManager.IMAccount

    /**
     * Every derived getter reads the map again on each access, so changes to the member show up at
     * once.
     */
    private fun getCustomMapData():Map<String,Any>? = member.getExtension()

    var memberType:MemberType
        get() = member.memberType ?: MemberType.UNKNOWN
        set(type){
            member.memberType = type
        }

    // 判断是否为群主
    val isOwnerRole:Boolean
        get() = member.memberType == MemberType.CREATOR

    // 判断是否为管理员
    val isAdministratorRole:Boolean
        get() = member.memberType == MemberType.ADMIN

    // 判断是否为普通成员
    val isNormalRole:Boolean
        get() = !isOwnerRole && !isAdministratorRole

    // 是否是不可操作的游客身份
    fun checkInteractionPermission():Boolean{
        // Returns true unless the webUser key is present, whatever its value; a missing map also
        // counts as interactive.
        return getCustomMapData()?.containsKey(EXTENSION_WEB_USER) != true
    }

    // 是否是私人房间成员：用户ID为11位且以941128开头
    val isPrivateMember:Boolean
        get() = userId.let { it.length == 11 && it.startsWith("941128") }

    // 成员昵称
    val nickName:String
        get(){
            val nickName = getCustomMapData()?.get(EXTENSION_NICK_NAME)
            if (nickName is String){
                return nickName
            }else{
                // Falls back in order: a String nickname in the extension, then nick unless it is
                // blank, then the account; a nickname value that is not a String is ignored.
                return if(member.nick.isNullOrBlank()) member.account
                        else member.nick
            }
        }

    // 成员头像
    val faceUrl:String
        get(){
            val url = getCustomMapData()?.get(EXTENSION_AVATAR)
            if (url is String){
                return url
            }else{
                return member.avatar ?: ""
            }
        }

    // 用户ID
    val userId:String
        get() {
            var id:String = ""
            getCustomMapData()?.get(EXTENSION_USER_ID)?.let {
                // Numbers go through toString, so 12345 gives "12345" and a Double 5.0 gives
                // "5.0"; any other type, or a missing key, yields an empty string.
                id = when (it) {
                    is Number -> it.toString()
                    is String -> it
                    else -> ""
                }
            }
            return id
        }

    // 登录方式
    val loginMode:Int
        get() {
            var mode = -1
            // A non-numeric string such as "abc" throws, and the catch leaves -1; a Number is
            // truncated, so 2.7 becomes 2.
            try {
                getCustomMapData()?.get(IMGroupMemberInfo.EXTENSION_LOGIN_MODE)?.let {
                    mode = when (it) {
                        is Number -> it.toInt()
                        is String -> it.toInt()
                        else -> -1
                    }
                }
            }catch (e:Exception){}
            return mode
        }

    // 是否禁言
    var isMuted:Boolean
        get() = member.isMuted
        set(isMute){
            // Changes only the wrapped object, not the server state.
            member.isMuted = isMute
        }
}
