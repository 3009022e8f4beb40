/*
 * Callback that receives an integer audio level through onAudioLevel.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.listener;

public interface AudioLevelListener {
    void onAudioLevel(int level);
}
