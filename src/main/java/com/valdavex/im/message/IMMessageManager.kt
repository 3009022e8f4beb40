/*
 * Routes NIM chat-room messages, kick-out events and custom notifications to listeners registered
 * per group, keeps IMGroupDataCache in step with membership and mute notices, and sends, fetches
 * and downloads messages. observeIMMsgListener creates mListenerManager on the first registration
 * and gives it a lambda that passes its Boolean to setMessageListener, which subscribes or
 * unsubscribes the three SDK observers together. Custom notifications go to customMsgReceive,
 * chat-room batches go to msgReceive, and kick-out events become IMGroupOutEvent values.
 * mListenerManager is the only shared state, and every delivery path skips its work while it is
 * null.
 */
package com.valdavex.im.message

import com.valdavex.im.IMManager
import com.valdavex.im.entity.IMCustomMessage
import com.valdavex.im.entity.IMGroupMemberInfo
import com.valdavex.im.entity.IMGroupMessage
import com.valdavex.im.group.cache.IMGroupDataCache
import com.valdavex.im.group.modle.IMGroupOutEvent
import com.valdavex.im.listener.IMListenerManager
import com.valdavex.im.listener.IMMsgEventListener
import com.valdavex.im.listener.IMRequestCallback
import com.valdavex.im.message.attachment.IMCustomAttachParser
import com.valdavex.im.message.attachment.IMCustomMessageAttachment
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRoomMemberInAttachment
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

object IMMessageManager {
    /**
     * Null until the first registering call to observeIMMsgListener, and reset to null on un-init.
     * Every dispatch reads it through a null-safe call, so events that arrive while it is null are
     * dropped.
     */
    private var mListenerManager: IMListenerManager<IMMsgEventListener>? = null

    /**
     * 设置观察者
     */
    internal fun setMessageListener(initOrUnInit: Boolean) {
        // The same flag adds or removes all three observers, so an init call must be paired with
        // an un-init call using the same observer instances.
        NIMSDK.getMsgServiceObserve()
            .observeCustomNotification(customNotificationObserver, initOrUnInit)
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(incomingChatRoomMsgObserver, initOrUnInit)
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeKickOutEvent(kickOutObserver, initOrUnInit)
        if (initOrUnInit) {
            IMManager.printO("initMessageListener")
        } else {
            IMManager.printO("unInitMessageListener")
            // Cleared only after the observers are removed. A later registration then builds a
            // fresh manager in observeIMMsgListener.
            mListenerManager = null
        }
    }

    // 设置监听，监听收到的自定义消息
    private val customNotificationObserver: Observer<CustomNotification> =
        (Observer<CustomNotification> { customNotification ->
            customMsgReceive(customNotification.content, customNotification.fromAccount)
        })

    /**
     * 自定义信息 接收其他账号或群组信息
     */
    internal fun customMsgReceive(customData: String, senderAccount: String) {
        try {
            // Returns before parsing when nothing is registered, so nothing is logged in that
            // case.
            val listenerManager = mListenerManager ?: return
            val customAttachment =
                IMCustomAttachParser().parse(customData) as IMCustomMessageAttachment
            val customMsg = IMCustomMessage(senderAccount, customAttachment)
            val text = customMsg.customContent.contents
            // A message with blank contents is not delivered, but it is still logged below.
            if (!text.isNullOrBlank()) {
                // Routed by the roomId inside the attachment, not by the sender, so a P2P
                // notification reaches only listeners registered under that roomId.
                listenerManager.getGroupListener(customAttachment.roomId)?.forEach {
                    it.onReC2COrGroupCustomMessage(customMsg)
                }
            }
            IMManager.printO("自定义数据接收：$customData")
        } catch (e: Exception) {
            IMManager.printO("自定义数据接收：解析异常")
        }
    }

    /**
     * 群消息接收
     */
    private val incomingChatRoomMsgObserver = Observer<List<ChatRoomMessage>> {
        if (it.isNullOrEmpty()) return@Observer
        // Anything thrown by msgReceive, including from listener callbacks, is logged and not
        // rethrown.
        try {
            msgReceive(it)
        } catch (e: Exception) {
            IMManager.printO("消息接收：解析异常")
        }
    }

