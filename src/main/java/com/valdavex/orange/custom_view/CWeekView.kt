/*
 * Draws a week row for the haibin calendar library that shows only day numbers, in regular weight.
 * It draws nothing for schemes or for the selected day.
 */
package com.valdavex.orange.custom_view

import android.content.Context
import android.graphics.Canvas

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

class CWeekView(context: Context) : WeekView(context) {
    init {
        mCurMonthTextPaint.isFakeBoldText = false
        mOtherMonthTextPaint.isFakeBoldText = false
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {}


    protected override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        // cx centres the text in the cell that starts at x. top lifts the text by a fifth of the
        // cell height, so a cell 100 px tall draws 20 px above mTextBaseLine.
        val cx = x + mItemWidth / 2
        val top = -mItemHeight / 5
        // Today's paint comes first, then the current-month paint, then the paint for other
        // months.
        canvas.drawText(
            calendar.day.toString(), cx.toFloat(),
            (mTextBaseLine + top).toFloat(),
            if (calendar.isCurrentDay) mCurDayTextPaint
            else if (calendar.isCurrentMonth) mCurMonthTextPaint
            else mOtherMonthTextPaint
        )
    }

    protected override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean
    ): Boolean {
        // The selected day gets no background.
        return false
    }
}
