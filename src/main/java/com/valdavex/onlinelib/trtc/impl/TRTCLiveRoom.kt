/*
 * Wraps one shared TRTCCloud as a process-wide singleton that enters and leaves a real-time room,
 * publishes screen, camera and audio, renders remote streams and configures cloud mixing. SDK
 * callbacks reach the listener, are moved to the main thread, update four status flags and are
 * forwarded to the delegate; roomStateChanged folds those flags into one ready or not-ready
 * signal. The wanted room presence is stored by controlEnterExitRoom and reapplied by
 * checkEnterExitRoomState after each enter or exit callback, so a request made mid-transition
 * takes effect once the SDK settles. Publishing starts by itself after a successful enter, and
 * role, group and room data come from OnlineManager, which must be filled before the first
 * getInstance.
 */
package com.valdavex.onlinelib.trtc.impl

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zenbetor.me2.library.BaseApp
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.PermissionHelper
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager
import com.valdavex.onlinelib.trtc.TRTCUtil
import com.valdavex.onlinelib.trtc.screen.CTXScreenCapture
import com.valdavex.onlinelib.utils.QNCustomUtil
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics
import java.util.ArrayList

/**
 * The private constructor forces creation through getInstance, and the init block builds the SDK
 * objects at that moment from OnlineManager data.
 */
class TRTCLiveRoom private constructor() : ITRTCLiveRoom {

    companion object {
        /**
         * Volatile so that the second null check in getInstance sees an instance fully built by
         * another thread.
         */
        @Volatile
        private var instance: TRTCLiveRoom? = null

        /**
         * Double-checked locking: the lock is taken only while no instance exists, and the inner
         * check stops two threads from each building one.
         */
        fun getInstance(): TRTCLiveRoom {
            if (instance == null) {
                synchronized(TRTCLiveRoom::class.java) {
                    if (instance == null) instance = TRTCLiveRoom()
                }
            }
            return instance!!
        }

        /**
         * Tears the SDK down before dropping the reference, so the next getInstance builds a fresh
         * TRTCCloud with the OnlineManager values current at that time.
         */
        fun destroyInstance() {
            instance?.destroyTRTC()
            instance = null
        }
    }

    /**
     * The wanted room presence set by controlEnterExitRoom; it is compared with mIsEnterRoom to
     * decide whether a pending enter or exit must be repeated.
     */
    private var mControlEnterExitRoom = false
    private var mTRTCCloud: TRTCCloud? = null
    private var mTRTCParams: TRTCCloudDef.TRTCParams? = null
    private var mTRTCVideoEncParams: TRTCCloudDef.TRTCVideoEncParam? = null

    /**
     * Connection starts as true because only onConnectionLost sets it false; the other three flags
     * become true only when their success callbacks arrive.
     */
    internal var mIsRoomServiceConnect = true
    internal var mIsEnterRoom = false
    internal var mIsPublishing = false
    internal var mIsScreenCapturing = false
    internal var mRoomDelegate: ITRTCLiveRoomDelegate? = null

    /**
     * Runs before tRTCCloudListener below is initialised, which works because initTRTC does not
     * use the listener; it is attached only in enterRoom.
     */
    init {
        clearStatus()
        initTRTC(BaseApp.getAppContext())
    }

    internal fun printO(msg: String) {
        L.e(TRTCLiveRoom::class.java.simpleName, msg)
    }

    internal fun printError(errCode: Int, errMsg: String) {
        L.e(TRTCLiveRoom::class.java.simpleName, "错误码 ：" + errCode + "，错误信息：" + errMsg)
    }

    internal fun isAnchor(): Boolean {
        return OnlineManager.getInstance().onlineInfo.isAnchor
    }

    internal fun isMasterOrAssistant(): Boolean {
        return OnlineManager.getInstance().onlineInfo.isMasterOrAssistant
    }

    internal fun runOnMainThread(runnable: Runnable) {
        ThreadUtils.runOnUiThread(runnable)
    }

