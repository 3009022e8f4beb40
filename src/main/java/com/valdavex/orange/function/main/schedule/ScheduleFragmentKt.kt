package com.valdavex.orange.function.main.schedule

/**
 * 口令长度
 */
const val CODE_LENGTH = 5
