/*
 * Correction result for a submitted answer: a status code, the teacher's annotation and image
 * answers. It is Serializable, so TeacherPostil must be Serializable too for serialization to
 * succeed.
 */
package com.valdavex.onlinelib.entity;

import java.io.Serializable;
import java.util.List;

public class RectifyDetail implements Serializable {
    /**
     * correctStatus : 0
     * imageAnswer : ["string"]
     * teacherPostil : {"content":"string","voiceRemark":"string","voiceTime":0}
     */

    private int correctStatus;
    private TeacherPostil teacherPostil;
    private List<String> imageAnswer;

    public int getCorrectStatus() {
        return correctStatus;
    }

    public void setCorrectStatus(int correctStatus) {
        this.correctStatus = correctStatus;
    }

    public TeacherPostil getTeacherPostil() {
        return teacherPostil;
    }

    public void setTeacherPostil(TeacherPostil teacherPostil) {
        this.teacherPostil = teacherPostil;
    }

    public List<String> getImageAnswer() {
        return imageAnswer;
    }

    public void setImageAnswer(List<String> imageAnswer) {
        this.imageAnswer = imageAnswer;
    }
}
