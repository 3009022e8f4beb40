/*
 * Question count for one subject id; getters only.
 */
package com.valdavex.onlinelib.entity;

public class StudentAllQuestionsBean {

    /**
     * count : 0
     * subjectId : 0
     */

    private int count;
    private int subjectId;

    public int getCount() {
        return count;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
