/*
 * Records a course code together with a user ID and a time value. The full constructor sets all
 * three; the no-argument one leaves null and zeros.
 */
package com.valdavex.onlinelib.entity;

public class CourseCode{
    private String courseCode;
    private long userId;
    /**
     * Because the field is named getTime, its getter is getGetTime().
     */
    private long getTime;

    public CourseCode() {}

    public CourseCode(String courseCode, long userId, long getTime) {
        this.courseCode = courseCode;
        this.userId = userId;
        this.getTime = getTime;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public long getUserId() {
        return userId;
    }

    public long getGetTime() {
        return getTime;
    }
}
