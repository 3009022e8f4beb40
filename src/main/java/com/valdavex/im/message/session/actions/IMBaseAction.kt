package com.valdavex.im.message.session.actions

import android.app.Activity
import android.content.Intent
import com.valdavex.im.entity.IMGroupMessage
import com.valdavex.im.message.session.module.IMContainer

/**
 * An action of a chat's input panel (the "more" grid), shown with its icon and title. The panel
 * gives it the chat's container, calls onClick when it is tapped, and hands on the results of the
 * activities it starts.
 */
abstract class IMBaseAction(val iconResId: Int, val titleId: Int) {
    lateinit var container: IMContainer

    protected val activity: Activity
        get() = container.activity

    abstract fun onClick()

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    protected fun sendMessage(message: IMGroupMessage) {
        container.proxy.sendMessage(message)
    }
}
