/*
 * Shows one remote student's camera at a time in a black frame, and rotates through every
 * published student on a timer. Publish events fill an insertion-ordered map of TRTCUser entries.
 * The first entry starts an Rx interval whose ticks call roundRobin, which stops the previous
 * user's stream through the ITRTCRemoteVideo player and starts the next one on tx_studentVideo if
 * its camera flag allows it. Permission and audio-level callbacks only touch the UI for the user
 * currently shown. When the map empties, the timer is disposed, the preview listener is told false
 * and all playback stops.
 */
package com.valdavex.onlinelib.trtc.user

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ThreadUtils
import com.zenbetor.me2.library.api.DisposableManager
import com.zenbetor.me2.library.api.RxJavaUtils
import com.zenbetor.me2.library.utils.BuildUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.valdavex.onlinelib.R
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.StudentCameraPreviewListener

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.trtc_remote_user_video_view.view.*

class TRTCRemoteUserVideoView : FrameLayout {

    private var mStudentCameraPreviewListener: StudentCameraPreviewListener? = null

    private var mTRTCRemoteView: ITRTCRemoteVideo? = null

    // Insertion order sets the rotation order. The map is created on the first publish, and a
    // repeated userId replaces the value but keeps its place.
    private var studentVideoTracks: LinkedHashMap<String, TRTCUser>? = null
    // Stays non-disposed while the rotation runs; showStudentCamera checks it so that a second
    // timer is never started.
    var mVideoSubscription: Disposable? = null
    // Index into the key list of studentVideoTracks for the entry that roundRobin last chose.
    var i = 0
    // Volume icons indexed directly by the level passed to onRemoteUserAudioLevel, so that level
    // has to be 0 to 3.
    var voice = intArrayOf(
        R.mipmap.w_audio_n0,//0
        R.mipmap.w_audio_n1,
        R.mipmap.w_audio_n2,
        R.mipmap.w_audio_n3//3
    )

