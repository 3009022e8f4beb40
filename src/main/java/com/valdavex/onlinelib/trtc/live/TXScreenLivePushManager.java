/*
 * Starts pushing as soon as it is constructed and listens to its own pusher. destroy undoes that
 * setup and drops the pusher.
 */
package com.valdavex.onlinelib.trtc.live;

import android.content.Context;
import android.os.Bundle;

import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

/**
 * 面教模式录制：把老师的屏幕推到课堂的推流地址（RTMP），destroy 时停止录屏和推流
 */
public class TXScreenLivePushManager implements ITXLivePushListener {
    private static final String TAG = "TXScreenLivePushManager";
    private TXLivePusher mLivePusher;

    public TXScreenLivePushManager(Context context, String publishUrl) {
        // With no URL no pusher is created, so mLivePusher stays null and destroy returns at once.
        if (Check.isEmpty(publishUrl)) {
            L.e(TAG, "no publish url, screen is not pushed");
            return;
        }
        mLivePusher = new TXLivePusher(context);
        mLivePusher.setConfig(new TXLivePushConfig());
        mLivePusher.setPushListener(this);
        mLivePusher.startPusher(publishUrl);
        mLivePusher.startScreenCapture();
    }

    public void destroy() {
        if (mLivePusher == null) return;
        // The listener is detached before stopping, so no events reach this object while the
        // pusher shuts down.
        mLivePusher.setPushListener(null);
        mLivePusher.stopScreenCapture();
        mLivePusher.stopPusher();
        // Clearing the field turns any later destroy call into a no-op.
        mLivePusher = null;
    }

    @Override
    public void onPushEvent(int event, Bundle bundle) {
        // Push events are only logged, and network status reports are ignored.
        L.e(TAG, "onPushEvent " + event);
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }
}
