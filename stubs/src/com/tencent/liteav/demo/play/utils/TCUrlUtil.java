/*
 * Stand-in for the SuperPlayer video module (Tencent's player demo module, not served on the
 * registry): tells the kind of a stream address. A null address is none of them.
 */
package com.tencent.liteav.demo.play.utils;

import java.util.Locale;

public class TCUrlUtil {
    private TCUrlUtil() {
    }

    /** An RTMP stream: rtmp://... */
    public static boolean isRTMPPlay(String url) {
        return url != null && url.toLowerCase(Locale.US).startsWith("rtmp://");
    }

    /** An HTTP-FLV stream: http(s)://... with a .flv path. */
    public static boolean isFLVPlay(String url) {
        return isHttp(url) && path(url).endsWith(".flv");
    }

    /** An HLS stream: http(s)://... with a .m3u8 path. */
    public static boolean isHLSPlay(String url) {
        return isHttp(url) && path(url).endsWith(".m3u8");
    }

    private static boolean isHttp(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** The address without its query and fragment, in lower case. */
    private static String path(String url) {
        String lower = url.toLowerCase(Locale.US);
        int end = lower.length();
        int query = lower.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = lower.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return lower.substring(0, end);
    }
}
