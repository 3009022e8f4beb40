/*
 * Forwards each bought-lessons contract call to the shared ApiRetrofit instance, which takes the
 * observer and returns the subscription's Disposable so the presenter can track and cancel it. No
 * state is kept here, so every call is a direct pass-through.
 */
package com.valdavex.orange.function.main.mine.lessons.bought

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.entity.MemoryStateBean
import com.valdavex.orange.model.request.MyLessonRequest
import io.reactivex.disposables.Disposable

class MyBoughtLessonsModel : MyBoughtLessonsContract.Model {

    override fun myBoughtLessonList(req: MyLessonRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().myBoughtLessonList(req, baseObserver)
    }

    override fun refundApply(lessonId: String, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().refundApply(lessonId, "", baseObserver)
    }

    override fun setMemoryStateNotification(req: MemoryStateBean, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().setMemoryStateNotification(req, baseObserver)
    }

    /**
     * The presenter uses this to reload user info before turning the memory notification on.
     */
    override fun getUserInfo(baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getUserInfo(baseObserver)
    }

}
