/*
 * Wraps a classroom's info and its teacher list. isEnd counts the class as over when the info is
 * missing or its status code is 2.
 */
package com.valdavex.onlinelib.entity;

import java.util.List;

public class ClassroomStatus {

    private ClassroomInfo classroomInfo;

    private List<AnchorUser> teacherList;

    public boolean isEnd(){
        return classroomInfo == null || classroomInfo.getClassroomStatus() == 2;
    }

    public List<AnchorUser> getTeacherList() {
        return teacherList;
    }
}
