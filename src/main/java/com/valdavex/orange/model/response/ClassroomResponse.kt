/*
 * Models one classroom as an expandable list node whose children are kept in childData and
 * returned through childNode. The status helpers read the private classroomStatus code (0 not
 * started, 1 live, 2 ended), isPrivateRoom reads lessonTerm, and each node starts collapsed.
 */
package com.valdavex.orange.model.response

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DateUtil

import java.util.ArrayList

/**
 * desc   : 课程课堂实体类
 */
class ClassroomResponse : BaseExpandNode() {
    var interaction = 0 //是否可发起课程互动 0-不可 1-可
        private set

    var startTime: String? = null
        get() = DateUtil.parse2YMDHM(field)
        private set

    var lessonTerm = 0
        private set

    var classroomId: String? = null
        private set
    var classroomCode: String? = null //房间号
        private set
    var teacherId: Long = 0 //老师id
        private set

    var classroomName: String? = null
        private set

    /**
     * 是否有录屏
     */
    var haveVideo = false

    /**
     * 是不是最后一组：直播期中为第二期，直播期后为录屏集合
     */
    var isLastGroup = false //是否为最后一组

    var positionNumber = 0

    private var classroomStatus = 0
    var teacherName: String? = null
        get() {
            // A missing or empty teacher name reads back as a fixed placeholder label.
            if (Check.isEmpty(field)) return "示例学堂"
            return field
        }
        private set

    var childData: MutableList<BaseNode> = ArrayList()
    /**
     * Not read or written by this class itself.
     */
    var responseChildDataSuccess : Boolean = false

    init {
        // Set here so that children stay hidden until the node is expanded.
        isExpanded = false
    }

    fun isNoStart(): Boolean {
        return classroomStatus == 0
    }

    /**
     * desc:  是否直播中 0-未开始 1-直播中 2-已结束
     */
    fun isLiving(): Boolean {
        return classroomStatus == 1
    }

    /**
     * desc:  是否已结束 0-未开始 1-直播中 2-已结束
     */
    fun isOver(): Boolean {
        return classroomStatus == 2
    }

    fun isDone(): Boolean {
        // A classroom counts as done when it has ended or has a recording, even if it is still
        // marked live.
        return isOver() || haveVideo
    }

    /**
     * 1：公开课，2：私教课
     */
    fun isPrivateRoom(): Boolean {
        return lessonTerm == 2
    }

    override val childNode: MutableList<BaseNode>?
        get() = childData

}
