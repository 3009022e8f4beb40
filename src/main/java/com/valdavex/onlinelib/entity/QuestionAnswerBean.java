/*
 * Read-only record of one user's answer to a question, with the teacher's remark, the correctness
 * value and the result; it has getters only and no setters or constructor.
 */
package com.valdavex.onlinelib.entity;

public class QuestionAnswerBean {

    /**
     * teacherRemark : string
     * userId : 0
     * userAnswer : string
     * userPhoto : string
     * answerId : string
     * userName : string
     * answerType : 0
     * is_right_value : string
     * answerResult : 0
     */

    private String teacherRemark;
    private long userId;
    private String userAnswer;
    private String userPhoto;
    private String answerId;
    private String userName;
    private int answerType;
    private String is_right_value;
    private int answerResult;

    /**
     * Despite the leading R in its name, this returns the answerId field.
     */
    public String getRanswerId() {
        return answerId;
    }

    public int getAnswerType() {
        return answerType;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public int getAnswerResult() {
        return answerResult;
    }

    public String getIs_right_value() {
        return is_right_value;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getTeacherRemark() {
        return teacherRemark;
    }

    public long getUserId() {
        return userId;
    }
}
