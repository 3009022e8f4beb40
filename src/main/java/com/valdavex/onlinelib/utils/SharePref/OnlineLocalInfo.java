package com.valdavex.onlinelib.utils.SharePref;

import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

/**
 * The classroom library's local settings, kept with the app's (LocalInfo): the board channel's
 * login token and the live play mode, beside the user values LocalInfo holds.
 */
public class OnlineLocalInfo extends LocalInfo {

    public static final String BOARD_TOKEN = "BOARD_TOKEN";

    /**
     * 直播拉流线路："R"（rtmp，默认）或 "F"（flv）
     */
    public static final String LIVE_PLAY_MODE = "LIVE_PLAY_MODE";

    public static String getBoardToken() {
        return getRemoteData(BOARD_TOKEN, "");
    }

    public static void saveBoardToken(String token) {
        saveRemoteData(BOARD_TOKEN, token);
    }

    public static String getLivePlayMode() {
        return getRemoteData(LIVE_PLAY_MODE, "R");
    }

    public static void saveLivePlayMode(String mode) {
        saveRemoteData(LIVE_PLAY_MODE, mode);
    }
}
