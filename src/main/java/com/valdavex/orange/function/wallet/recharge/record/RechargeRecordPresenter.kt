/*
 * Requests a page of charge records through the model and reports the outcome to the view, with a
 * flag for success or failure.
 */
package com.valdavex.orange.function.wallet.recharge.record

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.model.response.ChargeRecordResponse
import io.reactivex.functions.Consumer

class RechargeRecordPresenter : RechargeRecordContract.Presenter() {

    internal var mModel: RechargeRecordContract.Model = RechargeRecordModel()

    override fun userChargeRecord(reqPage: Int, action: Int) {
        // On success the list is cast to MutableList and sent with true; on failure null is sent
        // with false, then the error message is shown.
        val disposable = mModel.userChargeRecord(reqPage, action, BaseObserver(Consumer<List<ChargeRecordResponse>> { response ->
            mView?.responseData(response as MutableList<ChargeRecordResponse>,true)
        },
            Consumer { throwable ->
                mView?.responseData(null, false)
                mView?.showMsg(throwable.message) }))
        addDisposable(disposable)
    }
}
