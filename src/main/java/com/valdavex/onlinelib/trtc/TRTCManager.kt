/*
 * Wraps the TRTCLiveRoom singleton for a classroom screen. Construction stores the screen view and
 * the student grid and installs roomDelegate, so SDK callbacks flow through it into mRoomUserList,
 * the grid, the listeners and EventBus. On the anchor side, remote users are tracked, non-master
 * users go to the grid, and the transcoding list is refreshed. Other roles only play the anchor's
 * stream into the screen view. Entering the room registers the IM member observer first; exiting
 * resets quality and clears state; destroyRTC also releases the views and listeners.
 */
package com.valdavex.onlinelib.trtc

import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.im.entity.IMGroupMemberInfo
import com.valdavex.onlinelib.custom_view.FloatingView
import com.valdavex.onlinelib.entity.eventbus.RTCQualityEvent
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.AudioLevelListener
import com.valdavex.onlinelib.trtc.impl.ITRTCLiveRoomDelegate
import com.valdavex.onlinelib.trtc.impl.ITRTCLiveRoomState
import com.valdavex.onlinelib.trtc.impl.TRTCLiveRoom
import com.valdavex.onlinelib.trtc.user.ITRTCRemoteVideo
import com.valdavex.onlinelib.trtc.user.TRTCRemoteUserVideoView
import com.valdavex.onlinelib.trtc.user.TRTCRoomUserList
import com.tencent.rtmp.ui.TXCloudVideoView

import org.greenrobot.eventbus.EventBus

