/*
 * Reports whether a TRTC action succeeded, or gives its failure code and message.
 */
package com.valdavex.onlinelib.trtc.impl.base

/**
 * TRTC 操作的结果回调
 */
interface TRTCLiveRoomCallback {
    interface ActionCallback {
        fun onSuccess()

        fun onFailed(code: Int, msg: String)
    }
}
