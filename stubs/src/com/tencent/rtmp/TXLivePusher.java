/*
 * Stand-in for TXLivePusher of the LiteAV SDK (served, but its pusher is native Android code that
 * can't load on the JVM): pushing the screen to an RTMP address is a screen capture and a network
 * client that can't run here. This one keeps the push state and raises on the main looper what
 * starting implies: connected (1001), then push begins (1002). Nothing is sent.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TXLivePusher {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener mListener;
    private TXLivePushConfig mConfig;
    private String mUrl;
    private boolean mPushing;
    private boolean mScreenCapturing;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    /** 0 and the connect and begin events; -1 without an address. */
    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        mUrl = url;
        mPushing = true;
        event(1001, "connected");
        event(1002, "push begin");
        return 0;
    }

    public void stopPusher() {
        mPushing = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void startScreenCapture() {
        mScreenCapturing = true;
    }

    public void stopScreenCapture() {
        mScreenCapturing = false;
    }

    private void event(int code, String message) {
        mHandler.post(() -> {
            if (mListener != null && mPushing) {
                Bundle bundle = new Bundle();
                bundle.putString("EVT_MSG", message);
                mListener.onPushEvent(code, bundle);
            }
        });
    }
}
