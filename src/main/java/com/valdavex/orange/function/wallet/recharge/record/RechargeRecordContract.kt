/*
 * Defines the recharge record screen's MVP contract. The presenter's userChargeRecord takes a page
 * and an action filter, and the model starts the matching request with a BaseObserver and returns
 * its Disposable. The view gets the records back through responseData.
 */
package com.valdavex.orange.function.wallet.recharge.record

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.response.ChargeRecordResponse

import io.reactivex.disposables.Disposable

interface RechargeRecordContract {

    interface View : BaseView{
        /**
         * success is false when the request failed, and the list itself may be null.
         */
        fun responseData(chargeRecordBeanList: List<ChargeRecordResponse>?,success: Boolean)
    }

    interface Model : BaseModel {
        fun userChargeRecord(page: Int,action: Int,baseObserver: BaseObserver<*>) : Disposable
    }

    abstract class Presenter : BasePresenter<View>(){
        abstract fun userChargeRecord(reqPage: Int,action: Int)
    }
}
