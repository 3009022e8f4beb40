/*
 * A single-method callback, so a lambda can serve as the upload completion handler; every argument
 * may be null.
 */
package com.zenbetor.me2.library.utils.upload

import com.qiniu.android.http.ResponseInfo
import org.json.JSONObject

fun interface QNUploadCompletionHandler {
    fun complete(
        key: String?,
        info: ResponseInfo?,
        response: JSONObject?
    )
}
