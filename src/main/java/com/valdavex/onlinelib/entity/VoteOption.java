/*
 * Serializable vote option with an id, a display name, a vote count and content text. The
 * constructor sets only the name and content, so optionId stays null and the count starts at 0
 * until setVoteNumber is called.
 */
package com.valdavex.onlinelib.entity;

import java.io.Serializable;

public class VoteOption implements Serializable {

    public VoteOption(String optionName,String optionContent) {
        this.optionName = optionName;
        this.optionContent = optionContent;
    }

    //是一个唯一标识
    private String optionId;
    //显示的名字 A B C D
    private String optionName;
    //投票的次数
    private int voteNumber;
    //对应内容
    private String optionContent;

    //百分比
    public float getPercentFloat(int total){
        // Example: 3 votes out of a total of 12 give 25. An option with no votes returns a fixed 5
        // rather than 0.
        if(getVoteNumber()>0){
            return (float) getVoteNumber()/total*100f;
        }
        return 5f;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public int getVoteNumber() {
        return voteNumber;
    }

    public void setVoteNumber(int voteNumber) {
        this.voteNumber = voteNumber;
    }

    public String getOptionId() {
        return optionId;
    }
}
