package com.valdavex.orange.model.entity

/**
 * The play-back reminder ("memory") of the user, sent to and read from mobile/playbackNotification.
 * status 0 is on and 1 is off (OrangeLocalInfo.isMemoryVideoOpen reads 0 as on); the bean made with
 * no argument sends -1, which changes nothing and only asks for the stored state.
 */
class MemoryStateBean() {

    var status: Int = -1

    constructor(open: Boolean) : this() {
        status = if (open) 0 else 1
    }
}
