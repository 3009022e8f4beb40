/*
 * Sends phone-binding, verification-code, image-code and phone-check requests through the model
 * and hands each result back to the view. Every subscription is registered with addDisposable.
 * Except for the image-code call, each observer is also given mView. When a binding succeeds, the
 * saved UserInfoBean phone is updated and the screen closes with RESULT_OK. A successful phone
 * check closes the screen the same way.
 */
package com.valdavex.orange.function.account.set.phone

import android.app.Activity
import android.widget.TextView
import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.R
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.PhoneRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse
import io.reactivex.functions.Consumer
import com.zenbetor.me2.library.api.response.EmptyBean

class SetPhonePresenter : SetPhoneContract.Presenter() {

    internal var mModel: SetPhoneContract.Model = SetPhoneModel()

    override fun bindPhone(req: PhoneRequest) {
        addDisposable(mModel.bindPhone(req, BaseObserver<EmptyBean>(mView, Consumer {
            if (mView != null) {
                mView?.showMsg(mView?.vActivity?.getString(R.string.tv_bing_success))
            }

            // The local user record changes only after the server accepts the binding, so a failed
            // call leaves the saved phone untouched.
            val bean = UserInfoBean.get()
            bean.userPhone = req.phone
            UserInfoBean.save(bean)

            finish()
        }, Consumer { e -> if (mView != null) mView?.showMsg(e?.message) })))
    }

    override fun getVerifyCode(tv: TextView, req: GetVerCodeRequest) {
        // The same TextView is passed back with true on success or false on failure, and a failure
        // also shows the error message.
        addDisposable(mModel.getVerifyCode(req, BaseObserver<Any>(mView, Consumer { if (mView != null) mView?.responseGetVerCode(tv, true) }, Consumer { e ->
            if (mView != null) {
                mView?.responseGetVerCode(tv, false)
                mView?.showMsg(e.message)
            }
        })))
    }

    override fun getVerifyImgCode(req: GetVerImageCodeRequest) {
        // Unlike the other calls, this observer is built without mView.
        addDisposable(mModel.getVerifyImgCode(req, BaseObserver(Consumer<GetVerImageCodeResponse> { response -> if (mView != null) mView?.responseGetVerImgCode(response) }, Consumer { e -> if (mView != null) mView?.showMsg(e.message) })))
    }

    override fun checkPhone(req: PhoneRequest) {
        addDisposable(mModel.checkPhone(req, BaseObserver<EmptyBean>(mView, Consumer { finish() }, Consumer { e -> if (mView != null) mView?.showMsg(e?.message) })))
    }

    /**
     * The result is set before finish() so that it is already in place when the activity closes.
     */
    private fun finish() {
        if (mView != null) {
            mView?.vActivity?.setResult(Activity.RESULT_OK)
        }
        if (mView != null) {
            mView?.vActivity?.finish()
        }
    }
}
