/*
 * Holds one user's answer to a vote option: user id, name, photo, chosen option, and content or
 * value text. getTextValue picks the first non-empty of optionValue, optionName and optionContent.
 * isPhotoValue marks a value that is an image link, and getPhotoValue returns that value.
 */
package com.valdavex.onlinelib.entity;

import com.zenbetor.me2.library.utils.Check;

public class VoteOptionUsers {

    /**
     * optionValue : 文本类型答案或图片类型答案url
     */

    private long userId;
    private String userName;
    private String optionId;
    private String optionName;
    private String optionContent;//optionValue/optionContent
    private String optionValue;//optionValue/optionContent
    private String userPhoto;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isPhotoValue() {
        // True only when optionValue is non-empty and starts with "http"; getPhotoValue returns
        // optionValue without this check.
        return !Check.isEmpty(optionValue) && optionValue.startsWith("http");
    }

    public String getPhotoValue() {
        return optionValue;
    }

    public String getTextValue() {
        // Example: with no optionValue but optionName "B", this returns "B"; if both are empty it
        // returns optionContent, which may itself be null.
        if (!Check.isEmpty(optionValue)) {
            return optionValue;
        } else if (!Check.isEmpty(optionName)) {
            return optionName;
        } else {
            return optionContent;
        }
    }
}
