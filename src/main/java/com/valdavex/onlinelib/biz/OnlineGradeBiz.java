/*
 * Reads every GradeBean row from the local database and reduces the rows to one per grade id or
 * one per subject id, keeping the first row found in query order.
 */
package com.valdavex.onlinelib.biz;

import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.Database.DBUtil;
import com.valdavex.onlinelib.entity.GradeBean;

import java.util.ArrayList;
import java.util.List;

public class OnlineGradeBiz {

    public List<GradeBean> requestGradeToDB() {
        List<GradeBean> gradeList = DBUtil.getInstance().queryAll(GradeBean.class);
        if (!Check.isEmpty(gradeList)) {
            return gradeList;
        }
        // A null or empty query result becomes a new empty list, so callers can always iterate.
        return new ArrayList<>();
    }

    /** 查找所有gradeId对应的数据 */
    public List<GradeBean> findGradeList() {
        List<GradeBean> gradeList = new ArrayList<>();
        List<Integer> gradeIds = new ArrayList<>();
        List<GradeBean> gradeBeans = requestGradeToDB();
        for (GradeBean gradeBean : gradeBeans) {
            // Membership is checked with List.contains, so the cost is quadratic in the number of
            // rows. For rows (grade 1, subject A), (grade 1, subject B) and (grade 2, subject A),
            // this returns rows one and three, while findSubjects returns rows one and two.
            if (!gradeIds.contains(gradeBean.gradeId)) {
                gradeIds.add(gradeBean.gradeId);
                gradeList.add(gradeBean);
            }
        }
        return gradeList;
    }

    /** 查找所有科目，每个科目id取一条数据 */
    public List<GradeBean> findSubjects() {
        List<GradeBean> subjects = new ArrayList<>();
        List<Integer> subjectIds = new ArrayList<>();
        List<GradeBean> gradeBeans = requestGradeToDB();
        for (GradeBean gradeBean : gradeBeans) {
            if (!subjectIds.contains(gradeBean.subjectId)) {
                subjectIds.add(gradeBean.subjectId);
                subjects.add(gradeBean);
            }
        }
        return subjects;
    }

}
