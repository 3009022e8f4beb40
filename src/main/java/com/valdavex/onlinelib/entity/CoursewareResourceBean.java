/*
 * Read-only courseware resource entry. Most string getters return "" when Check.isEmpty reports
 * the value empty, but getGradeNames returns the stored value as is. needDown classifies the type
 * code.
 */
package com.valdavex.onlinelib.entity;

import com.zenbetor.me2.library.utils.Check;

public class CoursewareResourceBean{

    private String coursewareId;
    private String coursewareName;
    private String faceImg;
    private int coursewareType;
    private String coursewareTypeName;
    private int gradeId;

    // Office (9) and zip (14) courseware must be downloaded first
    public boolean needDown(){
        // Every other code, including PPT 2 and video 3, returns false.
        return coursewareType == 9 || coursewareType == 14;
    }

    public String getCoursewareId() {
        return Check.isEmpty(coursewareId) ? "" : coursewareId;
    }

    public String getCoursewareName() {
        return Check.isEmpty(coursewareName) ? "" : coursewareName;
    }

    public String getFaceImg() {
        return Check.isEmpty(faceImg) ? "" : faceImg;
    }

    public int getCoursewareType() {
        return coursewareType;
    }

    public String getCoursewareTypeName() {
        return Check.isEmpty(coursewareTypeName)?"":coursewareTypeName;
    }

    private String gradeNames;
    private int lessonTypeId;
    private String lessonTypeName;

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeNames() {
        return gradeNames;
    }

    public int getLessonTypeId() {
        return lessonTypeId;
    }

    public String getLessonTypeName() {
        return Check.isEmpty(lessonTypeName) ? "" : lessonTypeName;
    }
}
