/*
 * Declares the screen's three sides. The model holds network calls that each take an observer and
 * return a `Disposable`. The view gets the presenter's callbacks, and the presenter's abstract
 * operations are what the activity calls.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions.base

import android.util.ArrayMap
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.GetQuestionByImgRequest
import com.valdavex.orange.model.request.UploadWrongQuestionRequest
import com.valdavex.orange.model.request.WrongBookCommitRequest
import com.valdavex.orange.model.response.WrongBookPageResponse
import io.reactivex.disposables.Disposable

interface QuestionsResultContract {

    interface Model : BaseModel {
        fun getQuestionByImg(
            req: GetQuestionByImgRequest,
            baseObserver: BaseObserver<*>
        ): Disposable

        /**
         * 上传错题
         */
        fun uploadWrongQuestion(
            req: UploadWrongQuestionRequest,
            baseObserver: BaseObserver<*>
        ): Disposable

        /**
         * 提交错题本
         */
        fun wrongBookCommit(req: WrongBookCommitRequest, baseObserver: BaseObserver<*>): Disposable
    }

    interface View : BaseView {
        /**
         * 加载试题讲解HTML
         */
        fun loadQuestionHtmlContent()

        /**
         * Called when the question info cannot be loaded.
         */
        fun loadFail()

        /**
         * `num` is the question index the commit was made for.
         */
        fun wrongBookCommitSuccess(num: Int)
    }

    abstract class Presenter : BasePresenter<View>() {
        /**
         * `reqData` may be null; the activity passes null on its first request.
         */
        abstract fun requestQuestionInfo(data: WrongBookPageResponse, reqData: ArrayMap<Int, String>?)

        /**
         * `num` is the pager index of the question to commit.
         */
        abstract fun wrongBookCommit(data: WrongBookPageResponse, num: Int)
    }

}
