/*
 * Shows the subjects of the current grade as a three-column grid and lets the user pick from it in
 * one of two modes, chosen by a launch flag. In knowledge-map mode, one tile is checked: the one
 * whose id equals mSubjectId. Confirming returns the id and name as an activity result, but only
 * if the choice changed. Otherwise each tile toggles its own isChecked flag, and confirming stores
 * the checked subjects through DBUtil and posts an EventBusSubjectRefresh. initView and the
 * adapter rely on the flag and ids read in initIntent, and xRefresh fills the grid, pre-checking
 * subjects already saved.
 */
package com.valdavex.orange.function.choice.subject

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenbetor.me2.library.customView.ClickImageView
import com.zenbetor.me2.library.customView.ClickSingleButton
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.customView.recycler.layout.MarginDecoration
import com.zenbetor.me2.library.utils.Database.DBUtil
import com.zenbetor.me2.library.utils.TVUtil
import com.zenbetor.me2.library.utils.ViewHolderUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.biz.GradeBiz
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.model.event.EventBusSubjectRefresh
import com.valdavex.orange.model.response.SubjectResponse

import org.greenrobot.eventbus.EventBus

class ChoiceSubjectActivity : OrangeBaseActivity(), XRecyclerView.XRefreshListener {

    companion object {

        /**
         * Uses startActivityForResult with REQUEST_CODE so the caller can receive the picked
         * subject, and defSubjectId becomes both the initial and the original selection.
         */
        fun start(activity: Activity, fromKnowledgeMap: Boolean = false, defSubjectId: Int = 0) {
            activity.startActivityForResult(
                    Intent(activity, ChoiceSubjectActivity::class.java)
                            .putExtra("Intent_args_00", fromKnowledgeMap)
                            .putExtra("Intent_args_01", defSubjectId),
                    REQUEST_CODE)
        }

        const val REQUEST_CODE = 1000
    }

