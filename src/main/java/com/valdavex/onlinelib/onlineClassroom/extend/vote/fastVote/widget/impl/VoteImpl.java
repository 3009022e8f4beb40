/*
 * Contract for a vote widget that is given vote data and a height, and can be shown, hidden or
 * destroyed.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.impl;

import com.valdavex.onlinelib.entity.VoteBean;

public interface VoteImpl {
    void setVote(VoteBean voteBean);

    void setHeight(int height);

    void show();

    void hide();

    void destroy();
}
