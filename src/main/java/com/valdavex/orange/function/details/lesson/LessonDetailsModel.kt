/*
 * Implements the model by forwarding each call unchanged to the shared ApiRetrofit instance. It
 * passes the caller's observer through and returns the Disposable that comes back. It holds no
 * state, so one instance serves every request of the presenter.
 */
package com.valdavex.orange.function.details.lesson

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.model.request.GetPingXXRequest
import com.valdavex.orange.model.request.SendWXNoticeRequest
import com.valdavex.orange.model.request.UpdateVideoTimeRequest

import io.reactivex.disposables.Disposable

class LessonDetailsModel : LessonDetailsContract.Model {

    override fun getInfo(lessonId: String, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getLessonInfo(lessonId, baseObserver)
    }

    override fun getPingCharge(request: GetPingXXRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getPingCharge(request, baseObserver)
    }

    override fun getVideoRecord(classroomId: String, classroomVideoId: String, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getVideoRecord(classroomId, classroomVideoId, baseObserver)
    }

    override fun updateVideoTime(req: UpdateVideoTimeRequest, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().updateVideoTime(req, baseObserver)
    }

    /**
     * The presenter sets the notice type before calling this method: 3 after the 30-second timer,
     * and 2 when playback stops.
     */
    override fun sendVideoWXNotice(req: SendWXNoticeRequest, baseObserver: BaseObserver<*>): Disposable {
       return ApiRetrofit.getInstance().sendWXNotice(req, baseObserver)
    }

}
