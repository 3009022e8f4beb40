/*
 * Implements the withdraw model by handing each request, unchanged, to the shared ApiRetrofit
 * instance; the returned Disposable lets the caller cancel the request.
 */
package com.valdavex.orange.function.wallet.withdraw

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.WithdrawApplyRequest
import io.reactivex.disposables.Disposable

class WithdrawModel : WithdrawContract.Model {

    /**
     * No request is checked here; the observer that is passed in decides how the response and any
     * error are handled.
     */
    override fun withdrawApply(req: WithdrawApplyRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().withdrawApply(req, baseObserver)
    }

    override fun getVerifyImgCode(req: GetVerImageCodeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVerifyImgCode(req,baseObserver)
    }

    override fun getVerifyCode(req: GetVerCodeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVerifyCode(req,baseObserver)
    }
}
