/*
 * Defines the MVP roles for the resource list: the fragment implements View, MyResourcesPresenter
 * extends Presenter, and Model wraps the created and bought list calls, each returning a
 * Disposable.
 */
package com.valdavex.orange.function.main.mine.resources

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.model.response.ResourcesResponse

import io.reactivex.disposables.Disposable

interface MyResourcesContract {

    abstract class Presenter : com.zenbetor.me2.library.mvp.BasePresenter<View>() {
        abstract fun requestData(userType: Int, page: Int)
    }

    interface View : com.zenbetor.me2.library.mvp.BaseView {
        fun responseData(data: List<ResourcesResponse>?, success: Boolean)
    }

    interface Model : com.zenbetor.me2.library.mvp.BaseModel {
        fun myCreateResources(page: Int, baseObserver: BaseObserver<*>): Disposable

        fun myBoughtResources(page: Int, baseObserver: BaseObserver<*>): Disposable
    }

}
