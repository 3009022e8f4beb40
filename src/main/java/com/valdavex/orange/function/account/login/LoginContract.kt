/*
 * Declares the login MVP contract. The View receives verification-code results, and the Presenter
 * takes login and code requests from the screen. The Model sends each request with a BaseObserver
 * and returns the Disposable, so the presenter can track the call.
 */
package com.valdavex.orange.function.account.login

import android.widget.Button

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.LoginRequest
import com.valdavex.orange.model.request.OtherLoginRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse

import io.reactivex.disposables.Disposable

/**
 * 登录
 */
interface LoginContract {
    interface View : BaseView {
        /**
         * Called with true when the SMS code request succeeds and with false when it fails.
         */
        fun responseGetVerCode(success: Boolean)

        fun responseGetVerImgCode(imgUrl: GetVerImageCodeResponse)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun doLogin(btn: Button, req: LoginRequest)

        //发送手机验证码
        abstract fun getVerifyCode(req: GetVerCodeRequest)

        //获取滑动验证码
        abstract fun getVerifyImgCode(req: GetVerImageCodeRequest)

        /**
         * platformName selects the third-party platform, and type is forwarded inside
         * OtherLoginRequest.
         */
        abstract fun otherLogin(platformName: String, type: Int)
    }

    interface Model : BaseModel {
        fun doLogin(req: LoginRequest, baseObserver: BaseObserver<*>): Disposable
        fun getVerifyCode(req: GetVerCodeRequest, baseObserver: BaseObserver<*>): Disposable
        fun getVerifyImgCode(req: GetVerImageCodeRequest, baseObserver: BaseObserver<*>): Disposable

        fun otherLogin(req: OtherLoginRequest, baseObserver: BaseObserver<*>): Disposable

    }
}
