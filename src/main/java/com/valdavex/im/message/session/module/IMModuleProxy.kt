package com.valdavex.im.message.session.module

import com.valdavex.im.entity.IMGroupMessage

/**
 * What a chat screen does for its panels and actions.
 */
interface IMModuleProxy {
    /** Shows and sends a message; false when it was not sent. */
    fun sendMessage(message: IMGroupMessage): Boolean

    fun onInputPanelExpand()

    fun shouldCollapseInputPanel()

    fun isLongClickEnabled(): Boolean
}
