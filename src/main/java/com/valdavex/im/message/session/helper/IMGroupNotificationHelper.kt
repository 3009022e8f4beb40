/*
 * Turns chat-room notification attachments into display strings. getNotificationText first joins
 * the target accounts into one comma-separated name string through getTargetNicks, which checks
 * the current account from IMManager and the room creator from the group data cache. It then picks
 * localized text by notification type. The buildText overloads join an optional prefix, the names
 * and an action string, leaving out empty parts. Queue changes give text only for the announcement
 * key, and unhandled types fall back to the attachment's toString.
 */
package com.valdavex.im.message.session.helper

import android.text.TextUtils

import com.zenbetor.me2.library.BaseApp
import com.valdavex.im.IMManager
import com.valdavex.im.R
import com.valdavex.im.group.cache.IMGroupDataCache
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType

object IMGroupNotificationHelper {

    /**
     * This is the queue key whose content is shown. A queue update under any other key produces an
     * empty string.
     */
    const val ANNOUNCEMENT = "announcement"

    fun getNotificationText(roomId: String, attachment: ChatRoomNotificationAttachment): String {

        // The names are computed before the type switch, so the cache lookup runs even for types
        // that ignore them, such as room mute or close.
        val targetNicks = getTargetNicks(roomId, attachment)

        when (attachment.type) {
            NotificationType.ChatRoomMemberIn -> {     // 成员进入
                // No separators are inserted between the parts. For example, names "Ann,Bob"
                // produce the welcome string, then "Ann,Bob", then the enter-room string, run
                // together.
                return buildText(BaseApp.getAppContext().getString(R.string.welcome), targetNicks, BaseApp.getAppContext().getString(R.string.enter_room))
            }
            NotificationType.ChatRoomMemberExit -> {     // 成员退出
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.leave_room))
            }
            NotificationType.ChatRoomRoomMuted -> {     // 聊天室禁言
                return BaseApp.getAppContext().getString(R.string.muted)
            }
            NotificationType.ChatRoomRoomDeMuted -> {   // 聊天室解除禁言
                return BaseApp.getAppContext().getString(R.string.demuted)
            }
            NotificationType.ChatRoomQueueChange -> {   // 更新队列(公共)
                // This cast relies on queue-change notifications arriving as
                // ChatRoomQueueChangeAttachment instances.
                return getChatRoomQueueChange(attachment as ChatRoomQueueChangeAttachment)
            }
            NotificationType.ChatRoomMemberBlackAdd -> {    // 黑名单新增
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.black_add))
            }
            NotificationType.ChatRoomMemberBlackRemove -> { // 黑名单移除
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.black_remove))
            }
            NotificationType.ChatRoomMemberMuteAdd -> { // 禁言新增
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.mute_add))
            }
            NotificationType.ChatRoomMemberMuteRemove -> { // 禁言解除
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.mute_remove))
            }
            NotificationType.ChatRoomManagerAdd -> { // 管理员新增
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.manager_add))
            }
            NotificationType.ChatRoomManagerRemove -> { // 管理员解除
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.manager_remove))
            }
            NotificationType.ChatRoomCommonAdd -> { // 固定成员新增
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.common_add))
            }
            NotificationType.ChatRoomCommonRemove -> { // 固定成员解除
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.common_remove))
            }
            NotificationType.ChatRoomClose -> { // 聊天室关闭
                return buildText(BaseApp.getAppContext().getString(R.string.room_close))
            }
            NotificationType.ChatRoomInfoUpdated -> { // 聊天室信息更新
                return buildText(BaseApp.getAppContext().getString(R.string.info_update))
            }
            NotificationType.ChatRoomMemberKicked -> { // 踢人
                return buildText(targetNicks, BaseApp.getAppContext().getString(R.string.member_kicked))
            }
            NotificationType.ChatRoomQueueBatchChange -> { // 批量更新队列
                return BaseApp.getAppContext().getString(R.string.batch_change)
            }

            else -> {
                // Notification types not listed above show the attachment's own string form
                // instead of a localized message.
                return attachment.toString()
            }
        }
    }

    /**
     * Each target is labelled in this order: the localized "you" string for the logged-in account,
     * "Teacher" for the room creator, otherwise its nickname. For example, targets [self, creator,
     * x] with nicks [A, B, C] give "<you>,Teacher,C". The result is empty when targetNicks is
     * null.
     */
    private fun getTargetNicks(roomId: String, attachment: ChatRoomNotificationAttachment): String {
        val builder = StringBuilder()

        if (attachment.targetNicks != null) {
            val roomInfo = IMGroupDataCache.getInstance().getRoomById(roomId)
            // A room missing from the cache yields an empty creator account instead of null.
            val creatorAccount = roomInfo?.creator.orEmpty()

            val targets = attachment.targets
            val targetNicks = attachment.targetNicks
            // The loop is bounded by the nickname list, and targets is read at the same index, so
            // targets needs at least as many entries.
            val size = targetNicks.size
            for (i in 0 until size) {
                // The own-account check comes first, so a user who is also the creator is shown as
                // "you".
                builder.append(if (IMManager.IMAccount == targets[i]) BaseApp.getAppContext().getString(R.string.you)
                else if (creatorAccount == targets[i]) "Teacher"
                else targetNicks[i])

                builder.append(",")
            }
            // This removes the trailing comma. The guard covers an empty nickname list, where
            // nothing was appended.
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1) // 去掉最后一个,
            }
        }

        return builder.toString()
    }

    /**
     * Parts are appended without separators, and null or empty parts are skipped. For example,
     * (null, "Ann", leave) gives "Ann" followed by the leave string.
     */
    private fun buildText(pre: String?, targets: String?, operate: String?): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(pre)) {
            builder.append(pre)
        }
        if (!TextUtils.isEmpty(targets)) {
            builder.append(targets)
        }
        if (!TextUtils.isEmpty(operate)) {
            builder.append(operate)
        }
        return builder.toString()
    }

    private fun buildText(targets: String?, operate: String?): String {
        return buildText(null, targets, operate)
    }

    /**
     * Used for room close and info update, where the result is just the action string.
     */
    private fun buildText(operate: String): String {
        return buildText(null, operate)
    }

    private fun getChatRoomQueueChange(attachment: ChatRoomQueueChangeAttachment): String {

        if (attachment.key == ANNOUNCEMENT) {
            return attachment.content
        }

        return ""
    }
}
