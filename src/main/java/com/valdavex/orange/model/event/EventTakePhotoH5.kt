package com.valdavex.orange.model.event

/**
 * 拍照后传递图片地址的事件
 */
class EventTakePhotoH5(val photoUrl: String)
