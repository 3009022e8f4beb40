/*
 * Drives password recovery: each method passes a request and a BaseObserver to the Model, and
 * hands the returned Disposable to addDisposable. Every callback touches the view only after
 * checking that mView is non-null. Errors are shown as the throwable's message. A successful reset
 * shows a success toast and then finishes the view's activity.
 */
package com.valdavex.orange.function.account.set.password.find

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.valdavex.orange.R
import com.valdavex.orange.model.request.FindPasswordRequest
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse

import io.reactivex.functions.Consumer

class FindPasswordPresenter : FindPasswordContract.Presenter() {
    /**
     * Defaults to FindPasswordModel; being an internal var, it can be replaced from within the
     * module.
     */
    internal var mModel: FindPasswordContract.Model = FindPasswordModel()

    override fun getVerifyImgCode(req: GetVerImageCodeRequest) {
        // Only this request builds its BaseObserver without the view, passing just the two
        // consumers.
        addDisposable(mModel.getVerifyImgCode(req, BaseObserver(Consumer<GetVerImageCodeResponse> { response -> if (null != mView) this@FindPasswordPresenter.mView!!.responseGetVerImgCode(response) },
                Consumer<Throwable> { e ->
                    if (null != mView) this@FindPasswordPresenter.mView!!.showMsg(e.message)
                })))
    }

    override fun getVerifyCode(req: GetVerCodeRequest) {
        addDisposable(mModel.getVerifyCode(req, BaseObserver(mView, Consumer<Any> {
            if (null != mView) this@FindPasswordPresenter.mView!!.responseGetVerCode(true)
        }, Consumer<Throwable> { e ->
            if (null != mView) this@FindPasswordPresenter.mView!!.responseGetVerCode(false)
            if (null != mView) this@FindPasswordPresenter.mView!!.showMsg(e.message)
        })))
    }

    override fun findPassword(req: FindPasswordRequest) {
        addDisposable(mModel.findPassword(req, BaseObserver(mView, Consumer<EmptyBean> {
            if (null != mView)
                // If getVActivity returns null, showMsg is called with null instead of the success
                // text.
                this@FindPasswordPresenter.mView!!.showMsg(mView?.getVActivity()?.getString(R.string.toast_find_password_success))
            if (null != mView)
                this@FindPasswordPresenter.mView!!.getVActivity()?.finish()
        }, Consumer<Throwable> { e ->
            if (null != mView) this@FindPasswordPresenter.mView!!.showMsg(e.message)
        })))
    }
}
