/*
 * Routes a query either to a lesson-code lookup or to the full search screen, saving full-search
 * queries to local history first. Every network call is registered with addDisposable.
 */
package com.valdavex.orange.function.main.home_page.search

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.function.main.home_page.search.search_all.SearchAllActivity
import com.valdavex.orange.model.entity.LocalSearchBean
import com.valdavex.orange.model.response.LessonResponse
import io.reactivex.functions.Consumer

class GlobalSearchPresenter : GlobalSearchContract.Presenter() {
    internal var mModel: GlobalSearchContract.Model = GlobalSearchModel()

    override fun getSearchCem() {
        // Uses the grade in HomePageFragment.GRADE_ID; empty results are dropped, so the view only
        // ever gets a non-empty list.
        addDisposable(mModel.getSearchCem(HomePageFragment.GRADE_ID, BaseObserver(Consumer<List<String>> { list ->
            if (!Check.isEmpty(list)) {
                mView?.responseHotSearch(list)
            }
        })))
    }

    override fun search(searchContent: String) {
        // Example: "12345" goes to the lesson lookup; "00000" parses to 0 and "12a45" throws, so
        // both fall through to the full search.
        if (searchContent.length == 5) {
            try {
                if (Integer.parseInt(searchContent) > 0) {
                    //符合课程号，搜索课程
                    searchLessonByCode(searchContent)
                    return
                }
            } catch (e: Exception) {
            }
        }
        toAllSearch(searchContent)
    }

    /**
     * 根据课程号搜索,然后跳转到课程详情
     * @param orangeCode 课程号
     */
    private fun searchLessonByCode(orangeCode: String) {
        addDisposable(mModel.searchLessonByCode(orangeCode, BaseObserver(mView, Consumer<List<LessonResponse>> { list ->
            if (Check.isEmpty(list)) {
                // No lesson matches the code, so it is treated as ordinary text, which also
                // records it in history.
                toAllSearch(orangeCode)
            } else {
                LessonDetailsActivity.Companion.startActivity(mView?.vActivity!!, list[0].lessonId!!)
            }
        }, Consumer<Throwable> { throwable -> mView?.showMsg(throwable.message) })))
    }

    private fun toAllSearch(searchContent: String) {
        val localSearchList = DBUtil.saveGetDBList(null, LocalSearchBean::class.java)
        // A repeated query is removed so it is re-inserted at the front instead of being stored
        // twice; break ends the loop right after the removal.
        for (searchBean in localSearchList) {
            if (searchBean.searchContent == searchContent) {
                localSearchList.remove(searchBean)
                break
            }
        }
        // Drops the last, oldest entry when ten or more remain. Example: ten stored with no match
        // drop to nine, then the new query makes ten again.
        if (localSearchList.size >= 10) {
            localSearchList.removeAt(localSearchList.size - 1)
        }
        val searchBean = LocalSearchBean()
        searchBean.searchContent = searchContent
        localSearchList.add(0, searchBean)
        DBUtil.saveGetDBList(localSearchList, LocalSearchBean::class.java)
        SearchAllActivity.Companion.startActivity(mView?.vActivity!!, searchContent)
    }
}
