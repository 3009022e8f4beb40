package com.valdavex.im.message.session.module

import android.app.Activity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * What the panels and actions of one chat share: its activity, the session (the room's ID for a
 * chat room) and the screen that hosts them.
 */
class IMContainer(
    val activity: Activity,
    val account: String,
    val sessionType: SessionTypeEnum,
    val proxy: IMModuleProxy
)