    // -1 means no icon has been applied yet, so the first level always draws.
    var lastAudioLevel = -1
    // Empty until roundRobin picks a user; permission and audio callbacks are ignored unless their
    // userId equals this.
    var curShowingStudentUserId = ""

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.trtc_remote_user_video_view, this)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.trtc_remote_user_video_view, this)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.trtc_remote_user_video_view, this)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.black))
    }

    fun setStudentCameraPreviewListener(studentCameraPreviewListener: StudentCameraPreviewListener?) {
        mStudentCameraPreviewListener = studentCameraPreviewListener
    }

    /**
     * 设置TRTC播放器监听
     * @param trtcRemoteView
     */
    fun setTRTRemoteVideoListener(trtcRemoteView: ITRTCRemoteVideo?) {
        mTRTCRemoteView = trtcRemoteView
    }

    // Keeps the video surface's visibility in step with the frame.
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        tx_studentVideo.visibility = visibility
    }

    /**
     * 远端用户视频接入
     * @param trtcUser
     */
    fun onUserVideoPublished(trtcUser: TRTCUser?) {
        if (trtcUser != null) {
            addStudentCameraTracks(trtcUser.userId, trtcUser)
        }
    }

    /**
     * 远端用户视频推流中断
     * @param remoteUserId
     */
    fun onUserVideoUnPublished(remoteUserId: String) {
        // Removing the last entry stops the rotation and all playback via clearAll.
        removeStudentVideoTracks(remoteUserId, false)
    }

    /**
     * 远端语音音量
     * @param remoteUserId
     * @param level
     */
    fun onRemoteUserAudioLevel(remoteUserId: String, level: Int) {
        // Levels that arrive while the frame is hidden, or for users not on screen, are dropped.
        if (visibility == View.VISIBLE && remoteUserId == curShowingStudentUserId) {
            ThreadUtils.runOnUiThread {
                // Checked on the UI thread so the icon is only swapped when the level changes; for
                // example, levels 2, 2, 3 redraw twice.
                if (level != lastAudioLevel) {
                    iv_studentAudio.setSelectDrawable(ContextCompat.getDrawable(context, voice[level]))
                    lastAudioLevel = level
                }
            }
        }
    }

    /**
     * 学生麦克风权限状态发生变化
     * @param userId
     */
    fun checkAudioPermission(userId: String, rtcUser: TRTCUser? = null) {
        if (userId == curShowingStudentUserId) {
            // A user passed in by the caller wins; otherwise the stored entry is used, and nothing
            // happens if neither exists.
            val trtcUser = rtcUser ?: studentVideoTracks?.get(userId)
            trtcUser?.let {
                L.e("checkAudioPermission -> " + userId + " " + trtcUser.isAudioPermissionGranted)
                iv_studentAudio.setChecked(trtcUser.isAudioPermissionGranted)
            }
        }
    }

    /**
     * 学生摄像头权限状态发生变化
     * @param userId
     */
    fun checkVideoPermission(userId: String, rtcUser: TRTCUser? = null) {
        if (userId == curShowingStudentUserId) {
            val trtcUser = rtcUser ?: studentVideoTracks?.get(userId)
            trtcUser?.let {
                L.e("checkVideoPermission -> " + userId + " " + trtcUser.isCameraPermissionGranted)
                // Granted plays the stream into tx_studentVideo and hides the black-screen marker;
                // denied stops the stream and shows the marker.
                if (trtcUser.isCameraPermissionGranted) {
                    mTRTCRemoteView?.startRemotePlay(trtcUser.userId, trtcUser.streamType, tx_studentVideo)
                    point_videoIsBlack.visibility = View.GONE
                } else {
                    mTRTCRemoteView?.stopRemotePlay(trtcUser.userId, trtcUser.streamType)
                    point_videoIsBlack.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 添加摄像头画面信息，刚一添加就展示画面
     * @param remoteUserId
     * @param trtcUser
     */
    private fun addStudentCameraTracks(remoteUserId: String, trtcUser: TRTCUser) {
        if (studentVideoTracks == null) {
            studentVideoTracks = LinkedHashMap<String, TRTCUser>()
        }
        // showStudentCamera only starts a timer when none is running; otherwise the new entry
        // waits for a later tick.
        studentVideoTracks?.put(remoteUserId, trtcUser)
        showStudentCamera()
    }

    /**
     * 删除学生摄像头画面信息
     * @param remoteUserId
     */
    private fun removeStudentVideoTracks(remoteUserId: String, removeAll: Boolean) {
        if (removeAll) {
            clearAll()
        } else {
            studentVideoTracks?.remove(remoteUserId)
            if (studentVideoTracks == null || studentVideoTracks!!.isEmpty()) {
                clearAll()
            }
        }
    }

    /**
     * 轮询展示学生摄像头
     */
    private fun showStudentCamera() {
        // Resetting i and the shown id on each restart makes the first tick pick a user, because
        // no key equals the empty id.
        if (DisposableManager.isDisposed(mVideoSubscription)) {
            i = 0
            curShowingStudentUserId = ""
            // Ticks at once, then every 6 s in debug builds or every 20 s otherwise.
            mVideoSubscription = Observable.interval(0L, (if (BuildUtil.isApkInDebug()) 6L else 20L), TimeUnit.SECONDS)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(Consumer {
                    roundRobin()
                })
            // Reports that previews are active; releaseVideoObservable sends the matching false.
            mStudentCameraPreviewListener?.studentCameraPreviewControl(true)
        }
    }

    /**
     * 轮询修改展示学生摄像头画面
     */
    private fun roundRobin() {
        if (Check.isEmpty(studentVideoTracks)) {
            //视频轮询播放任务
            releaseVideoObservable()
            return
        }
        // Clamps i after removals have shrunk the map; for example, size 2 with i at 3 becomes 1
        // before advancing.
        if (i >= studentVideoTracks!!.size) {
            i = studentVideoTracks!!.size - 1
        }
        // Advances with wrap-around: with 3 entries and i starting at 0, the ticks pick indices 1,
        // 2, 0, 1; with a single entry i stays 0.
        if (studentVideoTracks!!.size > i + 1) {
            i++
        } else {
            i = 0
        }
        //停止当前用户播放
        if (studentVideoTracks!!.keys.toList()[i] == curShowingStudentUserId) {
            return
        }
        // The outgoing user's stream is stopped before the next one starts.
        val lastTrtcUser = studentVideoTracks!![curShowingStudentUserId]
        lastTrtcUser?.let {
            mTRTCRemoteView?.stopRemotePlay(lastTrtcUser.userId, lastTrtcUser.streamType)
        }

        //开始下一隐藏用户播放
        curShowingStudentUserId = studentVideoTracks!!.keys.toList()[i]
        val streamInfo = studentVideoTracks!![curShowingStudentUserId]
        streamInfo?.let {
            // Passing the entry directly applies its camera and microphone state right away.
            checkVideoPermission(streamInfo.userId, streamInfo)
            checkAudioPermission(streamInfo.userId, streamInfo)
            studentName.text = streamInfo.nickName
        }
    }

    /**
     * 学生轮询视频任务
     */
    private fun releaseVideoObservable() {
        DisposableManager.dispose(mVideoSubscription)
        mStudentCameraPreviewListener?.studentCameraPreviewControl(false)
        mTRTCRemoteView?.stopAllPlay()
    }

    // Empties the map and releases the timer; the next publish starts a fresh rotation.
    fun clearAll() {
        studentVideoTracks?.clear()
        releaseVideoObservable()
    }

    /**
     * 销毁视频流资源
     */
    fun destroy() {
        // Listeners are cleared first, so the release step in clearAll calls neither the preview
        // listener nor stopAllPlay.
        setStudentCameraPreviewListener(null)
        setTRTRemoteVideoListener(null)
        clearAll()
        // The video surface is released last, after the map and the timer are gone.
        tx_studentVideo.removeVideoView()
        tx_studentVideo.onDestroy()
    }
}
