/*
 * Stand-in for MobSDK (the base of ShareSDK, not served on the registry): takes the user's answer
 * to the SDK's privacy policy. There is no SDK server to send it to, so the answer is only
 * acknowledged, later on the main thread as the real SDK answers.
 */
package com.mob;

import android.os.Handler;
import android.os.Looper;

public class MobSDK {
    private MobSDK() {
    }

    /** Takes whether the user granted the privacy policy, then tells callback (if any) onComplete. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
        }
    }
}
