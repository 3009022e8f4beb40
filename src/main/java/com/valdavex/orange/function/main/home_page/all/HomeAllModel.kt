/*
 * Forwards each request unchanged to the shared ApiRetrofit instance and returns its Disposable,
 * which the presenter adds to its disposal list. The observer the presenter supplies receives the
 * result or error.
 */
package com.valdavex.orange.function.main.home_page.all

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.ApiRetrofit
import io.reactivex.disposables.Disposable

class HomeAllModel : HomeAllContract.Model {

    override fun reqAdvertList(type: Int,baseObserver: BaseObserver<*>):Disposable {
        return ApiRetrofit.getInstance().advertList(type, baseObserver)
    }

    override fun reqHomePage(gradeId: Int, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().reqHomePage(gradeId,baseObserver)
    }

    override fun reqMoreHomeLessonList(page: Int, gradeId: Int, baseObserver: BaseObserver<*>): Disposable {
        return ApiRetrofit.getInstance().reqMoreHomeLessonList(page,gradeId,baseObserver)
    }

}
