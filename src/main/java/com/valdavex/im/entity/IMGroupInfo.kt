/*
 * Presents a NIM ChatRoomInfo as group data: its id, creator, extension map and mute flag.
 * setMuted writes back into the wrapped object, so the change is visible to every holder of it.
 */
package com.valdavex.im.entity

import com.zenbetor.me2.library.utils.GsonUtil
import com.zenbetor.me2.library.utils.L
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo

class IMGroupInfo(private val groupInfo:ChatRoomInfo) {
    // 群ID 群的唯一标识
    val groupID:String
        get() = groupInfo.roomId
    // 群创建者
    val creator:String
        get() = groupInfo.creator

    // 获取群自定义扩展字段
    val customData:String
        get() {
            // The extension is serialized to JSON on every read, and an empty string is used when
            // the result is null.
            val data = GsonUtil.GsonString(groupInfo.extension) ?: ""
            L.e("聊天室扩展字段数据-> $data")
            return data
        }

    val customMapData:Map<String,Any>?
        get() = groupInfo.extension

    val isMute:Boolean
        get() = groupInfo.isMute

    fun setMuted(mute:Boolean){
        groupInfo.setMute(if (mute) 1 else 0)
    }
}
