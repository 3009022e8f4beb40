/*
 * Carries a single classroom code, readable through its getter, with no setter or constructor here
 * to assign it.
 */
package com.valdavex.onlinelib.entity;

public class ClassroomCodeBean {

    private String classroomCode;

    public String getClassroomCode() {
        return classroomCode;
    }
}
