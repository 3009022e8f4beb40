/*
 * Picks the list by user type: STUDENT loads bought resources, and any other value loads created
 * ones. Each request gets a fresh observer. On success it passes the list to the view, and on
 * failure it reports null with success false, then shows the error message. Each Disposable is
 * registered through addDisposable.
 */
package com.valdavex.orange.function.main.mine.resources

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.model.response.ResourcesResponse

import io.reactivex.functions.Consumer

class MyResourcesPresenter : MyResourcesContract.Presenter() {

    private val mModel: MyResourcesContract.Model = MyResourcesModel()

    override fun requestData(userType: Int, page: Int) {
        if (userType == MyResourcesFragment.STUDENT){
            addDisposable(mModel.myBoughtResources(page, getBaseObserver()))
        } else {
            addDisposable(mModel.myCreateResources(page, getBaseObserver()))
        }
    }

    private fun getBaseObserver(): BaseObserver<List<ResourcesResponse>> {
        return BaseObserver(Consumer {
            mView?.responseData(it, true)
        }, Consumer {
            mView?.responseData(null, false)
            mView?.showMsg(it.message)
        })
    }

}
