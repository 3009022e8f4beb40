/*
 * Model for the user screen that passes the observer straight to the shared ApiRetrofit client's
 * user info request and returns its Disposable.
 */
package com.valdavex.orange.function.main.mine.user.base

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit

import io.reactivex.disposables.Disposable

class BaseUserModel : BaseUserContract.Model {


    override fun getUserInfo(baseObserver:BaseObserver<*>): Disposable =
        ApiRetrofit.getInstance().getUserInfo(baseObserver)

}
