/*
 * Holds a required new password and an optional, nullable old password.
 */
package com.valdavex.orange.model.request

class SetPasswordRequest(val oldPassword: String?, val newPassword: String) {

}
