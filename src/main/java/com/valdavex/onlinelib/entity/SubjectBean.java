/*
 * Pairs a total count with per-subject entries; totalCount is a stored field, not computed from
 * the list.
 */
package com.valdavex.onlinelib.entity;

import java.util.List;

public class SubjectBean {

    /**
     * subjectList : [{"subjectId":"string","name":"string","questionCount":0}]
     * totalCount : 0
     */

    private int totalCount;
    private List<SubjectBeanList> subjectList;

    public List<SubjectBeanList> getSubjectList() {
        return subjectList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
