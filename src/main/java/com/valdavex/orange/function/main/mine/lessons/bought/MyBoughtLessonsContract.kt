/*
 * Declares the Model, View and Presenter roles for the bought-lessons screen. Each Model call
 * takes a BaseObserver and returns a Disposable. The fragment drives the Presenter through
 * requestData, checkMemoryState, changeMemoryState and refundApply, and it receives results
 * through the View callbacks.
 */
package com.valdavex.orange.function.main.mine.lessons.bought

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.entity.MemoryStateBean
import com.valdavex.orange.model.request.MyLessonRequest
import com.valdavex.orange.model.response.LessonResponse

import io.reactivex.disposables.Disposable

interface MyBoughtLessonsContract {

    interface Model : BaseModel {
        /**
         * 获取我的课程列表
         */
        fun myBoughtLessonList(req: MyLessonRequest, baseObserver: BaseObserver<*>): Disposable

        fun getUserInfo(baseObserver: BaseObserver<*>): Disposable

        /**
         * set memory state && wx notification
         */
        fun setMemoryStateNotification(req: MemoryStateBean, baseObserver: BaseObserver<*>): Disposable

        fun refundApply(lessonId: String, baseObserver: BaseObserver<*>): Disposable
    }

    interface View : BaseView {
        /**
         * 数据返回
         */
        fun responseData(list: List<LessonResponse>?, success: Boolean)

        fun setMemoryState()

        /*
         * if open memory fail
         */
        fun openMemoryFailUnboundWX()


        /**
         * Receives the same position that was passed to refundApply, so the fragment can remove
         * that row.
         */
        fun refundApplySuccess(position: Int)
    }

    abstract class Presenter : BasePresenter<View>() {
        /**
         * 我已购买的课程
         */
        abstract fun requestData(req: MyLessonRequest)

        abstract fun checkMemoryState()

        abstract fun setMemoryStateNotification(open: Boolean)

        abstract fun changeMemoryState(open: Boolean)

        /**
         * position is not needed for the request itself; it is carried through so the View can
         * remove the matching row.
         */
        abstract fun refundApply(lessonId: String, position: Int)
    }
}
