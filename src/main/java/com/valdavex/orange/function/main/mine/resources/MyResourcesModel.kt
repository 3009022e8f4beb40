/*
 * Thin model that forwards each list request to the shared ApiRetrofit instance, passing the page
 * and observer through unchanged and returning the request's Disposable for the presenter to
 * track.
 */
package com.valdavex.orange.function.main.mine.resources

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit

import io.reactivex.disposables.Disposable

class MyResourcesModel : MyResourcesContract.Model {
    override fun myCreateResources(page: Int, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().myCreateResources(page, baseObserver)
    }

    override fun myBoughtResources(page: Int, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().myBoughtResources(page, baseObserver)
    }
}
