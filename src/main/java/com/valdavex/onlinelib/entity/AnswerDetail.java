/*
 * Serializable record of one student's answer to a question. It holds the question, the answer as
 * a fill-in list, an image list or text, correctness and rectify states, the teacher's annotation,
 * typical and rectify details, flowers, speech score and time spent. Every field has a plain
 * getter and setter with no checks, so nulls and any integer codes pass through unchanged.
 */
package com.valdavex.onlinelib.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if every field type it holds is serializable as
 * well, including the question, annotation, detail objects and list elements.
 */
public class AnswerDetail implements Serializable {
    /**
     * Boxed Integer codes for analysing all answers (0) or only wrong ones (1); nothing in this
     * class reads them.
     */
    public static final Integer ANALYSE_TYPE_ALL = 0;
    public static final Integer ANALYSE_TYPE_WRONG = 1;

    private boolean isCollected;//    #收藏标志
    private QuestionBean question;//        #问题
    /**
     * num is an Integer, so it stays null until set, and unboxing a null getNum() result into an
     * int throws.
     */
    private Integer num;//    #题目序号
    private List<FillAnswer> fillAnswerList;//    #填空题答案列表
    private int correctStatus;//        #答案正确状态
    private String id;//    #答案ID
    private List<String> imageAnswer;//    #答题选项
    private TeacherPostil teacherPostil;
    private RectifyDetail rectifyDetail;
    private TypicalDetail typicalDetail;
    private int rectifyStatus;
    private int flowers;
    private float speechScore;

    public int getFlowers() {
        return flowers;
    }

    public void setFlowers(int flowers) {
        this.flowers = flowers;
    }

    public TypicalDetail getTypicalDetail() {
        return typicalDetail;
    }

    public void setTypicalDetail(TypicalDetail typicalDetail) {
        this.typicalDetail = typicalDetail;
    }

    public RectifyDetail getRectifyDetail() {
        return rectifyDetail;
    }

    public void setRectifyDetail(RectifyDetail rectifyDetail) {
        this.rectifyDetail = rectifyDetail;
    }

    public int getRectifyStatus() {
        return rectifyStatus;
    }

    public void setRectifyStatus(int rectifyStatus) {
        this.rectifyStatus = rectifyStatus;
    }

    public float getSpeechScore() {
        return speechScore;
    }

    public void setSpeechScore(float speechScore) {
        this.speechScore = speechScore;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public List<FillAnswer> getFillAnswerList() {
        return fillAnswerList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getFillAnswerList().
     */
    public void setFillAnswerList(List<FillAnswer> fillAnswerList) {
        this.fillAnswerList = fillAnswerList;
    }

    public List<String> getImageAnswer() {
        return imageAnswer;
    }

    public void setImageAnswer(List<String> imageAnswer) {
        this.imageAnswer = imageAnswer;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public int getCorrectStatus() {
        return correctStatus;
    }

    public void setCorrectStatus(int correctStatus) {
        this.correctStatus = correctStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public TeacherPostil getTeacherPostil() {
        return teacherPostil;
    }

    public void setTeacherPostil(TeacherPostil teacherPostil) {
        this.teacherPostil = teacherPostil;
    }
    private String textAnswer;
    private int workTime;

    public String getTextAnswer() {
        return textAnswer;
    }

    public void setTextAnswer(String textAnswer) {
        this.textAnswer = textAnswer;
    }

    public int getWorkTime() {
        return workTime;
    }

    public void setWorkTime(int workTime) {
        this.workTime = workTime;
    }
}
