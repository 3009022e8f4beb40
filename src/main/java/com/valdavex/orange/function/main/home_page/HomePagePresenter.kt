/*
 * Supplies the home page's subjects from the local database, and falls back to a lookup by grade
 * when nothing is stored.
 */
package com.valdavex.orange.function.main.home_page

import com.zenbetor.me2.library.utils.Database.DBUtil
import com.valdavex.orange.biz.GradeBiz
import com.valdavex.orange.model.response.SubjectResponse

class HomePagePresenter : HomePageContract.Presenter() {

    internal var mModel: HomePageContract.Model = HomePageModel()

    override fun preloadDBData() {
        val list = DBUtil.saveGetDBList<SubjectResponse>(null, SubjectResponse::class.java)
        // An empty result leads to a grade-based request; otherwise the stored list goes straight
        // to the view.
        if (list.isEmpty()) requestSubjects()
        else {
            // A single entry with id -1 marks "no subjects"
            if (list.size == 1 && list[0].subjectId == -1) mView?.responseSubjects(null)
            else mView?.responseSubjects(list)
        }

    }

    override fun requestSubjects() {
        mView?.responseSubjects(
            DBUtil.saveGetDBList(
                GradeBiz().findSubjectsWithGrade(HomePageFragment.GRADE_ID),
                SubjectResponse::class.java
            )
        )
    }
}
