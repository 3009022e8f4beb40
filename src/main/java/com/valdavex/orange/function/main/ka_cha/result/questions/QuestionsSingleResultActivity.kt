/*
 * Shows the recognition result for a single photographed question by filling in the base
 * activity's hooks: the layout, the pager view, the retake label and the photo. The photo loads
 * through GlideUtil with default placeholders, and doDestroy clears the image view after the base
 * cleanup.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions

import androidx.viewpager.widget.ViewPager

import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.main.ka_cha.result.questions.base.QuestionsResultActivity
import kotlinx.android.synthetic.main.activity_questions_result_single.*

/**
 * @Description   单题识别结果
 *
 */
class QuestionsSingleResultActivity : QuestionsResultActivity() {
    
    override fun getContentViewId(): Int {
        return R.layout.activity_questions_result_single
    }
    
    override fun initView() {
        super.initView()
        tv_takePhotoAgain.text = "再拍一题"
    }
    
    override val viewPager: ViewPager get() {
        return viewPager_single
    }
    
    override fun doDestroy() {
        super.doDestroy()
        iv_singleQuestionPhoto.setImageDrawable(null)
    }
    
    override fun loadImgData() {
        GlideUtil.loadImage(mContext, data.localPhotoPath, R.mipmap.def_width, R.mipmap.def_width, iv_singleQuestionPhoto, false)
    }
}
