/*
 * Shows the recognition result for a photographed page that holds several questions. The photo
 * fills the screen, with one tappable QuestionBoardView overlay per question, and a bottom sheet
 * above it holds the question pager. loadImgData loads the photo and builds the overlays; tapping
 * an overlay goes to selectQuestionChange, which highlights that overlay and scrolls the photo to
 * it. The adjust fragment opens only once mAdapter exists, and LiveEventBus events close it; the
 * adjust event also replaces data, rebuilds the overlays and reloads the content. The sheet starts
 * hidden, loadQuestionHtmlContent collapses it, and the callback copies its collapsed or expanded
 * state into a static flag on QuestionHtmlFragment.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenbetor.me2.library.utils.FragmentManagerUtils
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ScreenUtil
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valdavex.orange.R
import com.valdavex.orange.custom_view.ka_cha.QuestionBoardView
import com.valdavex.orange.function.main.ka_cha.result.questions.adjust.QuestionsAdjustFragment
import com.valdavex.orange.function.main.ka_cha.result.questions.base.QuestionsResultActivity
import com.valdavex.orange.function.main.ka_cha.result.questions.html.QuestionHtmlFragment
import com.valdavex.orange.model.response.KaChaAreasBean
import com.valdavex.orange.model.response.WrongBookPageResponse
import kotlinx.android.synthetic.main.activity_questions_result_multiple.*

/**
 * @Description  多题型题目识别结果
 *
 */
class QuestionsMultipleResultActivity : QuestionsResultActivity() {
    
    // Set in initBottomSheet, which initView calls; it stays null until then, so every use is a
    // safe call.
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    
    override fun getContentViewId(): Int {
        return R.layout.activity_questions_result_multiple
    }
    
    override fun initView() {
        super.initView()
        tv_takePhotoAgain.text = "再拍一页"
        ScreenUtil.setFullScreen(this)
        BarUtils.addMarginTopEqualStatusBarHeight(back_questionsResult)
        BarUtils.addMarginTopEqualStatusBarHeight(share_questionResult)
        BarUtils.addMarginTopEqualStatusBarHeight(btn_questionAdjust)
        // The sheet is 80dp shorter than the app screen, so part of the photo stays visible above
        // it even when it is fully expanded.
        bottomSheet_questionsResult.layoutParams.height = ScreenUtils.getAppScreenHeight() - ScreenUtil.dp2px(80.0)
        initBottomSheet()
    }
    
    override fun initListener() {
        super.initListener()
        btn_questionAdjust.setOnClickListener {
            // While mAdapter is null the questions are still loading, and the adjust fragment
            // would have no page to start from.
            if (mAdapter == null) {
                showToast("当前试题内容加载中...")
            } else {
                // 点击矫正按钮
                addOrHideAdjustFragment(true)
            }
        }
        // This event only closes the adjust fragment; data and overlays stay as they are.
        LiveEventBus.get<Any>("KA_CHA_BOARD_ADJUST_FINISH")
            .observe(this) {
                addOrHideAdjustFragment(false)
            }
        // 拍照矫正完成事件
        LiveEventBus.get("KA_CHA_BOARD_ADJUST", WrongBookPageResponse::class.java)
            .observe(this) {
                addOrHideAdjustFragment(false)
                // Data must be replaced first, because initAreaBoard and loadQuestionHtmlContent
                // both read the adjusted questions from it.
                data = it
                // 重新初始化区域信息
                initAreaBoard()
                // 重新加载题目信息
                loadQuestionHtmlContent()
            }
    }
    
    override val viewPager: ViewPager get() {
        return viewPager_multiple
    }
    
    override fun doDestroy() {
        super.doDestroy()
        // Drops the view's reference to the full-size photo after the base class has done its
        // cleanup.
        image_multipleQuestionPhoto.setImageDrawable(null)
    }
    
    override fun onBackPressed() {
        // When the adjust overlay is visible, Back closes it first; the activity is left only when
        // the overlay is not showing.
        if (fragment_adjustContainer.visibility == View.VISIBLE) {
            addOrHideAdjustFragment(false)
        } else {
            super.onBackPressed()
        }
    }
    
