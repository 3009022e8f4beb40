/*
 * Log tag and the two values BoardView stores in boardMode.
 */
package com.valdavex.onlinelib.custom_view.board

const val TAG: String = "BoardView"

const val NORMAL_MODE = 0
const val SYNC_MODE = 1
