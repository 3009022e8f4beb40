/*
 * Presenter that only creates its model; the activity loads its page without calling it.
 */
package com.valdavex.orange.function.main.ka_cha.result.knowledge_map

class MyKnowledgeMapPresenter : MyKnowledgeMapContract.Presenter() {
    internal var mModel: MyKnowledgeMapContract.Model

    init {
        mModel = MyKnowledgeMapModel()
    }
}
