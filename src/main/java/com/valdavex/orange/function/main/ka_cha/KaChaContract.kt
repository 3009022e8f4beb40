/*
 * Declares the Ka Cha screen's MVP contract: the model makes the login call and returns its
 * Disposable, and the presenter checks the token and starts the login for a plain view.
 */
package com.valdavex.orange.function.main.ka_cha

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.KaChaLoginRequest

import io.reactivex.disposables.Disposable

interface KaChaContract {

    interface Model : BaseModel {
        fun kaChaLogin(req: KaChaLoginRequest, baseObserver: BaseObserver<*>): Disposable
    }

    interface View : BaseView

    abstract class Presenter : BasePresenter<View>() {

        abstract fun checkKaChaTokenOk(): Boolean

        abstract fun kaChaLogin()
    }
}
