package com.valdavex.orange.function.details.lesson

/**
 * The three values must stay distinct so one Int can tell them apart.
 */
const val TYPE_JOIN_LESSON = 1
const val TYPE_BUY_LESSON = 2
const val TYPE_JOIN_ONLINE = 3
