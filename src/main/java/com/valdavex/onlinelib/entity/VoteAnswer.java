/*
 * Builds one answer to a vote: the vote, the chosen option and the sender's nickname, with the
 * user id read from local storage.
 */
package com.valdavex.onlinelib.entity;

import com.zenbetor.me2.library.utils.SharePref.LocalInfo;

public class VoteAnswer {
    private String voteId;
    private String userId;
    private String nickName;
    private String optionId;

    public VoteAnswer(String voteId, String nickName, String optionId) {
        this.voteId = voteId;
        // The id is read once when the object is built and turned into a String by concatenating
        // it with "".
        this.userId = LocalInfo.getUserId()+"";
        this.nickName = nickName;
        this.optionId = optionId;
    }

    public String getVoteId() {
        return voteId;
    }

    public String getOptionId() {
        return optionId;
    }

    /**
     * 是简单问答的回答
     *
     * @return
     */
    public boolean isSubjectiveAnswer() {
        // An option id of "-1" marks a short text answer rather than a choice; a null option id
        // gives false.
        return optionId != null && optionId.equals("-1") ? true : false;
    }
}
