/*
 * Defines the recharge screen's MVP contract. The Model starts network calls and returns their
 * Disposables, the Presenter drives those calls, and the View receives the results. Each Model
 * call takes a BaseObserver that handles the response, so the presenter can track every request
 * through the returned Disposable.
 */
package com.valdavex.orange.function.wallet.recharge

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.response.PayUrlResponse
import com.valdavex.orange.model.response.RateResponse

import io.reactivex.disposables.Disposable

interface ReChargeContract {

    interface Model : BaseModel {

        fun getUserInfo(baseObserver: BaseObserver<*>): Disposable
        fun rateList(baseObserver: BaseObserver<*>): Disposable
        fun getPayUrl(userCode: String, rateId: String, baseObserver: BaseObserver<*>): Disposable

    }

    interface View : BaseView {

        fun rateListSuccess(rateResponseList: List<RateResponse>)
        fun getPayUrlSuccess(payUrlResponse: PayUrlResponse)
        fun initOrangeTime()

    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun rateList()
        abstract fun getPayUrl(userCode: String, rateId: String)
        abstract fun getUserInfo()
        abstract fun preLoadDB()
    }
}
