/*
 * Implements the Model by passing each request and its observer, unchanged, to the shared
 * ApiRetrofit instance.
 */
package com.valdavex.orange.function.account.set.password.find

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.request.FindPasswordRequest
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest

import io.reactivex.disposables.Disposable

/**
 * The class keeps no state; each method returns the Disposable from ApiRetrofit, so disposing it
 * is left to the caller.
 */
class FindPasswordModel : FindPasswordContract.Model {
    override fun getVerifyImgCode(req: GetVerImageCodeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVerifyImgCode(req, baseObserver)
    }

    override fun getVerifyCode(req: GetVerCodeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVerifyCode(req, baseObserver)
    }

    override fun findPassword(req: FindPasswordRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().findPassword(req, baseObserver)
    }
}
