/*
 * Declares the phone screen's MVP contract. The activity implements View, and a Presenter subclass
 * turns the view's requests into Model calls. Each Model call takes a BaseObserver and returns a
 * Disposable for the presenter to track. Results come back to the view through
 * responseGetVerImgCode and responseGetVerCode.
 */
package com.valdavex.orange.function.account.set.phone

import android.widget.TextView

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.PhoneRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse

import io.reactivex.disposables.Disposable

interface SetPhoneContract {
    interface Model : BaseModel {
        fun getVerifyImgCode(req: GetVerImageCodeRequest, baseObserver: BaseObserver<*>): Disposable
        fun bindPhone(req: PhoneRequest, baseObserver: BaseObserver<*>): Disposable
        fun getVerifyCode(req: GetVerCodeRequest, baseObserver: BaseObserver<*>): Disposable
        fun checkPhone(req: PhoneRequest, baseObserver: BaseObserver<*>): Disposable
    }

    interface View : BaseView {
        /**
         * The TextView given to the presenter's getVerifyCode is handed back here, so the view
         * knows which control to start the countdown on.
         */
        fun responseGetVerCode(tv: TextView, success: Boolean)
        fun responseGetVerImgCode(response: GetVerImageCodeResponse)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getVerifyImgCode(req: GetVerImageCodeRequest)
        abstract fun bindPhone(req: PhoneRequest)
        abstract fun getVerifyCode(tv: TextView, req: GetVerCodeRequest)
        abstract fun checkPhone(req: PhoneRequest)
    }
}
