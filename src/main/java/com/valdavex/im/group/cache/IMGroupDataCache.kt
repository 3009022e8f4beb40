/*
 * Holds an in-memory, process-wide store of group info keyed by group ID. For each group it also
 * keeps an insertion-ordered map of member info keyed by account. A single instance comes from
 * getInstance, and clear empties both stores and drops that instance, so the next getInstance call
 * builds a fresh, empty cache. The outer maps are ConcurrentHashMaps, while each per-group
 * LinkedHashMap is guarded by locking on itself, so member-map reads and writes run inside
 * synchronized on that map.
 */
package com.valdavex.im.group.cache

import com.valdavex.im.entity.IMGroupInfo
import com.valdavex.im.entity.IMGroupMemberInfo
import java.util.concurrent.ConcurrentHashMap

class IMGroupDataCache private constructor() {
    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that pass the
         * unlocked first check in getInstance.
         */
        @Volatile
        private var instance: IMGroupDataCache? = null

        fun getInstance(): IMGroupDataCache {
            if (instance == null) {
                synchronized(IMGroupDataCache::class.java) {
                    // Checked again under the lock so two threads that both saw null do not each
                    // create a cache.
                    if (instance == null) {
                        instance = IMGroupDataCache()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * 保存群组数据的Map<String, GroupInfo>
     * key = 群Id
     */
    private val id2RoomMap: MutableMap<String, IMGroupInfo> = ConcurrentHashMap()

    //--------------------- 保存群组成员信息的Map<String, Map<String, IMGroupMemberInfo>>
    /**
     * 保存群成员列表的Map<String, Map<String, IMGroupMemberInfo>>
     * 先key = 群Id，再key = 群成员
     */
    private val roomMemberCache: MutableMap<String, java.util.LinkedHashMap<String, IMGroupMemberInfo>> = ConcurrentHashMap()

    fun clear() {
        clearRoomCache()
        clearRoomMemberCache()
        // Code still holding the old reference keeps an emptied object, while getInstance hands
        // out a new one.
        instance = null
    }

    /**
     * 清除用户群组信息
     */
    private fun clearRoomCache() {
        id2RoomMap.clear()
    }

    /**
     * 加群组还是更新群信息
     *
     * @param groupInfo
     */
    fun addOrUpdateRoom(groupInfo: IMGroupInfo) {
        // A later call with the same groupID replaces the stored object, so a mute set earlier on
        // the old object is not carried over.
        id2RoomMap[groupInfo.groupID] = groupInfo
    }

    fun getRoomById(groupID: String?): IMGroupInfo? = id2RoomMap[groupID]

    /**
     * Groups that are not cached report as not muted.
     */
    fun isRoomMuted(groupID: String?): Boolean = getRoomById(groupID)?.isMute ?: false

    fun setRoomMute(groupID: String?, mute: Boolean) {
        // Does nothing when the group is not cached; no entry is created.
        getRoomById(groupID)?.setMuted(mute)
    }

    //--------------------- 群成员信息相关操作
    /**
     * 清除 群成员信息
     */
    private fun clearRoomMemberCache() {
        roomMemberCache.clear()
    }

    /**
     * 获取群内普通角色成员的昵称列表
     */
    fun getStudents(roomId: String?): List<String> {
        val roomMap = roomMemberCache[roomId]
        return if (roomMap != null && roomMap.isNotEmpty()) {
            // Builds the list under the member map's lock, giving a snapshot of nicknames, in
            // insertion order, of members whose isNormalRole is true.
            synchronized(roomMap) { roomMap.values.filter { it.isNormalRole }.mapTo(mutableListOf()) { it.nickName } }
        } else ArrayList()
    }

    /**
     * 判断群成员是否存在，member为null时返回true
     *
     * @param member
     */
    fun isExist(member: IMGroupMemberInfo?): Boolean {
        // A null member is reported as present.
        if (member == null) return true
        return isExist(member.groupID, member.account)
    }

    fun isExist(groupID: String, memberAccount: String): Boolean {
        // An uncached group gives false; the key test runs under that group's map lock.
        return roomMemberCache[groupID]?.let { synchronized(it) { it.containsKey(memberAccount) } } ?: false
    }

    fun addOrUpdateRoomMember(member: IMGroupMemberInfo?) {
        if (member == null) return
        // The unlocked read covers the usual case; when the group has no map yet, getOrPut under a
        // lock on roomMemberCache makes concurrent first adders for one group share a single map.
        val roomMap = roomMemberCache[member.groupID]
            ?: synchronized(roomMemberCache) { roomMemberCache.getOrPut(member.groupID) { LinkedHashMap() } }
        // Writing an existing account replaces its entry but keeps its original position in the
        // LinkedHashMap.
        synchronized(roomMap) { roomMap[member.account] = member }
    }

    fun removeRoomMember(member: IMGroupMemberInfo) {
        val roomMap = roomMemberCache[member.groupID]
        // A missing group or account leaves the cache unchanged, and a member map emptied here
        // stays in roomMemberCache.
        if (roomMap != null) synchronized(roomMap) {
            if (roomMap.containsKey(member.account)) roomMap.remove(member.account)
        }
    }

    fun removeRoomMember(roomId: String, account: String) {
        val roomMap = roomMemberCache[roomId]
        if (roomMap != null) synchronized(roomMap) {
            if (roomMap.containsKey(account)) roomMap.remove(account)
        }
    }

    fun addOrUpdateRoomMember(members: List<IMGroupMemberInfo>) {
        // Each member takes the lock separately, so the batch is not atomic and a reader may see
        // only part of it.
        members.forEach {
            addOrUpdateRoomMember(it)
        }
    }

    /**
     * 获取群的所有群成员信息
     *
     * @param roomId 房间ID
     * @param filterOutPrivate true=过滤掉私有的成员
     * @return 返回数据永远都不为null，但是可能为空
     */
    fun getRoomMembers(roomId: String?, filterOutPrivate: Boolean = false): List<IMGroupMemberInfo> {
        // A fresh list is filled under the map's lock so callers can iterate it without holding
        // that lock; an uncached group gives an empty list.
        val members: MutableList<IMGroupMemberInfo> = ArrayList()
        if (filterOutPrivate) {
            val map = roomMemberCache[roomId]
            if (map != null) synchronized(map) {
                map.values.forEach {
                    if (!it.isPrivateMember) {
                        members.add(it)
                    }
                }
            }
        } else {
            val map = roomMemberCache[roomId]
            if (map != null) synchronized(map) {
                members.addAll(map.values)
            }
        }
        return members
    }

    /**
     * 获取群的对应的某个群成员信息
     *
     * @param rid
     * @param account
     * @return
     */
    fun getRoomMember(rid: String?, account: String): IMGroupMemberInfo? {
        val roomMap = roomMemberCache[rid]
        // Returns the cached object itself, so changes to it, as in setRoomMemberMute, are seen by
        // later readers.
        return roomMap?.let { synchronized(it) { it[account] } }
    }

    /**
     * 获取群成员名称
     * @param rid 群ID
     * @param account 用户账号
     */
    fun getRoomMemberNickName(rid: String?, account: String): String = getRoomMember(rid, account)?.nickName ?: ""

    fun setRoomMemberMute(rid: String?, account: String, mute: Boolean) {
        // Sets isMuted on the cached member without taking the map's lock; uncached members are
        // ignored.
        getRoomMember(rid, account)?.isMuted = mute
    }

    fun isRoomMemberMute(rid: String?, account: String): Boolean {
        // An unknown group or member reads as not muted.
        return getRoomMember(rid, account)?.isMuted ?: false
    }
}
