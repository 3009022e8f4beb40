/*
 * Implements the phone contract's Model by forwarding each request and its observer unchanged to
 * the ApiRetrofit singleton. Each method returns the Disposable that ApiRetrofit gives back, so
 * the presenter can track and dispose the call.
 */
package com.valdavex.orange.function.account.set.phone

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.PhoneRequest

import io.reactivex.disposables.Disposable

class SetPhoneModel : SetPhoneContract.Model {
    override fun getVerifyImgCode(req: GetVerImageCodeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVerifyImgCode(req, baseObserver)
    }

    override fun bindPhone(req: PhoneRequest, baseObserver: BaseObserver<*>): Disposable {
        // bindPhone forwards to the ApiRetrofit method named bingPhone.
        return ApiRetrofit.getInstance().bingPhone(req, baseObserver)
    }

    override fun getVerifyCode(req: GetVerCodeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVerifyCode(req, baseObserver)
    }

    override fun checkPhone(req: PhoneRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().checkPhone(req, baseObserver)
    }
}
