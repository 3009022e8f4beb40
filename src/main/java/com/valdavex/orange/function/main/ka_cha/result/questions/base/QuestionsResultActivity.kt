/*
 * Shows the questions recognised from a photo, one page per question in a view pager, with a row
 * of numbered check boxes kept in step with the pager. The shared `data` object is read from the
 * intent first. After that, the subclass loads its image, and the presenter is asked for the
 * question info. When the presenter calls `loadQuestionHtmlContent`, the bottom bar, the number
 * row and the pages are built, and question 0 is selected. Taps on numbers and swipes both go
 * through `selectQuestionChange`, which also refreshes the wrong-book button. Wrong-book commits
 * go to the presenter, which reports back through `wrongBookCommitSuccess`.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions.base

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.OnClick
import com.blankj.utilcode.util.ActivityUtils
import com.zenbetor.me2.library.customView.RTextView
import com.zenbetor.me2.library.utils.ActivityAnimUtils
import com.zenbetor.me2.library.utils.ClearUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.adapter.FragmentBundleBean
import com.zenbetor.me2.library.utils.adapter.MyFragmentStateAdapter
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.function.main.ka_cha.result.questions.QuestionsMultipleResultActivity
import com.valdavex.orange.function.main.ka_cha.result.questions.QuestionsSingleResultActivity
import com.valdavex.orange.function.main.ka_cha.result.questions.html.QuestionHtmlFragment
import com.valdavex.orange.function.main.ka_cha.take_photo.TakePhotoActivity
import com.valdavex.orange.function.web.WebActivity
import com.valdavex.orange.model.response.WrongBookPageResponse

/**
 * 描述：试题识别界面
 */
abstract class QuestionsResultActivity : OrangeBasePActivity<QuestionsResultPresenter>(), QuestionsResultContract.View {

    /**
     * Stays null until the first pager load; whether it is null decides if `loadViewPager` builds
     * from scratch or carries fragments over.
     */
    var mAdapter: MyFragmentStateAdapter? = null

    abstract val viewPager: ViewPager
    abstract fun loadImgData()

    /**
     * Set in `initIntent`; every later step reads it, so using it before then throws.
     */
    lateinit var data: WrongBookPageResponse

    companion object {
        fun start(context: Context, data: WrongBookPageResponse) {
            // The subclass is picked by `singleQuestionMode`; the extra key must match the one
            // read in `initIntent`.
            val intent: Intent = if (data.singleQuestionMode) {
                Intent(context, QuestionsSingleResultActivity::class.java)
            } else {
                Intent(context, QuestionsMultipleResultActivity::class.java)
            }
            intent.putExtra("Intent_args_00", data)
            ActivityUtils.startActivity(
                intent,
                ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay()
            )
        }
    }

    override fun initPresenter(): QuestionsResultPresenter? {
        return QuestionsResultPresenter()
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The `!!` makes the screen fail at once if it was started without the extra.
        data = intent.getParcelableExtra<WrongBookPageResponse>("Intent_args_00")!!
    }

    override fun doDestroy() {
        super.doDestroy()
        ClearUtil.clearCachePhotoFile()
    }

    override fun initView() {
        super.initView()
        loadImgData()
    }

    override fun initRequest() {
        super.initRequest()
        mPresenter.requestQuestionInfo(data, null)
    }

    override fun loadQuestionHtmlContent() {
        val layout = findViewById<ConstraintLayout>(R.id.layout_resultBottom)
        layout.visibility = View.VISIBLE
        initQuestionNumber(data.questionsSize)
        loadViewPager()
        selectQuestionChange(0)
    }

    override fun loadFail() {

    }

