/*
 * Runs one Tencent TRTC video room for an online classroom through a lazily created singleton.
 * Construction reads the group id and encoder settings, enterRoom binds the two video views and
 * joins, and destroyTRTC or destroyInstance tears everything down. The SDK listener moves each
 * event onto the main thread, where join and leave events update the remote user list. The course
 * teacher (isAnchor) keeps every other user in that list and, once the first one joins, starts an
 * Rx interval that rotates which single student is shown. Any other role only plays the teacher's
 * stream. Which widget is local and which is remote swaps by role, and only the teacher also
 * watches IM member-leave events.
 */
package com.valdavex.onlinelib.trtc.video

import android.content.Context

import com.blankj.utilcode.util.ThreadUtils
import com.zenbetor.me2.library.BaseApp
import com.zenbetor.me2.library.api.DisposableManager
import com.zenbetor.me2.library.api.RxJavaUtils
import com.zenbetor.me2.library.utils.BuildUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.im.entity.IMGroupMemberInfo
import com.valdavex.im.group.cache.IMGroupDataCache
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.AudioLevelListener
import com.valdavex.onlinelib.trtc.TRTCUtil
import com.valdavex.onlinelib.trtc.impl.base.TRTCLiveRoomCallback
import com.valdavex.onlinelib.utils.QNCustomUtil
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.liteav.renderer.TXCGLSurfaceView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 腾讯云视频服务管理
 */
internal class VideoCallManager private constructor() {
    // 第几轮询中
    var i: Int = 0
    // 指定的学员轮询
    private var mSpecifiedUserId: String? = null
    // RTC云
    private var mTRTCCloud: TRTCCloud? = null
    // 房间号，用户ID，用户签名，渲染方式等（必须填写的字段包含 房间号，用户ID，用户签名，渲染方式）
    private var mTRTCParams: TRTCCloudDef.TRTCParams? = null
    // 实时视频通话，视频编码参数， 此设置影响到房间内所有成员看到的画面质量
    private var mTRTCVideoEncParams: TRTCCloudDef.TRTCVideoEncParam? = null
    // 远端视频流类型
    private var mStreamType = 1
    // 角色状态标识
    private var mIsRoomServiceConnect = true//是否与服务器连接
    /**
     * Set only by onEnterRoom on a positive result, and cleared by clearStatus and exitRoom;
     * exitRoom does nothing while it is false.
     */
    internal var mIsEnterRoom = false//是否进入了房间
    // 需要显示在麦上的所有音视频流列表
    private val mRemoteUserList = ArrayList<String>()
    // 当前正在显示在界面上学员的userId (针对于老师，老师只能显示一个学员的视频流)
    var curShowingStudentUserId: String? = null
    // 学员视频轮询的订阅
    var mVideoSubscription: Disposable? = null
    // 音量观察者
    internal var mAudioLevelListener: AudioLevelListener? = null
    // 进入房间回调
    internal var mEnterRoomCallback: TRTCLiveRoomCallback.ActionCallback? = null
    // 房间工具类的回调监听
    internal val tRTCCloudListener: TRTCCloudListener = object : TRTCCloudListener() {
        /**
         * 进入房间的事件回调
         * result > 0 时，代表进房耗时（ms），result < 0 时，代表进房失败
         */
        override fun onEnterRoom(result: Long) {
            super.onEnterRoom(result)
            runOnMainThread(Runnable {
                // A positive result is the join time in ms; zero or any negative value counts as a
                // failure, and the raw value is passed on as the error code.
                mIsEnterRoom = result > 0
                if (mIsEnterRoom) {
                    printO("进入房间成功，总计耗时" + result + " ms")
                    if (mEnterRoomCallback != null) {
                        mEnterRoomCallback!!.onSuccess()
                    }
                } else {
                    printOError(result.toInt(), "进入房间失败")
                    if (mEnterRoomCallback != null) {
                        mEnterRoomCallback!!.onFailed(result.toInt(), "进入房间失败")
                    }
                }
                // The callback is one-shot: it is cleared after success or failure, so a later
                // onEnterRoom event cannot fire the callback of an earlier enterRoom.
                mEnterRoomCallback = null
            })
        }

        /**
         * 退出房间的事件回调
         * reason 0:主动调用 exitRoom 退房；1:被服务器踢出当前房间；2:当前房间整个被解散
         */
        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            runOnMainThread(Runnable {
                when (reason) {
                    0 -> printO("onExitRoom -> 主动调用 exitRoom 退房")
                    1 -> printO("onExitRoom -> 被服务器踢出当前房间")
                    2 -> printO("onExitRoom -> 当前房间整个被解散")
                    else -> printOError(reason, "onExitRoom -> 未知原因")
                }
            })
        }