    /**
     * Results are gathered over the whole batch and delivered after the loop. Both lists are split
     * by group and each part goes to listeners of its own group. Any exception thrown in the loop ends
     * the batch before either delivery.
     */
    internal fun msgReceive(messages: List<ChatRoomMessage>) {
        // Created only when first needed, so a batch with nothing to show or no member joins makes
        // no delivery call.
        var listGroupMsg: ArrayList<IMGroupMessage>? = null
        var listGroupMember: ArrayList<IMGroupMemberInfo>? = null
        // Once any message in the batch needs a notice, this stays true, and the same flag is
        // passed to the delivery for every group.
        var needScrollToBottom = false
        var isMute = false
        for (message in messages) {
            val groupMessage = IMGroupMessage(message)
            if (!needScrollToBottom) {
                //有此类型消息需要滚动至底部
                needScrollToBottom = groupMessage.needShowNotice()
            }
            // A message that is left out of the list still goes through the custom and
            // notification handling below.
            if (!groupMessage.ignoreToList()) {
                groupMessage.initSenderMemberType()
                if (listGroupMsg == null) listGroupMsg = ArrayList()
                listGroupMsg?.add(groupMessage)
            }
            if (groupMessage.isCustomMsgType) {
                groupMessage.attachment?.let {
                    // Custom chat-room messages reuse the notification path, so they also reach
                    // onReC2COrGroupCustomMessage, routed by the attachment's roomId.
                    customMsgReceive(it.toJson(false), groupMessage.senderAccount)
                }
            } else if (groupMessage.isNotificationMsgType) {
                // A missing attachment or type skips only this message's notification handling.
                // Any list entry added above is kept.
                val notification =
                    (groupMessage.attachment ?: continue) as ChatRoomNotificationAttachment
                when (notification.type ?: continue) {
                    NotificationType.ChatRoomMemberIn -> {
                        val member = ChatRoomMember()
                        member.account = groupMessage.senderAccount
                        member.roomId = groupMessage.groupID
                        // Unchecked cast of the message's custom map into the member extension.
                        member.extension = groupMessage.customMapData as MutableMap<String, Any>?
                        member.isMuted =
                            (notification as ChatRoomRoomMemberInAttachment).isMuted
                        if (listGroupMember == null) listGroupMember = ArrayList()
                        listGroupMember?.add(IMGroupMemberInfo(member))
                    }
                    // Exit and kick notices go out at once, while joins are held until the loop
                    // ends. Listeners can therefore see a leave before the join from the same
                    // batch.
                    NotificationType.ChatRoomMemberExit -> {
                        IMGroupDataCache.getInstance().removeRoomMember(groupMessage.groupID, groupMessage.senderAccount)
                        mListenerManager?.getGroupListener(groupMessage.groupID)?.forEach {
                            it.onMemberLeaveOrKicked(groupMessage.senderAccount)
                        }
                    }
                    // Null targets means no cache change and no callback.
                    NotificationType.ChatRoomMemberKicked -> {
                        notification.targets?.forEach {
                            IMGroupDataCache.getInstance().removeRoomMember(groupMessage.groupID, it)
                            mListenerManager?.getGroupListener(groupMessage.groupID)?.forEach { listener ->
                                listener.onMemberLeaveOrKicked(it)
                            }
                        }
                    }
                    NotificationType.ChatRoomRoomMuted, NotificationType.ChatRoomRoomDeMuted -> {
                        // isMute is shared by both mute branches and is overwritten for each such
                        // notification.
                        isMute = notification.type == NotificationType.ChatRoomRoomMuted
                        IMGroupDataCache.getInstance().setRoomMute(groupMessage.groupID, isMute)
                        mListenerManager?.getGroupListener(groupMessage.groupID)?.forEach {
                            it.onGroupAllMuteChanged(isMute)
                        }
                    }
                    NotificationType.ChatRoomMemberMuteAdd, NotificationType.ChatRoomMemberMuteRemove -> {
                        isMute = notification.type == NotificationType.ChatRoomMemberMuteAdd
                        notification.targets?.forEach {
                            // The cache is updated for every target, but the listener is called
                            // only when the target is the logged-in account.
                            IMGroupDataCache.getInstance().setRoomMemberMute(groupMessage.groupID, it, isMute)
                            // This is an equality test on the target account.
                            if (it == IMManager.IMAccount) {
                                mListenerManager?.getGroupListener(groupMessage.groupID)?.forEach { listener ->
                                    listener.onSelfMuteChanged(isMute)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // groupBy keeps the order in which groups first appear. For example, messages from rooms
        // A, B and A deliver two to A and then one to B. Each listener gets its own ArrayList
        // copy.
        listGroupMember?.groupBy { it.groupID }?.forEach { (groupID, members) ->
            mListenerManager?.getGroupListener(groupID)?.forEach {
                it.onMemberEnter(ArrayList(members))
            }
        }
        // Joins are delivered before the message list for the same batch.
        listGroupMsg?.groupBy { it.groupID }?.forEach { (groupID, msgs) ->
            mListenerManager?.getGroupListener(groupID)?.forEach {
                it.onReGroupMessageShowToList(ArrayList(msgs), needScrollToBottom)
            }
        }
    }

    /**
     * 群主踢人监听
     */
    private val kickOutObserver = Observer<ChatRoomKickOutEvent> {
        val event: IMGroupOutEvent = when (it.reason) {
            ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID -> {
                IMGroupOutEvent(IMGroupOutEvent.TIMGroupOutReason.GROUP_DISMISSED)
            }
            // A conflicting login is reported with the same reason as removal by a manager.
            ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN -> {
                IMGroupOutEvent(IMGroupOutEvent.TIMGroupOutReason.KICK_OUT_BY_MANAGER)
            }
            else -> {
                IMGroupOutEvent(IMGroupOutEvent.TIMGroupOutReason.UNKNOWN)
            }
        }
        // Delivered only to listeners of the room named in the event.
        mListenerManager?.getGroupListener(it.roomId)?.forEach { listener ->
            listener.onGroupSelfOut(event)
        }
    }

    /**
     * 发送自定义消息
     */
    fun sendC2COrGroupCustomMsg(
        sessionType: SessionTypeEnum,
        receiverID: String,
        customMessage: IMCustomMessageAttachment
    ) {
        // A null JSON result is still sent, as empty content.
        val content = customMessage.toJson(false) ?: ""
        IMManager.printO("发送自定义数据：$content")
        // P2P goes out as a custom notification with push off that reaches online users only. The
        // receiver handles it in customMsgReceive.
        if (sessionType == SessionTypeEnum.P2P) {
            val notification = CustomNotification()
            notification.sessionId = receiverID
            notification.sessionType = sessionType
            val config: CustomNotificationConfig = CustomNotificationConfig()
            config.enablePush = false
            notification.config = config
            notification.sendToOnlineUserOnly = true
            notification.content = content
            NIMSDK.getMsgService().sendCustomNotification(notification)
        } else if (sessionType == SessionTypeEnum.ChatRoom) {
            val message =
                IMGroupMessageBuilder.createCustomMessage(receiverID, customMessage).getIMMessage()
            // The returned future gets no callback, so the caller is not told whether the send
            // succeeded.
            IMManager.getGroupManager().groupService.sendMessage(message, false)
        }
    }

    /**
     * 发送消息
     */
    fun sendMessage(
        message: IMGroupMessage,
        resend: Boolean = false,
        callback: IMRequestCallback<Void>? = null
    ) {
        // A null callback is passed straight through to the SDK future.
        IMManager.getGroupManager().groupService.sendMessage(message.getIMMessage(), resend).setCallback(callback)
    }

    /**
     * 获取群组历史消息列表（文本、图片）
     */
    fun getGroupHistoryMessageList(groupID: String, callback: IMRequestCallback<List<IMGroupMessage>>) {
        // With QUERY_OLD and the current time as anchor, this asks for up to 50 messages older
        // than now.
        val time = System.currentTimeMillis()
        val limit: Int = 50
        // Only text and image messages are requested. Other types are filtered out by the query.
        IMManager.getGroupManager().groupService.pullMessageHistoryExType(groupID, time, limit,
            QueryDirectionEnum.QUERY_OLD, arrayOf(MsgTypeEnum.text, MsgTypeEnum.image))
            .setCallback(object : IMRequestCallback<List<ChatRoomMessage>>() {
            override fun onResult(
                isSuccess: Boolean,
                code: Int,
                result: List<ChatRoomMessage>?,
                exception: Throwable
            ) {
                if (isSuccess) {
                    IMManager.printO("获取群组历史消息成功 请求Total：$limit 返回Total： ${result?.size}")
                    val messageList = mutableListOf<IMGroupMessage>()
                    // A null result gives an empty list.
                    result?.forEach {
                        //Msg2Message
                        messageList.add(IMGroupMessage(it).initSenderMemberType())
                    }
                    // A successful query with no messages delivers an empty list.
                    callback.onSuccess(messageList)
                } else {
                    IMManager.printOError("获取群组历史消息失败", code, exception.message)
                    // On failure the SDK's values are passed on unchanged, with a null result.
                    callback.onResult(isSuccess, code, null, exception)
                }
            }
        })
    }

    /**
     * 下载附件
     */
    fun downloadAttachment(
        message: IMMessage,
        thumb: Boolean,
        callback: IMRequestCallback<Void>?
    ): AbortableFuture<Void>? {
        // Non-file attachments return null without calling the callback, so the caller must check
        // the return value.
        return if (message.attachment != null && message.attachment is FileAttachment) {
            val downloadProgressFuture =
                NIMSDK.getMsgService().downloadAttachment(message, thumb)
            downloadProgressFuture.setCallback(callback)
            downloadProgressFuture
        } else null
    }

    /**
     * 注册单聊、群聊监听
     */
    fun observeIMMsgListener(groupID: String, listener: IMMsgEventListener, register: Boolean) {
        // The manager is created only when registering. An unregister call before any register
        // does nothing.
        if (mListenerManager == null && register) mListenerManager = IMListenerManager()
        // Registrations are keyed by this object's simple class name and the groupID.
        mListenerManager?.observeTIMGroupListener(
            javaClass.simpleName, groupID,
            listener, register
        ) {
            setMessageListener(it)
        }
    }
}
