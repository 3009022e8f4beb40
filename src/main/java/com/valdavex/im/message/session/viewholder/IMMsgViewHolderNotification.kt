/*
 * Shows a chat room notification as a centered line of text. Because isMiddleItem returns true,
 * the base holder hides the avatar, nickname and badge, and bindContentView fills the label from
 * the message attachment.
 */
package com.valdavex.im.message.session.viewholder

import android.widget.TextView

import com.valdavex.im.R
import com.valdavex.im.message.session.helper.IMGroupNotificationHelper
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment

/**
 * Desc 会话窗口通知消息展示ViewHolder
 */
class IMMsgViewHolderNotification : IMMsgViewHolderBase(){

    override fun isMiddleItem(): Boolean {
        return true
    }

    private var notificationTextView: TextView? = null


    override fun getContentResId(): Int {
        return R.layout.im_message_item_notification
    }

    override fun inflateContentView() {
        notificationTextView = view.findViewById<android.view.View>(R.id.message_item_notification_label) as TextView
    }

    override fun bindContentView() {
        val attachment = message!!.attachment
        // Only a ChatRoomNotificationAttachment sets the label, using text built by
        // IMGroupNotificationHelper from the group id and the attachment.
        if (attachment is ChatRoomNotificationAttachment) {
            notificationTextView?.text = IMGroupNotificationHelper.getNotificationText(message!!.groupID, attachment)
        }
    }
}
