/*
 * Checks the text of input fields for a phone number, verification code, account, password and
 * image code, each with its own length or pattern rule. Every check reads the field's text, trims
 * it, and on failure shakes the field with a horizontal animation and returns false. Only the
 * password check also shows a toast. Validation has no shared state, so callers can run the checks
 * one after another and stop at the first false.
 */
package com.valdavex.orange.utils

import android.widget.EditText

import com.blankj.utilcode.util.RegexUtils
import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.OrangeAPP

object CheckEditUtils {

    fun checkPhone(editText: EditText): Boolean {
        val phone = editText.text.toString()
        // The pattern needs exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine
        // more. For example "13912345678" passes and "12912345678" fails, and spaces around the
        // number are trimmed first.
        if (!RegexUtils.isMatch("^1[3456789]\\d{9}$", phone.trim())) {
            editText.startAnimation(AnimationUtil().shakeXAnimation())
            return false
        }
        return true
    }

    fun checkVerCode(editText: EditText): Boolean {
        val verCode = editText.text.toString().trim()
        // The length must be exactly 6 after trimming, so "12345 " trims to 5 characters and
        // fails.
        if (Check.isEmpty(verCode) || verCode.length != 6) {
            editText.startAnimation(AnimationUtil().shakeXAnimation())
            return false
        }
        return true
    }

    fun checkAccount(editText: EditText): Boolean {
        val loginAccount = editText.text.toString().trim()
        // The allowed length is 6 to 20 characters inclusive, counted after trimming.
        if (loginAccount.length < 6 || loginAccount.length > 20) {
            editText.startAnimation(AnimationUtil().shakeXAnimation())
            return false
        }
        return true
    }

    fun checkPassword(editText: EditText): Boolean {
        val loginPassword = editText.text.toString().trim()
        // The allowed length is 6 to 16 characters inclusive; the toast text comes from a string
        // resource.
        if (loginPassword.length < 6 || loginPassword.length > 16) {
            editText.startAnimation(AnimationUtil().shakeXAnimation())
            ToastUtil.show(OrangeAPP.mContext!!.getString(R.string.et_loginPassword))
            return false
        }
        return true
    }

    fun checkVerImageCode(editText: EditText): Boolean {
        val imageCode = editText.text.toString().trim()
        // At least 4 characters are needed after trimming, with no upper limit.
        if (Check.isEmpty(imageCode) || imageCode.length < 4) {
            editText.startAnimation(AnimationUtil().shakeXAnimation())
            return false
        }
        return true
    }
}
