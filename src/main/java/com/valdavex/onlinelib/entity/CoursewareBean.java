/*
 * Read-only description of a courseware package: ID, name, cover image, type, grade and lesson
 * names, private type, price, creation data, remark and child items. Unlike the child and resource
 * beans, its string getters return stored values as they are, including null.
 */
package com.valdavex.onlinelib.entity;

import java.util.List;

public class CoursewareBean {
    private String coursewareId;
    private String coursewareName;
    private String faceImg;
    private String coursewareTypeName;
    private String gradeNames;
    private String lessonTypeName;
    private int privateType;
    private double price;
    private String createTime;
    private String remark;
    private String createUserName;
    /**
     * Null until populated, so callers iterating it need a check first.
     */
    private List<CoursewareChildBean> childList;

    public String getCoursewareId() {
        return coursewareId;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public String getCoursewareTypeName() {
        return coursewareTypeName;
    }

    public String getGradeNames() {
        return gradeNames;
    }

    public String getLessonTypeName() {
        return lessonTypeName;
    }

    public int getPrivateType() {
        return privateType;
    }

    public double getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public List<CoursewareChildBean> getChildList() {
        return childList;
    }
}
