package com.valdavex.im.listener

import com.valdavex.im.entity.IMCustomMessage
import com.valdavex.im.entity.IMGroupMemberInfo
import com.valdavex.im.entity.IMGroupMessage
import com.valdavex.im.group.modle.IMGroupOutEvent

/**
 * ## IM消息事件回调接口
 */
interface IMMsgEventListener {
    /**
     * 用户被禁言回调，true被禁言，false取消禁言
     *
     * @param isMute
     */
    fun onSelfMuteChanged(isMute: Boolean)

    /**
     * 全群禁言，true全群禁言，false取消禁言
     * @param isMute
     */
    fun onGroupAllMuteChanged(isMute: Boolean)

    /**
     * 成员进入房间
     */
    fun onMemberEnter(memberList: List<IMGroupMemberInfo>) {}

    /**
     * 群成员离开或被踢出群外
     */
    fun onMemberLeaveOrKicked(memberAccount: String) {}

    /**
     * 自己退出群（群被解散或被踢出）
     * @param event ：本次事件表示什么。@see {@link IMGroupOutEvent}
     */
    fun onGroupSelfOut(event: IMGroupOutEvent) {}

    /**
     * 收到群聊消息单独处理
     */
    fun onReGroupMessageShowToList(msgList: List<IMGroupMessage>, needShowNotice: Boolean)

    /**
     * 单聊或群组用户自定义消息回调
     *
     * @param msg
     */
    fun onReC2COrGroupCustomMessage(msg: IMCustomMessage)
}
