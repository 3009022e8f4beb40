/*
 * Declares the empty model, view and presenter types that tie the knowledge map screen's MVP
 * classes together.
 */
package com.valdavex.orange.function.main.ka_cha.result.knowledge_map

import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView

interface MyKnowledgeMapContract {

    interface Model : BaseModel

    interface View : BaseView

    abstract class Presenter : BasePresenter<View>()
}
