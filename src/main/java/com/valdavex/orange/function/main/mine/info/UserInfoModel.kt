/*
 * Forwards profile change requests to the shared ApiRetrofit instance and returns its Disposable,
 * so the caller can cancel the request while the given observer receives the result.
 */
package com.valdavex.orange.function.main.mine.info

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.request.ModifyUserInfoRequest
import io.reactivex.disposables.Disposable

class UserInfoModel : UserInfoContract.Model {


    override fun modifyUserInfo(req: ModifyUserInfoRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().modifyUserInfo(req, baseObserver)
    }
}
