/*
 * Read-only summary of one answer value across users: its result, how many chose it and their
 * share; getters only.
 */
package com.valdavex.onlinelib.entity;

public class QuestionAnswerChoice {

    /**
     * answerResult : 0
     * answerResultValue : string
     * answerCount : 0
     * answerPerc : string
     * userAnswer : string
     * answerType : 0
     */

    private int answerResult;
    private String answerResultValue;
    private int answerCount;
    /**
     * Kept as a String, so any arithmetic on the share needs parsing first.
     */
    private String answerPerc;
    private String userAnswer;
    private int answerType;


    public int getAnswerResult() {
        return answerResult;
    }

    public String getAnswerResultValue() {
        return answerResultValue;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public String getAnswerPerc() {
        return answerPerc;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public int getAnswerType() {
        return answerType;
    }
}
