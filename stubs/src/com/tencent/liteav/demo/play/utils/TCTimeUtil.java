/*
 * Stand-in for the SuperPlayer video module (Tencent's player demo module, not served on the
 * registry): play times as text.
 */
package com.tencent.liteav.demo.play.utils;

import java.util.Locale;

public class TCTimeUtil {
    private TCTimeUtil() {
    }

    /** seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String formattedTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
