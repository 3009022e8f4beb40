/*
 * Groups the MVP parts of the resource details screen. The Model wraps the two network calls and
 * returns their Disposable, and the Presenter exposes the same operations taking only a courseware
 * id. The View receives the fetched ResourcesResponse.
 */
package com.valdavex.orange.function.details.resource

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.response.ResourcesResponse
import io.reactivex.disposables.Disposable

interface ResourceDetailsContract {

    interface Model : BaseModel {

        fun getInfo(courseWareId: String, baseObserver: BaseObserver<*>): Disposable

        //添加资源学分
        fun addResourceCredit(courseWareId: String, baseObserver: BaseObserver<*>): Disposable
    }

    interface View : BaseView {

        fun responseInfo(info: ResourcesResponse)

    }

    abstract class Presenter : BasePresenter<View>() {

        abstract fun getInfo(courseWareId: String)

        abstract fun addResourceCredit(courseWareId: String)
    }

}
