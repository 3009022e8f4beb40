/*
 * Carries a single token string, which starts out empty until assigned.
 */
package com.valdavex.orange.model.response

class TXTokenResponse {
    var txtoken: String = ""
}
