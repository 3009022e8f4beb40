/*
 * Turns an attachment's JSON text back into an IMCustomMessageAttachment, reading the same keys
 * that its toJson writes.
 */
package com.valdavex.im.message.attachment

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import org.json.JSONObject

/**
 * Reads the JSON of IMCustomMessageAttachment back. Text that is no JSON object throws.
 */
class IMCustomAttachParser : MsgAttachmentParser {

    override fun parse(json: String): MsgAttachment {
        val data = JSONObject(json)
        // A missing room ID gives an empty string and a missing command gives -1; isNull is true
        // for an absent key or a JSON null, and either makes contents and extra null.
        return IMCustomMessageAttachment(
            data.optString(IMCustomMessageAttachment.KEY_ROOM_ID),
            data.optInt(IMCustomMessageAttachment.KEY_COMMAND, -1),
            if (data.isNull(IMCustomMessageAttachment.KEY_CONTENTS)) null else data.optString(IMCustomMessageAttachment.KEY_CONTENTS),
            if (data.isNull(IMCustomMessageAttachment.KEY_EXTRA)) null else data.optString(IMCustomMessageAttachment.KEY_EXTRA)
        )
    }
}
