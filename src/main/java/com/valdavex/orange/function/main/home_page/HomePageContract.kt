/*
 * Declares the home page MVP contract: the presenter loads subjects, from stored data or a grade
 * lookup, and hands them to the view, where null means there are no subjects to show.
 */
package com.valdavex.orange.function.main.home_page

import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.response.SubjectResponse

interface HomePageContract {
    interface View : BaseView {
        fun responseSubjects(subjects: List<SubjectResponse>?)
    }

    interface Model : BaseModel {
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestSubjects()
        abstract fun preloadDBData()
    }
}
