/*
 * Requests the created-lessons list through the model and reports the outcome to the view. Success
 * sends the list with true; failure sends null with false, followed by the error message. The
 * subscription is registered with addDisposable.
 */
package com.valdavex.orange.function.main.mine.lessons.created

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.model.request.MyLessonRequest
import com.valdavex.orange.model.response.LessonResponse
import io.reactivex.functions.Consumer

class MyCreatedLessonsPresenter : MyCreatedLessonsContract.Presenter() {

    private val mModel: MyCreatedLessonsContract.Model = MyCreatedLessonsModel()

    override fun requestData(req: MyLessonRequest) {
        addDisposable(mModel.myCreateLessonList(req, BaseObserver(
                Consumer<List<LessonResponse>> {
                    mView?.responseData(it, true)
                },
                Consumer {
                    mView?.responseData(null, false)

                    mView?.showMsg(it.message)
                }
        )))
    }

}
