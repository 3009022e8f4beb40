/*
 * Contract for the schedule screen. The presenter loads lessons for two weeks by study type, or a
 * schedule for a given week. The model turns these into requests with an observer and returns a
 * Disposable, and the view receives the resulting lists.
 */
package com.valdavex.orange.function.main.schedule

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.entity.WeekDayScheduleBean
import com.valdavex.orange.model.response.WeekScheduleResponse

import io.reactivex.disposables.Disposable

interface ScheduleContract {

    interface View : BaseView {

        /**
         * The success flag lets the view tell a failed load apart from an empty list.
         */
        fun responseData(list: List<WeekScheduleResponse>?, success: Boolean)

        fun scheduleForWeekResponseData(data: List<WeekScheduleResponse?>?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun getTowWeekLessons(studyType: Int)
        abstract fun getScheduleForWeek(weekList: List<WeekDayScheduleBean>)
        abstract fun needRefresh(): Boolean

    }

    interface Model : BaseModel {
        fun getTowWeekLessons(studyType: Int, baseObserver: BaseObserver<*>): Disposable
        /**
         * Takes the week's start and end as strings.
         */
        fun getScheduleForWeek(startTime: String, endTime: String,baseObserver: BaseObserver<*>):Disposable

    }


}