    override fun loadImgData() {
        // The photo loads at its original pixel size and skips Glide's memory cache; the listener
        // below sets the drawable itself.
        Glide.with(mContext)
            .load(data.localPhotoPath)
            .apply(
                GlideUtil.getRequestOptions(R.mipmap.def_width, R.mipmap.def_width)
                    .override(Target.SIZE_ORIGINAL)
                    .skipMemoryCache(true)
            )
            .addListener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide, so the error placeholder from
                // the request options is shown.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean = false
                
                override fun onResourceReady(
                    resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    image_multipleQuestionPhoto.setImageDrawable(resource)
                    // 获取高度，如果高度过小 则加载时重新设置 peekHeight高度
                    image_multipleQuestionPhoto.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself, so the height check runs only once, on
                            // the first layout after the photo is set.
                            image_multipleQuestionPhoto.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val height = image_multipleQuestionPhoto.height
                            L.e("加载图片高度为：$height")
                            // A short photo gets a larger peekHeight so the collapsed sheet starts
                            // just below it. For example, with a 2000px screen, a 1200px photo and
                            // 5dp equal to 15px, peekHeight = 2000 − 1200 + 15 = 815.
                            if (height < group_multipleQuestionPhoto.height - getScrollPhotoMinBottomMargin()) {
                                L.e("重新设置 peekHeight高度")
                                val layoutParams = bottomSheet_questionsResult.layoutParams as CoordinatorLayout.LayoutParams
                                (layoutParams.behavior as BottomSheetBehavior<*>).peekHeight =
                                    ScreenUtils.getAppScreenHeight() - height + ScreenUtil.dp2px(5.0)
                            }
                        }
                    })
                    // Returning true tells Glide the resource has been handled, so into() does not
                    // set it on the view a second time.
                    return true
                }
            })
            .into(image_multipleQuestionPhoto)
        
        // 设置区域矫正板数据
        initAreaBoard()
    }
    
    /**
     * 设置区域信息
     */
    private fun initAreaBoard() {
        // 移除所有相关views
        parent_multipleQuestionPhoto.children.toMutableList().reversed()
            .forEach {
                // The loop walks a copy of the children, so removing views does not disturb it;
                // only QuestionBoardView children are removed.
                if (it is QuestionBoardView) parent_multipleQuestionPhoto.removeView(it)
            }
        // 根据题目数据重新创建
        for (questionItem in data.questions ?: mutableListOf()) {
            createBoardView(questionItem.num, questionItem.areaData)
        }
    }
    
    override fun loadQuestionHtmlContent() {
        super.loadQuestionHtmlContent()
        // 照片区域改为顶部对齐
        (parent_multipleQuestionPhoto.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP
        bottomSheetBehavior?.apply {
            // 改为闭合状态
            state = 4
        }
        // 设置默认的底部距离
        setScrollPhotoBottomMargin(getScrollPhotoMinBottomMargin())
    }
    
    /**
     * 获取底部最小的高度
     */
    fun getScrollPhotoMinBottomMargin(): Int {
        // This value is the photo's default bottom margin and the threshold for the peekHeight
        // adjustment in loadImgData.
        return resources.getDimensionPixelSize(R.dimen.bottom_sheet_min_h_question_result_5)
    }
    
    private fun setScrollPhotoBottomMargin(margin: Int) {
        // The margin is set only when the group sits directly in a CoordinatorLayout; otherwise it
        // is left unchanged.
        if (group_multipleQuestionPhoto.layoutParams is CoordinatorLayout.LayoutParams) {
            (group_multipleQuestionPhoto.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin = margin
        }
    }
    
    /**
     * 生成区域View
     */
    private fun createBoardView(position: Int, areaData: KaChaAreasBean) {
        val boardView = QuestionBoardView(mContext, position)
        parent_multipleQuestionPhoto.addView(boardView)
        boardView.initAreasSize(areaData)
        boardView.setOnClickListener {
            // The overlay's tag is cast to Int and used as the question number, the same value
            // that selectQuestionChange compares tags against.
            selectQuestionChange(it.tag as Int)
        }
    }
    
    override fun selectQuestionChange(num: Int) {
        super.selectQuestionChange(num)
        // 更新区域选中情况
        for (index in 0 until parent_multipleQuestionPhoto.childCount) {
            val childView = parent_multipleQuestionPhoto.getChildAt(index)
            if (childView is QuestionBoardView) {
                // Only the overlay whose tag equals num is checked; all the others are unchecked.
                childView.setCheck(childView.tag == num)
                if (childView.tag == num) {
                    // 如果选中的题目不在当前视图内，则滚动
                    if (group_multipleQuestionPhoto.scrollY > childView.y
                        || group_multipleQuestionPhoto.scrollY + group_multipleQuestionPhoto.height < childView.y + childView.height
                    ) {
                        group_multipleQuestionPhoto.scrollTo(0, childView.y.toInt())
                    }
                }
            }
        }
    }
    
    private fun initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet_questionsResult)
        bottomSheetBehavior?.isHideable = true
        // 5 is STATE_HIDDEN; the sheet stays hidden until loadQuestionHtmlContent collapses it.
        bottomSheetBehavior?.state = 5
        // 监听 BottomSheet 状态变化
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // A static flag, so QuestionHtmlFragment reads the latest sheet state
                        // without holding a reference to this activity.
                        QuestionHtmlFragment.bottomSheetIsCollapsed = false
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        QuestionHtmlFragment.bottomSheetIsCollapsed = true
                        // After the first collapse the sheet can no longer be dragged out of view.
                        bottomSheetBehavior?.isHideable = false
                    }
                }
            }
        })
    }
    
    private fun addOrHideAdjustFragment(isShow: Boolean) {
        // Looking up the existing instance first means a repeated show does not add a second
        // fragment.
        val fragment = FragmentManagerUtils.getFragment(supportFragmentManager, QuestionsAdjustFragment::class.java)
        if (isShow) {
            if (fragment == null) {
                FragmentUtils.add(
                    supportFragmentManager,
                    QuestionsAdjustFragment.newInstance(data, viewPager.currentItem),
                    com.valdavex.me2.cloundclass.wenmeng.R.id.fragment_adjustContainer
                )
            }
            fragment_adjustContainer.visibility = View.VISIBLE
        } else {
            fragment_adjustContainer.visibility = View.GONE
            // Removing the fragment on hide means the next show builds a new one from the current
            // data and page.
            fragment?.let { FragmentUtils.remove(it) }
        }
    }
}
