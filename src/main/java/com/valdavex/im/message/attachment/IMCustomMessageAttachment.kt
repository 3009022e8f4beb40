package com.valdavex.im.message.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import org.json.JSONObject

/**
 * A classroom command sent as a custom message or notification: the room it belongs to, the
 * command's number, its contents and an optional extra, carried as JSON.
 */
class IMCustomMessageAttachment(
    val roomId: String,
    val meetingOptCommand: Int,
    val contents: String?,
    val extra: String?
) : MsgAttachment {

    override fun toJson(send: Boolean): String {
        val json = JSONObject()
        json.put(KEY_ROOM_ID, roomId)
        json.put(KEY_COMMAND, meetingOptCommand)
        json.put(KEY_CONTENTS, contents)
        json.put(KEY_EXTRA, extra)
        return json.toString()
    }

    companion object {
        const val KEY_ROOM_ID = "roomId"
        const val KEY_COMMAND = "command"
        const val KEY_CONTENTS = "contents"
        const val KEY_EXTRA = "extra"
    }
}
