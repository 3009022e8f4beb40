package com.valdavex.onlinelib.entity;

import java.util.List;

public class VoteListResponse {
    /**
     * 服务器返回时间
     */
    private Long systemTime;
    /**
     * 只有开始时间没有结束时间,开始时间+时长为结束时间(duration+startVoteTime+systemTime)
     */
    private List<VoteBean> voteList;

    /**
     * Returned as a boxed Long, so it can be null; assigning it to VoteBean's long setter would
     * then throw on unboxing.
     */
    public Long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(Long systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * Unlike VoteBean's option list, this is not created on demand and may be null.
     */
    public List<VoteBean> getVoteList() {
        return voteList;
    }

    public void setVoteList(List<VoteBean> voteList) {
        this.voteList = voteList;
    }
}
