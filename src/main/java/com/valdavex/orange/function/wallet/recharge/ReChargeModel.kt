/*
 * Implements the recharge model by handing each request straight to the shared ApiRetrofit
 * instance. It passes the caller's observer along and returns the Disposable it gets back, and it
 * holds no state of its own.
 */
package com.valdavex.orange.function.wallet.recharge

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit

import io.reactivex.disposables.Disposable

class ReChargeModel : ReChargeContract.Model {

    override fun rateList(baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().rateList(baseObserver)
    }

    override fun getPayUrl(userCode: String, rateId: String, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getPayUrl(userCode, rateId, baseObserver)
    }

    override fun getUserInfo(baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getUserInfo(baseObserver)
    }

}
