/*
 * Defines the MVP contract for the profile screen. The view only hears modifyUserInfoSuccess. The
 * presenter offers photo, sex and general info changes plus the phone check rule. The model sends
 * one request and returns a Disposable the presenter can track.
 */
package com.valdavex.orange.function.main.mine.info

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.ModifyUserInfoRequest
import io.reactivex.disposables.Disposable

interface UserInfoContract{
    interface View : BaseView{
        fun modifyUserInfoSuccess()
    }
    abstract class Presenter : BasePresenter<View>(){
        abstract fun modifyUserInfo(req: ModifyUserInfoRequest)

        abstract fun modifyUserPhoto(filePath:String)

        abstract fun modifySex(value:String)

        abstract fun mustCheckPhone() : Boolean
    }
    interface Model : BaseModel{
        fun modifyUserInfo(req: ModifyUserInfoRequest,baseObserver: BaseObserver<*>): Disposable

    }
}
