/*
 * Forwards both courseware requests to the shared ApiRetrofit instance, passing on the caller's
 * observer. It returns the Disposable so the presenter decides whether to track it.
 */
package com.valdavex.orange.function.details.resource

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import io.reactivex.disposables.Disposable

class ResourceDetailsModel : ResourceDetailsContract.Model {

    override fun getInfo(courseWareId: String, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().courseWareInfo(courseWareId, baseObserver)
    }

    override fun addResourceCredit(courseWareId: String, baseObserver: BaseObserver<*>)
            : Disposable {
        return ApiRetrofit.getInstance().courseWareLookCredits(courseWareId, baseObserver)
    }

}
