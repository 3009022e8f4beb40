/*
 * Declares the roles of the home feed screen. The view receives a built section list or banner
 * adverts with a success flag. The presenter turns page numbers into requests. The model issues
 * network calls, each returning a Disposable for the presenter to track.
 */
package com.valdavex.orange.function.main.home_page.all

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.function.main.home_page.all.adapter.HomeSectionMultipleItem
import com.valdavex.orange.model.response.AdvertResponse
import io.reactivex.disposables.Disposable

interface HomeAllContract {

    interface View : BaseView{
        fun responseHomeData(data: List<HomeSectionMultipleItem>,success:Boolean,canLoadMore:Boolean)
        fun responseAdvertData(advertBeanList: List<AdvertResponse>,success: Boolean)

    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun preloadDBData()
        abstract fun reqHomePage(page:Int)
        abstract fun reqAdvertList()

    }

    interface Model : BaseModel {
        /**
         * Used for page 1 only; later pages go through reqMoreHomeLessonList with an explicit
         * page.
         */
        fun reqHomePage(gradeId:Int,baseObserver: BaseObserver<*>):Disposable
        fun reqMoreHomeLessonList(page:Int,gradeId:Int,baseObserver: BaseObserver<*>):Disposable
        fun reqAdvertList(type:Int,baseObserver: BaseObserver<*>):Disposable
    }

}
