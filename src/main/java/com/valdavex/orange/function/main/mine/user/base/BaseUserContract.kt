/*
 * Declares the user screen's contract: the presenter fetches user info through the model, which
 * takes an observer and returns a Disposable, and the view receives the result, or null.
 */
package com.valdavex.orange.function.main.mine.user.base

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.entity.UserInfoBean

import io.reactivex.disposables.Disposable

interface BaseUserContract {
    interface View : BaseView {
        fun responseUserInfo(info: UserInfoBean?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getUserInfo()
    }

    interface Model : BaseModel {
        fun getUserInfo(baseObserver: BaseObserver<*>):Disposable
    }
}
