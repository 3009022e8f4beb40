/*
 * Pairs a phone number with a verification code for one request.
 */
package com.valdavex.orange.model.request

class PhoneRequest(val phone: String, val verCode: String)
