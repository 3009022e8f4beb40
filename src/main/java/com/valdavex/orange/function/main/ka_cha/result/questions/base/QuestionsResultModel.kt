/*
 * Carries out the contract's model by handing each request and observer to a shared client and
 * returning the client's `Disposable`, so the caller can cancel the call. The question lookup and
 * the wrong-question upload go to one client, and the wrong-book commit goes to another.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions.base

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.api.KaChaRetrofit
import com.valdavex.orange.model.request.GetQuestionByImgRequest
import com.valdavex.orange.model.request.UploadWrongQuestionRequest
import com.valdavex.orange.model.request.WrongBookCommitRequest
import io.reactivex.disposables.Disposable

class QuestionsResultModel : QuestionsResultContract.Model {

    override fun getQuestionByImg(
        req: GetQuestionByImgRequest,
        baseObserver: BaseObserver<*>
    ): Disposable {
        return ApiRetrofit.getInstance().getQuestionByImg(req, baseObserver)
    }

    override fun uploadWrongQuestion(
        req: UploadWrongQuestionRequest,
        baseObserver: BaseObserver<*>
    ): Disposable {
        return ApiRetrofit.getInstance().uploadWrongQuestion(req, baseObserver)
    }

    override fun wrongBookCommit(
        req: WrongBookCommitRequest,
        baseObserver: BaseObserver<*>
    ): Disposable {
        return KaChaRetrofit.getInstance().wrongBookCommit(req, baseObserver)
    }
}
