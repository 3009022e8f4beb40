/*
 * Homework item record with create, publish, close and finish times, a status code, counts, a
 * correct rate and several flags, each with a getter and setter. It also defines Chinese section
 * labels for grouping items by period, and the four codes used in the status field.
 */
package com.valdavex.onlinelib.entity;

public class Homework {
    public final static String SECTION_NOW_MONTH = "本月";
    public final static String SECTION_LAST_MONTH = "上月";
    public final static String SECTION_NOW_WEEK = "本周";
    public final static String SECTION_LAST_WEEK = "上周";
    /**
     * A format pattern rather than a finished label; String.format(SECTION_MONTH, 3) gives "3月".
     */
    public final static String SECTION_MONTH = "%s月";
    public final static String SECTION_TIMER = "即将发布";

    public final static int STATUS_DRAFT = 1;//草稿
    public final static int STATUS_TIMER = 2;//定时发布
    public final static int STATUS_PUBLIC = 3;//发布
    public final static int STATUS_DONE = 4;//截止

    private int allWorkTime;

    /**
     * closeTime, finishTime, createTime and publicTime are longs with no unit stated here, and all
     * are 0 when unset.
     */
    private long closeTime;
    private boolean isClose;
    private boolean isNewChecked;//是否有查看新答案 true 有新答案，false 全部队员（或无队员）已查看
    private boolean isComplete;
    private float correctPercent;
    private long finishTime;

    private long createTime;
    private boolean isTag;
    private boolean isAwaitCheck;//等待批改

    private int completeCount;
    private int id;
    /**
     * The class computes no ratio from these counts, so callers derive it themselves; for example,
     * 12 complete of 30 members is 0.4.
     */
    private int memberCount;
    private String name;

    private long publicTime;
    private int questionCount;
    private int status;
    private String workGroup;

    public int getAllWorkTime() {
        return allWorkTime;
    }

    public void setAllWorkTime(int allWorkTime) {
        this.allWorkTime = allWorkTime;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    /**
     * isClose and status are independent fields; setStatus(STATUS_DONE) leaves isClose unchanged,
     * and the reverse holds too.
     */
    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public boolean isNewChecked() {
        return isNewChecked;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public float getCorrectPercent() {
        return correctPercent;
    }

    public void setCorrectPercent(float correctPercent) {
        this.correctPercent = correctPercent;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Second getter for the same field as isNewChecked(); both always return the same value.
     */
    public boolean getNewChecked() {
        return isNewChecked;
    }

    public void setNewChecked(boolean newChecked) {
        isNewChecked = newChecked;
    }

    /**
     * An ordinary field declared among the accessors, defaulting to 0 like the other ints.
     */
    private int rectifyStatus;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public boolean isAwaitCheck() {
        return isAwaitCheck;
    }

    public void setAwaitCheck(boolean awaitCheck) {
        isAwaitCheck = awaitCheck;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWorkGroup() {
        return workGroup;
    }

    public void setWorkGroup(String workGroup) {
        this.workGroup = workGroup;
    }

    public int getRectifyStatus() {
        return rectifyStatus;
    }

    public void setRectifyStatus(int rectifyStatus) {
        this.rectifyStatus = rectifyStatus;
    }
}
