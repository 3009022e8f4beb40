/*
 * Fetches one page of charge records by passing page, action and observer straight to the shared
 * ApiRetrofit instance.
 */
package com.valdavex.orange.function.wallet.recharge.record

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import io.reactivex.disposables.Disposable

class RechargeRecordModel : RechargeRecordContract.Model {

    override fun userChargeRecord(page: Int, action: Int, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().userChargeRecord(page, action, baseObserver)
    }
}
