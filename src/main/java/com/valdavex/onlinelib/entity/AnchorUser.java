/*
 * Describes a class teacher by ID, cloud account and two separate integer role codes. roleType
 * backs isMaster and setMaster, where 2 is true and 1 is false. master backs isAnchor and
 * setAnchor, where 1 is true and 2 is false.
 */
package com.valdavex.onlinelib.entity;

public class AnchorUser {

    private long teacherId;
    private String cloudUsrAccount;
    private  int roleType;//1 导播 2 主讲
    private int master;//1 Anchor 2 Assitant
    public boolean isMaster(){
        return this.roleType == 2;
    }

    /**
     * Any roleType other than 1 or 2, including the unset default 0, makes both isMaster and
     * isAssistant return false.
     */
    public boolean isAssistant(){
        return this.roleType == 1;
    }

    public boolean isAnchor(){
        return this.master == 1;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getTeacherUserID() {
        return String.valueOf(teacherId);
    }

    public String getCloudUsrAccount() {
        return cloudUsrAccount;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setCloudUsrAccount(String cloudUsrAccount) {
        this.cloudUsrAccount = cloudUsrAccount;
    }

    public void setAnchor(boolean isAnchor) {
        this.master = isAnchor ? 1 : 2;
    }

    public void setMaster(boolean isMaster) {
        this.roleType = isMaster ? 2 : 1;
    }

}
