/*
 * Implements the login model by forwarding each request and its observer to the ApiRetrofit
 * singleton. It returns the Disposable that the singleton gives back, and it keeps no state of its
 * own.
 */
package com.valdavex.orange.function.account.login

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.LoginRequest
import com.valdavex.orange.model.request.OtherLoginRequest

import io.reactivex.disposables.Disposable

class LoginModel : LoginContract.Model {
    /**
     * LoginPresenter passes the returned Disposable to addDisposable, as it does for each of these
     * four calls.
     */
    override fun doLogin(req: LoginRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().doLogin(req, baseObserver)
    }

    override fun getVerifyImgCode(req: GetVerImageCodeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVerifyImgCode(req, baseObserver)
    }

    override fun getVerifyCode(req: GetVerCodeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVerifyCode(req, baseObserver)
    }

    override fun otherLogin(req: OtherLoginRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().otherLogin(req, baseObserver)
    }
}
