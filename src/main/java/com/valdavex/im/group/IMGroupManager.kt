/*
 * Runs NIM chat room operations: entering and leaving a room, reading and updating room data,
 * listing members, kicking and muting. Each call resolves asynchronously through
 * IMRequestCallback. Update, kick and announcement calls only log their outcome, while join, info,
 * member and mute calls pass a wrapped result to the caller's callback. Member listing chains
 * requests: one fetch of online fixed members, then repeated guest pages keyed by the last guest's
 * enter time. All of them append to one shared list until a page is empty or a request fails.
 */
package com.valdavex.im.group

import android.util.ArrayMap

import com.zenbetor.me2.library.utils.GsonUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.im.IMManager
import com.valdavex.im.entity.IMGroupInfo
import com.valdavex.im.entity.IMGroupMemberInfo
import com.valdavex.im.listener.IMRequestCallback
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.chatroom.model.MemberOption

object IMGroupManager {

    /**
     * Looked up from NIMClient on every access rather than stored.
     */
    val groupService: ChatRoomService
        get() = NIMClient.getService(ChatRoomService::class.java)

    /**
     * 更新聊天室扩展属性
     */
    fun updateGroupCustomData(groupID: String, customMapData: Map<String, Any>) {
        // Only the extension is set on the update object, so the update targets the room's
        // extension data; the map also labels the log line.
        val updateInfo = ChatRoomUpdateInfo()
        updateInfo.extension = customMapData
        updateGroupInfo(groupID, updateInfo, "群扩展更改->$customMapData")
    }


    fun createGroupIntroduction(groupID: String, content: String) {
        IMManager.printO("发送群公告->$content")
        // Written as the queue entry under the key announcement rather than through room info, and
        // no callback is attached to the returned call.
        groupService.updateQueueEx(groupID, "announcement", content, false)
    }

    private fun updateGroupInfo(groupID: String, updateInfo: ChatRoomUpdateInfo, msg: String) {
        groupService.updateRoomInfo(groupID, updateInfo, false, null)
            .setCallback(object : IMRequestCallback<Void>() {
                override fun onResult(isSuccess: Boolean, code: Int, result: Void?, exception: Throwable) {
                    if (isSuccess) {
                        IMManager.printO("修改聊天室资料成功：$msg")
                    } else {
                        IMManager.printOError("修改聊天室资料失败：$msg", code, exception.message)
                    }
                }
            })
    }


    /**
     * 获取聊天室资料
     */
    fun getGroupInfo(groupID: String, callback: IMRequestCallback<IMGroupInfo>) {
        groupService.fetchRoomInfo(groupID).setCallback(object : IMRequestCallback<ChatRoomInfo>() {
            override fun onResult(isSuccess: Boolean, code: Int, result: ChatRoomInfo?, exception: Throwable) {
                if (isSuccess) {
                    IMManager.printO("获取聊天室资料成功：" + GsonUtil.GsonString(result))
                    // On success the room info is wrapped in IMGroupInfo; on failure the caller
                    // gets onResult with a null result and the original code and exception.
                    callback?.onSuccess(IMGroupInfo(result!!))
                } else {
                    IMManager.printOError("获取聊天室资料失败", code, exception.message)

                    callback?.onResult(isSuccess, code, null, exception)
                }
            }
        })
    }

    /**
     * 加入聊天室，扩展信息中带上本地昵称、头像与用户 ID
     */
    fun joinGroup(groupID: String, callback: IMRequestCallback<IMGroupInfo>?) {
        val data = EnterChatRoomData(groupID)

        // The same map serves as both the enter extension and the notify extension; its
        // roomNickname and roomAvatar keys match the ones IMGroupMessage reads from a message's
        // sender extension.
        val map = ArrayMap<String, Any>()
        val nickName = LocalInfo.getNickName()
        map["roomNickname"] = nickName
        val photoPath = LocalInfo.getPhotoPath()
        map["roomAvatar"] = photoPath
        map["userId"] = LocalInfo.getUserId()
        map["loginMode"] = 1
        data.extension = map
        data.setNotifyExtension(map)


        groupService.enterChatRoom(data)
            .setCallback(object : IMRequestCallback<EnterChatRoomResultData>() {
                override fun onResult(isSuccess: Boolean, code: Int, result: EnterChatRoomResultData?, exception: Throwable) {
                    if (isSuccess) {
                        IMManager.printO("加入聊天室成功")
                        callback?.onSuccess(IMGroupInfo(result!!.roomInfo))
                    } else {
                        IMManager.printOError("加入聊天室失败", code, exception.message)
                        // 404 = room not found
                        if (code == 404) {
                            // For code 404 the SDK exception is replaced by a new Throwable
                            // carrying a localized message; any other failure code passes the
                            // original exception through.
                            callback?.onResult(false, code, null, Throwable("课堂不存在"))
                        } else {
                            callback?.onResult(false, code, null, exception)
                        }
                    }
                }
            })
    }


