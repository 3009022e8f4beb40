/*
 * Carries a phone number, a purpose code in type, and an image code with its uuid for requesting a
 * verification code.
 */
package com.valdavex.orange.model.request

open class GetVerCodeRequest(var phone: String, var type: Int, var imgCode: String, var uuid: String) {

    companion object {
        /**
         * 发送验证码type字段
         */
        const val REGISTER = 1//注册
        const val FIND_PASSWORD = 2
        const val LOGIN = 3

        /**
         *修改手机号码
         */
        const val VER_TYPE_OLD_PHONE = 4//旧手机号码，验证码
        const val VER_TYPE_EXTRATCT = 5//验证码提取

        const val VER_RESET_NEW_PHONE = 7

        /**
         * The purpose codes are not contiguous: no constant here uses 6, 8 or 9.
         */
        const val VER_CHECK_PHONE = 10//校验手机号的类型
    }

}
