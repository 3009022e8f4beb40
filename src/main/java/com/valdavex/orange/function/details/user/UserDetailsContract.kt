/*
 * Defines the user details screen's three roles. The presenter's requestUserInfo asks the model,
 * which returns a Disposable for the request. The result reaches the view through
 * responseUserInfo, which also accepts null.
 */
package com.valdavex.orange.function.details.user

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.entity.UserInfoBean

import io.reactivex.disposables.Disposable

interface UserDetailsContract{

    interface View : BaseView {
        fun responseUserInfo(info: UserInfoBean?)
    }

    abstract class Presenter : BasePresenter<View>(){
        abstract fun requestUserInfo(userId: Long)
    }

    interface Model : BaseModel {
        fun requestUserInfo(userId: Long,baseObserver: BaseObserver<*>) : Disposable
    }
}
