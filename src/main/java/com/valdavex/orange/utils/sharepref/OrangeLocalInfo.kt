/*
 * Holds string keys for locally stored app settings and gives typed helpers over the inherited
 * saveRemoteData, getRemoteData and removeRemoteData calls. The KaCha token and memory-video state
 * are read back by casting a stored value with a default, and logOut resets the login flag and
 * tokens together.
 */
package com.valdavex.orange.utils.sharepref

import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo


object OrangeLocalInfo : LocalInfo() {
    const val FIRST_USE = "FIRST_USE"

    const val POINT_HOME_PAGE = "POINT_HOME_PAGE"           //首页用户引导

    const val POINT_STUDY_FILTER_MICRO = "POINT_STUDY_FILTER_MICRO"        //学习页，引导过滤

    const val POINT_STUDY_DELETE_MICRO = "POINT_STUDY_DELETE_MICRO"        //学习页，引导左滑微课

    const val POINT_STUDY_SCHEDULE = "POINT_STUDY_SCHEDULE"                //学习页，引导学习进度

    const val POINT_VIDEO_CONTROL = "POINT_VIDEO_CONTROL"

    const val AGREED_PRIVACY_POLICY = "AGREED_PRIVACY_POLICY"

    const val AGREED_MOB_POLICY = "AGREED_MOB_POLICY"

    /**
     * The stored key text is LOGINED_BIND_PHONE, not the constant's name.
     */
    const val LOGIN_BIND_PHONE = "LOGINED_BIND_PHONE"

    const val ALERT_AD_ID = "ALERT_AD_ID"                                   //提示框广告ID

    const val UPDATE_GRADE_TIME = "UPDATE_GRADE_TIME"

    fun saveKaChaToken(token: String) {
        saveRemoteData(KA_CHA_TOKEN, token)
    }

    /**
     * The value is cast to String, with "" as the default.
     */
    fun geKaChaToken() = getRemoteData(KA_CHA_TOKEN, "") as String

    const val LOGIN_ACCOUNT = "LOGIN_ACCOUNT"

    const val KA_CHA_TOKEN = "KA_CHA_TOKEN"

    /**
     * 记忆视频状态，不存在则为-1
     */
    const val MEMORY_VIDEO_STATE = "MEMORY_VIDEO_STATE"

    const val CLEAR_DATA = "CLEAR_DATA"


    fun saveMemoryVideoState(state: Int) {
        saveRemoteData(MEMORY_VIDEO_STATE, state)
    }

    /**
     * The value is cast to Int; -1 is the default when nothing is saved.
     */
    fun getMemoryVideoState() = getRemoteData(MEMORY_VIDEO_STATE, -1) as Int

    /**
     * Only state 0 counts as open, so an unsaved state (-1) gives false.
     */
    fun isMemoryVideoOpen() = getMemoryVideoState() == 0

    const val AMAP_RPOVINCE = "AMAP_RPOVINCE"
    const val AMAP_CITY = "AMAP_CITY"


    /**
     * Tokens are overwritten with "" rather than removed, while the memory-video state and the
     * literal COURSE_CODE key are deleted, so getMemoryVideoState then returns -1.
     */
    fun logOut() {
        saveLogin(false, "")
        OnlineLocalInfo.saveBoardToken("")
        saveKaChaToken("")
        saveTXToken("")
        removeRemoteData(MEMORY_VIDEO_STATE)
        removeRemoteData("COURSE_CODE")
    }

}