    /**
     * 退出聊天室
     */
    fun exitGroup(groupID: String) {
        groupService.exitChatRoom(groupID)
    }


    /**
     * 获取聊天室成员：先取在线固定成员，再分页获取游客
     */
    fun getGroupMembers(groupID: String, callback: IMRequestCallback<List<IMGroupMemberInfo>>) {
        // One list is shared by this fetch and every guest page that follows, so the callback
        // receives all accumulated members.
        val memberList = ArrayList<IMGroupMemberInfo>()
        // Online fixed members come from a single request with the arguments 0 and 100 and are not
        // paged further.
        groupService.fetchRoomMembers(groupID, MemberQueryType.ONLINE_NORMAL, 0, 100)
            .setCallback(object : IMRequestCallback<List<ChatRoomMember>>() {
                override fun onResult(isSuccess: Boolean, code: Int, result: List<ChatRoomMember>?, exception: Throwable) {
                    if (isSuccess) {
                        // 群主排在最前面
                        result?.forEach {
                            val gMember = IMGroupMemberInfo(it)
                            if (gMember.isOwnerRole) {
                                // An owner is inserted at index 0, so a page [A, owner, B] becomes
                                // [owner, A, B].
                                memberList.add(0, gMember)
                                return@forEach
                            }

                            memberList.add(gMember)
                        }
                        // Guest paging starts with time 0 and a page size of 100, even when the
                        // first request returned no members.
                        getGroupMembers(groupID, 0, 100, memberList, callback)
                    } else {
                        // 获取失败返回已有列表
                        callback.onSuccess(memberList)
                    }
                }
            })
    }

    /**
     * Each successful non-empty page is appended and triggers the next request. A null or empty
     * page, or a failed request, ends the chain by passing the accumulated list to onSuccess, so a
     * failure here never reaches the caller as an error.
     */
    private fun getGroupMembers(groupID: String, time: Long, limit: Int, memberList: ArrayList<IMGroupMemberInfo>, callback: IMRequestCallback<List<IMGroupMemberInfo>>) {
        groupService.fetchRoomMembers(groupID, MemberQueryType.GUEST_DESC, time, limit)
            .setCallback(object : IMRequestCallback<List<ChatRoomMember>>() {
                override fun onResult(isSuccess: Boolean, code: Int, result: List<ChatRoomMember>?, exception: Throwable) {
                    if (isSuccess) {
                        if (result == null || result.isEmpty()) {
                            callback.onSuccess(memberList)
                        } else {
                            // If the last guest on this page entered at time T, the next call
                            // passes T as its time argument with the same limit.
                            result?.forEach {
                                memberList.add(IMGroupMemberInfo(it))
                            }
                            // 以最后一位成员的进入时间继续分页
                            getGroupMembers(groupID, result[result.size - 1].enterTime, limit, memberList, callback)
                        }
                    } else {
                        // 获取失败返回已有列表
                        callback.onSuccess(memberList)
                    }
                }
            })

    }

    /**
     * 踢成员
     */
    fun kickGroupMember(groupID: String, account: String) {
        // The result is only logged, so callers get no notice of success or failure.
        groupService.kickMember(groupID, account, null)
            .setCallback(object : IMRequestCallback<Void>() {
                override fun onResult(isSuccess: Boolean, code: Int, result: Void?, exception: Throwable) {
                    if (isSuccess) {
                        IMManager.printO("踢人成功")
                    } else {
                        IMManager.printOError("踢人失败", code, exception.message)
                    }
                }
            })
    }


    /**
     * 禁言（改变成员禁言状态请求）
     */
    fun muteGroupMember(setMute: Boolean, roomId: String, account: String, callback: IMRequestCallback<IMGroupMemberInfo>?) {
        groupService.markChatRoomMutedList(setMute, MemberOption(roomId, account))
            .setCallback(object : IMRequestCallback<ChatRoomMember>() {
                override fun onResult(isSuccess: Boolean, code: Int, result: ChatRoomMember?, exception: Throwable) {
                    if (isSuccess) {
                        IMManager.printO("禁言成员成功")
                        // The member returned by the SDK is wrapped in IMGroupMemberInfo; a
                        // failure forwards the code and exception with a null result.
                        callback?.onSuccess(IMGroupMemberInfo(result!!))
                    } else {
                        IMManager.printOError("禁言成员失败", code, exception.message)
                        callback?.onResult(isSuccess, code, null, exception)
                    }
                }
            })
    }

}
