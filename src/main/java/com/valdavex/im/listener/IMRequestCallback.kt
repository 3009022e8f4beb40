package com.valdavex.im.listener

import com.netease.nimlib.sdk.RequestCallback

/**
 * An IM request's result in one method: success, a failure code from the server and an exception
 * of the link all end in onResult. A success comes with code 200, a link exception with 1000; the
 * exception is never null, so a success carries one that says so.
 */
abstract class IMRequestCallback<T> : RequestCallback<T> {

    abstract fun onResult(isSuccess: Boolean, code: Int, result: T?, exception: Throwable)

    override fun onSuccess(result: T) {
        onResult(true, CODE_SUCCESS, result, Throwable("成功"))
    }

    override fun onFailed(code: Int) {
        onResult(false, code, null, Throwable("请求失败，错误码：$code"))
    }

    override fun onException(exception: Throwable) {
        onResult(false, CODE_EXCEPTION, null, exception)
    }

    companion object {
        const val CODE_SUCCESS = 200
        const val CODE_EXCEPTION = 1000
    }
}
