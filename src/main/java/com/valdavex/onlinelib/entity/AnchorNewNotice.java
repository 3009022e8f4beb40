/*
 * Holds a user ID and a cloud account pair, set once in the constructor and exposed through no
 * getter.
 */
package com.valdavex.onlinelib.entity;

public class AnchorNewNotice {
    private String userId;//s	当前用户ID
    private String cloudAccount;//s	云信ID

    public AnchorNewNotice(String userId, String cloudAccount) {
        this.userId = userId;
        this.cloudAccount = cloudAccount;
    }
}
