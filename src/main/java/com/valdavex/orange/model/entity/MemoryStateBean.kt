package com.valdavex.orange.model.entity

/**
 * The user's video-memory switch as sent to and returned by the server: status 0 is open, 1 is
 * closed. The default -1 changes nothing and only asks for the stored state.
 */
class MemoryStateBean(var status: Int = -1) {

    constructor(open: Boolean) : this(if (open) 0 else 1)
}
