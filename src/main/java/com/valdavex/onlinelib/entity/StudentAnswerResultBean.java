/*
 * Mutable grading result for one answer: whether it was auto-marked plus two integer codes. The
 * constructor sets all three, and the setters change them later.
 */
package com.valdavex.onlinelib.entity;

public class StudentAnswerResultBean {

    private boolean isAuto;
    private int is_right;
    private int is_clean;

    public StudentAnswerResultBean(boolean isAuto, int is_right, int is_clean) {
        this.isAuto = isAuto;
        this.is_right = is_right;
        this.is_clean = is_clean;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public int getIs_right() {
        return is_right;
    }

    public void setIs_right(int is_right) {
        this.is_right = is_right;
    }

    public int getIs_clean() {
        return is_clean;
    }

    public void setIs_clean(int is_clean) {
        this.is_clean = is_clean;
    }

}
