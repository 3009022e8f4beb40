/*
 * Leaf node for BaseNode-based tree lists; childNode is always null, so these entries never expand
 * further.
 */
package com.valdavex.orange.model.entity

import com.chad.library.adapter.base.entity.node.BaseNode

open class BaseLessonChildEntity : BaseNode() {

    var groupPositionNumber: Int = 0  // 用于配合下面的字段，组成编号 用于标识当级是哪一个父类中的

    var isLastChildByGroup: Boolean = false //是否是属于某个group的最后一个child

    override val childNode: MutableList<BaseNode>?
        get() = null
}
