/*
 * Callback through which the classroom screen asks for the video panel to show or hide.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.listener;

public interface OnlineVideoListener {
    void videoAnimation(boolean visibility);
}
