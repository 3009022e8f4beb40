/*
 * Lets the user edit the rectangular question areas drawn over a photo, with each question's area
 * shown as a QuestionBoardAdjustView inside one FrameLayout, where boards can be selected, deleted
 * or added. On confirm, the boards still present are read back in creation order and renumbered.
 * If any area was moved or resized, they are first grouped into columns by x and sorted top to
 * bottom by y. Changed areas go through the presenter, which answers with loadQuestionHtmlContent
 * or loadFail; deletion alone posts the data at once, and no change posts only a finish event on
 * LiveEventBus.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions.adjust

import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.children

import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CloneUtils
import com.zenbetor.me2.library.customView.ClickSingleButton
import com.zenbetor.me2.library.customView.ClickSingleImageView
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.custom_view.ka_cha.QuestionBoardAdjustView
import com.valdavex.orange.function.main.ka_cha.result.questions.base.QuestionsResultContract
import com.valdavex.orange.function.main.ka_cha.result.questions.base.QuestionsResultPresenter
import com.valdavex.orange.model.response.KaChaAreasBean
import com.valdavex.orange.model.response.KaChaQuestionsBean
import com.valdavex.orange.model.response.WrongBookPageResponse

/**
 * Works on its own deep clone of the page data, so edits reach other screens only through the bus
 * events this class posts.
 */
