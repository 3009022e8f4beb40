/*
 * Stand-in for CalendarView (com.haibin:calendarview, not served on the registry): a one-week
 * calendar, Monday to Sunday, that pages a week back or forward (or back to the current week) and
 * tells its OnWeekChangeListener the days of each newly shown week. The days are drawn by a
 * WeekView subclass that the layout names in the plain (namespace-less) attribute weekView:
 *
 *     <com.haibin.calendarview.CalendarView
 *         android:id="@+id/weekCalendarView"
 *         weekView="com.example.MyWeekView" ... />
 *
 * The subclass needs a (Context) constructor.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends FrameLayout {
    private final WeekView mWeekView;
    private OnWeekChangeListener mWeekChangeListener;
    /** Today, as of the last updateCurrentDate: year, month (0-11) and day of month. */
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;
    /** The shown week: its Monday, at 00:00. */
    private final java.util.Calendar mWeekStart = java.util.Calendar.getInstance();
    private List<Calendar> mWeekCalendars;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWeekView = newWeekView(context, attrs.getAttributeValue(null, "weekView"));
        addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        readToday();
        setWeekStart(todayWeekStart());
        showWeek();
    }

    private static WeekView newWeekView(Context context, String className) {
        if (className == null) {
            throw new IllegalArgumentException("CalendarView needs weekView=\"<WeekView subclass>\" in its layout");
        }
        try {
            return Class.forName(className).asSubclass(WeekView.class)
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't make the week view " + className, e);
        }
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        mWeekChangeListener = listener;
    }

    /** Shows the week before the shown one. */
    public void scrollToPre() {
        mWeekStart.add(java.util.Calendar.DAY_OF_MONTH, -7);
        weekChanged();
    }

    /** Shows the week after the shown one. */
    public void scrollToNext() {
        mWeekStart.add(java.util.Calendar.DAY_OF_MONTH, 7);
        weekChanged();
    }

    /** Shows the week of today; nothing happens when it is already shown. */
    public void scrollToCurrent() {
        java.util.Calendar current = todayWeekStart();
        if (current.getTimeInMillis() == mWeekStart.getTimeInMillis()) {
            return;
        }
        setWeekStart(current);
        weekChanged();
    }

    /** Reads today's date again (after midnight), for the days' isCurrentDay and for getCurDay. */
    public void updateCurrentDate() {
        readToday();
        showWeek();
    }

    /** Today's day of the month, as of the last updateCurrentDate. */
    public int getCurDay() {
        return mCurDay;
    }

    /** The seven days of the shown week, Monday first. */
    public List<Calendar> getCurrentWeekCalendars() {
        return mWeekCalendars;
    }

    private void readToday() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH);
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private java.util.Calendar todayWeekStart() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(mCurYear, mCurMonth, mCurDay);
        // days since Monday: MONDAY is 2, SUNDAY is 1
        int sinceMonday = (day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(java.util.Calendar.DAY_OF_MONTH, -sinceMonday);
        return day;
    }

    private void setWeekStart(java.util.Calendar monday) {
        mWeekStart.setTimeInMillis(monday.getTimeInMillis());
    }

    private void weekChanged() {
        showWeek();
        if (mWeekChangeListener != null) {
            mWeekChangeListener.onWeekChange(mWeekCalendars);
        }
    }

    private void showWeek() {
        java.util.Calendar day = (java.util.Calendar) mWeekStart.clone();
        // the week's month is the one holding most of its days, which is its Thursday's
        day.add(java.util.Calendar.DAY_OF_MONTH, 3);
        int weekYear = day.get(java.util.Calendar.YEAR);
        int weekMonth = day.get(java.util.Calendar.MONTH);
        day.setTimeInMillis(mWeekStart.getTimeInMillis());

        List<Calendar> week = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            int year = day.get(java.util.Calendar.YEAR);
            int month = day.get(java.util.Calendar.MONTH);
            int dayOfMonth = day.get(java.util.Calendar.DAY_OF_MONTH);
            week.add(new Calendar(dayOfMonth, day.getTimeInMillis(),
                    year == mCurYear && month == mCurMonth && dayOfMonth == mCurDay,
                    year == weekYear && month == weekMonth));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mWeekCalendars = week;
        mWeekView.setItems(week);
    }

    /** Told the seven days, Monday first, of each week the calendar pages to. */
    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
