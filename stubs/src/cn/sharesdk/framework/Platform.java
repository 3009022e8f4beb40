/*
 * Stand-in for ShareSDK (not served on the registry): a third-party sign-in and share platform.
 * The real service can't be reached here, so showUser never signs anyone in and share never
 * shares: both answer the listener with onError, saying the service is not available, and the
 * stored account (getDb) stays empty.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** The action code passed to the listener for a showUser request. */
    private static final int ACTION_SHOW_USER = 1;
    /** The action code passed to the listener for a share request. */
    private static final int ACTION_SHARE = 9;

    /** ShareParams.setShareType: a web page (title, text, picture and link). */
    public static final int SHARE_WEBPAGE = 4;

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
        notAvailable(ACTION_SHOW_USER, "sign-in");
    }

    /** Shares params on the platform. The answer arrives later on the main thread: here always onError. */
    public void share(ShareParams params) {
        notAvailable(ACTION_SHARE, "sharing");
    }

    private void notAvailable(int action, String what) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onError(this, action,
                new IllegalStateException(getName() + " " + what + " is not available here")));
    }

    /** What a share sends: title, text, a picture by address or by file, the link, and its type. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private int shareType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
