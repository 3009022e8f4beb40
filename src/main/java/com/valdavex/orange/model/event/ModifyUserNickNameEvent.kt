package com.valdavex.orange.model.event

/**
 * 修改昵称后刷新
 */
class ModifyUserNickNameEvent
