/*
 * Requests a user's info through the model and routes the outcome to the view. Success goes to
 * responseUserInfo, and a failure shows the exception's message.
 */
package com.valdavex.orange.function.details.user

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.model.entity.UserInfoBean

import io.reactivex.functions.Consumer

class UserDetailsPresenter : UserDetailsContract.Presenter() {

    internal var mModel: UserDetailsContract.Model = UserDetailsModel()

    override fun requestUserInfo(userId: Long) {
        addDisposable(mModel.requestUserInfo(userId,BaseObserver(
            mView, Consumer<UserInfoBean> { bean -> mView?.responseUserInfo(bean) },
            Consumer<Throwable> { e -> mView?.showMsg(e?.message) })))
    }
}
