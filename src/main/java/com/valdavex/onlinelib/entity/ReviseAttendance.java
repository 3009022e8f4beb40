/*
 * Make-up check-in record stored as a LiteOrm row; the constructor stamps the current user id and
 * the current time.
 */
package com.valdavex.onlinelib.entity;

import com.blankj.utilcode.util.TimeUtils;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 补签到
 */
@Table("ReviseAttendance")
public class ReviseAttendance {
    private String userId;
    private String lessonId;
    private String classroomId;

    //设置唯一主键
    @PrimaryKey(AssignType.BY_MYSELF)
    private String checkTime;

    public ReviseAttendance(String lessonId, String classroomId) {
        // The user id is stored as text.
        userId = String.valueOf(LocalInfo.getUserId());
        checkTime = TimeUtils.getNowString();
        this.lessonId = lessonId;
        this.classroomId = classroomId;
    }
}