    private fun clearStatus() {
        mControlEnterExitRoom = false
        mIsRoomServiceConnect = true
        mIsEnterRoom = false
        mIsPublishing = false
        mIsScreenCapturing = false
    }

    /**
     * Every callback except onTryToReconnect hands its work to the main thread, so the status
     * flags and delegate calls are touched on one thread only.
     */
    private val tRTCCloudListener = object : TRTCCloudListener() {
        override fun onError(errCode: Int, errMsg: String?, bundle: Bundle?) {
            super.onError(errCode, errMsg, bundle)
            runOnMainThread(Runnable {
                printError(errCode, "sdk callback onError ->" + errMsg)
                // 屏幕分享启动失败
                if (errCode == -1308) {
                    // The dialog is shown over the current top activity; the answer decides
                    // between retrying the capture and telling the delegate that RTC must stop.
                    PermissionHelper.showRationaleDialog(ActivityUtils.getTopActivity(), object : PermissionUtils.OnRationaleListener.ShouldRequest {
                        override fun again(again: Boolean) {
                            runOnMainThread(Runnable {
                                if (again) {
                                    printO("startScreenCapture try again")
                                    // Stopping first clears any half-started capture before
                                    // startScreenCapture is called again.
                                    stopScreenCapture()
                                    startScreenCapture()
                                } else {
                                    mRoomDelegate?.onRTCMustStop()
                                }
                            })
                        }
                    })
                }
            })
        }

        override fun onEnterRoom(code: Long) {
            super.onEnterRoom(code)
            runOnMainThread(Runnable {
                // A positive code is the time taken to enter and counts as success; zero or a
                // negative code is treated as failure and its value is logged as the error.
                mIsEnterRoom = code > 0
                if (isEnterRoom()) {
                    printO("进入房间成功，总计耗时" + code + " ms")
                    // Anchors publish the screen under the room id as stream id; other users
                    // publish the camera only when they are neither master nor assistant.
                    startPublish(OnlineManager.getInstance().room, isAnchor(), !isMasterOrAssistant())
                    // If exit was requested while entering, the stored wish is now false and this
                    // call leaves the room again.
                    checkEnterExitRoomState()
                } else {
                    printError(code.toInt(), "进入房间失败")
                    mRoomDelegate?.onRTCMustStop("进入房间失败，错误码：" + code)
                }
                roomStateChanged()
            })
        }

        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            runOnMainThread(Runnable {
                when (reason) {
                    0 -> printO("onExitRoom -> 主动调用 exitRoom 退房")
                    1 -> printO("onExitRoom -> 被服务器踢出当前房间")
                    2 -> printO("onExitRoom -> 当前房间整个被解散")
                    else -> printError(reason, "onExitRoom -> 未知原因")
                }
                // Any exit reason, including kick or dissolve, marks the room as left, so
                // roomStateChanged reports false and checkEnterExitRoomState re-enters if entry is
                // still wanted.
                mIsEnterRoom = false
                roomStateChanged()
                checkEnterExitRoomState()
            })
        }

        override fun onRemoteUserEnterRoom(userId: String) {
            super.onRemoteUserEnterRoom(userId)
            runOnMainThread(Runnable {
                // The local user may be reported as a remote one, so callbacks for its own id are
                // dropped before reaching the delegate.
                if (userId == TRTCUtil.getUserId()) {
                    return@Runnable
                }
                printO("onRemoteUserEnterRoom -> $userId")
                mRoomDelegate?.onRemoteUserEnterRoom(userId)
            })

        }

