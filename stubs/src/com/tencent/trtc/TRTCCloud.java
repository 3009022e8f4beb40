/*
 * Stand-in for TRTCCloud of the LiteAV SDK (com.tencent.liteav:LiteAVSDK_Professional, served, but
 * its engine is native Android code that can't load on the JVM): the real-time room is a camera, a
 * microphone, a renderer and a cloud service that can't run here. This one keeps the room's state
 * for the app (in a room or not, publishing, local camera and microphone on or off and muted,
 * remote views asked for, screen capture, the encoder settings) and raises on the main looper the
 * listener callbacks each call implies: entering and leaving, publishing, mixing, screen capture,
 * and, while the microphone is on and volume evaluation is asked for, the volume (0: there is no
 * microphone). No other user ever enters, so no remote stream appears.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud sInstance;
    private static String sLogDirPath;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager mDeviceManager = new TXDeviceManager();
    private final Map<String, TXCloudVideoView> mRemoteViews = new LinkedHashMap<>();
    private TRTCCloudListener mListener;
    private TRTCCloudDef.TRTCParams mParams;
    private TRTCCloudDef.TRTCVideoEncParam mEncParam;
    private TRTCCloudDef.TRTCRenderParams mLocalRenderParams;
    private String mExperimentalConfig;
    private boolean mInRoom;
    private boolean mPublishing;
    private boolean mScreenCapturing;
    private boolean mLocalVideo;
    private boolean mLocalVideoMuted;
    private boolean mLocalAudio;
    private boolean mLocalAudioMuted;
    private int mVolumeInterval;

    private final Runnable mVolumeReport = new Runnable() {
        @Override
        public void run() {
            if (!mInRoom || !mLocalAudio || mVolumeInterval <= 0) {
                return;
            }
            TRTCCloudDef.TRTCVolumeInfo local = new TRTCCloudDef.TRTCVolumeInfo();
            local.userId = mParams.userId;
            local.volume = 0;
            ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes = new ArrayList<>();
            volumes.add(local);
            if (mListener != null) {
                mListener.onUserVoiceVolume(volumes, 0);
            }
            mHandler.postDelayed(this, mVolumeInterval);
        }
    };

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mListener = null;
            sInstance.mHandler.removeCallbacksAndMessages(null);
            sInstance = null;
        }
    }

    public static void setLogDirPath(String path) {
        sLogDirPath = path;
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    /** Enters the room: onEnterRoom with the time it took (ms), or a negative error without a room. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        if (params == null || (params.roomId == 0 && (params.strRoomId == null || params.strRoomId.isEmpty()))) {
            post(l -> l.onEnterRoom(-3318));
            return;
        }
        mParams = params;
        mInRoom = true;
        post(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        scheduleVolumes();
    }

    public void exitRoom() {
        if (!mInRoom) {
            return;
        }
        mInRoom = false;
        mPublishing = false;
        mRemoteViews.clear();
        mHandler.removeCallbacks(mVolumeReport);
        post(l -> l.onExitRoom(0));
    }

    public void startPublishing(String streamId, int streamType) {
        mPublishing = mInRoom;
        post(l -> l.onStartPublishing(mInRoom ? 0 : -1, mInRoom ? "" : "not in a room"));
    }

    public void stopPublishing() {
        mPublishing = false;
        post(l -> l.onStopPublishing(0, ""));
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        post(l -> l.onSetMixTranscodingConfig(mInRoom ? 0 : -1, mInRoom ? "" : "not in a room"));
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        mEncParam = param;
    }

    public void callExperimentalAPI(String jsonStr) {
        mExperimentalConfig = jsonStr;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mLocalVideo = true;
        mDeviceManager.switchCamera(frontCamera);
    }

    public void stopLocalPreview() {
        mLocalVideo = false;
    }

    public void muteLocalVideo(boolean mute) {
        mLocalVideoMuted = mute;
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        mLocalRenderParams = params;
    }

    public void startLocalAudio(int quality) {
        mLocalAudio = true;
        scheduleVolumes();
    }

    public void stopLocalAudio() {
        mLocalAudio = false;
        mHandler.removeCallbacks(mVolumeReport);
    }

    public void muteLocalAudio(boolean mute) {
        mLocalAudioMuted = mute;
    }

    /** The volume is reported every intervalMs (0 turns it off) while the microphone is on. */
    public void enableAudioVolumeEvaluation(int intervalMs) {
        mVolumeInterval = intervalMs;
        mHandler.removeCallbacks(mVolumeReport);
        scheduleVolumes();
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        mRemoteViews.put(userId + ":" + streamType, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        mRemoteViews.remove(userId + ":" + streamType);
    }

    public void stopAllRemoteView() {
        mRemoteViews.clear();
    }

    public TXDeviceManager getDeviceManager() {
        return mDeviceManager;
    }

    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        mScreenCapturing = true;
        post(TRTCCloudListener::onScreenCaptureStarted);
    }

    public void stopScreenCapture() {
        if (!mScreenCapturing) {
            return;
        }
        mScreenCapturing = false;
        post(l -> l.onScreenCaptureStopped(0));
    }

    private void scheduleVolumes() {
        if (mInRoom && mLocalAudio && mVolumeInterval > 0 && !mHandler.hasCallbacks(mVolumeReport)) {
            mHandler.postDelayed(mVolumeReport, mVolumeInterval);
        }
    }

    private void post(Callback callback) {
        mHandler.post(() -> {
            if (mListener != null) {
                callback.call(mListener);
            }
        });
    }

    private interface Callback {
        void call(TRTCCloudListener listener);
    }
}
