/*
 * Defines the MVP split for password recovery. The View receives the SMS-code and captcha results.
 * The Presenter exposes the three user actions: requesting an SMS code, submitting the recovery
 * and loading a captcha. The Model performs the matching network calls, each taking a BaseObserver
 * for the result and returning a Disposable for cancellation.
 */
package com.valdavex.orange.function.account.set.password.find

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.FindPasswordRequest
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse

import io.reactivex.disposables.Disposable

interface FindPasswordContract {
    interface View : BaseView {

        /**
         * The success flag lets the view choose between starting the countdown and reloading the
         * captcha.
         */
        fun responseGetVerCode(success: Boolean)

        /**
         * The response carries the captcha image as base64, which the view loads into its image
         * view.
         */
        fun responseGetVerImgCode(response: GetVerImageCodeResponse)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getVerifyCode(req: GetVerCodeRequest)

        abstract fun findPassword(req: FindPasswordRequest)

        abstract fun getVerifyImgCode(req: GetVerImageCodeRequest)
    }

    interface Model : BaseModel {
        /**
         * The observer is typed BaseObserver<*>, so the Model does not fix the response type and
         * leaves parsing to the observer supplied by the caller.
         */
        fun getVerifyCode(req: GetVerCodeRequest, baseObserver: BaseObserver<*>): Disposable

        fun findPassword(req: FindPasswordRequest, baseObserver: BaseObserver<*>): Disposable

        fun getVerifyImgCode(req: GetVerImageCodeRequest, baseObserver: BaseObserver<*>): Disposable
    }
}
