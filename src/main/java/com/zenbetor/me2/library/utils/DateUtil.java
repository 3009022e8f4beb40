/*
 * Date and time helpers built on Calendar in the default time zone and on the utilcode TimeUtils
 * parser and formatter. They read current calendar fields, reformat date strings, and compare
 * millisecond timestamps by day. Each current-time method builds its own fresh Calendar instance.
 */
package com.zenbetor.me2.library.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;

/**
 * 日期时间工具
 *
 */
public class DateUtil {

    public static final String DATE_FORMAT_YYYY_MM_dd = "yyyy-MM-dd";
    public static final String TIME_FORMAT_HOUR_MINUTE = "HH:mm";
    public static final String DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_YYYY_MM_dd_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_CHINESE_MM_dd = "MM月dd日";

    /**
     * 将字符串转为日历
     */
    public static Calendar string2Calendar(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(time));
        return calendar;
    }

    public static int getYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    public static int getMonth() {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so January returns 0.
        return cal.get(Calendar.MONTH);
    }

    public static int getDay() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MINUTE);
    }

    /**
     * 当前时间为夜晚时段
     */
    public static boolean isNight() {
        int hour = Calendar.getInstance().get(11);
        // Night covers the hours 19 through 23 and 0 through 6, wrapping past midnight.
        return hour>=19 || hour <=6;
    }

    public static String parseHM(String date) {
        // Null or empty input returns an empty string without a parse attempt.
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return TimeUtils.date2String(TimeUtils.string2Date(date), TIME_FORMAT_HOUR_MINUTE);
    }

    public static String parse2YMDHM(String date) {
        try {
            // If parsing or formatting throws, the input string is returned unchanged.
            return TimeUtils.date2String(TimeUtils.string2Date(date), DATE_FORMAT_YYYY_MM_dd_HH_MM);
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * 获取两个时间戳相隔的天数（四舍五入）
     */
    public static int getDay(long start, long end) {
        // The millisecond difference is divided by the 86,400,000 ms in a day, and adding 0.5
        // before truncation rounds the result. For example, 36 hours gives 1.5, then 2.0, so the
        // method returns 2.
        double temp = (end - start) / (1000.0 * 60 * 60 * 24);
        return (int) (temp + 0.5);
    }

    /**
     * 判断是否为今天或明天
     */
    public static boolean isTomorrow(long timeMillis) {
        long mTodayStart = getWeeOfToday();
        // The window runs 48 hours from today's midnight, covering today and tomorrow.
        // 1000*60*60*24*2 is 172,800,000, which fits in an int. Times before midnight or from the
        // day after tomorrow onward return false.
        return timeMillis >= mTodayStart && timeMillis < mTodayStart + 1000 * 60 * 60 * 24 * 2;
    }

    /**
     * 获得当天零点的毫秒时间戳
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        // Zeroing the hour, minute, second and millisecond yields the start of the current local
        // day.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 是否为同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time2);
        // Comparing year, month and day of month in local time means 23:59 and 00:01 of the next
        // day count as different days, even though they are two minutes apart.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }
}
