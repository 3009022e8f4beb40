/*
 * Stand-in for CalendarView (com.haibin:calendarview, not served on the registry): one day shown by
 * the calendar.
 */
package com.haibin.calendarview;

public class Calendar {
    private final int day;
    private final long timeInMillis;
    private final boolean currentDay;
    private final boolean currentMonth;

    Calendar(int day, long timeInMillis, boolean currentDay, boolean currentMonth) {
        this.day = day;
        this.timeInMillis = timeInMillis;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    /** Day of the month, 1 to 31. */
    public int getDay() {
        return day;
    }

    /** Whether this is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Whether the day lies in the month of the shown week (the month that holds most of its days). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** The start of the day (00:00, local time). */
    public long getTimeInMillis() {
        return timeInMillis;
    }
}
