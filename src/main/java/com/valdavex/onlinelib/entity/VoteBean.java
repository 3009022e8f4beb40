/*
 * Holds one classroom vote or question and its client-side display and answer state. multiSelect
 * picks the type (0 single choice, 1 multiple choice, 2 short answer), and most methods branch on
 * it. For choice types the answer sits in userChoose and the total is summed over the options; for
 * short answers the answer sits in optionValues and the total is the voteNumber field. getTime
 * combines the duration in minutes, the start time and either the device clock or the stored
 * server time to give the seconds remaining.
 */
package com.valdavex.onlinelib.entity;

import com.zenbetor.me2.library.utils.Check;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoteBean implements Serializable {
    public static final int TYPE_SINGLE_OBJECTIVE = 0;//单选客观题
    public static final int TYPE_MULTIPLE_OBJECTIVE = 1;//多选客观题
    public static final int TYPE_SUBJECTIVE = 2;//简单问答主观题

    /**
     * voteId : voteId
     * optionValues:简单问答答案
     * voteEnd : 1 0不是 1是
     * duration : 时间限制
     * multiSelect : 是否多选 0 单选 1多选 2简单问答
     */

    private String voteId;
    private String optionValues;//简单问答答案
    private String voteContent;
    /**
     * Only the value 1 counts as ended in isVoteEnd; any other value means the vote is still open.
     */
    private int voteEnd;
    private int duration;
    /**
     * Any value other than 0, 1 or 2 matches no type, so the answer setters do nothing and the
     * answer getters return "" or 0.
     */
    private int multiSelect;
    private int voteNumber;
    private List<VoteOption> voteOptionList;

    //扩展属性
    private boolean isDetails;//点击详情标识(进入全屏标识)
    private int showHeight;//记录没有进入全屏时的menuBarView的高度,进入详情之前的，也就是进入详情最底部的Y值
    /**
     * Used only by the choice types; short answers go into optionValues instead.
     */
    private String userChoose;//用户选择(A,B,VALUE)
    private Map<String, List<String>> optionUsers;
    private boolean requestOptionUsers;              //是否需要请求参与人员信息(参与过了的就不需要请求)

    //老师下发问题时返回的服务器时间
    private long systemTime;
    //问题开始的时间
    private long startVoteTime;

    private String voteKey;

    public String getVoteContent() {
        return voteContent;
    }

    public List<VoteOption> getVoteOptionList() {
        // Creates the list on first use, so callers and the loops below never get null.
        if (voteOptionList == null) {
            voteOptionList = new ArrayList<>();
        }
        return voteOptionList;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteContent(String voteContent) {
        this.voteContent = voteContent;
    }

    public void setVoteOptionList(List<VoteOption> voteOptionList) {
        this.voteOptionList = voteOptionList;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(int multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isVoteEnd() {
        return voteEnd == 1;
    }

    public void setVoteEnd(int voteEnd) {
        this.voteEnd = voteEnd;
    }

    public boolean isDetails() {
        return isDetails;
    }

    public void setDetails(boolean details) {
        isDetails = details;
    }

    public int getShowHeight() {
        return showHeight;
    }

    public void setShowHeight(int showHeight) {
        this.showHeight = showHeight;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public boolean isRequestOptionUsers() {
        return requestOptionUsers;
    }

    public void setRequestOptionUsers(boolean requestOptionUsers) {
        this.requestOptionUsers = requestOptionUsers;
    }

    public String getOptionValues() {
        return optionValues;
    }

    public Map<String, List<String>> getOptionUsers() {
        return optionUsers;
    }

    public void setOptionUsers(Map<String, List<String>> optionUsers) {
        this.optionUsers = optionUsers;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getStartVoteTime() {
        return startVoteTime;
    }

    public void setStartVoteTime(long startVoteTime) {
        this.startVoteTime = startVoteTime;
    }

    public String getVoteKey() {
        return voteKey;
    }

    public void setVoteKey(String voteKey) {
        this.voteKey = voteKey;
    }

    public void setVoteNumber(int voteNumber) {
        this.voteNumber = voteNumber;
    }

    /**
     * 是客观题(单选、多选)
     *
     * @return
     */
    public boolean isObjectiveType() {
        // Delegates to the static check so the instance and callers holding only a type code agree
        // on what counts as a choice question.
        return isObjectiveType(multiSelect);
    }

    /**
     * 是简单问答主观题
     *
     * @return
     */
    public boolean isSubjectiveType() {
        return multiSelect == TYPE_SUBJECTIVE;
    }

    public boolean isOptionContentAllNull() {
        // Starts as true, so an empty option list also counts as all empty.
        boolean isNull = true;
        for (int i = 0; i < getVoteOptionList().size(); i++) {
            if (!Check.isEmpty(getVoteOptionList().get(i).getOptionContent())) {
                isNull = false;
                break;
            }
        }
        return isNull;
    }

    /**
     * 获取总投票数量(客观题是选项投票数量,主观题是作业数量)
     *
     * @return
     */
    public int getTotalAnswerCount() {
        int count = 0;
        // Example: three options with 3, 4 and 1 votes give 8; a short answer returns voteNumber;
        // any other type returns 0.
        if (isObjectiveType()) {
            for (VoteOption option : getVoteOptionList()) {
                count += option.getVoteNumber();
            }
        } else if (isSubjectiveType()) {
            count = voteNumber;
        }
        return count;
    }

    /**
     * 获取一个进度剩余的时间
     *
     * @return
     */
    public int getTime() {
        OnlineInfo onlineInfo = OnlineManager.getInstance().getOnlineInfo();
        long systemTime;
        // Teachers or assistants in assistant mode use the device clock; everyone else uses the
        // stored systemTime, so their result only changes when systemTime is set again.
        if (onlineInfo.isMasterOrAssistant() && (onlineInfo.isAssistantModeOfOnline())) {
            //老师or助教且在直播模式中，使用直播的时间换算
            systemTime = System.currentTimeMillis();
        } else {
            systemTime = (getSystemTime());
        }
        // Both times are truncated to whole seconds before subtracting, so sub-second parts are
        // dropped. Example: start 1,000,000 ms and now 1,090,000 ms give 90.
        int d = (int) (systemTime / 1000 - getStartVoteTime() / 1000);
        // Duration is in minutes. With 5 minutes and 90 seconds gone this returns 300 - 90 = 210;
        // once the time has passed the result is negative.
        return getDuration() * 60 - d;
    }

    /**
     * Counts as submitted only when the answer field for this type is not empty; unknown types are
     * never submitted.
     */
    public boolean isAnswerSubmitted() {
        boolean isSubmitAnswer = false;
        if (isObjectiveType()) {
            isSubmitAnswer = !Check.isEmpty(userChoose);
        } else if (isSubjectiveType()) {
            isSubmitAnswer = !Check.isEmpty(optionValues);
        }
        return isSubmitAnswer;
    }

    /**
     * Writes to the field that matches the type, so getAnswerValue and isAnswerSubmitted read the
     * same value back.
     */
    public void setAnswerValue(String value) {
        if (isObjectiveType()) {
            userChoose = value;
        } else if (isSubjectiveType()) {
            // 简单问答将value作为答案
            optionValues = value;
        }
    }

    public String getAnswerValue() {
        if (isObjectiveType()) {
            return userChoose;
        } else if (isSubjectiveType()) {
            return optionValues;
        }
        // Unknown types return an empty string rather than null.
        return "";
    }

    /**
     * Only codes 0 and 1 are choice types; 2 and any other value give false.
     */
    public static boolean isObjectiveType(int voteType) {
        return voteType == TYPE_SINGLE_OBJECTIVE || voteType == TYPE_MULTIPLE_OBJECTIVE;
    }
}