        /**
         * 有用户加入当前房间
         */
        override fun onRemoteUserEnterRoom(userId: String) {
            super.onRemoteUserEnterRoom(userId)
            runOnMainThread(Runnable {
                printO("onRemoteUserEnterRoom -> $userId")
                // Every SDK join goes through the role-specific handling, which is also where the
                // teacher's own id is filtered out.
                onRemoteUserJoined(userId)
            })
        }

        /**
         * 有用户离开当前房间
         */
        override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)
            runOnMainThread(Runnable {
                when (reason) {
                    0 -> printO("onRemoteUserLeaveRoom 用户主动退出房间-> $userId")
                    1 -> printO("onRemoteUserLeaveRoom 用户主动退出房间-> $userId")
                    2 -> printO("onRemoteUserLeaveRoom 用户被踢出房间-> $userId")
                    else -> printO("onRemoteUserLeaveRoom 未知原因退出-> $userId")
                }
                // Stops this user's remote view for every role; on the teacher's side the user is
                // also dropped from the rotation list.
                onRemoteUserLeave(userId)
            })
        }

        /**
         * 与服务器断开连接
         */
        override fun onConnectionLost() {
            super.onConnectionLost()
            runOnMainThread(Runnable {
                printO("onConnectionLost")
                // Set back to true by onConnectionRecovery and by clearStatus.
                mIsRoomServiceConnect = false
            })
        }

        /**
         * 尝试与服务器重连
         */
        override fun onTryToReconnect() {
            super.onTryToReconnect()
            // Only logs, so unlike the other events it is not posted to the main thread.
            printO("onTryToReconnect")
        }

        /**
         * 恢复和服务器之间的连接
         */
        override fun onConnectionRecovery() {
            super.onConnectionRecovery()
            runOnMainThread(Runnable {
                printO("onConnectionRecovery")
                mIsRoomServiceConnect = true
            })
        }

        /**
         * 已加入房间的用户的语音音量大小评估
         * 0 - 100
         */
        override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
            super.onUserVoiceVolume(userVolumes, totalVolume)
            runOnMainThread(Runnable {
                if (userVolumes != null && userVolumes.isNotEmpty()) {
                    for (trtcVolumeInfo in userVolumes) {
                        // Only the entry whose userId equals TRTCUtil.userId, the local user, is
                        // forwarded. Its 0–100 volume is mapped by QNCustomUtil.getAudioLevel
                        // before reaching the listener, and the volumes of all other users are
                        // ignored.
                        if (trtcVolumeInfo.userId == TRTCUtil.userId) {
                            if (mAudioLevelListener != null) {
                                val audioLevel: Int = QNCustomUtil.getAudioLevel(trtcVolumeInfo.volume)//trtcVolumeInfo.volume  0~100
                                mAudioLevelListener!!.onAudioLevel(audioLevel)
                            }
                        }
                    }
                }
            })
        }

        /**
         * 视频首帧绘制回调
         * userId   视频源的 userId
         * streamType  视频类型，主画面、小画面或辅流画面
         * width   画面宽度
         * height  画面高度
         */
        override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
            super.onFirstVideoFrame(userId, streamType, width, height)
            // A null userId is handled as the local stream: the local view's GL surface is raised
            // above other surfaces in the window. The first frames of remote streams change
            // nothing here.
            if (userId == null) {
                val localTXCloudVideoView: TXCloudVideoView? = getLocalVideoView()
                if (localTXCloudVideoView != null) {
                    val glSurfaceView: TXCGLSurfaceView? = localTXCloudVideoView.getGLSurfaceView()
                    if (glSurfaceView != null) {
                        printO("glSurfaceView setZOrderOnTop")
                        //设置SurfaceView在所有的绘制活动的顶部
                        glSurfaceView.setZOrderOnTop(true)
                        //设置SurfaceView处于其父级窗口的上层
                        glSurfaceView.setZOrderMediaOverlay(true)
                    }
                }
            }
        }
    }
    /**
     * 房间成员状态改变回调
     */
    private val roomMemberChangedObserver = object : IMReceive.RoomMemberChangedObserver {
        override fun onRoomMemberEnter(member: MutableList<IMGroupMemberInfo>) {}

        override fun onRoomTeacherMemberEnter(member: MutableList<IMGroupMemberInfo>) {}

        // Registered only while the local user is the teacher (see registerObservers). An IM
        // account that leaves is mapped to its userId through the group member cache and handled
        // like an SDK leave. An empty rotation list, an unknown member or a blank userId does
        // nothing, and any exception is swallowed.
        override fun onRoomMemberLeave(account: String) {
            try {
                if (Check.isEmpty(mRemoteUserList)) {
                    return
                }
                val member: IMGroupMemberInfo? = IMGroupDataCache.getInstance().getRoomMember(OnlineManager.getInstance().groupId, account)
                val userId: String? = member?.userId
                if (userId != null && userId.isNotEmpty()) {
                    onRemoteUserLeave(userId)
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        @Volatile
        private var instance: VideoCallManager? = null
        /**
         * Double-checked locking: the volatile field makes the new instance visible to other
         * threads, and the recheck inside synchronized keeps two callers from building two
         * managers.
         */
        fun getInstance(): VideoCallManager {
            if (instance == null) {
                synchronized(VideoCallManager::class.java) {
                    if (instance == null) {
                        printO("CreateTRTC")
                        instance = VideoCallManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * SDK state is torn down before the reference is cleared, so the next getInstance builds a
         * fresh manager that reads the group id and encoder settings again.
         */
        fun destroyInstance() {
            if (instance != null) {
                printO("destroyTRTC")
                instance!!.destroyTRTC()
            }
            instance = null
        }

        private fun printO(msg: String) {
            L.e(VideoCallManager::class.java.simpleName, msg)
        }

        private fun printOError(errCode: Int, errMsg: String?) {
            L.e(VideoCallManager::class.java.simpleName, "错误码 ：$errCode，错误信息：$errMsg")
        }
    }

    init {
        clearStatus()
        val context: Context = BaseApp.getAppContext() // 获取应用的全局Context
        // OnlineManager's groupId must parse as an Int, otherwise toInt throws and construction
        // fails.
        initTRTC(context)
    }

    /**
     * 在主线程中运行Runnable
     */
    private fun runOnMainThread(runnable: Runnable) {
        // ThreadUtils.runOnUiThread runs the runnable at once when already on the main thread and
        // posts it otherwise, so callers cannot assume it has run when this returns.
        ThreadUtils.runOnUiThread(runnable)
    }

    // 视频通话回调
    interface VideoCallListener {
        /**
         * Called when addStudent starts a rotation; onStudentVideoStop is called each time
         * releaseObservable resets it.
         */
        fun onStudentVideoStart()
        fun onStudentVideoStop()
        /**
         * This class passes an empty string on release and before each student switch.
         */
        fun onStudentVideoPlayingNickName(nickName: String) //面试学员播放音视频的nickName
    }

    /**
     * Both views are bound by enterRoom; which one is local depends on the role (see
     * getLocalVideoView).
     */
    private var masterVideoView: TXCloudVideoView? = null
    private var studentVideoView: TXCloudVideoView? = null

    private var mVideoCallListener: VideoCallListener? = null
    fun setVideoCallListener(videoCallListener: VideoCallListener?) {
        mVideoCallListener = videoCallListener
    }

    fun setAudioLevelListener(audioLevelListener: AudioLevelListener?) {
        mAudioLevelListener = audioLevelListener
    }

    private fun isAnchor(): Boolean {//判断是否是课程老师
        // Read on every call rather than cached, so view choice and join handling follow
        // OnlineManager's role at that moment.
        return OnlineManager.getInstance().getOnlineInfo().isAnchor
    }

    private fun clearStatus() {
        mIsRoomServiceConnect = true
        mIsEnterRoom = false
    }

    /**
     * 初始化引擎
     */
    private fun initTRTC(context: Context) {
        //在全局 Context 下初始化 TRTCCloud 类，这里可以传入任意 Activity，通过第一个 Activity 即可得到全局的 Context
        mTRTCCloud = TRTCCloud.sharedInstance(context)
        //用户需要到设置用户信息模块中定义 TRTCParams 参数(房间号（roomId），用户ID（userId），用户签名（userSig），渲染方式（role）等字段)
        mTRTCParams = TRTCUtil.createTRTCParams(OnlineManager.getInstance().groupId.toInt())
        //实时视频通话：视频编码参数，此设置影响到房间内所有成员看到的画面质量
        mTRTCVideoEncParams = TRTCUtil.createVideoConfig(106, 400)
        // The encoder settings are applied once here, before any room is entered.
        mTRTCCloud?.setVideoEncoderParam(mTRTCVideoEncParams)
    }

    fun destroyTRTC() {
        // Order matters: rotation and remote views stop first, while mVideoCallListener is still
        // set so the UI still gets its stop callback. The room exit and SDK destruction come next,
        // then the views, the list and the listeners are released.
        releaseObservable()
        mTRTCParams = null
        mTRTCVideoEncParams = null
        exitRoom()
        TRTCCloud.destroySharedInstance()
        mTRTCCloud = null
        destroyScreenVideoView(masterVideoView)
        destroyScreenVideoView(studentVideoView)
        mRemoteUserList.clear()
        setAudioLevelListener(null)
        setVideoCallListener(null)
    }

    private fun registerObservers(register: Boolean) {
        // Only the teacher subscribes to IM member changes; for any other role the observer is
        // unregistered whatever register says.
        if (isAnchor()) {
            IMReceive.getInstance().registerRoomMemberChangedObserver(roomMemberChangedObserver, register)
        }else{
            IMReceive.getInstance().registerRoomMemberChangedObserver(roomMemberChangedObserver, false)
        }
    }

    /**
     * 进入房间
     */
    fun enterRoom(masterVideo: TXCloudVideoView, studentVideo: TXCloudVideoView) {
        // The observer is registered before the join is posted, so member leaves are tracked as
        // soon as enterRoom is called.
        registerObservers(true)//注册房间成员变化
        this.masterVideoView = masterVideo
        this.studentVideoView = studentVideo
        runOnMainThread(Runnable {
            printO("enterRoom")
            if (mTRTCCloud != null) {
                mTRTCCloud!!.muteLocalAudio(OnlineManager.getInstance().isMuteLocalAudio())//静音自己
                //开启音量轮询的定时器
                mTRTCCloud!!.enableAudioVolumeEvaluation(300)
                //设定 TRTCCloud 的回调接口
                mTRTCCloud!!.setListener(tRTCCloudListener)
                // The callback and the SDK listener are both set before the SDK enterRoom, so
                // onEnterRoom finds them. On success local audio and camera start; on failure only
                // a toast with the code is shown.
                mEnterRoomCallback = object : TRTCLiveRoomCallback.ActionCallback {
                    override fun onFailed(code: Int, msg: String) {
                        ToastUtil.show("进入音视频房间失败：$code")
                    }

                    override fun onSuccess() {
                        startLocalAudioPublish()
                        startLocalCameraPublish()
                    }
                }
                // 必须要调用了此函数，后可以进房（场景 0：视频通话）
                mTRTCCloud!!.enterRoom(mTRTCParams, 0)
            }
        })
    }

    /**
     * 停止预览，退出房间
     */
    private fun exitRoom() {
        registerObservers(false)
        runOnMainThread(Runnable {
            // The exit is skipped unless a join succeeded. Clearing mEnterRoomCallback keeps a
            // pending join from firing its callback after the exit.
            if (!mIsEnterRoom) {
                printO("not enter room yet,can't exit room")
                return@Runnable
            }
            printO("exitRoom")
            mEnterRoomCallback = null
            stopAllPlay() // 退出房间时停止所有房间流的播放
            if (mTRTCCloud != null) {
                //退出房间
                mTRTCCloud!!.exitRoom()
            }
            mIsEnterRoom = false
        })
    }

    /**
     * 销毁画面
     */
    private fun destroyScreenVideoView(videoView: TXCloudVideoView?) {
        // The rendering is removed before the view is destroyed; a null view is skipped.
        if (videoView != null) {
            videoView.removeVideoView()
        }
        if (videoView != null) {
            videoView.onDestroy()
        }
    }

    /**
     * 打开或关闭视频
     */
    fun openVideo(yes: Boolean) {
        // Only the camera preview is toggled; local audio is not touched.
        if (yes) {
            startLocalCameraPublish()
        } else {
            stopLocalCameraPublish()
        }
    }

    /**
     * 获取本地的视频控件
     */
    internal fun getLocalVideoView(): TXCloudVideoView? {
        // Teacher: the own camera goes to masterVideoView. Other roles reverse it, with the own
        // camera in studentVideoView.
        return if (isAnchor()) masterVideoView else studentVideoView
    }

    /**
     * 获取远程用户的视频播放控件
     */
    private fun getRemoteVideoView(): TXCloudVideoView? {
        // Mirror of getLocalVideoView: the teacher watches students in studentVideoView, and
        // everyone else sees the teacher in masterVideoView.
        return if (isAnchor()) studentVideoView else masterVideoView
    }

    /**
     * 显示或隐藏本地视频控件
     */
    fun setLocalVideoVisibility(visibility: Int) {
        val localTXCloudVideoView: TXCloudVideoView? = getLocalVideoView()
        if (localTXCloudVideoView != null) {
            // Changes the GL surface inside the local view, not the view itself; does nothing
            // before enterRoom has bound the views or before the surface exists.
            val glSurfaceView: TXCGLSurfaceView? = localTXCloudVideoView.getGLSurfaceView()
            if (glSurfaceView != null) {
                glSurfaceView.setVisibility(visibility)
            }
        }
    }

    /**
     * 开启，本地音频的发布
     */
    internal fun startLocalAudioPublish() {
        //开启本地音频的采集和上行
        mTRTCCloud?.startLocalAudio(2)
    }

    /**
     * 开启，本地视频的发布
     */
    internal fun startLocalCameraPublish() {
        // Fill mode is set again before each preview start, and the target view is chosen by role
        // at call time.
        if (mTRTCCloud != null) {
            //构建画面的呈现模式，可以选择等比例适应、等比例充满或固定比例拉伸
            val param: TRTCCloudDef.TRTCRenderParams = TRTCCloudDef.TRTCRenderParams()
            param.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
            //设置渲染模式
            mTRTCCloud!!.setLocalRenderParams(param)
        }
        // 启动本地预览
        mTRTCCloud?.startLocalPreview(true, getLocalVideoView()) //初始化 txCloudVideoView 控件用于显示视频画面
    }

    /**
     * 关闭，本地视频的发布
     */
    private fun stopLocalCameraPublish() {
        mTRTCCloud?.stopLocalPreview()
    }

    /**
     * 把远程的视频流，赋给指定控件
     */
    private fun startRemotePlay(userId: String) {
        // mStreamType is shared with stopRemotePlay, so a stream is stopped with the same type it
        // was started with.
        if (mTRTCCloud != null) {
            //构建画面的呈现模式，可以选择等比例适应、等比例充满或固定比例拉伸
            val param: TRTCCloudDef.TRTCRenderParams = TRTCCloudDef.TRTCRenderParams()
            param.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
            //设置渲染模式
            mTRTCCloud!!.setRemoteRenderParams(userId, mStreamType, param)
        }
        // 传进去的HXCloudVideoView控件必须要是真实存在
        mTRTCCloud?.startRemoteView(userId, mStreamType, getRemoteVideoView())
    }

    /**
     * 停止远程的视频流播放
     */
    private fun stopRemotePlay(userId: String) {
        // Stops one user only; stopAllPlay covers release and exit.
        mTRTCCloud?.stopRemoteView(userId, mStreamType)
    }

    /**
     * 停止接收所有远端视频的请求
     */
    private fun stopAllPlay() {
        mTRTCCloud?.stopAllRemoteView()
    }

    /**
     * 切换镜头，前置或是后置镜头
     */
    fun switchCamera() {
        if (mTRTCCloud != null) {
            val deviceManager: TXDeviceManager? = mTRTCCloud!!.getDeviceManager()
            if (deviceManager != null) {
                // Switches to whichever camera is not active now; does nothing without an engine
                // or device manager.
                val isFront: Boolean = deviceManager.isFrontCamera
                deviceManager.switchCamera(!isFront)
            }
        }
    }

    /**
     * 静音或取消静音本地音频
     */
    fun muteLocalAudio(mute: Boolean) {
        mTRTCCloud?.muteLocalAudio(mute)
    }

    /**
     * 中断正在播放的定时器
     */
    private fun releaseObservable() {
        // Resets the rotation: notifies stop, disposes the interval, clears the nickname and the
        // shown user, and stops every remote view. Called by addStudent before each new interval,
        // when the list empties, and by destroyTRTC.
        if (mVideoCallListener != null) {
            mVideoCallListener!!.onStudentVideoStop()
        }
        DisposableManager.dispose(mVideoSubscription)
        if (mVideoCallListener != null) {
            mVideoCallListener!!.onStudentVideoPlayingNickName("")
        }
        curShowingStudentUserId = null
        stopAllPlay()
    }

    /**
     * 拉取面试学员的流
     */
    private fun addStudent() {
        // i is reset to 0, but the first tick advances before it shows anyone: with [A, B, C] the
        // first student shown is B (i = 1), while with [A] it is A.
        i = 0
        releaseObservable()
        if (mVideoCallListener != null) {
            mVideoCallListener!!.onStudentVideoStart()
        }
        // interval(0, time) fires the first tick at once, then every 6 s in a debug build or every
        // 20 s otherwise.
        val time = if (BuildUtil.isApkInDebug()) 6L else 20L
        mVideoSubscription = Observable.interval(0, time, TimeUnit.SECONDS)
                .compose(RxJavaUtils.applySchedulers<Long>())
                .subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(aLong: Long) {
                        // 轮询
                        roundRobin()
                    }
                })
    }

    /**
     * 轮询，用于多个学员轮询播放
     */
    private fun roundRobin() {
        // An empty list ends the rotation.
        if (mRemoteUserList.isEmpty()) {
            releaseObservable()
            return
        }
        // With one user, a tick does nothing once that user is showing; otherwise it falls through
        // and shows them.
        if (mRemoteUserList.size == 1) {
            i = 0
            if (mRemoteUserList[i] == curShowingStudentUserId) {
                return
            }
        }
        // A specified user who is already showing pins the view, and no rotation happens while the
        // value stays set.
        if (!Check.isEmpty(mSpecifiedUserId) && mSpecifiedUserId == curShowingStudentUserId) {
            return
        }
        // Clamps i after the list has shrunk: i = 2 with [A, B] becomes 1, the advance below wraps
        // it to 0, and A is shown next.
        if (i >= mRemoteUserList.size) {
            i = mRemoteUserList.size - 1
        }
        // The outgoing user's view is stopped whenever one is showing, wherever it now sits in the
        // list. This keeps the stop and start calls matched per user.
        if (curShowingStudentUserId != null) {
            stopRemotePlay(curShowingStudentUserId!!)
        }

        // Advance with wraparound: with three users i goes 0, 1, 2, 0.
        if (mRemoteUserList.size > i + 1) {
            i += 1
        } else {
            i = 0
        }
        curShowingStudentUserId = mRemoteUserList[i]
        // A specified id overrides the rotation choice even though i has already advanced.
        // setCurStudentCamera plays it only if it is in the list, yet it stays current, so later
        // ticks return early at the pinned check.
        if (!Check.isEmpty(mSpecifiedUserId)) {
            curShowingStudentUserId = mSpecifiedUserId
        }
        curShowingStudentUserId?.let { setCurStudentCamera(it) }
    }

    /**
     * 设置当前学员的视频画面
     */
    private fun setCurStudentCamera(remoteUserId: String) {
        if (mVideoCallListener != null) {
            mVideoCallListener!!.onStudentVideoPlayingNickName("")
        }

        // Users absent from the list are never started, so a leave that has already been processed
        // cannot restart a stream.
        if (!Check.isEmpty(mRemoteUserList) && mRemoteUserList.contains(remoteUserId)) {
            startRemotePlay(remoteUserId)
        }
    }

    /**
     * 设置指定的userId，进行单独的视频通话
     */
    fun specifiedUserId(userId: String?) {
        this.mSpecifiedUserId = userId
    }

    /**
     * 某用户加入房间
     */
    internal fun onRemoteUserJoined(remoteUserId: String) {
        // Teacher side: the own id is ignored and duplicates are not added. If the joining user is
        // the one currently shown, the current id is cleared, so the next tick skips stopping them
        // and can start them again. Only the join that brings the list to one user starts the
        // interval; later joins just wait their turn in the rotation.
        if (isAnchor()) {//主讲老师
            // 自己
            if (remoteUserId == TRTCUtil.userId) {
                return
            }
            if (!mRemoteUserList.contains(remoteUserId)) {
                mRemoteUserList.add(remoteUserId)
            }
            if (curShowingStudentUserId != null && remoteUserId == curShowingStudentUserId) {
                curShowingStudentUserId = null
            }
            if (mRemoteUserList.size == 1) {
                addStudent()
            }
        } else {//非主讲老师
            // Other roles play only the teacher's stream, in masterVideoView; joins by any other
            // user are ignored.
            if (OnlineManager.getInstance().getOnlineInfo().isAnchor(remoteUserId)) {//主讲老师加入房间了
                startRemotePlay(remoteUserId)
            }
        }
    }

    internal fun onRemoteUserLeave(remoteUserId: String) {
        // Runs before the role check, so it covers every user, including the teacher's own id.
        stopRemotePlay(remoteUserId)
        if (isAnchor()) {//主讲老师
            if (remoteUserId == TRTCUtil.userId) {
                // 自己不处理
                return
            }
            // When the last user leaves, rotation ends and all remote views stop. If the shown
            // user leaves while others remain, the next tick clamps i and moves on.
            mRemoteUserList.remove(remoteUserId)
            if (mRemoteUserList.isEmpty()) {
                releaseObservable()
            }
        }
    }

}
