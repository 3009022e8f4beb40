/*
 * Wraps one NIM chat room message so list and UI code can read its sender, role, type and send
 * status through a single object. Almost every property reads the wrapped message on each access,
 * so changes made through updateStatus and updateAttachStatus show up at once in the status
 * getters. The sender's member role is the only cached state. It stays null until
 * initSenderMemberType copies it from IMGroupDataCache. Name and avatar lookups prefer the local
 * profile for outgoing messages, then the sender extension, then SDK fields.
 */
package com.valdavex.im.entity

import com.valdavex.im.IMManager
import com.valdavex.im.group.cache.IMGroupDataCache
import com.netease.nimlib.sdk.chatroom.constant.MemberType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

import java.io.Serializable

class IMGroupMessage(private val message: ChatRoomMessage) : Serializable {

    /**
     * Null until initSenderMemberType finds a cached member entry; while it is null, isOwnerRole
     * and isAdministratorRole are both false.
     */
    var senderMemberType: MemberType? = null
    /**
     * If the cache has no member for this room and account, the field keeps its previous value;
     * returning this lets the call be chained right after construction.
     */
    fun initSenderMemberType(): IMGroupMessage {
        IMGroupDataCache.getInstance().getRoomMember(groupID, senderAccount)?.let {
            senderMemberType = it.memberType
        }
        return this
    }

    fun checkSenderMemberType() = (senderMemberType != null)

    fun getIMMessage(): ChatRoomMessage {
        return message
    }

    val uuid: String
        get() = message.uuid

    val groupID: String
        get() = message.sessionId ?: ""

    val senderAccount: String
        get() = message.fromAccount

    /**
     * Null when the message carries no chat room extension; the roomNickname and roomAvatar
     * entries read below come from this map.
     */
    val customMapData: Map<String, Any>?
        get() = message.chatRoomMessageExtension?.senderExtension


    fun getSenderNickName(): String {
        if (isSelfSend) {
            return IMManager.nickName
        }
        // The extension value is used only when it is a String, so a numeric roomNickname falls
        // through to the SDK nickname; a null or blank fromNick then falls back to the account.
        this.customMapData?.let {
            val value = it["roomNickname"]
            value?.let {
                if(it is String){
                    return it
                }
            }
        }

        if (message.fromNick.isNullOrBlank()) {
            return message.fromAccount
        } else {
            return message.fromNick
        }

    }

    fun getSenderFaceUrl(): String {
        if (isSelfSend) {
            return IMManager.faceUrl
        }
        this.customMapData?.let {
            val value = it["roomAvatar"]
            value?.let {
                if(it is String) {
                    return it
                }
            }
        }

        // With no string roomAvatar in the extension, the avatar from the message extension is
        // used, or empty text when that is absent.
        return message.chatRoomMessageExtension?.senderAvatar ?: ""
    }

    fun isGroupMsgType() = (message.sessionType == SessionTypeEnum.ChatRoom)

    /**
     * Two wrappers count as the same message when their uuid matches, whatever their status or
     * content.
     */
    fun isTheSame(msg: IMGroupMessage) = (msg.uuid == uuid)

    fun getTime(): Long {
        return message.time
    }

    fun getMsgType(): MsgTypeEnum {
        return message.msgType
    }

    fun getTextContext(): String {
        return message.content ?: ""
    }

    val isSelfSend: Boolean
        get() = message.direct == MsgDirectionEnum.Out

    val isOwnerRole: Boolean
        get() = senderMemberType == MemberType.CREATOR

    val isAdministratorRole: Boolean
        get() = senderMemberType == MemberType.ADMIN

    /**
     * Also true while senderMemberType is null, so a sender whose role was never resolved is
     * treated as an ordinary member.
     */
    val isNormalRole: Boolean
        get() = !isOwnerRole && !isAdministratorRole


    fun updateStatus(statusEnum: MsgStatusEnum) {
        message.status = statusEnum
    }

    fun updateAttachStatus(attachStatusEnum: AttachStatusEnum) {
        message.attachStatus = attachStatusEnum
    }

    val attachStatus: AttachStatusEnum
        get() = message.attachStatus
    val isSendingStatus: Boolean
        get() = message.status == MsgStatusEnum.sending

    val isFailStatus: Boolean
        get() = message.status == MsgStatusEnum.fail

    val attachment: MsgAttachment?
        get() = message.attachment

    val isCustomMsgType: Boolean
        get() = message.msgType == MsgTypeEnum.custom

    val isNotificationMsgType: Boolean
        get() = message.msgType == MsgTypeEnum.notification

    val isTextMsgType: Boolean
        get() = message.msgType == MsgTypeEnum.text


    val isFileMsgType: Boolean
        get() = message.msgType == MsgTypeEnum.file

    val isImageMsgType: Boolean
        get() = message.msgType == MsgTypeEnum.image

    fun needShowNotice(): Boolean =isTextMsgType || isImageMsgType || isFileMsgType

    /**
     * Custom messages are always skipped, and so are notifications for members entering or leaving
     * and for queue batch changes. If a notification's attachment is not a
     * ChatRoomNotificationAttachment, the cast throws and the catch absorbs it, so the message is
     * kept.
     */
    fun ignoreToList(): Boolean {
            try {
                if (isCustomMsgType) {
                    return true
                } else {
                    if (isNotificationMsgType) {
                        val attachment = attachment as ChatRoomNotificationAttachment
                        when (attachment.type) {
                            NotificationType.ChatRoomMemberIn,
                            NotificationType.ChatRoomMemberExit,
                            NotificationType.ChatRoomQueueBatchChange -> return true
                            else -> {}
                        }
                    }
                }
            } catch (e: Exception) {

            }
            return false
        }
}
