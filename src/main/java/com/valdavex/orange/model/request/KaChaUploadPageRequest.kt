/*
 * Upload body holding a URL, a childId read from LocalInfo at construction, and workType 1.
 */
package com.valdavex.orange.model.request

import com.zenbetor.me2.library.utils.SharePref.LocalInfo

/**
 * Description : 卡查 - 上传请求体
 */
class KaChaUploadPageRequest(var url: String) {
    var childId: Long = LocalInfo.getUserId()
    var workType: Int = 1//作品类型
}
