/*
 * Delegates both schedule queries straight to the shared ApiRetrofit instance and returns its
 * Disposable, leaving the caller to manage it.
 */
package com.valdavex.orange.function.main.schedule

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit

import io.reactivex.disposables.Disposable

class ScheduleModel : ScheduleContract.Model {

    override fun getTowWeekLessons(studyType: Int, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getTowWeekLessons(studyType, baseObserver)
    }

    override fun getScheduleForWeek(
        startTime: String,
        endTime: String,
        baseObserver: BaseObserver<*>
    ): Disposable {
        // The first argument is always 1 here, whatever the caller passes.
        return ApiRetrofit.getInstance().getScheduleForWeek(1, startTime, endTime, baseObserver)
    }
}
