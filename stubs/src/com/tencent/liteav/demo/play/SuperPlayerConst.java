/*
 * Stand-in for the SuperPlayer video module (Tencent's player demo module, not served on the
 * registry): the play states and play modes SuperPlayerView reports.
 */
package com.tencent.liteav.demo.play;

public class SuperPlayerConst {
    public static final int PLAYSTATE_PLAYING = 1;
    /** Paused by the user, ended, or not started. */
    public static final int PLAYSTATE_PAUSE = 2;

    /** In its place in the screen's layout. */
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;
    /** In a floating window over other apps. */
    public static final int PLAYMODE_FLOAT = 3;

    private SuperPlayerConst() {
    }
}
