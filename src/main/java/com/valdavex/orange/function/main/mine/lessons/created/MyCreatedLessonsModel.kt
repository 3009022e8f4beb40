/*
 * Passes the created-lessons request straight to the shared ApiRetrofit instance and returns its
 * Disposable; no state is kept here.
 */
package com.valdavex.orange.function.main.mine.lessons.created

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.request.MyLessonRequest
import io.reactivex.disposables.Disposable

class MyCreatedLessonsModel : MyCreatedLessonsContract.Model {

    override fun myCreateLessonList(req: MyLessonRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().myCreateLessonList(req, baseObserver)
    }

}
