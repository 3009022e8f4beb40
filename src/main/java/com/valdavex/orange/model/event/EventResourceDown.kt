package com.valdavex.orange.model.event

/**
 * 下载和拷贝的标志位
 */

class EventResourceDown(
    var downResource: Boolean,
    var copyResource: Boolean
)
