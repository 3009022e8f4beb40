/*
 * Login body for account and password login or, through the secondary constructor, for phone and
 * verification code login.
 */
package com.valdavex.orange.model.request

class LoginRequest(var account: String, var password: String) {
    var phone = ""
    var verifyCode = ""
    var isPhoneLogin = false

    /**
     * Account and password stay empty strings on this path.
     */
    constructor(isPhoneLogin: Boolean, phone: String, verifyCode: String) : this("", "") {
        this.isPhoneLogin = isPhoneLogin
        this.phone = phone
        this.verifyCode = verifyCode
    }
}
