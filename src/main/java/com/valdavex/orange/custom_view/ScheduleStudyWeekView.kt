/*
 * Combines a one-week calendar strip, a header showing the week's date range with previous, next
 * and today controls, and a seven-column grid of lessons. When the calendar moves to a new week,
 * weekList is rebuilt from the calendar dates, the header is updated and the listener is called
 * with the new days; the owner then supplies lessons through setScheduleData. The first week is
 * filled in without calling the listener, so the owner must call refreshSchedule for the first
 * load. Tapping a lesson either joins a live classroom or opens the lesson details. After destroy,
 * the listener is no longer called.
 */
package com.valdavex.orange.custom_view

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.haibin.calendarview.Calendar
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.DateUtil
import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity
import com.valdavex.orange.model.entity.WeekDayScheduleBean
import com.valdavex.orange.model.response.WeekScheduleResponse

import kotlinx.android.synthetic.main.layout_schedule_week.view.*

class ScheduleStudyWeekView : ConstraintLayout {
    // A null item stands for a day cell with no lesson.
    private var mAdapter: XAdapter<WeekScheduleResponse>? = null
    // Holds one entry per day of the week on screen, built from the calendar timestamps. It stays
    // empty until the first week is set.
    private val weekList = arrayListOf<WeekDayScheduleBean>()
    private var weekChangedListener: ((weekList: List<WeekDayScheduleBean>) -> Unit)? = null

    // The listener is stored before initView runs, but the first week set there still skips it,
    // because weekChanged treats an empty list as the first setting.
    constructor(context: Context, listener: (weekList: List<WeekDayScheduleBean>) -> Unit) : super(
        context
    ) {
        this.weekChangedListener = listener
        initView()
        initListener()
    }

    private fun initView() {
        View.inflate(context, R.layout.layout_schedule_week, this)
        val width = ScreenUtil.getScreenWidth(context)
        // This is the width of one day column, for example 1080 / 7 = 154 px.
        val space = width / DAY_SIZE
        (iv_weekPre.layoutParams as ConstraintLayout.LayoutParams).let {
            // The previous arrow is offset by half of the column width left over after the first
            // day's glyph; the today label uses a third of the width left over after the last
            // day's glyph.
            it.leftMargin = (space - tv_today.paint.measureText("一")).toInt() / 2
        }
        (tv_today.layoutParams as ConstraintLayout.LayoutParams).let {
            it.rightMargin = (space - tv_today.paint.measureText("日")).toInt() / 3
        }
        initAdapter()
        // The week listener is not yet attached at this point, so the week is loaded here
        // directly.
        setWeekDayByNow()

        iv_weekPre.setOnClickListener { weekCalendarView.scrollToPre() }
        iv_weekNext.setOnClickListener { weekCalendarView.scrollToNext() }
        tv_today.setOnClickListener { scrollToCurrent() }
    }

    // Only the day of the month is compared. When it differs from the calendar's current day, the
    // calendar's today is updated and the view scrolls back to it.
    fun checkUpdateDate() {
        val currentDay = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)
        if (weekCalendarView.curDay == currentDay) return
        weekCalendarView.updateCurrentDate()
        scrollToCurrent()
    }

    private fun scrollToCurrent() {
        weekCalendarView.scrollToCurrent()
        setWeekDayByNow()
    }

    private fun initListener() {
        weekCalendarView.setOnWeekChangeListener { weekChanged(it) }
    }

    fun refreshSchedule(){
        // Does nothing until a week is known, so the listener never gets an empty list.
        if (weekList.isEmpty()) return
        weekChangedListener?.invoke(weekList)
    }

    private fun initAdapter() {
        rv_week.layoutManager = GridLayoutManager(context, DAY_SIZE)
        mAdapter = object : XAdapter<WeekScheduleResponse>(R.layout.item_schedule_day_lesson) {
            override fun convert(helper: XViewHolder, item: WeekScheduleResponse?) {
                // A null item hides the lesson group and stops binding for that cell.
                helper.setVisible(R.id.group_dayLesson, item != null)
                item ?: return
                helper.setVisible(R.id.group_dayLesson, true)
                    ?.setText(R.id.tv_lessonSubject, item.simpleSubject)
                    ?.setText(R.id.tv_lessonTime, item.hmTime)
                    ?.setVisible(R.id.bg_lessonLiving, item.isLiving)

                var isUnStart = false
                // A lesson is greyed out and disabled only when it is both in the future and not
                // yet started.
                if (item.isFutureLesson && item.isUnStart) isUnStart = true

                helper.setEnabled(R.id.group_dayLesson, isUnStart.not())
                    ?.setTextColor(
                        R.id.tv_lessonSubject,
                        ContextCompat.getColor(
                            context, when {
                                // Colour priority: a live lesson is white, an unstarted one is
                                // grey, and any other is dark.
                                item.isLiving -> R.color.white_6F
                                isUnStart -> R.color.C_848484
                                else -> R.color.C_333333
                            }
                        )
                    )
                    ?.setVisible(R.id.tv_lessonTime, item.isLiving.not())
                    ?.setVisible(R.id.iv_lessonLiving, item.isLiving)
            }
        }
        rv_week.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val weekScheduleData = (adapter.getItem(position) ?: return@setOnItemClickListener) as WeekScheduleResponse

            // A live lesson joins its classroom directly; any other lesson opens its details page.
            if (weekScheduleData.isLiving) OnlineBeginUtil().joinOnline(context,null,false,weekScheduleData.classroomId)
            else LessonDetailsActivity.startActivity(context, weekScheduleData.lessonId, weekScheduleData.classroomId)
        }
    }

    fun setScheduleData(data: List<WeekScheduleResponse?>?) {
        mAdapter?.setList(data)
    }

    private fun weekChanged(it: List<Calendar>) {
        // Week events whose first day matches the stored week are ignored, so the listener is not
        // called twice for the same week.
        if (weekList.isNotEmpty() && DateUtil.isSameDay(weekList[0].timeInMillis, it[0].timeInMillis)) return

        val firstSetWeek = weekList.isEmpty()
        weekList.clear()
        it.forEach { calendar -> weekList.add(WeekDayScheduleBean(calendar.timeInMillis)) }
        setWeekDateText()
        // Later week changes ask the owner for that week's lessons through refreshSchedule.
        if (!firstSetWeek) refreshSchedule()
    }

    // An empty list gives default beans, so the header text can still be built.
    private fun getFirstDayFormWeek() = if (weekList.isEmpty()) WeekDayScheduleBean() else weekList[0]
    private fun getLastDayFormWeek() = if (weekList.isEmpty()) WeekDayScheduleBean() else weekList[weekList.size - 1]

    private fun setWeekDateText() {
        tv_weekDate.text = "${getFirstDayFormWeek().showDate} ~ ${getLastDayFormWeek().showDate}"
    }

    private fun setWeekDayByNow() {
        // If the calendar has no current week yet, nothing changes.
        val calendar = weekCalendarView.currentWeekCalendars ?: return
        weekChanged(calendar)
    }

    fun destroy() {
        // After this, week changes and refreshSchedule no longer reach the owner.
        weekChangedListener = null
    }
}
