/*
 * Holds the prefix shown before live-streaming error toasts.
 */
package com.valdavex.onlinelib.trtc

const val ERROR_TAG = "直播异常："
