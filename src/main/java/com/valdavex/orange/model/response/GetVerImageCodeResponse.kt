/*
 * Carries a verification image as a Base64 string, empty until set.
 */
package com.valdavex.orange.model.response

class GetVerImageCodeResponse {
    var imgBase64: String = ""//图片编码
}