class QuestionsAdjustFragment : OrangeBasePFragment<QuestionsResultPresenter>(),
    QuestionsResultContract.View {

    /**
     * Filled in initIntent from the cloned argument, so it must not be read before initIntent
     * runs.
     */
    private lateinit var data: WrongBookPageResponse

    /**
     * Index of the board to preselect, used as a child index of parent_boardAdjust right after all
     * boards are created, when child i is still question i.
     */
    private var mSelectPosition = 0

    /**
     * Every board ever created, in creation order; deleting a board removes it from the parent
     * only, so this list is used solely to order the children that remain.
     */
    private val mBoardViews = ArrayList<View>()

    companion object {
        fun newInstance(
            data: WrongBookPageResponse,
            selectPosition: Int,
        ) = QuestionsAdjustFragment()
            .apply {
                arguments = Bundle().apply {
                    // 存入深拷贝后的数据
                    putParcelable(
                        "Intent_args_00",
                        CloneUtils.deepClone(data, WrongBookPageResponse::class.java)
                    )
                    putInt("Intent_args_01", selectPosition)
                }
            }
    }

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)
        // The `!!` throws if the fragment was not created through newInstance.
        data = bundle.getParcelable<WrongBookPageResponse>("Intent_args_00")!!
        mSelectPosition = bundle.getInt("Intent_args_01", 0)
        val questionsBeans = data.questions
        if (null != questionsBeans) {
            // Clears localChanged on every area so that only edits made on this screen count as
            // changes in sortArea and save.
            for (questionsBean in questionsBeans) {
                val areaData = questionsBean.areaData
                areaData.localChanged = false
            }
        }
    }

    override fun initPresenter(): QuestionsResultPresenter {
        return QuestionsResultPresenter()
    }

    override fun initView() {
        super.initView()
        setBackGroundColor(R.color.white_6F)

        // Both top buttons get a top margin equal to the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(requireView().findViewById<ClickSingleImageView>(R.id.back_questionsAdjust))
        BarUtils.addMarginTopEqualStatusBarHeight(requireView().findViewById<ClickSingleImageView>(R.id.btn_createBoard))

        loadImgData()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<ClickSingleImageView>(R.id.back_questionsAdjust)
            .setOnClickListener {
                finishAdjust()
            }
        requireView().findViewById<ClickSingleButton>(R.id.btn_adjustConfirm).setOnClickListener {
            val parentLayout: FrameLayout = requireView().findViewById(R.id.parent_boardAdjust)
            // Zero children means every board was deleted, so confirming is refused.
            if (parentLayout.childCount > 0) {
                val btnConfirm = requireView().findViewById<ClickSingleButton>(R.id.btn_adjustConfirm)
                // Disabled to block repeated submits; only loadFail enables it again.
                btnConfirm.isEnabled = false
                save()
            } else {
                showMsg("暂无框选区域，请添加！")
            }
        }
        requireView().findViewById<ClickSingleImageView>(R.id.btn_createBoard).setOnClickListener {
            val questionsBean = KaChaQuestionsBean()
            // The new area is sized from the photo view's current on-screen width and height.
            questionsBean.areaData = KaChaAreasBean.createNewAreas(
                data,
                requireView().findViewById<ImageView>(R.id.image_questionAdjustPhoto).width,
                requireView().findViewById<ImageView>(R.id.image_questionAdjustPhoto).height
            )
            val createBoardView = createBoardView(questionsBean)
            if (null != createBoardView) {
                // Selecting it moves it to the top of the stack and marks it as the only checked
                // board.
                selectBoardView(createBoardView)
            }
        }
    }

    /**
     * 加载图片数据
     */
    private fun loadImgData() {
        GlideUtil.loadOriginalImage(
            mActivity,
            data.localPhotoPath,
            R.mipmap.def_height,
            R.mipmap.def_height,
            requireView().findViewById(R.id.image_questionAdjustPhoto),
            false
        )
        // One board per question, in list order, which makes child position match question
        // position for the preselect below.
        val questionsBeans = data.questions
        if (null != questionsBeans) {
            for (questionsBean in questionsBeans) {
                createBoardView(questionsBean!!)
            }
        }
        // An out-of-range position yields no board, and then nothing is preselected.
        val childAdjustTestView = getBoardViewByPosition(mSelectPosition)
        if (null != childAdjustTestView) {
            selectBoardView(childAdjustTestView)
        }
    }

    /**
     * 动态创建试题框选 View
     */
    private fun createBoardView(questionsBean: KaChaQuestionsBean): QuestionBoardAdjustView? {
        val boardView = QuestionBoardAdjustView(mActivity)
        // Added before initAreasSize, so the board already has its parent when it is sized.
        requireView().findViewById<FrameLayout>(R.id.parent_boardAdjust).addView(boardView)
        mBoardViews.add(boardView)
        boardView.initAreasSize(questionsBean)
        boardView.setSelectedListener {
            selectBoardView(boardView)
        }
        // The listener hands back the board to remove. removeViewInLayout does not request a
        // layout, so postInvalidate forces a redraw; any exception is swallowed and the board
        // stays.
        boardView.setDeleteListener {
            try {
                requireView().findViewById<FrameLayout>(R.id.parent_boardAdjust).removeViewInLayout(it)
                requireView().findViewById<FrameLayout>(R.id.parent_boardAdjust).postInvalidate()
            } catch (e: Exception) {

            }
        }
        return boardView
    }

    /**
     * 选择某一框选区域
     */
    private fun selectBoardView(boardView: QuestionBoardAdjustView) {
        // Removing and re-adding puts the board last, and a FrameLayout draws its last child on
        // top. This is why child order stops matching creation order.
        requireView().findViewById<FrameLayout>(R.id.parent_boardAdjust).removeViewInLayout(boardView)
        requireView().findViewById<FrameLayout>(R.id.parent_boardAdjust).addView(boardView)
        // Every board's check state is reset, so exactly the given board ends up checked.
        for (i in 0 until requireView().findViewById<FrameLayout>(R.id.parent_boardAdjust).childCount) {
            val childAdjustTestView = getBoardViewByPosition(i)
            if (null != childAdjustTestView) {
                if (childAdjustTestView == boardView) {
                    childAdjustTestView.setCheck(true)
                } else {
                    childAdjustTestView.setCheck(false)
                }
            }
        }
    }

    /**
     * Returns null when the child is not a board or the position is past the last child.
     */
    private fun getBoardViewByPosition(position: Int): QuestionBoardAdjustView? {
        var childAdjustTestView: QuestionBoardAdjustView? = null
        if (requireView().findViewById<FrameLayout>(R.id.parent_boardAdjust).getChildAt(position) is QuestionBoardAdjustView) {
            childAdjustTestView = requireView().findViewById<FrameLayout>(R.id.parent_boardAdjust).getChildAt(position) as QuestionBoardAdjustView
        }
        return childAdjustTestView
    }

    /**
     * 保存修改
     */
    private fun save() {
        val questionList = sortArea()
        val imgMap = ArrayMap<Int, String>()
        for (index in questionList.indices) {
            val questionBean = questionList[index]
            // The old number is kept in localOldNum, and the new number is the sorted position.
            // For example, a board sorted third gets num 2.
            questionBean.localOldNum = questionBean.num
            questionBean.num = index
            val areaDataBean = questionBean.areaData
            // Only edited areas are collected, keyed by their new number, with the image URL to
            // reload.
            if (areaDataBean.localChanged) {
                //修改过 AreaData 需要将图片重新载入
                imgMap[questionBean.num] = areaDataBean.imgUrl
            }
        }
        if (imgMap.isNotEmpty()) {
            L.e("变更的试题数量:${imgMap.size}")
            data.questions = questionList
            // The presenter's result arrives as loadQuestionHtmlContent, which posts the data, or
            // as loadFail, which enables confirm again.
            mPresenter.requestQuestionInfo(data, imgMap)
        } else {
            // A count that differs from questionsSize, for example after deleting two of five
            // boards (5 vs 3), is saved without a presenter call.
            if (data.questionsSize != questionList.size) {
                L.e("被删除试题数量：${data.questionsSize - questionList.size}")
                data.questions = questionList
                sendData()
            } else {
                // With nothing changed or removed, only the finish event is posted and the button
                // stays disabled.
                LiveEventBus.get<Any>("KA_CHA_BOARD_ADJUST_FINISH").post("finish")
            }
        }
    }

    /**
     * 根据位置排序
     */
    private fun sortArea(): ArrayList<KaChaQuestionsBean> {
        val finalKaChaQuestionsBeans: ArrayList<KaChaQuestionsBean> =
            ArrayList<KaChaQuestionsBean>()
        val parentLayout: FrameLayout = requireView().findViewById(R.id.parent_boardAdjust)
        var changed = false
        // Child order is not question order, because selecting a board moves it to the end of the
        // parent, so the boards are visited in the order they were created.
        for (i in parentLayout.children.sortedBy { mBoardViews.indexOf(it) }) {
            if (i is QuestionBoardAdjustView) {
                // Each board returns its question bean, built together with the page data.
                val questionsBean = i.getAndSaveQuestionData(data)
                if (questionsBean.areaData.localChanged) {
                    changed = true
                }
                finalKaChaQuestionsBeans.add(questionsBean)
            }
        }
        // If no area was moved or resized, the list keeps the order in which the boards were
        // created.
        if (!changed) {
            L.e("无区域变动，避免重新排序")
            return finalKaChaQuestionsBeans
        }

        // Column grouping is done only when at least one area changed.
        val finallySetKaChaQuestionsBeansList = sortColumnList(finalKaChaQuestionsBeans)
        val finallyKaChaQuestionsBeans = ArrayList<KaChaQuestionsBean>()
        for ((index, questionsBeans) in finallySetKaChaQuestionsBeansList.withIndex()) {
            L.e(
                "第${
                    index + 1
                } 列，试题数量：${questionsBeans.size}"
            )
            val columnArray = questionsBeans.toTypedArray()
            // Within a column, questions run from the smallest y to the largest.
            ArrayUtils.sort(columnArray) { o1, o2 ->
                o1.areaData.y - o2.areaData.y
            }
            finallyKaChaQuestionsBeans.addAll(columnArray)
        }
        return finallyKaChaQuestionsBeans
    }

    /**
     * 按照列排序
     */
    private fun sortColumnList(finalKaChaQuestionsBeans: ArrayList<KaChaQuestionsBean>): ArrayList<ArrayList<KaChaQuestionsBean>> {
        val array = finalKaChaQuestionsBeans.toTypedArray()
        // Sorting by left edge lets each new column start at the first area that lies clearly
        // right of everything before it.
        ArrayUtils.sort(array) { o1, o2 ->
            o1.areaData.x - o2.areaData.x
        }
        val finallySetKaChaQuestionsBeansList: ArrayList<ArrayList<KaChaQuestionsBean>> =
            ArrayList<ArrayList<KaChaQuestionsBean>>()
        var tempFlagX = 0
        val columnList: ArrayList<KaChaQuestionsBean> = ArrayList<KaChaQuestionsBean>()
        var finallyTempX = 0
        for (subBean in array) {
            val AreaData = subBean.areaData

            //每一框选区域的末端
            val finallyX = AreaData.x + AreaData.width
            // The first area seeds the threshold with its own right edge.
            if (tempFlagX == 0) {
                //初始化
                tempFlagX = finallyX
            }
            // Tracks the largest right edge seen so far across all earlier areas, not just the
            // current column.
            if (finallyX > finallyTempX) {
                //记录每一个区域的最大x值
                finallyTempX = finallyX
            }
            val startX = AreaData.x.toDouble()
            // A new column starts when the left edge exceeds 80% of the previous maximum right
            // edge. For areas (x=10, w=100), (x=50, w=100) and (x=300, w=100): 50 > 88 fails, so
            // the second joins the first; 300 > 0.8 × 150 = 120 holds, so the third opens a new
            // column.
            if (startX > tempFlagX * 0.8) {
                //新的一列
                finallySetKaChaQuestionsBeansList.add(ArrayList(columnList))
                columnList.clear()
                columnList.add(subBean)
            } else {
                columnList.add(subBean)
            }
            // From here on, the threshold is the maximum right edge including this area.
            tempFlagX = finallyTempX
        }
        // The last column is never closed inside the loop, so it is added here.
        if (columnList.isNotEmpty()) {
            finallySetKaChaQuestionsBeansList.add(ArrayList(columnList))
        }
        return finallySetKaChaQuestionsBeansList
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_questions_adjust
    }

    override fun wrongBookCommitSuccess(num: Int) {
    }

    /**
     * Called after the presenter has handled the changed areas; posts the updated page data.
     */
    override fun loadQuestionHtmlContent() {
        sendData()
    }

    override fun loadFail() {
        // Lets the user retry confirming after the presenter reports a failure.
        val btnConfirm = requireView().findViewById<ClickSingleButton>(R.id.btn_adjustConfirm)
        btnConfirm.isEnabled = true
    }

    private fun sendData() {
        // Posts the whole edited page object, including the renumbered question list.
        LiveEventBus.get<Any>("KA_CHA_BOARD_ADJUST").post(data)
    }

    private fun finishAdjust() {
        // Back posts the same finish event as an unchanged save, so edits made here are discarded.
        LiveEventBus.get<Any>("KA_CHA_BOARD_ADJUST_FINISH").post("finish")
    }
}
