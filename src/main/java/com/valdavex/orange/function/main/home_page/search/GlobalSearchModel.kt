/*
 * Forwards both requests to the shared ApiRetrofit instance, passing the observer along and
 * returning its Disposable unchanged so the presenter can register it.
 */
package com.valdavex.orange.function.main.home_page.search

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import io.reactivex.disposables.Disposable

class GlobalSearchModel : GlobalSearchContract.Model {

    override fun searchLessonByCode(orangeCode: String, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().searchLessonByCode(orangeCode, baseObserver)
    }

    override fun getSearchCem(gradeId: Int, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().getSearchCem(gradeId, baseObserver)
    }
}
