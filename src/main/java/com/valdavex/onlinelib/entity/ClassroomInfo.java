/*
 * Classroom record mapped by LiteOrm to a table named ClassroomInfo, and also Serializable. It
 * holds teacher, lesson and classroom identifiers, channel, times, status codes and grade names.
 * Its fields are declared in groups scattered between the getters.
 */
package com.valdavex.onlinelib.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("ClassroomInfo")
public class ClassroomInfo implements Serializable {
    /**
     * The key is assigned by the app rather than generated. It defaults to 0, so instances whose
     * id is never changed all carry key 0.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int id = 0;

    private String teacherName;
    private long teacherId;

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPhoto() {
        return teacherPhoto;
    }

    public long getTeacherId() {
        return teacherId;
    }

    /**
     * Decimal string of teacherId, built the same way as AnchorUser.getTeacherUserID(); for
     * example, 1024 becomes "1024".
     */
    public String getTeacherUserID() {
        return String.valueOf(teacherId);
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getTeacherCloudeAccount() {
        return teacherCloudeAccount;
    }

    private String teacherPhoto;
    private String lessonId;
    private String teacherCloudeAccount;
    /**
     * timeLong is the only field in this class with a setter; the rest are read-only here.
     */
    private long timeLong;

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public String getEndTime() {
        return endTime;
    }

    private String classroomId;
    private String cloudGroupId;
    private String classroomCode;
    private String classroomName;
    private int interaction;
    private String lessonName;
    private int classroomChannel;
    private int recorded;
    private String startTime;
    private String endTime;
    private String gradeNames;

    public String getClassroomId() {
        return classroomId;
    }

    public String getCloudGroupId() {
        return cloudGroupId;
    }

    public String getClassroomCode() {
        return classroomCode;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public int getInteraction() {
        return interaction;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getClassroomChannel() {
        return classroomChannel;
    }

    public int getRecorded() {
        return recorded;
    }

    public String getGradeNames() {
        return gradeNames;
    }

    public int getLessonTypeId() {
        return lessonTypeId;
    }

    /**
     * ClassroomStatus.isEnd treats a value of 2 here as an ended classroom.
     */
    public int getClassroomStatus() {
        return classroomStatus;
    }

    private int lessonTypeId;
    private int classroomStatus;
    /**
     * anonymous has no accessor in this class.
     */
    private int anonymous;
}
