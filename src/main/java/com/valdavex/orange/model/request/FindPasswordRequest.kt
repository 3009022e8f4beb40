/*
 * Bundles a phone number, verification code and password for password recovery.
 */
package com.valdavex.orange.model.request

class FindPasswordRequest(val phone: String, val verifyCode: String, val password: String)
