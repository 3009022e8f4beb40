/*
 * Defines the three roles of the lesson details screen. The view receives the lesson, the expand
 * package, a charge string and video records. The model starts each network call and returns its
 * Disposable. The presenter calls the model and pushes the results to the view.
 */
package com.valdavex.orange.function.details.lesson

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.GetPingXXRequest
import com.valdavex.orange.model.request.SendWXNoticeRequest
import com.valdavex.orange.model.request.UpdateVideoTimeRequest
import com.valdavex.orange.model.response.ClassroomResponse
import com.valdavex.orange.model.response.LessonChildVideoResponse
import com.valdavex.orange.model.response.LessonExpandUtilResponse
import com.valdavex.orange.model.response.LessonResponse

import io.reactivex.disposables.Disposable

interface LessonDetailsContract {
    /**
     * Callbacks that the presenter invokes with finished results. The shown presenter calls
     * responseExpandUtil from an OkHttp callback rather than from an observer.
     */
    interface View : BaseView {
        fun responseInfo(info: LessonResponse)
        fun responseExpandUtil(response: LessonExpandUtilResponse)
        fun getPingChargeSuccess(charge: String)
        fun getVideoRecordSuccess(bean: LessonChildVideoResponse)
    }

    /**
     * Each call takes a BaseObserver that receives the result, and returns the request's
     * Disposable so the caller can track it or drop it.
     */
    interface Model : BaseModel {
        fun getInfo(lessonId: String, baseObserver: BaseObserver<*>): Disposable
        fun getPingCharge(request: GetPingXXRequest, baseObserver: BaseObserver<*>): Disposable
        fun getVideoRecord(classroomId: String, classroomVideoId: String, baseObserver: BaseObserver<*>): Disposable
        fun updateVideoTime(req: UpdateVideoTimeRequest, baseObserver: BaseObserver<*>): Disposable
        fun sendVideoWXNotice(req: SendWXNoticeRequest, baseObserver: BaseObserver<*>): Disposable
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getInfo(lessonId: String)
        abstract fun getPingCharge(request: GetPingXXRequest)
        abstract fun init(lessonId: String)
        abstract fun getLessonDirectory(info: LessonResponse, type: Int, response: ((List<ClassroomResponse>) -> Unit))
        abstract fun getVideoRecord(bean: LessonChildVideoResponse)
        abstract fun updateVideoTime(req: UpdateVideoTimeRequest)
        abstract fun playVideoState(lessonId: String, classroomId: String, play: Boolean)
    }
}
