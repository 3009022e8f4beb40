/*
 * Pairs one AnswerDetail with a list of collection type strings, with a getter and setter for
 * each.
 */
package com.valdavex.onlinelib.entity;

import java.util.List;

public class CollectionInfo {
    /**
     * Action codes: 0 cancels a collect, 1 collects and 2 deletes. Nothing in this class reads
     * them.
     */
    public final static int CANCEL_COLLECT = 0;
    public final static int COLLECT = 1;
    public final static int DELETE = 2;
    private AnswerDetail studentAnswerDetail;
    private  List<String> collectionType;

    public AnswerDetail getStudentAnswerDetail() {
        return studentAnswerDetail;
    }

    public void setStudentAnswerDetail(AnswerDetail studentAnswerDetail) {
        this.studentAnswerDetail = studentAnswerDetail;
    }

    public List<String> getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(List<String> collectionType) {
        this.collectionType = collectionType;
    }
}
