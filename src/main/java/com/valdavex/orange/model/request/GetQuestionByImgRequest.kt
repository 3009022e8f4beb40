package com.valdavex.orange.model.request

/**
 * Description :获取图片题目请求bean
 */
class GetQuestionByImgRequest(var imgs: String, var num: Int = 3)
