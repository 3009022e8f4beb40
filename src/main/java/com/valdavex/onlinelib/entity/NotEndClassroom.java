/*
 * Entry for a classroom that has not ended, holding its ID, a video ID, an interaction code and a
 * nested list of entries of the same type.
 */
package com.valdavex.onlinelib.entity;

import java.util.List;

public class NotEndClassroom {
    private String classroomId;

    private String classroomVideoId;


    /**
     * A list of the same type, so each element can carry its own classroomVideoList; null when not
     * populated.
     */
    private List<NotEndClassroom> classroomVideoList;

    private int interaction;

    public String getClassroomId() {
        return classroomId;
    }

    public String getClassroomVideoId() {
        return classroomVideoId;
    }

    public List<NotEndClassroom> getClassroomVideoList() {
        return classroomVideoList;
    }

    public int getInteraction() {
        return interaction;
    }
}
