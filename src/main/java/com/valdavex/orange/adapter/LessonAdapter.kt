package com.valdavex.orange.adapter

import android.content.Context
import android.widget.TextView
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity
import com.valdavex.orange.model.response.LessonResponse

/**
 * Lesson rows (item_lesson); a tapped row opens its lesson. Other lists that show lessons in their
 * own rows draw and open them through the companion.
 */
class LessonAdapter(mContext: Context?, data: MutableList<LessonResponse>?) :
    XAdapter<LessonResponse>(R.layout.item_lesson, data) {

    init {
        setOnItemClickListener { _, _, position -> click(mContext, getItem(position)) }
    }

    override fun convert(holder: XViewHolder, item: LessonResponse) {
        convert(context, holder, item, false)
    }

    companion object {
        /**
         * Fills a lesson row: cover, name, teacher, start time, price and the living mark;
         * showSpeed also shows how far the user has learnt it.
         */
        fun convert(context: Context?, helper: XViewHolder, item: LessonResponse, showSpeed: Boolean) {
            GlideUtil.loadImage(context, item.faceImgSmallSize, R.mipmap.def_height, R.mipmap.def_height,
                helper.getView(R.id.iv_lessonCover), false)
            helper.setText(R.id.tv_lessonName, item.lessonName)
                .setText(R.id.tv_lessonTeacher, item.createTeacherName)
                .setText(R.id.tv_lessonTime, item.startTime)
                .setGone(R.id.tv_lessonLiving, !item.isLiving)
                .setGone(R.id.tv_lessonSpeed, !showSpeed)
            if (showSpeed) {
                helper.setText(R.id.tv_lessonSpeed, context?.getString(R.string.lesson_speed, item.speed))
            }
            item.setPrice(context!!, helper.getView<TextView>(R.id.tv_lessonPrice))
        }

        fun click(context: Context?, lesson: LessonResponse) {
            LessonDetailsActivity.startActivity(context!!, lesson.lessonId!!)
        }
    }
}
