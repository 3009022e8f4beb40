/*
 * Declares the MVP contract for the created-lessons screen. The view receives a lesson list or a
 * failure flag, the presenter accepts a paging request, and the model returns a Disposable for
 * each network call so the presenter can cancel it.
 */
package com.valdavex.orange.function.main.mine.lessons.created

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.MyLessonRequest
import com.valdavex.orange.model.response.LessonResponse
import io.reactivex.disposables.Disposable

interface MyCreatedLessonsContract {

    interface View : BaseView {
        fun responseData(list: List<LessonResponse>?, success: Boolean)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestData(req: MyLessonRequest)
    }

    interface Model : BaseModel {
        fun myCreateLessonList(req: MyLessonRequest, baseObserver: BaseObserver<*>): Disposable
    }

}
