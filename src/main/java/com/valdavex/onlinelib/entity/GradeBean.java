package com.valdavex.onlinelib.entity;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * One row of grade/gradelist: a grade with one of its subjects, so a grade repeats once per
 * subject. pharseName is the school stage the grade belongs to. subject only marks a bean that a
 * list shows as a subject; it is not stored.
 */
@Table("GradeBean")
public class GradeBean {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    public int gradeId;
    public String gradeName;
    public int subjectId;
    public String subjectName;
    public String pharseName;

    @Ignore
    private boolean subject;

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPharseName() {
        return pharseName;
    }

    public boolean isSubject() {
        return subject;
    }

    public void setSubject(boolean subject) {
        this.subject = subject;
    }
}
