/*
 * Shows a three-column grid of grades loaded through GradeBiz and lets the user pick one, starting
 * from the grade given in the launch intent. Tapping a cell only records mGradeId and mGradeName
 * and redraws the grid. The confirm button then decides what happens: it warns or closes when
 * nothing is chosen, and closes when the choice is unchanged. Otherwise it may first update the
 * server profile and then saves through UserInfoBean.saveGrade. Each exit goes through close(),
 * which can open MainActivity first, and mMustChoice hides the close button and blocks Back.
 */
package com.valdavex.orange.function.choice.grade

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.customView.recycler.layout.MarginDecoration
import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.TVUtil
import com.zenbetor.me2.library.utils.ViewHolderUtil
import com.valdavex.onlinelib.entity.GradeBean
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.biz.GradeBiz
import com.valdavex.orange.function.main.MainActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.ModifyUserInfoRequest
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_choice_grade.*

class ChoiceGradeActivity : OrangeBaseActivity(), XRecyclerView.XRefreshListener {

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // A missing extra gives 0, which the confirm button treats as no grade chosen.
        mOldGradeId = intent.getIntExtra(Intent_args_00, 0)
        mGradeId = mOldGradeId
        mGradeName = intent.getStringExtra(Intent_args_01)
        mNeedModifyUserInfo = intent.getBooleanExtra(Intent_args_02, false)
        mMustChoice = intent.getBooleanExtra(Intent_args_03, false)
        mOpenMainActivity = intent.getBooleanExtra(Intent_args_04, false)
    }

    override fun onBackPressed() {
        // When a choice is required, Back is ignored, so the confirm button is the only way out.
        if (mMustChoice) return
        super.onBackPressed()
    }

    override fun initView() {
        super.initView()
        if (mMustChoice) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            close_choiceGrade.visibility = View.INVISIBLE
        }
        initAdapter()
    }

    override fun initRequest() {
        super.initRequest()
        // Grades load only while the list is empty, so running initRequest again does not fetch
        // them twice.
        if (rv_list.isDataEmpty()) {
            rv_list.refreshData()
        }
    }

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)

        rv_list.recyclerView.layoutManager = GridLayoutManager(mContext, spanCount)
        rv_list.recyclerView.addItemDecoration(MarginDecoration(spanCount, resources.getDimension(R.dimen.all_left).toInt()))

        rv_list.setAdapter(object : XAdapter<GradeBean>(R.layout.item_choice_grade) {
            override fun convert(helper: XViewHolder, item: GradeBean) {
                val v = helper.getView(R.id.ck_choiceGrade) as CheckedTextView

                v.text = item.gradeName
                // The checked state is worked out from mGradeId on every bind. The click handler
                // changes mGradeId and calls notifyDataSetChanged, so the old cell unchecks when
                // the grid is rebound.
                v.isChecked = item.gradeId == mGradeId

                if (TVUtil.isTelevision) {
                    TVUtil.setFocusListener(v)
                    // On a television, focus moves to the selected cell so it starts out
                    // highlighted.
                    if (v.isChecked) v.requestFocus()
                }

                v.setOnClickListener {
                    mGradeId = item.gradeId
                    mGradeName = item.gradeName
                    setChoiceEmptyPrompt(false)
                    notifyDataSetChanged()
                }
            }
        })

        // Aligns each grade cell to the left, centre or right according to its column.
        rv_list.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                // The column comes from the layout position, so position 7 gives 7 % 3 = 1, which
                // centres the cell.
                val index = parent.getChildLayoutPosition(view) % spanCount

                ViewHolderUtil.get<View>(view, R.id.ck_choiceGrade)?.run {

                    val lp = layoutParams as RelativeLayout.LayoutParams

                    // Every rule is cleared first because views are recycled, and a view that once
                    // sat in column 0 would otherwise keep ALIGN_PARENT_LEFT as well.
                    lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    lp.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                    lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)

                    when (index) {
                        2 -> lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        1 -> lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        0 -> lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    }
                }
            }
        })

        // This activity is registered as the refresh listener, so loading runs through xRefresh.
        rv_list.setRefreshList(this, null)
    }

    override fun xRefresh() {
        GradeBiz().findGradeList {
            rv_list.setData(it)
            // rv_list is disabled once grades are shown, and an empty result leaves it enabled.
            if (!rv_list.isDataEmpty()) {
                rv_list.isEnabled = false
            }
        }
    }

    fun setChoiceEmptyPrompt(noCheck: Boolean) {
        val tvChoiceGradePrompt = findViewById<TextView>(R.id.tv_choiceGradePrompt)

        // true shows the select-a-grade warning in the dark orange colour with a shake. false puts
        // back the normal grey prompt.
        if (noCheck) {
            tvChoiceGradePrompt.text = getString(R.string.select_grade_to_next_step)
            tvChoiceGradePrompt.setTextColor(ContextCompat.getColor(mContext, R.color.orange_dark))
            tvChoiceGradePrompt.startAnimation(AnimationUtil().shakeXAnimation())
        } else {
            tvChoiceGradePrompt.text = getString(R.string.recommend_your_suitable_course)
            tvChoiceGradePrompt.setTextColor(ContextCompat.getColor(mContext, R.color.C_999999))
        }
    }

    override fun initListener() {
        super.initListener()

        close_choiceGrade.setOnClickListener { close() }

        btn_choiceGrade.setOnClickListener {

            // A grade id of 0 means nothing is selected. If the list loaded nothing, there is
            // nothing to pick, so the screen just closes.
            if (mGradeId == 0) {
                if (rv_list.isDataEmpty()) {
                    close()
                } else {
                    setChoiceEmptyPrompt(true)
                }
                return@setOnClickListener
            }

            // If the choice is unchanged, the screen closes without a network call or a local
            // save.
            if (mGradeId == mOldGradeId) {
                close()
                return@setOnClickListener
            }

            if (mNeedModifyUserInfo) {
                // The server is updated first, and the local save happens only on success. On an
                // error the message is shown and the screen stays open.
                ApiRetrofit.getInstance()
                        .modifyUserInfo(ModifyUserInfoRequest.getModifyUserInfoByEdit(mGradeId.toString(), 4),
                                BaseObserver<Any>(this, Consumer { saveChoice() }, Consumer { e -> showMsg(e?.message) }))
                return@setOnClickListener
            }

            saveChoice()
        }
    }

    fun saveChoice() {
        // This is reached only after a cell click has changed mGradeId away from the starting
        // value, and that same click also set mGradeName.
        UserInfoBean.saveGrade(mGradeId, mGradeName!!, mNeedModifyUserInfo)
        close()
    }

    fun close() {
        // MainActivity is started before this activity finishes when the launch asked for it.
        if (mOpenMainActivity) MainActivity.startMust(mContext)
        finish()
    }

    private var mOldGradeId = 0
    private var mGradeId = 0
    private var mGradeName: String? = null
    private var mNeedModifyUserInfo = false

    private var mMustChoice = false
    private var mOpenMainActivity = false

    // The same count drives the grid, MarginDecoration and the column-alignment decoration. That
    // decoration handles only columns 0 to 2, so a different count needs matching alignment rules.
    private val spanCount = 3

    override fun getContentViewId() = R.layout.activity_choice_grade

    companion object {
        /**
         * This overload passes false for openMainActivity.
         */
        fun start(context: Context, defGradeId: Int, defGradeName: String?, needModifyUserInfo: Boolean, mustChoice: Boolean) {
            start(context, defGradeId, defGradeName, needModifyUserInfo, mustChoice, false)
        }

        fun start(context: Context, defGradeId: Int, defGradeName: String?, needModifyUserInfo: Boolean, mustChoice: Boolean, openMainActivity: Boolean) {
            context.startActivity(Intent(context, ChoiceGradeActivity::class.java)
                    .putExtra(Intent_args_00, defGradeId)
                    .putExtra(Intent_args_01, defGradeName)
                    .putExtra(Intent_args_02, needModifyUserInfo)
                    .putExtra(Intent_args_03, mustChoice)
                    .putExtra(Intent_args_04, openMainActivity)
            )
        }

        private const val Intent_args_00 = "Intent_args_00"
        private const val Intent_args_01 = "Intent_args_01"
        private const val Intent_args_02 = "Intent_args_02"
        private const val Intent_args_03 = "Intent_args_03"
        private const val Intent_args_04 = "Intent_args_04"
    }
}
