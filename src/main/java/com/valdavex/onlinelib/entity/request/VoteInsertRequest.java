package com.valdavex.onlinelib.entity.request;

/**
 * 发起投票：课堂、投票 key（PPT 页）、时长（分钟）、多选（1 多选 2 单选）、题目和选项（JSON）；
 * 新投票未结束（voteEnd 0）
 */
public class VoteInsertRequest {
    private String classroomId;
    private String voteKey;
    private int duration;
    private int multiSelect;
    private String voteContent;
    private String optionContent;
    private int voteEnd = 0;

    public VoteInsertRequest(String classroomId, String voteKey, int duration, int multiSelect, String voteContent, String optionContent) {
        this.classroomId = classroomId;
        this.voteKey = voteKey;
        this.duration = duration;
        this.multiSelect = multiSelect;
        this.voteContent = voteContent;
        this.optionContent = optionContent;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public String getVoteKey() {
        return voteKey;
    }

    public int getDuration() {
        return duration;
    }

    public int getMultiSelect() {
        return multiSelect;
    }

    public String getVoteContent() {
        return voteContent;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public int getVoteEnd() {
        return voteEnd;
    }
}
