/*
 * Defines the MVP pieces of the sign-in result screen. The model fetches results for a classroom
 * id and returns a Disposable, the presenter asks with no arguments and so must supply the id
 * itself, and the view receives a title plus named lists of students.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.call_sign

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView

import io.reactivex.disposables.Disposable

interface CallSignContract {

    interface Model : BaseModel {

        fun reqCallSignResult(classroomId: String, baseObserver: BaseObserver<*>): Disposable
    }

    interface View : BaseView {

        /**
         * Both nullable values are read only when success is true.
         */
        fun resultResponse(success: Boolean, totalTitle: String?, contentMap: Map<String, List<String>>?)

    }

    abstract class Presenter : BasePresenter<View>() {


        abstract fun reqCallSignResult()
    }
}