    /**
     * Kept unchanged so the confirm button can tell whether the user actually picked a different
     * subject.
     */
    private var mOldSubjectId = 0
    private var fromKnowledgeMap = false
    private var mSubjectId = 0
    /**
     * Stays null until a tile is clicked, but mSubjectId only changes on a click too, so a result
     * is sent only after a click has set both.
     */
    private var mSubjectName: String? = null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        fromKnowledgeMap = intent.getBooleanExtra("Intent_args_00", false)
        mOldSubjectId = intent.getIntExtra("Intent_args_01", 0)
        // Starting equal to the old id makes the default subject appear checked, and focused on
        // TV, before any click.
        mSubjectId = mOldSubjectId
    }

    override fun initView() {
        super.initView()

        //UI Display
        findViewById<TextView>(R.id.tv_choiceGradeTitle).text = getString(R.string.choice_subject_title)
        if (fromKnowledgeMap) {
            // INVISIBLE rather than GONE keeps the prompt's space in the layout.
            findViewById<TextView>(R.id.tv_choiceGradePrompt).visibility = View.INVISIBLE
            findViewById<ClickSingleButton>(R.id.btn_choiceGrade).text = getString(R.string.affirm)
        } else {
            findViewById<TextView>(R.id.tv_choiceGradePrompt).text = getString(R.string.choice_subject_point)
            findViewById<ClickSingleButton>(R.id.btn_choiceGrade).text = getString(R.string.btn_choice_subject)
        }

        initAdapter()
    }

    override fun initRequest() {
        super.initRequest()
        // Loading only when the list is empty avoids replacing the data, and with it the user's
        // toggles, if this runs again.
        if (findViewById<XRecyclerView>(R.id.rv_list).isDataEmpty) {
            findViewById<XRecyclerView>(R.id.rv_list).refreshData()
        }
    }

    /**
     * Shared by the grid, MarginDecoration and the alignment decoration below, so all three agree
     * on three columns.
     */
    private val spanCount = 3
    private fun initAdapter() {
        findViewById<XRecyclerView>(R.id.rv_list).recyclerView.setHasFixedSize(true)
        findViewById<XRecyclerView>(R.id.rv_list).recyclerView.layoutManager = GridLayoutManager(mContext, spanCount)
        findViewById<XRecyclerView>(R.id.rv_list).recyclerView.addItemDecoration(MarginDecoration(spanCount, resources.getDimension(R.dimen.all_left).toInt()))
        findViewById<XRecyclerView>(R.id.rv_list).adapter = object : XAdapter<SubjectResponse>(R.layout.item_choice_grade) {
            override fun convert(helper: XViewHolder, item: SubjectResponse) {
                helper.getView<CheckedTextView>(R.id.ck_choiceGrade).apply {
                    text = item.subjectName
                    // In knowledge-map mode the check mark follows mSubjectId, which makes the
                    // tiles behave like radio buttons; otherwise each item keeps its own flag.
                    if (fromKnowledgeMap) {
                        isChecked = item.subjectId == mSubjectId
                    } else {
                        isChecked = item.isChecked
                    }
                    if (TVUtil.isTelevision) {
                        TVUtil.setFocusListener(this)
                        if (item.subjectId == mSubjectId) requestFocus()
                    }
                    // Both modes record the clicked id and name, and notifyDataSetChanged rebinds
                    // every tile so that in single mode the previously checked one clears.
                    setOnClickListener {
                        mSubjectId = item.subjectId
                        mSubjectName = item.subjectName
                        if (!fromKnowledgeMap) {
                            item.isChecked = !item.isChecked
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        }
        findViewById<XRecyclerView>(R.id.rv_list).recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Gives the column from the layout position, for example position 4 gives 4 % 3 =
                // 1, which centres the tile.
                val index = parent.getChildLayoutPosition(view) % spanCount

                ViewHolderUtil.get<View>(view, R.id.ck_choiceGrade)?.apply {
                    val p = layoutParams as RelativeLayout.LayoutParams
                    // Recycled views keep the rules from their previous position, so all three are
                    // removed before the one for this column is added.
                    p.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    p.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                    p.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    when (index) {
                        0 -> p.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        1 -> p.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        2 -> p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        else -> {
                        }
                    }
                }
            }
        })
        findViewById<XRecyclerView>(R.id.rv_list).setRefreshList(this, null)
    }

    override fun initListener() {
        super.initListener()

        //返回
        findViewById<ClickImageView>(R.id.close_choiceGrade).setOnClickListener {
            finish()
        }

        //选择科目
        findViewById<ClickSingleButton>(R.id.btn_choiceGrade).setOnClickListener {
            if (fromKnowledgeMap) {
                // No change means no result is set, so the caller gets no RESULT_OK.
                if (mSubjectId == mOldSubjectId) {
                    finish()
                } else {
                    Intent().apply {
                        putExtra("Intent_args_00", mSubjectId)
                        putExtra("Intent_args_01", mSubjectName)
                    }.let {
                        setResult(Activity.RESULT_OK, it)
                    }
                    finish()
                }
            } else {//保存成DB数据
                // Collects checked subjects; when none are checked, a default SubjectResponse is
                // added so the stored and posted list is never empty.
                val getChoiceResult = ArrayList<SubjectResponse>().apply {
                    for (subjectResponse in findViewById<XRecyclerView>(R.id.rv_list).adapter.data as List<SubjectResponse>) {
                        if (subjectResponse.isChecked) add(subjectResponse)
                    }
                    if (isEmpty()) {
                        add(SubjectResponse())
                    }
                }
                // Called here with the list, whereas xRefresh passes null and iterates what comes
                // back as the saved subjects.
                DBUtil.saveGetDBList(getChoiceResult, SubjectResponse::class.java)
                EventBus.getDefault().post(EventBusSubjectRefresh(getChoiceResult))
                finish()
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_choice_grade
    }

    /**
     * Rebuilds the grid from GradeBiz for HomePageFragment.GRADE_ID, marking each subject whose id
     * appears in the saved list, for example saved ids 2 and 5 with grade subjects 1, 2 and 3
     * check only subject 2.
     */
    override fun xRefresh() {
        val data = ArrayList<SubjectResponse>()
        val getDiskResult = DBUtil.saveGetDBList<SubjectResponse>(null, SubjectResponse::class.java)
        GradeBiz().findSubjectsWithGrade(HomePageFragment.GRADE_ID).forEach { subjectResponse ->
            for (getSubjectResponse in getDiskResult) {
                if (getSubjectResponse.subjectId == subjectResponse.subjectId) {
                    subjectResponse.isChecked = true
                    // One match is enough to mark the subject, so the inner search stops there.
                    break
                }
            }
            data.add(subjectResponse)
        }
        findViewById<XRecyclerView>(R.id.rv_list).setData(data)
        // Once the list has items the XRecyclerView is disabled, while an empty result leaves it
        // enabled.
        if (!findViewById<XRecyclerView>(R.id.rv_list).isDataEmpty) {
            findViewById<XRecyclerView>(R.id.rv_list).isEnabled = false
        }
    }

}