class TRTCManager(
    screenSurfaceView: TXCloudVideoView?,
    studentVideoView: TRTCRemoteUserVideoView?
) {
    private val TAG = "TRTCManager"
    private var mTRTCLiveRoom: TRTCLiveRoom? = null
    private var mFloatingView: FloatingView? = null
    private var mStudentVideoView: TRTCRemoteUserVideoView? = null
    private var mAudioLevelListener: AudioLevelListener? = null
    private var mITRTCLiveRoomState: ITRTCLiveRoomState? = null
    private var mShowScreenVideoView: TXCloudVideoView? = null
    private var mRoomUserList = TRTCRoomUserList()
    /**
     * Last reported network quality, kept so an event is posted only when it changes.
     */
    private var mRTCQuality = 0

    private fun printO(content: String) {
        L.e(TAG, content)
    }

    private fun isAnchor(): Boolean {
        return OnlineManager.getInstance().onlineInfo.isAnchor

    }

    private fun isAnchorByUser(userId: String?): Boolean {
        return OnlineManager.getInstance().onlineInfo.isAnchor(userId)

    }

    private fun isMasterOrAssistant(userId: String?): Boolean {
        return OnlineManager.getInstance().onlineInfo.isMasterOrAssistant(userId)
    }


    fun setAudioLevelListener(audioLevelListener: AudioLevelListener?) {
        mAudioLevelListener = audioLevelListener
    }

    fun setRTCLiveRoomStateListener(liveRoomState: ITRTCLiveRoomState?) {
        mITRTCLiveRoomState = liveRoomState
    }

    fun initScreenVideoView(screenVideoView: TXCloudVideoView?) {
        mShowScreenVideoView = screenVideoView
    }

    /**
     * The grid's play requests are forwarded to the live room, which is read at call time, so this
     * works even though init installs it before the room is obtained.
     */
    private fun initStudentVideoView(studentVideoView: TRTCRemoteUserVideoView?) {
        mStudentVideoView = studentVideoView
        mStudentVideoView?.setTRTRemoteVideoListener(object : ITRTCRemoteVideo {
            override fun startRemotePlay(
                userId: String,
                streamType: Int,
                view: TXCloudVideoView
            ) {
                mTRTCLiveRoom?.startRemotePlay(userId, streamType, view, 0)
            }

            override fun stopRemotePlay(userId: String, streamType: Int) {
                mTRTCLiveRoom?.stopRemotePlay(userId, streamType)
            }

            override fun stopAllPlay() {
                mTRTCLiveRoom?.stopAllPlay()
            }
        })
    }

    private fun destroyScreenVideoView(videoView: TXCloudVideoView?) {
        videoView?.removeVideoView()
        videoView?.onDestroy()
    }

    /**
     * Only the anchor can subscribe to member changes; every other role always unregisters,
     * whatever register says.
     */
    private fun registerObservers(register: Boolean) {
        if (isAnchor()) {
            IMReceive.getInstance().registerRoomMemberChangedObserver(roomMemberChangedObserver, register)
        } else {
            IMReceive.getInstance().registerRoomMemberChangedObserver(roomMemberChangedObserver, false)
        }
    }

    /* ====================================== ui ==================================*/

    fun onResume() {
        hideFloatingView()
    }

    fun onStop() {
        showFloatingView()
    }

    /**
     * clearStatus runs before the listeners are set to null so that the zero audio level still
     * reaches the current listener.
     */
    fun destroyRTC() {
        TRTCLiveRoom.destroyInstance()
        destroyFloatView()
        clearStatus()
        mStudentVideoView?.destroy()
        destroyScreenVideoView(mShowScreenVideoView)
        setAudioLevelListener(null)
        setRTCLiveRoomStateListener(null)
    }

    fun livePushBreak() {
    }

    private fun destroyFloatView() {
        hideFloatingView()
        mFloatingView = null
    }

    private fun hideFloatingView() {
    }

    private fun showFloatingView() {
    }

    /* ====================================== interface ==================================*/

    /*============RoomMemberChangedObserver===============*/
    private val roomMemberChangedObserver = object : IMReceive.RoomMemberChangedObserver {
        override fun onRoomMemberEnter(member: List<IMGroupMemberInfo>) {
        }

        override fun onRoomTeacherMemberEnter(member: List<IMGroupMemberInfo>) {
        }

        // An IM leave is mapped from account to RTC user and sent through roomDelegate, so it gets
        // the same cleanup as an SDK leave; unknown accounts are ignored.
        override fun onRoomMemberLeave(account: String) {
            if (!Check.isEmpty(mRoomUserList)) {
                val rtcUserByAccount = mRoomUserList.getRTCUserByAccount(account)
                rtcUserByAccount?.let {
                    roomDelegate.onRemoteUserLeaveRoom(rtcUserByAccount.userId)
                }
            }
        }
    }


    /* ====================================== TRTC ==================================*/
    fun controlEnterExitRoom(enter: Boolean) {
        // The observer is registered before entering so that member leaves arriving during entry
        // are not missed; exit resets quality to 0 before leaving and clears local state
        // afterwards.
        if (enter) {
            registerObservers(true)
            mTRTCLiveRoom?.controlEnterExitRoom(true)
        } else {
            setRTCQuality(0)
            mTRTCLiveRoom?.controlEnterExitRoom(false)
            clearStatus()
        }
    }

    /**
     * This is shared by exit and destroyRTC. It resets the audio meter to 0 and empties the user
     * list and the grid.
     */
    private fun clearStatus() {
        registerObservers(false)
        mAudioLevelListener?.onAudioLevel(0)
        mRoomUserList.clear()
        mStudentVideoView?.clearAll()
    }

    private fun setRTCQuality(rtcQuality: Int) {
        // Example: going from 0 to 3 posts an event; a later 3 does not, and exit back to 0 posts
        // again.
        if (rtcQuality != mRTCQuality) {
            EventBus.getDefault().post(RTCQualityEvent(rtcQuality))
        }
        mRTCQuality = rtcQuality
    }


    /**
     * set muteLocalAudio
     */
    fun muteLocalAudio(isMute: Boolean) {
        mTRTCLiveRoom?.muteLocalAudio(isMute)
    }

    /**
     * set openCameraCapture
     */
    fun openCameraCapture(isOpen: Boolean) {
        if (isOpen) {
            mTRTCLiveRoom?.startLocalCameraPublish(true, null)
        } else {
            mTRTCLiveRoom?.stopLocalCameraPublish()
        }
    }

    /* ====================================== TRTCLiveRoomDelegate ==================================*/
    private val roomDelegate: ITRTCLiveRoomDelegate = object : ITRTCLiveRoomDelegate {

        /**
         * 网络错误
         */
        override fun onError(code: Int, message: String?) {
        }

        /**
         * 推流异常，必须停止当前直播
         */
        override fun onRTCMustStop(errMsg: String?) {
            // The state listener is told to stop first; the toast, prefixed with ERROR_TAG,
            // appears only when there is a message.
            mITRTCLiveRoomState?.onRTCMustStop()
            if (!errMsg.isNullOrEmpty()) {
                ToastUtil.show("${ERROR_TAG} $errMsg")
            }
        }

        /**
         * 推流状态
         *
         * @param normal true 开始推流，false，停止推流
         */
        override fun onRoomConnectPublishState(normal: Boolean) {
            if (normal) {
                mITRTCLiveRoomState?.onRTCPublish()
            } else {
                mITRTCLiveRoomState?.onRTCUnPublish()
            }
        }

        override fun onAudioLevel(level: Int) {
            mAudioLevelListener?.onAudioLevel(level)
        }


        override fun onRTCStatisticsUpdated(audioBitrate: Int, videoBitrate: Int) {
            mITRTCLiveRoomState?.onRTCStatisticsUpdated(audioBitrate, videoBitrate)
        }

        override fun onRTCNetWorkState(rtcQuality: Int) {
            setRTCQuality(rtcQuality)
        }

        override fun onRemoteUserAudioLevel(remoteUserId: String, level: Int) {
            mStudentVideoView?.onRemoteUserAudioLevel(remoteUserId, level)
        }

        /**
         * 当远端主播进房
         *
         * @param remoteUserId 用户 id
         */
        override fun onRemoteUserEnterRoom(remoteUserId: String) {
            if (isAnchor()) {
                // The user is added with an empty account and only master or assistant users are
                // kept out of the grid, but the transcoding update still receives every tracked
                // user id.
                mRoomUserList.onUserJoined(remoteUserId, "")
                if (!isMasterOrAssistant(remoteUserId)) {
                    mStudentVideoView?.onUserVideoPublished(mRoomUserList.getRTCUserByUserId(remoteUserId))
                }
                mTRTCLiveRoom?.updateMinTranscodingConfig(mRoomUserList.allUserIdList.toMutableList())
            }
        }

        /**
         * 当远端主播退房
         *
         * @param remoteUserId 用户 id
         */
        override fun onRemoteUserLeaveRoom(remoteUserId: String) {
            if (isAnchor()) {
                mRoomUserList.onUserLeft(remoteUserId)
                if (!isMasterOrAssistant(remoteUserId)) {
                    mStudentVideoView?.onUserVideoUnPublished(remoteUserId)
                }
                mTRTCLiveRoom?.updateMinTranscodingConfig(mRoomUserList.allUserIdList.toMutableList())
            }
            // Remote play for stream type 0 is stopped for this user whatever the local role,
            // including IM-triggered leaves.
            mTRTCLiveRoom?.stopRemotePlay(remoteUserId, 0)
        }

        /**
         * 当远端主播视频流状态改变时
         *
         * @param remoteUserId 用户 id
         * @param streamType 视频流类型: big(高清大画面) small(低清小画面) sub(辅路->屏幕分享)
         * @param available  状态 true-开启，false-关闭
         */
        override fun onRemoteUserVideoAvailable(remoteUserId: String, streamType: Int, available: Boolean) {
            if (isAnchor()) {
                // The grid rechecks its video permission after the list records the new stream
                // state.
                mRoomUserList.onVideoAvailable(remoteUserId, streamType, available)
                mStudentVideoView?.checkVideoPermission(remoteUserId)
            } else {
                // Non-anchors act only when the anchor's stream becomes available, playing it into
                // the screen view if one was set; other users and unavailability are ignored here.
                if (available && isAnchorByUser(remoteUserId)) {
                    if (available) {
                        mShowScreenVideoView?.let {
                            mTRTCLiveRoom?.startRemotePlay(remoteUserId, streamType, it, 1)
                        }
                    }
                }
            }
        }

        /**
         * 当远端主播音频流状态改变时
         *
         * @param remoteUserId 用户 id
         * @param available 状态
         */
        override fun onRemoteUserAudioAvailable(remoteUserId: String, available: Boolean) {
            if (isAnchor()) {
                // On the anchor side the audio state is stored first so the grid's permission
                // check reads the updated value.
                mRoomUserList.onAudioAvailable(remoteUserId, available)
                mStudentVideoView?.checkAudioPermission(remoteUserId)
            }
        }
    }

    /**
     * Both object properties are declared above this block, so they are already initialized when
     * the delegate is installed.
     */
    init {
        initScreenVideoView(screenSurfaceView)
        initStudentVideoView(studentVideoView)
        mTRTCLiveRoom = TRTCLiveRoom.getInstance()
        mTRTCLiveRoom?.setDelegate(roomDelegate)
    }
}
