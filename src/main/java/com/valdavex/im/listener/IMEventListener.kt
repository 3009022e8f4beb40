/*
 * Base for IM connection callbacks; being kicked offline only logs an error by default.
 */
package com.valdavex.im.listener

import com.zenbetor.me2.library.utils.L

abstract class IMEventListener {
    /**
     * 被挤下线回调
     */
    open fun onKickedOffline() {
        L.e(this::class.java.simpleName, "onKickedOffline：被挤下线")
    }
}
