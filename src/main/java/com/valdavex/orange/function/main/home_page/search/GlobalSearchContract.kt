/*
 * Links the search screen's parts: the activity implements View and only receives hot-search
 * terms, the presenter exposes the two user actions, and the model returns a Disposable per
 * request so the presenter can track it.
 */
package com.valdavex.orange.function.main.home_page.search

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import io.reactivex.disposables.Disposable

interface GlobalSearchContract {
    abstract class Presenter : BasePresenter<View>() {
        abstract fun getSearchCem()
        abstract fun search(searchContent: String)
    }

    interface View : BaseView {
        fun responseHotSearch(list: List<String>)
    }

    interface Model : BaseModel {
        fun searchLessonByCode(orangeCode: String, baseObserver: BaseObserver<*>): Disposable
        fun getSearchCem(gradeId: Int, baseObserver: BaseObserver<*>): Disposable
    }
}
