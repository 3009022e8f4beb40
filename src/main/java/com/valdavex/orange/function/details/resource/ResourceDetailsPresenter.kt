/*
 * Builds the observers for the two courseware requests and routes their results to the view.
 */
package com.valdavex.orange.function.details.resource

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.BuildUtil
import com.valdavex.orange.model.response.ResourcesResponse
import io.reactivex.functions.Consumer

class ResourceDetailsPresenter : ResourceDetailsContract.Presenter() {

    internal var mModel: ResourceDetailsContract.Model

    init {
        mModel = ResourceDetailsModel()
    }

    override fun getInfo(courseWareId: String) {
        // The Disposable is registered with addDisposable. Success passes the info to the view,
        // and failure shows the error message. If mView is null, both callbacks do nothing.
        addDisposable(mModel.getInfo(courseWareId, BaseObserver(mView,
                Consumer<ResourcesResponse> { info ->
                    mView?.responseInfo(info)
                },
                Consumer<Throwable> {
                    mView?.showMsg(it?.message)
                })))
    }

    override fun addResourceCredit(courseWareId: String) {
        // This Disposable is not registered, and the observer gets no view. Success only shows a
        // message in debug builds.
        mModel.addResourceCredit(courseWareId, BaseObserver(Consumer<EmptyBean> {
            if (BuildUtil.isApkInDebug()) {
                mView?.showMsg("（测试版提示）成功预览够了足够时间，给你加学分~!!恭喜恭喜")
            }
        }))
    }
}
