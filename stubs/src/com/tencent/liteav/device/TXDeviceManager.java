/*
 * Stand-in for TXDeviceManager of the LiteAV SDK (see TRTCCloud's stand-in): the camera can't run
 * here; this keeps which lens the room uses.
 */
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean mFrontCamera = true;

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    public int switchCamera(boolean frontCamera) {
        mFrontCamera = frontCamera;
        return 0;
    }
}
