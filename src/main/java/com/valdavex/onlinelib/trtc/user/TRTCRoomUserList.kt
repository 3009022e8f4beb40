/*
 * Keeps the room's TRTCUser entries in an ArrayMap keyed by TRTC userId. A join creates an entry
 * and a leave removes it. Video and audio availability events are forwarded to the matching entry,
 * and events for unknown ids are ignored. Lookups go by userId, or by a linear scan on account.
 */
package com.valdavex.onlinelib.trtc.user

import android.util.ArrayMap

class TRTCRoomUserList {
    private val mTRTCUserMap = ArrayMap<String, TRTCUser>()

    /**
     * Returns a fresh copy, so later joins or leaves don't change a list already handed out.
     */
    val allUserIdList: List<String>
        /**
         * 获取所有UserId
         * @return
         */
        get() = ArrayList(mTRTCUserMap.keys)

    /**
     * 获取TRTCUser 通过UserId
     * @param userId
     * @return
     */
    fun getRTCUserByUserId(userId: String): TRTCUser? {
        if (mTRTCUserMap!!.containsKey(userId)) {
            return mTRTCUserMap!![userId]
        }
        return null
    }

    /**
     * 获取TRTCUser 通过TIM账号
     * @param account
     * @return
     */
    fun getRTCUserByAccount(account: String): TRTCUser? {
        // Returns the first match in map order, or null.
        for (trtcUser in mTRTCUserMap!!.values) {
            if (trtcUser.account == account) {
                return trtcUser
            }
        }
        return null
    }

    /**
     * 用户进入房间
     * @param userId
     */
    fun onUserJoined(userId: String, userData: String) {
        // A repeat join replaces the entry, which resets its stream type and permission state.
        mTRTCUserMap!![userId] = TRTCUser(userId, userData)
    }

    /**
     * 用户离开房间
     * @param userId
     */
    fun onUserLeft(userId: String?) {
        mTRTCUserMap!!.remove(userId)
    }

    /**
     * 用户视频状态变更
     * @param userId
     * @param available
     */
    fun onVideoAvailable(userId: String, streamType: Int, available: Boolean) {
        val rtcUser = getRTCUserByUserId(userId)
        rtcUser?.onVideoAvailable(streamType, available)
    }

    /**
     * 用户语音状态变更
     * @param userId
     * @param available
     */
    fun onAudioAvailable(userId: String, available: Boolean) {
        val rtcUser = getRTCUserByUserId(userId)
        rtcUser?.onAudioAvailable(available)
    }

    fun clear() {
        mTRTCUserMap!!.clear()
    }
}