    @OnClick(
        R.id.share_questionResult, R.id.tv_wrongBookCommit, R.id.back_questionsResult,
        R.id.tv_oneToOne, R.id.tv_takePhotoAgain
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.back_questionsResult -> finish()
            R.id.tv_takePhotoAgain -> {
                // Passes 0 in single-question mode and 1 otherwise, then closes this screen so it
                // does not stay under the camera.
                TakePhotoActivity.start(mContext,
                    if (data.singleQuestionMode) 0 else 1)
                finish()
            }
            R.id.tv_oneToOne -> {
                WebActivity.startActivity(mContext, "", "https://app.example/help/app1to1.html")
            }
            R.id.share_questionResult -> {
                showToast("具体分享？需求待定")
            }
            R.id.tv_wrongBookCommit -> {
                // Commits the page now shown; the result comes back through
                // `wrongBookCommitSuccess` with that index.
                mPresenter.wrongBookCommit(data, viewPager.currentItem)
            }
        }
    }

    private fun loadViewPager() {
        //加载Fragment
        val fragments: ArrayList<FragmentBundleBean> = ArrayList()
        // Builds one fragment per question in list order, so a page index equals the question's
        // position.
        data.questions?.forEach { questionBean ->
            val htmlData = questionBean.htmlData
            fragments.add(
                FragmentBundleBean(
                    QuestionHtmlFragment::class.java.name,
                    QuestionHtmlFragment.getBundle(
                        htmlData.questionHtml, htmlData.knowledgeIds,
                        data.singleQuestionMode
                    )
                )
            )
        }
        // With no questions, the existing adapter and pager are left as they were.
        if (fragments.isEmpty()) return
        val viewPager01 = viewPager
        val adapter = mAdapter
        // The page listener is added only on this first build; the rebuild branch keeps the one
        // already attached.
        if (adapter == null) {
            mAdapter = MyFragmentStateAdapter(mContext, supportFragmentManager, fragments)
            viewPager01.adapter = mAdapter
            // Keeping every page offscreen means no question fragment is destroyed while the user
            // swipes.
            viewPager01.offscreenPageLimit = fragments.size
            viewPager01.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    selectQuestionChange(position)
                }

            })
        } else {
            // On reload, fragments of unchanged questions are reused, keyed by new number and
            // looked up by old number. For example, an unchanged question that moved from old
            // number 2 to num 1 keeps its fragment under key 1, while changed questions get new
            // ones.
            val arrayMap: LinkedHashMap<Int, Fragment> = LinkedHashMap()
            data.questions?.forEach { item ->
                if (!item.areaData.localChanged) {
                    val fragment = adapter.getFragment(item.localOldNum)
                    if (fragment != null) {
                        arrayMap.put(item.num, fragment)
                    }
                }
            }
            L.e("保存数量：" + arrayMap.size)
            mAdapter = MyFragmentStateAdapter(mContext, supportFragmentManager, fragments)
            mAdapter!!.setNewData(fragments, arrayMap)
            viewPager01.adapter = mAdapter
            viewPager01.offscreenPageLimit = fragments.size
        }
    }

    /**
     * Open so subclasses can extend selection.
     */
    open fun selectQuestionChange(num: Int) {
        val group = findViewById<LinearLayout>(R.id.group_questionNum)
        group.children.forEach { view ->
            view.findViewById<CheckBox>(R.id.ck_num).isChecked = view.tag == num
            if (view.tag == num) {
                //滑动到选中的题号
                findViewById<HorizontalScrollView>(R.id.scrollView_questionNum)
                    .scrollTo(view.getX().toInt(), 0)
            }
        }
        // Jumps without animation, so tapping a distant number does not slide through the pages in
        // between.
        viewPager.setCurrentItem(num, false)

        //当前试题提交错题本状态
        wrongBookCommitState(num)
    }

    private fun initQuestionNumber(size: Int) {
        // Clears old items so a repeated load does not duplicate the number row.
        findViewById<LinearLayout>(R.id.group_questionNum).removeAllViews()
        for (index in 0 until size) {
            val itemView = View.inflate(mContext, R.layout.item_question_num, null)
            itemView.tag = index
            // Labels are 1-based while tags are 0-based: the item tagged 0 reads "1".
            itemView.findViewById<CheckBox>(R.id.ck_num).text = (index + 1).toString()
            itemView.setOnClickListener {
                selectQuestionChange(index)
            }
            findViewById<LinearLayout>(R.id.group_questionNum).addView(itemView)
        }
    }

    /**
     * 当前试题提交错题本状态
     */
    private fun wrongBookCommitState(num: Int) {
        // Ignores questions not on screen. If question 2's commit succeeds while page 4 is shown,
        // only its flag is stored, and the button is refreshed when 2 is selected again.
        if (viewPager.currentItem != num) return
        data.getQuestion(num)?.let { item ->
            val commitSuccess = item.htmlData.commitSuccess
            // The button stays disabled once the question is committed, which blocks a second
            // commit from this screen.
            findViewById<RTextView>(R.id.tv_wrongBookCommit).isEnabled = !commitSuccess
            findViewById<RTextView>(R.id.tv_wrongBookCommit).text =
                if (commitSuccess) "已加入" else getString(R.string.tv_wrongBookCommit)
        }
    }

    override fun wrongBookCommitSuccess(num: Int) {
        data.getQuestion(num)?.let { item ->
            item.htmlData.commitSuccess = true
            wrongBookCommitState(num)
        }
    }

    override fun finish() {
        super.finish()
        // Plays the bottom-out animation that matches the bottom-in used by `start`.
        ActivityAnimUtils.setBottomOut(this)
    }
}
