/*
 * Holds a single token string from this response, null when absent.
 */
package com.valdavex.orange.model.response

class KaChaLoginResponse {
    var token : String? = null
}
