/*
 * Drives the withdraw screen: each action sends its request through the model with an observer
 * whose callbacks update the view, and registers the resulting Disposable through addDisposable.
 * The withdrawal and verify-code requests also hand the view to BaseObserver, while the image-code
 * request does not.
 */
package com.valdavex.orange.function.wallet.withdraw

import android.widget.Button
import android.widget.TextView
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.valdavex.orange.R
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.WithdrawApplyRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse
import io.reactivex.functions.Consumer

class WithdrawPresenter : WithdrawContract.Presenter() {

    internal var mModel: WithdrawContract.Model = WithdrawModel()

    override fun withdrawApply(btn: Button, req: WithdrawApplyRequest) {
        // Disabling the button first blocks repeat taps while the request is pending;
        // EnableButtonAction is given to the observer to turn it back on.
        btn.isEnabled = false
        addDisposable(
            mModel.withdrawApply(req,
                BaseObserver(mView, Consumer<EmptyBean> {
                    // On success the view shows the confirmation string and its activity finishes,
                    // which closes the screen.
                    mView?.showMsg(mView?.vActivity?.getString(R.string.withdraw_apply_success))
                    mView?.vActivity?.finish()
                },
                    EnableButtonAction(btn)
                    )
            )
        )
    }

    override fun getVerifyImgCode(req: GetVerImageCodeRequest) {
        addDisposable(
            mModel.getVerifyImgCode(
                req, BaseObserver(
                    Consumer<GetVerImageCodeResponse> { response ->
                        response as GetVerImageCodeResponse
                        mView?.responseGetVerImgCode(response)
                    },
                    Consumer { throwable ->
                        mView?.showMsg(throwable.message)
                    }
                )
            )
        )
    }

    override fun getVerifyCode(tv: TextView, req: GetVerCodeRequest) {
        addDisposable(
            mModel.getVerifyCode(
                req, BaseObserver(
                    mView,
                    Consumer<Any> {
                        // The TextView is passed back unchanged with the outcome, so the view can
                        // update that widget.
                        mView?.responseGetVerCode(tv, true)
                    },
                    Consumer { throwable ->
                        mView?.responseGetVerCode(tv, false)
                        mView?.showMsg(throwable.message)
                    }
                )
            )
        )
    }
}
