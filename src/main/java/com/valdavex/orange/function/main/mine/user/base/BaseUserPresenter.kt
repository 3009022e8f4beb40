/*
 * Presenter that loads user info through the model, saves it to the UserInfoBean cache, and then
 * pushes it to the view.
 */
package com.valdavex.orange.function.main.mine.user.base

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.model.entity.UserInfoBean

import io.reactivex.functions.Consumer

class BaseUserPresenter : BaseUserContract.Presenter() {


    /**
     * The field is internal and mutable, so another model can be assigned before getUserInfo is
     * called.
     */
    internal var mModel: BaseUserContract.Model = BaseUserModel()

    override fun getUserInfo() {
        // Adding the Disposable to the presenter lets the base class dispose it; the null-safe
        // mView calls skip the update if no view is attached.
        addDisposable(mModel.getUserInfo(BaseObserver(Consumer<UserInfoBean> {userInfoBean->
            UserInfoBean.save(userInfoBean)

            mView?.responseUserInfo(userInfoBean)
        },Consumer<Throwable> {e->
            mView?.showMsg(e.message)
        })))
    }

}
