/*
 * Builds outgoing chat-room messages for a group ID in three kinds: text, image and custom
 * attachment. Each factory first creates the SDK ChatRoomMessage through ChatRoomMessageBuilder
 * and then passes it to initSendMessage. As a result, all three kinds are wrapped the same way
 * before a caller gets them.
 */
package com.valdavex.im.message

import com.valdavex.im.entity.IMGroupMessage
import com.valdavex.im.message.attachment.IMCustomMessageAttachment
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

import java.io.File

object IMGroupMessageBuilder {

    /**
     * This is the single wrapping point shared by all three factories. Callers receive the
     * IMGroupMessage wrapper after initSenderMemberType has been run on it.
     */
    private fun initSendMessage(message: ChatRoomMessage): IMGroupMessage{
        return IMGroupMessage(message).initSenderMemberType()
    }

    fun createTextMessage(groupID: String, text: String): IMGroupMessage {
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(groupID, text)
        return initSendMessage(message)
    }

    fun createImageMessage(groupID: String, file: File): IMGroupMessage {
        val message = ChatRoomMessageBuilder.createChatRoomImageMessage(groupID, file, "")
        return initSendMessage(message)
    }

    fun createCustomMessage(groupID: String, attachment: IMCustomMessageAttachment): IMGroupMessage {
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(groupID, attachment)
        return initSendMessage(message)
    }
}
