/*
 * Stand-in for TXLivePlayer of the LiteAV SDK (served, but its player is native Android code that
 * can't load on the JVM): the live stream's player is a network client and a renderer that can't
 * run here. This one keeps the play state (the URL and its type, playing or paused, muted) and
 * raises on the main looper what starting implies: connected, then play begins. No frame is drawn.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_HLS = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private TXLivePlayConfig mConfig;
    private TXCloudVideoView mView;
    private String mUrl;
    private int mPlayType;
    private int mRenderMode;
    private boolean mHardwareDecode;
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mMute;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public boolean enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
        return true;
    }

    /** Starts playing: 0, then PLAY_EVT_CONNECT_SUCC (2001) and PLAY_EVT_PLAY_BEGIN (2004); -1 without a URL. */
    public int startPlay(String url, int playType) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        mUrl = url;
        mPlayType = playType;
        mPlaying = true;
        mPaused = false;
        event(2001, "connected");
        event(2004, "play begin");
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaying = false;
        mPaused = false;
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public boolean isPlaying() {
        return mPlaying && !mPaused;
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    private void event(int code, String message) {
        mHandler.post(() -> {
            if (mListener != null && mPlaying) {
                Bundle bundle = new Bundle();
                bundle.putString("EVT_MSG", message);
                mListener.onPlayEvent(code, bundle);
            }
        });
    }
}
