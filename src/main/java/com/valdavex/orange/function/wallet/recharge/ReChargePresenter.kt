/*
 * Runs recharge requests through the model and forwards the results to the view, registering each
 * request's Disposable with addDisposable. Both the server rate list and the startup preload go
 * through getDBRateList, so the view always gets its rates from DBUtil.saveGetDBList.
 */
package com.valdavex.orange.function.wallet.recharge

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.response.PayUrlResponse
import com.valdavex.orange.model.response.RateResponse

import io.reactivex.functions.Consumer

class ReChargePresenter : ReChargeContract.Presenter() {

    internal var mModel: ReChargeContract.Model = ReChargeModel()

    override fun preLoadDB() {
        getDBRateList(null)
    }

    override fun rateList() {
        addDisposable(mModel.rateList(BaseObserver(Consumer<List<RateResponse>> { res ->
            getDBRateList(res as List<RateResponse>)
        })))
    }

    private fun getDBRateList(rateResponseList: List<RateResponse>?) {
        // When the view is gone the block is skipped, so the list is neither saved nor read.
        mView?.apply {
            val rateList = DBUtil.saveGetDBList(rateResponseList, RateResponse::class.java)
            rateListSuccess(rateList)
        }
    }

    override fun getPayUrl(userCode: String, rateId: String) {
        // Unlike the other requests, this observer is also given mView.
        addDisposable(mModel.getPayUrl(userCode, rateId, BaseObserver(mView, Consumer<PayUrlResponse> { res ->
            val payUrlResponse = res as PayUrlResponse
            mView?.getPayUrlSuccess(payUrlResponse)
        })))
    }

    override fun getUserInfo() {
        addDisposable(mModel.getUserInfo(BaseObserver(Consumer<UserInfoBean?> {
            val userInfoBean = it as UserInfoBean?
            userInfoBean?.apply {
                UserInfoBean.save(userInfoBean)
                mView?.initOrangeTime()
            }
        })))
    }


}
