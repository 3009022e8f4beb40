package com.valdavex.onlinelib.entity.eventbus

/**
 * @Description:  拍摄相片
 *                  index : 时间戳(文件名字)
 *
 */
class TakeUserPictureEvent(val index: String)
