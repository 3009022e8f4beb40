/*
 * Loads lesson data for a schedule view and reshapes a week's lessons into a grid.
 * getTowWeekLessons forwards its result list straight to the view, while getScheduleForWeek takes
 * the date range from the first and last entries of weekList and hands the result to
 * getCalendarSchedule. That method files each lesson under its calendar day, then flattens the
 * days into one list: first the morning rows, then the afternoon rows, with one cell per day in
 * each row and null for an empty cell. Every subscription is registered through addDisposable, and
 * mView is null-checked before every callback.
 */
package com.valdavex.orange.function.main.schedule

import com.blankj.utilcode.util.TimeUtils
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.RxJavaUtils
import com.zenbetor.me2.library.utils.DateUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.orange.model.entity.WeekDayScheduleBean
import com.valdavex.orange.model.response.WeekScheduleResponse

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SchedulePresenter : ScheduleContract.Presenter() {

    /**
     * Not private, so it can be replaced with another Model.
     */
    internal var mModel: ScheduleContract.Model = ScheduleModel()

    // 数据刷新的时间
    private var refreshTime: Long = 0L

    /**
     * 是否需要刷新数据：
     * 如果上次刷新时间不是当天，就刷新数据
     */
    override fun needRefresh(): Boolean {
        // Still true when refreshTime is 0, so the first check asks for a refresh.
        return !TimeUtils.isToday(refreshTime)
    }

    override fun getTowWeekLessons(studyType: Int) {
        // The time is stored before the request runs, so a failed load also makes needRefresh
        // false until the day changes.
        refreshTime = System.currentTimeMillis()
        addDisposable(
            mModel.getTowWeekLessons(
                studyType,
                BaseObserver(
                    Consumer<List<WeekScheduleResponse>> {
                        mView?.responseData(it, true)
                    },
                    Consumer {
                        // On error the view receives null with a false flag, followed by the error
                        // message.
                        mView?.responseData(null, false)
                        mView?.showMsg(it.message)
                    }
                )
            )
        )
    }

    override fun getScheduleForWeek(weekList: List<WeekDayScheduleBean>) {
        // weekList must be non-empty and in date order, because its first and last entries bound
        // the query; an empty list throws here.
        val startTime = TimeUtils.millis2String(weekList[0].timeInMillis, "yyyy-MM-dd")
        val endTime =
            TimeUtils.millis2String(weekList[weekList.size - 1].timeInMillis, "yyyy-MM-dd")

        addDisposable(
            mModel.getScheduleForWeek(
                startTime, endTime,
                BaseObserver(
                    Consumer { t: List<WeekScheduleResponse> ->
                        getCalendarSchedule(weekList, t)
                    },
                    Consumer {
                        // A failed request still reaches the view, as null, through the empty-data
                        // branch of getCalendarSchedule.
                        getCalendarSchedule(weekList, null)
                        ToastUtil.show(it.message)
                    }
                )
            )
        )
    }

    /**
     * 1、把课程列表按日期拆分到每天，然后再按上下午拆分显示
     * 2、先查询每天上课数量最多的上午的多少节课，再查询最多的下午多少节课
     */
    private fun getCalendarSchedule(
        weekList: List<WeekDayScheduleBean>?,
        lessonData: List<WeekScheduleResponse>?
    ) {
        // An empty result or empty week sends null instead of an empty grid.
        if (lessonData.isNullOrEmpty() || weekList.isNullOrEmpty()) {
            mView?.scheduleForWeekResponseData(null)
            return
        }
        addDisposable(
            Observable.just(lessonData)
                // 把课表数据塞入每天的位置
                .map { t ->
                    val s = ArrayList<WeekDayScheduleBean>(weekList.size)
                    weekList.forEach { v ->
                        val b = WeekDayScheduleBean()
                        b.timeInMillis = v.timeInMillis
                        s.add(b)
                    }
                    t.forEach { s1 ->
                        for (s2 in s) {
                            // Each lesson goes to the first day on the same calendar day; a lesson
                            // that matches no day in the week is dropped.
                            if (DateUtil.isSameDay(TimeUtils.string2Millis(s1.factStartTime), s2.timeInMillis)) {
                                s2.addLessonSchedule(s1)
                                break
                            }
                        }
                    }
                    return@map s
                }
                // 安排每天的课程表
                .map { t ->
                    val s = ArrayList<WeekScheduleResponse?>()
                    // The largest morning and afternoon counts over all days set the number of
                    // grid rows in each half.
                    var amMaxCount = 0
                    var pmMaxCount = 0
                    t.forEach { s1 ->
                        if (s1.amLessonCount > amMaxCount) {
                            amMaxCount = s1.amLessonCount
                        }
                        if (s1.pmLessonCount > pmMaxCount) {
                            pmMaxCount = s1.pmLessonCount
                        }
                    }
                    L.e("本周最多课程数量上午：$amMaxCount 下午：$pmMaxCount")

                    // 计算上午
                    for (amIndex in 0 until amMaxCount) {
                        t.forEach { s1 ->
                            if (s1.amLessonCount - 1 >= amIndex) {
                                s.add(s1.lessonData!![amIndex])
                            } else {
                                s.add(null)
                            }
                        }
                    }
                    // 计算下午
                    for (pmIndex in 0 until pmMaxCount) {
                        t.forEach { s1 ->
                            if (s1.pmLessonCount - 1 >= pmIndex) {
                                // Afternoon lessons are read from lessonData after the day's
                                // morning ones, starting at index amLessonCount.
                                s.add(s1.lessonData!![s1.amLessonCount + pmIndex])
                            } else {
                                s.add(null)
                            }
                        }
                    }
                    return@map s
                }
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(Consumer { t ->
                    mView?.scheduleForWeekResponseData(t)
                }, Consumer {
                    // An exception in either map step reaches the view as null.
                    mView?.scheduleForWeekResponseData(null)
                })
        )
    }

    /**
     * Returns a copy of data with fixed sample lessons appended; the same last object is added
     * five times.
     */
    private fun testData(data: List<WeekScheduleResponse>): List<WeekScheduleResponse> {
        val s = ArrayList<WeekScheduleResponse>(data)
        s.add(WeekScheduleResponse().apply {
            factStartTime = "2020-08-24 13:10:00"
            lessonTypeName = "英语"
            classroomStatus = 1
        })
        s.add(WeekScheduleResponse().apply {
            factStartTime = "2020-08-25 13:10:00"
            lessonTypeName = "英语"
        })
        s.add(WeekScheduleResponse().apply {
            factStartTime = "2020-08-27 14:10:00"
            lessonTypeName = "数学"
        })
        s.add(WeekScheduleResponse().apply {
            factStartTime = "2020-08-27 15:10:00"
            lessonTypeName = "数学"
        })
        s.add(WeekScheduleResponse().apply {
            factStartTime = "2020-08-27 16:10:00"
            lessonTypeName = "语文"
        })
        s.add(WeekScheduleResponse().apply {
            factStartTime = "2020-08-27 17:10:00"
            lessonTypeName = "语文"
        })
        s.add(WeekScheduleResponse().apply {
            factStartTime = "2020-08-26 17:10:00"
            lessonTypeName = "语文"
        })
        val last = WeekScheduleResponse().apply {
            factStartTime = "2020-08-27 17:10:00"
            lessonTypeName = "语文"
        }
        s.add(last)
        s.add(last)
        s.add(last)
        s.add(last)
        s.add(last)
        return s
    }
}
