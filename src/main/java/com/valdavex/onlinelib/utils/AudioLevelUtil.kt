package com.valdavex.onlinelib.utils

/**
 * 最大音量
 */
internal const val MAX_AUDIO_VOLUME = 100

/**
 * 最小音量
 */
internal const val MIN_AUDIO_VOLUME = 10

/**
 * 平均音量
 */
internal const val AVG_AUDIO_VOLUME = MAX_AUDIO_VOLUME / 3

/**
 * 最大音量等级
 */
internal const val AUDIO_LEVEL_MAX = 3
