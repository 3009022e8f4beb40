/*
 * Defines the withdraw screen's MVP contract: the model returns a Disposable for each network call
 * it is given an observer for, the presenter takes UI widgets along with requests, and the view
 * receives the results back.
 */
package com.valdavex.orange.function.wallet.withdraw

import android.widget.Button
import android.widget.TextView
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.WithdrawApplyRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse
import io.reactivex.disposables.Disposable

interface WithdrawContract {

    interface Model : BaseModel {

        fun getVerifyCode(req:GetVerCodeRequest,baseObserver: BaseObserver<*>): Disposable

        fun getVerifyImgCode(req:GetVerImageCodeRequest,baseObserver: BaseObserver<*>) : Disposable

        fun withdrawApply(req: WithdrawApplyRequest, baseObserver: BaseObserver<*>): Disposable
    }


    interface View : BaseView {
        /**
         * Receives the same TextView that was passed to the presenter's getVerifyCode, plus
         * whether the code request succeeded.
         */
        fun responseGetVerCode(tv:TextView, success:Boolean)

        fun responseGetVerImgCode(response: GetVerImageCodeResponse)
    }


    abstract class Presenter : BasePresenter<View>(){

        /**
         * The Button is passed so the implementation can change its enabled state around the
         * request.
         */
        abstract fun withdrawApply(btn: Button, req: WithdrawApplyRequest)

        abstract fun getVerifyImgCode(req:GetVerImageCodeRequest)

        abstract fun getVerifyCode(tv: TextView, req:GetVerCodeRequest)

    }

}
