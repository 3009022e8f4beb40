/*
 * Stand-in for ShareSDK (not served on the registry): a third-party sign-in platform. The real
 * service can't be reached here, so showUser never signs anyone in: it answers the listener with
 * onError, saying the service is not available, and the stored account (getDb) stays empty.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** The action code passed to the listener for a showUser request. */
    private static final int ACTION_SHOW_USER = 1;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Forgets the stored account; removeCookie is accepted but there are no cookies here. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /**
     * Asks the platform for the user's profile (authorizing first). The answer arrives later on the
     * main thread, as with the real service: here always onError.
     */
    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onError(this, ACTION_SHOW_USER,
                new IllegalStateException(getName() + " sign-in is not available here")));
    }
}
