/*
 * Stand-in for the SuperPlayer video module (Tencent's player demo module, not served on the
 * registry): the settings every player of the process shares. The stand-in player renders nothing,
 * so only the app's live player (TXLivePlayView, on the real LiteAV SDK) reads renderMode and
 * enableHWAcceleration.
 */
package com.tencent.liteav.demo.play;

import com.tencent.rtmp.TXLiveConstants;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    /** How many played videos are kept in the cache. */
    public int maxCacheItem;
    /** Hardware decoding. */
    public boolean enableHWAcceleration = true;
    /** A TXLiveConstants.RENDER_MODE_* value. */
    public int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    /** Where the floating window shows, in screen pixels. */
    public TXRect floatViewRect;

    private SuperPlayerGlobalConfig() {
    }

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }

    public static final class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;

        public TXRect(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
