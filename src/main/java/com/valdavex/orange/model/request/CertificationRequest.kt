/*
 * Carries an ID card photo, card number and user name for certification.
 */
package com.valdavex.orange.model.request

class CertificationRequest(var cardPhoto: String, var cardNum: String, var userName: String)
