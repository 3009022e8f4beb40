/*
 * Teacher-side homework group entry with name, ID, intro, member count, record count and type, all
 * read-only through getters.
 */
package com.valdavex.onlinelib.entity;

public class HomeworkGroup {
    //教师获取作业组列表
    /*groupName	#作业组名称
    id	#作业组ID
    intro	#作业组简介
    memberCount	#成员数量
    recordCount	#作业条目数量
    type	#作业组类型*/

    private String groupName;
    private String id;
    private String intro;
    private int memberCount;
    private int recordCount;
    /**
     * An integer code whose values are not defined in this class.
     */
    private int type;

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getType() {
        return type;
    }
}