        override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)
            runOnMainThread(Runnable {
                if (userId == TRTCUtil.getUserId()) {
                    return@Runnable
                }
                when (reason) {
                    0 -> printO("onRemoteUserLeaveRoom 用户主动退出房间-> $userId")
                    1 -> printO("onRemoteUserLeaveRoom 用户主动退出房间-> $userId")
                    2 -> printO("onRemoteUserLeaveRoom 用户被踢出房间-> $userId")
                    else -> printO("onRemoteUserLeaveRoom 未知原因退出-> $userId")
                }
                mRoomDelegate?.onRemoteUserLeaveRoom(userId)
            })
        }

        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            super.onUserVideoAvailable(userId, available)
            runOnMainThread(Runnable {
                printO("onUserVideoAvailable -> $userId，available:$available")
                // The main camera stream and the sub stream from onUserSubStreamAvailable share
                // one delegate method and are told apart by stream type.
                mRoomDelegate?.onRemoteUserVideoAvailable(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, available)
            })
        }

        override fun onUserSubStreamAvailable(userId: String, available: Boolean) {
            super.onUserSubStreamAvailable(userId, available)
            runOnMainThread(Runnable {
                printO("onUserSubStreamAvailable -> $userId，available:$available")
                mRoomDelegate?.onRemoteUserVideoAvailable(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, available)
            })
        }

        override fun onUserAudioAvailable(userId: String, available: Boolean) {
            super.onUserAudioAvailable(userId, available)
            runOnMainThread(Runnable {
                printO("onUserAudioAvailable -> $userId，available:$available")
                mRoomDelegate?.onRemoteUserAudioAvailable(userId, available)
            })
        }

        override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?) {
            super.onNetworkQuality(localQuality, remoteQuality)
            runOnMainThread(Runnable {
                // Only the local quality is used, and only when it belongs to the current user;
                // remote quality entries are ignored.
                localQuality?.let {
                    if (it.userId == TRTCUtil.getUserId()) {
                        // Values are collapsed to three levels, for example quality 6 reports 5,
                        // quality 4 reports 4, and quality 3 reports 0.
                        if (it.quality >= 5) mRoomDelegate?.onRTCNetWorkState(5)
                        else if (it.quality >= 4) mRoomDelegate?.onRTCNetWorkState(4)
                        else mRoomDelegate?.onRTCNetWorkState(0)
                    }
                }
            })
        }

        override fun onStatistics(statics: TRTCStatistics) {
            super.onStatistics(statics)
            runOnMainThread(Runnable {
                // Each local stream entry gives its own delegate call, so several local streams
                // produce several updates per statistics event.
                statics.localArray?.forEach { it ->
                    mRoomDelegate?.onRTCStatisticsUpdated(it.audioBitrate, it.videoBitrate)
                }
            })
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            runOnMainThread(Runnable {
                printO("onConnectionLost")
                mIsRoomServiceConnect = false
                roomStateChanged()
            })
        }

        override fun onTryToReconnect() {
            super.onTryToReconnect()
            // Only logs; the connection flag stays false until onConnectionRecovery.
            printO("onTryToReconnect")
        }

        override fun onConnectionRecovery() {
            super.onConnectionRecovery()
            runOnMainThread(Runnable {
                printO("onConnectionRecovery")
                mIsRoomServiceConnect = true
                roomStateChanged()
            })
        }

        override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
            super.onUserVoiceVolume(userVolumes, totalVolume)
            runOnMainThread(Runnable {
                userVolumes?.forEach {
                    when {
                        // Raw SDK volumes pass through QNCustomUtil.getAudioLevel, and the local
                        // user's entry goes to onAudioLevel instead of the remote callback.
                        it.userId == TRTCUtil.getUserId() -> mRoomDelegate?.onAudioLevel(QNCustomUtil.getAudioLevel(it.volume))
                        else -> mRoomDelegate?.onRemoteUserAudioLevel(it.userId, QNCustomUtil.getAudioLevel(it.volume))
                    }
                }
            })
        }
        //推流与混流
        override fun onStartPublishing(code: Int, msg: String?) {
            super.onStartPublishing(code, msg)
            runOnMainThread(Runnable {
                // Only code 0 counts as publishing; any other code ends the session through
                // onRTCMustStop with the code in its message.
                mIsPublishing = code == 0
                if (mIsPublishing) {
                    printO("onStartPublishing success")
                } else {
                    printError(code, "onStartPublishing failed -> $msg")
                    mRoomDelegate?.onRTCMustStop("推流失败，错误码：" + code)
                }
                roomStateChanged()
            })
        }

        override fun onStopPublishing(code: Int, msg: String?) {
            super.onStopPublishing(code, msg)
            runOnMainThread(Runnable {
                if (code == 0) printO("onStopPublishing success")
                else printError(code, "onStopPublishing failed -> $msg")
                // Publishing is marked stopped even when the stop request reports an error.
                mIsPublishing = false
                roomStateChanged()
            })
        }

        override fun onSetMixTranscodingConfig(code: Int, msg: String?) {
            super.onSetMixTranscodingConfig(code, msg)
            runOnMainThread(Runnable {
                if (code == 0) printO("混流配置成功")
                else printError(code, "混流配置失败-> $msg")
            })
        }

        //辅流（屏幕共享）
        override fun onScreenCaptureStarted() {
            super.onScreenCaptureStarted()
            runOnMainThread(Runnable {
                printO("onScreenCaptureStarted")
                mIsScreenCapturing = true
                roomStateChanged()
            })
        }

        override fun onScreenCaptureStopped(reason: Int) {
            super.onScreenCaptureStopped(reason)
            runOnMainThread(Runnable {
                when (reason) {
                    1 -> printO("onScreenCaptureStopped ->被其他应用抢占导致停止")
                    0 -> printO("onScreenCaptureStopped ->用户主动停止录屏")
                    else -> printError(reason, "onScreenCaptureStopped ->未知原因")
                }
                mIsScreenCapturing = false
                roomStateChanged()
                // The screen recording service is stopped on every stop reason, after the flag and
                // state change are reported.
                CTXScreenCapture.CTXScreenCaptureAssistantActivity.CScreenRecordService.stopService(true)
            })
        }
        //其他
        override fun onRecvCustomCmdMsg(userId: String, cmdId: Int, seq: Int, data: ByteArray?) {
            super.onRecvCustomCmdMsg(userId, cmdId, seq, data)
            runOnMainThread(Runnable {
                data?.let {
                    // The bytes are decoded as UTF-8 by Kotlin's String constructor and only
                    // logged.
                    printO("onRecvCustomCmdMsg-> " + String(it))
                }
            })
        }
    }

    override fun initTRTC(context: Context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context)
        // groupId must parse as an Int, otherwise toInt throws NumberFormatException during
        // construction.
        mTRTCParams = TRTCUtil.createTRTCParams(OnlineManager.getInstance().groupId.toInt())
        // The encoder settings depend on the role read once here, so a role change later does not
        // change them until the instance is rebuilt.
        mTRTCVideoEncParams = when {
            isMasterOrAssistant() -> TRTCUtil.createVideoConfig(112, 1400)
            else -> TRTCUtil.createVideoConfig(106, 400)
        }
        mTRTCCloud?.setVideoEncoderParam(mTRTCVideoEncParams)
    }

    override fun setDelegate(delegate: ITRTCLiveRoomDelegate?) {
        mRoomDelegate = delegate
    }

    override fun destroyTRTC() {
        // The delegate is cleared before anything else so that the teardown produces no delegate
        // callbacks.
        setDelegate(null)
        mTRTCParams = null
        mTRTCVideoEncParams = null
        exitRoom()
        TRTCCloud.destroySharedInstance()
        mTRTCCloud = null
    }

    override fun controlEnterExitRoom(enter: Boolean) {
        // The wish is stored before acting so that callbacks arriving during the transition can
        // reapply it.
        mControlEnterExitRoom = enter
        when {
            enter -> enterRoom()
            else -> exitRoom()
        }
    }

    override fun checkEnterExitRoomState() {
        // Example: exit requested while entering finds isEnterRoom false and returns early; when
        // onEnterRoom then sets it true, this sees false against true and exits.
        if (mControlEnterExitRoom != isEnterRoom()) {
            controlEnterExitRoom(mControlEnterExitRoom)
        }
    }

    internal fun roomStateChanged() {
        // True only when connected, in the room, publishing and screen capturing all hold; a
        // non-anchor that never captures the screen always gets false here.
        if (mIsRoomServiceConnect && isEnterRoom() && mIsPublishing && mIsScreenCapturing) {
            mRoomDelegate?.onRoomConnectPublishState(true)
        } else {
            mRoomDelegate?.onRoomConnectPublishState(false)
        }
    }

    override fun enterRoom() {
        runOnMainThread(Runnable {
            // A second enter while already inside is ignored, so repeated calls do not re-enter.
            if (isEnterRoom()) {
                printO("Already in the room..")
                return@Runnable
            }
            printO("enterRoom")
            roomStateChanged()
            mTRTCCloud?.apply {
                // Only masters and assistants get the stored mute state applied before entering.
                if (isMasterOrAssistant()) {
                    muteLocalAudio(OnlineManager.getInstance().isMuteLocalAudio)
                }
                // The SDK reports user volumes every 300 ms, which drives onUserVoiceVolume.
                enableAudioVolumeEvaluation(300)
                // The listener is attached here rather than at construction, so no SDK callbacks
                // arrive before the first enterRoom.
                setListener(tRTCCloudListener)
                mTRTCParams?.apply {
                    // Only anchors set a record id, equal to the room; for everyone else it is
                    // cleared to null.
                    userDefineRecordId = if (isAnchor()) OnlineManager.getInstance().room else null
                }
                enterRoom(mTRTCParams, 1)
            }
        })
    }

    override fun exitRoom() {
        runOnMainThread(Runnable {
            // Calling exit while not in the room only logs, which is why a pending exit relies on
            // checkEnterExitRoomState after onEnterRoom.
            if (!isEnterRoom()) {
                printO("Not enter room yet,can't exit the room")
                return@Runnable
            }
            printO("exitRoom")
            // Remote rendering and publishing are stopped before leaving the room; the screen
            // recording service is stopped after the exit request.
            stopAllPlay()
            stopPublish()
            mTRTCCloud?.exitRoom()
            CTXScreenCapture.CTXScreenCaptureAssistantActivity.CScreenRecordService.stopService(true)
        })
    }

    override fun isEnterRoom(): Boolean {
        return mIsEnterRoom
    }

    override fun isScreenCapturing(): Boolean {
        return mIsScreenCapturing
    }

    override fun startLocalAudioPublish() {
        mTRTCCloud?.startLocalAudio(2)
    }

    override fun stopLocalAudioPublish() {
        mTRTCCloud?.stopLocalAudio()
    }
    override fun startLocalCameraPublish(isFront: Boolean, videoView: TXCloudVideoView?) {
        mTRTCCloud?.startLocalPreview(isFront, videoView)
    }

    override fun stopLocalCameraPublish() {
        mTRTCCloud?.stopLocalPreview()
    }

    override fun startPublish(streamId: String, pushScreen: Boolean, pushLocalCamera: Boolean) {
        runOnMainThread(Runnable {
            //判断房间进出事件是否触发房间进出
            if (!mControlEnterExitRoom) return@Runnable
            // Called from onEnterRoom after mIsEnterRoom is set, so this check passes there; a
            // direct call before entering only logs.
            if (!isEnterRoom()) {
                printO("not enter room yet,enter trtc room...")
                return@Runnable
            }
            printO("start publish，stream id: $streamId")
            when {
                // Screen publishing takes priority, so when pushScreen is true the local camera is
                // not started even if pushLocalCamera is true.
                pushScreen -> {
                    mTRTCCloud?.startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
                    startScreenCapture()
                }
                pushLocalCamera -> startLocalCameraPublish(true, null)
            }
            // Audio starts whenever the two guards above pass, even when neither screen nor camera
            // is pushed.
            startLocalAudioPublish()
        })
    }

    override fun stopPublish() {
        runOnMainThread(Runnable {
            printO("stopPublish")
            mTRTCCloud?.stopPublishing()
        })
    }

    override fun startRemotePlay(userId: String, streamType: Int, view: TXCloudVideoView, fillMode: Int) {
        // The fill mode is applied before startRemoteView so that the first frame is rendered with
        // it.
        val trtcRenderParams = TRTCCloudDef.TRTCRenderParams()
        trtcRenderParams.fillMode = fillMode
        //开始渲染
        mTRTCCloud?.setRemoteRenderParams(userId, streamType, trtcRenderParams)

        mTRTCCloud?.startRemoteView(userId, streamType, view)
    }

    override fun stopRemotePlay(userId: String, streamType: Int) {
        mTRTCCloud?.stopRemoteView(userId, streamType)
    }

    override fun stopAllPlay() {
        mTRTCCloud?.stopAllRemoteView()
    }

    override fun updateMinTranscodingConfig(remoteUserList: MutableList<String>) {
        when {
            // An empty list removes the cloud mix instead of building one with only the local
            // user.
            remoteUserList.isEmpty() -> {
                printO("取消云端混流转码")
                mTRTCCloud?.setMixTranscodingConfig(null)
            }
            else -> {
                val mixUsers = ArrayList<TRTCCloudDef.TRTCMixUser>()
                // The local user is always the first mix entry, sized to the pushed screen and
                // left at the default z order.
                TRTCCloudDef.TRTCMixUser().apply {
                    userId = TRTCUtil.getUserId()
                    width = TRTCUtil.getPushScreenW()
                    height = TRTCUtil.getPushScreenH()
                }.let {
                    mixUsers.add(it)
                }
                // Remote users get z orders from 2 upwards; for example, the list [self, a, b]
                // skips self, gives a 2 and b 3, and yields three mix users.
                var zOrder = 1
                remoteUserList.forEach { userId ->
                    if (userId == TRTCUtil.getUserId()) return@forEach

                    TRTCCloudDef.TRTCMixUser().apply {
                        // Inside apply the local variable zOrder shadows the mix user's property,
                        // so this raises the counter and the next line copies it into the entry.
                        zOrder += 1
                        this.userId = userId
                        this.zOrder = zOrder
                    }.let {
                        mixUsers.add(it)
                    }
                }
                when {
                    // A list holding only the local user's id leaves one entry, so the mix is
                    // cancelled just as for an empty list.
                    mixUsers.size <= 1 -> {
                        printO("取消云端混流转码")
                        mTRTCCloud?.setMixTranscodingConfig(null)
                    }
                    else -> {
                        printO("配置云端混流，混流人数：" + mixUsers.size)
                        mTRTCCloud?.apply {
                            TRTCCloudDef.TRTCTranscodingConfig().apply {
                                mode = 1
                                videoWidth = TRTCUtil.getPushScreenW()
                                videoHeight = TRTCUtil.getPushScreenH()
                                videoBitrate = 1400
                                videoFramerate = 14
                                videoGOP = 1
                                this.mixUsers = mixUsers
                            }.let {
                                mTRTCCloud?.setMixTranscodingConfig(it)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun muteLocalAudio(isMute: Boolean) {
        mTRTCCloud?.muteLocalAudio(isMute)
    }

    override fun muteLocalVideo(isMute: Boolean) {
        mTRTCCloud?.muteLocalVideo(isMute)
    }

    override fun startScreenCapture() {
        mTRTCCloud?.apply {
            // Uses the same encoder settings made in initTRTC, so the screen stream follows the
            // role chosen at construction.
            startScreenCapture(mTRTCVideoEncParams, TRTCCloudDef.TRTCScreenShareParams())
            // Custom video settings go through the experimental API right after capture starts,
            // which is why both calls are kept together.
            callExperimentalAPI(TRTCUtil.getCustomVideoConfig(112, 1400))
        }
    }

    override fun stopScreenCapture() {
        mTRTCCloud?.stopScreenCapture()
    }
}
