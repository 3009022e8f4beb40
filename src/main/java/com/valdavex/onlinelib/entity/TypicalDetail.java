/*
 * Bean for one typical or excellent homework item, holding a typicalStatus code, an isSelf flag (1
 * or 0), a teacher annotation and a list of image answers stored as strings. Callers read
 * typicalStatus against the class constants. Because TeacherPostil is Serializable, the annotation
 * can be passed on on its own, although this class is not.
 */
package com.valdavex.onlinelib.entity;

import java.util.List;

public class TypicalDetail {

    public static final int TYPICAL_DETAIL_EXCELLENT_SELF = 1;//自己提交的优秀作业
    public static final int TYPICAL_DETAIL_EXCELLENT = 1;//老师选中的优秀作业

    /**
     * 题目类型 TypicalDetail.TYPICAL_DETAIL_EXCELLENT
     */
    private int typicalStatus;
    /**
     * 是否是自己的订正作业 1:true,0:false
     */
    private int isSelf;
    /**
     * May be null when no annotation was set; the getter returns it unchanged.
     */
    private TeacherPostil teacherPostil;

    /**
     * Each string is one image answer; the list is null until setImageAnswer is called.
     */
    private List<String> imageAnswer;

    public int getTypicalStatus() {
        return typicalStatus;
    }

    public void setTypicalStatus(int typicalStatus) {
        this.typicalStatus = typicalStatus;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public List<String> getImageAnswer() {
        return imageAnswer;
    }

    public void setImageAnswer(List<String> imageAnswer) {
        this.imageAnswer = imageAnswer;
    }

    public TeacherPostil getTeacherPostil() {
        return teacherPostil;
    }

    public void setTeacherPostil(TeacherPostil teacherPostil) {
        this.teacherPostil = teacherPostil;
    }
}
