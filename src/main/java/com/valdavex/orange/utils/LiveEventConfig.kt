/*
 * Holds the string keys that event senders and observers must share; each value equals its
 * constant name.
 */
package com.valdavex.orange.utils

/**
 * @Des: LiveData的key map
 */
object LiveEventConfig {

    const val KA_CHA_TAKE_PHOTO = "KA_CHA_TAKE_PHOTO"
    const val KA_CHA_BOARD_ADJUST = "KA_CHA_BOARD_ADJUST"//调整卡牌
    const val KA_CHA_BOARD_ADJUST_FINISH = "KA_CHA_BOARD_ADJUST_FINISH"//调整完成卡牌
}
