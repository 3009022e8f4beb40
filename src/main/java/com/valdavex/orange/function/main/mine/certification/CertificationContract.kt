/*
 * Defines the verification screen's MVP contract: the view asks the presenter to upload a photo
 * for a slot, submit name and ID, or fetch the current record. The presenter reports back through
 * uploadFileSuccess and responseData, and the model issues the requests, returning a Disposable
 * for each.
 */
package com.valdavex.orange.function.main.mine.certification

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.CertificationRequest
import com.valdavex.orange.model.response.UserAuthenResponse

import io.reactivex.disposables.Disposable

interface CertificationContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun uploadFile(path: String, position: Int)
        abstract fun setUserAuthen(realName: String, idCard: String)
        abstract fun getUserAuthen()
    }

    interface View : BaseView {
        fun uploadFileSuccess(position: Int, path: String)
        fun responseData(data: UserAuthenResponse)
    }

    interface Model : BaseModel {
        fun setUserAuthen(req: CertificationRequest, baseObserver: BaseObserver<*>): Disposable
        fun getUsrAuthenInfo(baseObserver: BaseObserver<*>): Disposable
    }
}
