/*
 * Collects one lesson section's videos, coursewares and answer cards and flattens them into tree
 * nodes for an adapter. getAll keeps only entries whose key Check.isEmpty reports non-empty, tags
 * each with the section position, and flags the last kept node as the group's last child. The
 * entries are changed in place, so each call re-tags the same objects.
 */
package com.valdavex.orange.model.response

import com.chad.library.adapter.base.entity.node.BaseNode
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.orange.R
import com.valdavex.orange.model.entity.BaseLessonChildEntity

/**
 * 获取课程资源详情  通用
 */
class LessonDirectoryChildrenResponse {
    /**
     * 课件 视频 答题卡
     */
    val optionList: List<LessonChildCourseWareResponse>? = null
    private val videoList: List<LessonChildVideoResponse>? = null
    private val laList: List<LessonChildAnswerCardResponse>? = null

    fun getVideoList(): List<LessonChildVideoResponse>? {
        return videoList
    }

    fun getLaList(): List<LessonChildAnswerCardResponse>? {
        return laList
    }

    /**
     * The toast fires only for a present but empty video list when showToastVideoNull is true; a
     * null list shows nothing.
     */
    fun getAll(positionNumber: Int, showToastVideoNull: Boolean): ArrayList<BaseNode> {
        val lessonChildAll: ArrayList<BaseNode> = ArrayList<BaseNode>()
        if (videoList != null) {
            if (videoList.isEmpty() && showToastVideoNull) {
                ToastUtil.show(R.string.toast_lesson_no_video)
            }
            // The result order is videos, then coursewares, then answer cards.
            for (childVideo in videoList) {
                if (!Check.isEmpty(childVideo.videoPath)) {
                    childVideo.groupPositionNumber = positionNumber
                    lessonChildAll.add(childVideo)
                }
            }
        }
        if (optionList != null) {
            for (courseOption in optionList) {
                if (!Check.isEmpty(courseOption.coursewareId)) {
                    courseOption.groupPositionNumber = positionNumber
                    lessonChildAll.add(courseOption)
                }
            }
        }
        if (laList != null) {
            for (courseAnswer in laList) {
                if (!Check.isEmpty(courseAnswer.answerCardId)) {
                    courseAnswer.groupPositionNumber = positionNumber
                    lessonChildAll.add(courseAnswer)
                }
            }
        }
        // Only the final node is flagged: with one video and one courseware kept, the courseware
        // gets isLastChildByGroup, and flags set on earlier calls are not cleared here.
        if (lessonChildAll.isNotEmpty()) {
            (lessonChildAll[lessonChildAll.size - 1] as BaseLessonChildEntity).isLastChildByGroup = true
        }
        return lessonChildAll
    }
}
