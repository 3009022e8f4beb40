package com.valdavex.orange.function.main.ka_cha

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.KaChaRetrofit
import com.valdavex.orange.model.request.KaChaLoginRequest

import io.reactivex.disposables.Disposable

/**
 * Sends the Ka Cha login through the KaChaRetrofit singleton and returns its Disposable so the
 * caller can cancel the request.
 */
class KaChaModel : KaChaContract.Model {
    override fun kaChaLogin(req: KaChaLoginRequest, baseObserver: BaseObserver<*>): Disposable {
        return KaChaRetrofit.getInstance().kaChaLogin(req, baseObserver)
    }
}
