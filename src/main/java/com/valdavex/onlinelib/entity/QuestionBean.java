/*
 * Question model that can travel between Android components as a Parcelable and also be
 * Serializable. It carries the content, numeric type codes with display labels, options and the
 * local user's answer state. writeToParcel and the Parcel constructor must list fields in the same
 * order. position is never parceled, so it is back to 0 after a round trip.
 */
package com.valdavex.onlinelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class QuestionBean implements Parcelable, Serializable {
    /**
     * Numeric question-type codes compared with questionType; TYPE_ALL (-1) matches no single type
     * here.
     */
    public static final int TYPE_ALL = -1;
    public static final int TYPE_FILL = 1;
    public static final int TYPE_JUDGE = 2;
    public static final int TYPE_SUBJECTIVE = 3;
    public static final int TYPE_SINGLE = 4;
    public static final int TYPE_MULTI = 5;
    public static final int TYPE_SPEECH = 6; // 音频
    /**
     * Display labels for the type codes above, in the same order.
     */
    public static final String TYPE_FILL_STRING = "填空";
    public static final String TYPE_JUDGE_STRING = "判断";
    public static final String TYPE_SUBJECTIVE_STRING = "主观";
    public static final String TYPE_SINGLE_STRING = "单选";
    public static final String TYPE_MULTI_STRING = "多选";
    public static final String TYPE_SPEECH_STRING = "语音";
    public static final int ORDER_AUTO = 1;
    public static final int ORDER_DEGREE_LOW = 2;
    public static final int ORDER_DEGREE_HIGH = 3;
    private String subjectId;
    private String answerAnalys;
    private String correctAnswer;
    private int id;
    private float degree;
    private boolean isSelect;
    private boolean isAuto;
    private String questionHtml;
    private String typeName;
    private int qyId;
    private int questionType;
    private int fillCount;
    private boolean isCollected;
    private int belongType;
    private List<Option> optionList;
    // User Info
    private String userAnswer;
    /**
     * Local state: the user's answer and whether it was submitted; both are parceled.
     */
    private boolean submitAnswer; // 是否提交了答案
    // self pos  表示自身在集合里的位置
    private int position;

    public String getAnswerAnalys() {
        return answerAnalys;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public int getId() {
        return id;
    }

    public float getDegree() {
        return degree;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isAuto() {
        // The stored flag counts only for single, multi and judge types: TYPE_FILL (1) with isAuto
        // true returns false.
        return isAuto && (questionType == QuestionBean.TYPE_SINGLE || questionType == QuestionBean.TYPE_MULTI || questionType == QuestionBean.TYPE_JUDGE);
    }

    public String getQuestionHtml() {
        return questionHtml;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getQyId() {
        return qyId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getFillCount() {
        return fillCount;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public int getBelongType() {
        return belongType;
    }

    public List<Option> getOptionList() {
        return optionList;
    }

    public void setQuestionHtml(String questionHtml) {
        this.questionHtml = questionHtml;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fields except position, with subjectId last; the constructor below must read
        // them in exactly this order.
        dest.writeString(this.answerAnalys);
        dest.writeString(this.correctAnswer);
        dest.writeInt(this.id);
        dest.writeFloat(this.degree);
        // Booleans are written as bytes 1 or 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAuto ? (byte) 1 : (byte) 0);
        dest.writeString(this.questionHtml);
        dest.writeString(this.typeName);
        dest.writeInt(this.qyId);
        dest.writeInt(this.questionType);
        dest.writeInt(this.fillCount);
        dest.writeByte(this.isCollected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.belongType);
        // Needs Option to be Parcelable; read back with Option.CREATOR.
        dest.writeTypedList(this.optionList);
        dest.writeString(this.userAnswer);
        dest.writeByte(this.submitAnswer ? (byte) 1 : (byte) 0);
        dest.writeString(this.subjectId);
    }

    /**
     * Plain constructor for creating a question in code; all fields keep their defaults.
     */
    public QuestionBean() {
    }

    /**
     * Reads in the same order as writeToParcel; moving one field without the other shifts every
     * later value.
     */
    protected QuestionBean(Parcel in) {
        this.answerAnalys = in.readString();
        this.correctAnswer = in.readString();
        this.id = in.readInt();
        this.degree = in.readFloat();
        // Any non-zero byte reads as true.
        this.isSelect = in.readByte() != 0;
        this.isAuto = in.readByte() != 0;
        this.questionHtml = in.readString();
        this.typeName = in.readString();
        this.qyId = in.readInt();
        this.questionType = in.readInt();
        this.fillCount = in.readInt();
        this.isCollected = in.readByte() != 0;
        this.belongType = in.readInt();
        this.optionList = in.createTypedArrayList(Option.CREATOR);
        this.userAnswer = in.readString();
        this.submitAnswer = in.readByte() != 0;
        this.subjectId = in.readString();
    }

    /**
     * The CREATOR field is required by Parcelable so the framework can rebuild instances and
     * arrays.
     */
    public static final Parcelable.Creator<QuestionBean> CREATOR = new Parcelable.Creator<QuestionBean>() {
        @Override
        public QuestionBean createFromParcel(Parcel source) {
            return new QuestionBean(source);
        }

        @Override
        public QuestionBean[] newArray(int size) {
            return new QuestionBean[size];
        }
    };

    public void setOptionList(List<Option> optionList) {
        this.optionList = optionList;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSubmitAnswer() {
        return submitAnswer;
    }

    public void setSubmitAnswer(boolean submitAnswer) {
        this.submitAnswer = submitAnswer;
    }
}
