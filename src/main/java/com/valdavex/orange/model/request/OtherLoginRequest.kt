/*
 * Third-party login body with access_token and openId from the provider, and type from the
 * constants below.
 */
package com.valdavex.orange.model.request

class OtherLoginRequest(var access_token: String, var openId: String, var type: Int) {

    companion object {
        const val TYPE_QQ = 1
        const val TYPE_WE_CHAT = 2
        const val TYPE_WB = 3
    }

}
