/*
 * Serves the model side of the contract by passing the user id and observer straight to the shared
 * ApiRetrofit instance, then returning its Disposable unchanged.
 */
package com.valdavex.orange.function.details.user

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit

import io.reactivex.disposables.Disposable

class UserDetailsModel : UserDetailsContract.Model {

    override fun requestUserInfo(
        userId: Long,
        baseObserver: BaseObserver<*>
    ): Disposable {
        val disposable = ApiRetrofit.getInstance()
            .reqUserInfo(userId, baseObserver)
        return disposable
    }
}
