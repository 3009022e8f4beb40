/*
 * Implements the verification model by forwarding both calls to the shared ApiRetrofit instance
 * with the given BaseObserver, returning the Disposable the caller can dispose to cancel the
 * request.
 */
package com.valdavex.orange.function.main.mine.certification

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.request.CertificationRequest

import io.reactivex.disposables.Disposable

class CertificationModel : CertificationContract.Model {
    override fun setUserAuthen(
        req: CertificationRequest,
        baseObserver: BaseObserver<*>
    ): Disposable {
        return ApiRetrofit.getInstance().setUserAuthen(req, baseObserver)
    }

    override fun getUsrAuthenInfo(baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getUsrAuthenInfo(baseObserver)
    }
}
