/*
 * Fetches the KaCha token and stores it through OrangeLocalInfo, but only while the user is logged
 * in and no token is saved yet. checkKaChaTokenOk reports whether a token exists; when none does,
 * it shows a waiting message on the view and starts that fetch.
 */
package com.valdavex.orange.function.main.ka_cha

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.L
import com.valdavex.orange.model.request.KaChaLoginRequest
import com.valdavex.orange.model.response.KaChaLoginResponse
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo

import io.reactivex.functions.Consumer

class KaChaPresenter :KaChaContract.Presenter (){

    internal var mModel: KaChaContract.Model = KaChaModel()

    /**
     * Repeated calls after a success send no request, because the stored token is then non-empty.
     * The subscription is registered through addDisposable.
     */
    override fun kaChaLogin() {
        if (LocalInfo.isLogin() && OrangeLocalInfo.geKaChaToken().isEmpty())addDisposable(mModel.kaChaLogin(KaChaLoginRequest(), BaseObserver(Consumer<KaChaLoginResponse> {
            L.e("成功获取咔嚓token:${it.token}")
            OrangeLocalInfo.saveKaChaToken(it.token!!)
        })))
    }


    override fun checkKaChaTokenOk(): Boolean {
        val check = OrangeLocalInfo.geKaChaToken().isNotEmpty()
        if (!check){
            mView?.showMsg("使用权限获取中...")
            kaChaLogin()
        }
        // Returns the result of the check made before the login started, so a call that starts a
        // login returns false even if the token arrives moments later.
        return check
    }

}
