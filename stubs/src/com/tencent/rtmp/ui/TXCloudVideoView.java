/*
 * Stand-in for TXCloudVideoView of the LiteAV SDK (served, but it renders with the SDK's native
 * code, and its classes don't load on the JVM): the view a room or a player draws video into is a
 * renderer that can't run here. This one is the plain container the layouts place; nothing is ever
 * drawn into it, so it holds no GL surface.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.renderer.TXCGLSurfaceView;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface the SDK renders the local camera on; none here. */
    public TXCGLSurfaceView getGLSurfaceView() {
        return null;
    }

    public void removeVideoView() {
        removeAllViews();
    }

    public void onDestroy() {
        removeAllViews();
    }
}
