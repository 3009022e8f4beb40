/*
 * Shows a list of scheduled lessons for a student or a teacher, chosen by an integer read from the
 * fragment's arguments. The adapter and headers are built on first visibility. On each resume the
 * list reloads if it is empty, if it was loaded for another user id, or if the presenter asks for
 * a refresh. Results come back through responseData and scheduleForWeekResponseData. Students also
 * get a code box for joining an online classroom, a week-view header and an animated hint over the
 * first live lesson; teachers get a static hint header and a per-row start button.
 */
package com.valdavex.orange.function.main.schedule

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DateUtil
import com.zenbetor.me2.library.utils.ScreenUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.custom_view.ScheduleStudyWeekView
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity
import com.valdavex.orange.model.event.EventBackHome
import com.valdavex.orange.model.response.WeekScheduleResponse
import com.valdavex.orange.utils.PointAnimationUtil
import kotlinx.android.synthetic.main.fragment_schedule.*
import org.greenrobot.eventbus.EventBus

/**
 * Implements XRefreshListener so that setRefreshList(this, null) in initAdapter can route list
 * refreshes to xRefresh.
 */
class ScheduleFragment : OrangeBasePFragment<SchedulePresenter>(), ScheduleContract.View,
    XRecyclerView.XRefreshListener {

    companion object {
        private const val USER_TYPE = "USER_TYPE"

        const val STUDENT = 1
        const val TEACHER = 2

        /**
         * Builds the arguments that initIntent reads back; pass STUDENT or TEACHER.
         */
        fun getBundle(userType: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(USER_TYPE, userType)
            return bundle
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_schedule
    }

    override fun initPresenter(): SchedulePresenter {
        return SchedulePresenter()
    }

    private var scheduleStudyWeekView: ScheduleStudyWeekView? = null

    /**
     * Defaults to STUDENT. Bundle.getInt returns 0 for a missing key, so a bundle without
     * USER_TYPE selects neither role.
     */
    private var mUserType = 1

    override fun initIntent(bundle: Bundle) {
        super.initIntent(bundle)
        mUserType = bundle.getInt(USER_TYPE)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        if (mUserType == STUDENT) {
            rl_scheduleSearch.visibility = View.VISIBLE
            et_search.hint = getString(R.string.et_hint_code_join)
            tv_searchCancel.text = getString(R.string.tv_code_join)
        }
        initAdapter()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The tag records the user id the rows were loaded for, so a change of logged-in user
        // forces a reload.
        if (rv_list.isDataEmpty() || rv_list.tag != LocalInfo.getUserId() || mPresenter.needRefresh()) {
            rv_list.tag = LocalInfo.getUserId()
            rv_list.refreshData()
        }
        scheduleStudyWeekView?.checkUpdateDate()
    }

    override fun initListener() {
        super.initListener()
        // Only students get the join-by-code editor action and button.
        if (mUserType == STUDENT) {
            et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // The search action, or IME_NULL with a non-null key event, joins. Any
                    // other action, or IME_NULL with a null event, just hides the keyboard.
                    // Returning false keeps the default editor handling.
                    if ((actionId != EditorInfo.IME_NULL && actionId != EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL && event == null)) {
                        KeyboardUtils.hideSoftInput(mActivity)
                    } else {
                        codeJoinLesson()
                    }
                    return false
                }
            })
            tv_searchCancel.setOnClickListener {
                codeJoinLesson()
            }
        }

        // Registered for every role. It turns the button grey below CODE_LENGTH characters and
        // orange at or above it, counting untrimmed text. For example, "abcd" is grey, while "abcd
        // " is orange but is still rejected by codeJoinLesson after trimming.
        et_search.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) throw NullPointerException()
                if (s.length < CODE_LENGTH) {
                    tv_searchCancel.setTextColor(ContextCompat.getColor(mActivity, R.color.C_999999))
                } else {
                    tv_searchCancel.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.orange_dark
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        rv_list.recyclerView.layoutManager = LinearLayoutManager(context)
        // Students and teachers use different row layouts. Both layouts must contain the ids used
        // in convert for their branch.
        val adapter = object : XAdapter<WeekScheduleResponse>(
            if (mUserType == STUDENT) R.layout.item_schedule_student else
                R.layout.item_schedule_teacher
        ) {
            override fun convert(holder: XViewHolder, item: WeekScheduleResponse) {
                holder.apply {
                    // A header is added for both roles, so it takes adapter position 0. The first
                    // data row is at layoutPosition 1 and the last is at data.size, which hides
                    // the top line on the first row and the bottom line on the last.
                    setVisible(R.id.view_scheduleTopLine, layoutPosition != 1)
                        .setVisible(R.id.view_scheduleBottomLine, layoutPosition != data.size)
                        .setText(R.id.tv_scheduleTheme, item.lessonName)
                        .setText(R.id.tv_scheduleName, item.classroomName)
                        .setText(R.id.tv_scheduleTime, item.time)
                        .setText(R.id.tv_scheduleDate, item.date)
                    // getItem takes a data index, so layoutPosition - 1 is this row and
                    // layoutPosition - 2 is the one above it. For example, at layoutPosition 3,
                    // data[2] is compared with data[1]. When both start on the same day, the date
                    // label is hidden so only the first lesson of a day shows it.
                    var showId = false
                    if (layoutPosition > 1) {
                        val start = TimeUtils.string2Millis(getItem(layoutPosition - 1)!!.factStartTime)
                        val prev = TimeUtils.string2Millis(getItem(layoutPosition - 2)!!.factStartTime)
                        showId = DateUtil.isSameDay(start, prev)
                    }
                    setGone(R.id.tv_scheduleDate, showId)
                    if (mUserType == STUDENT) {
                        // A live lesson checks the three status views and disables the theme text.
                        setChecked(R.id.check_scheduleLiving, item.isLiving)
                            .setChecked(R.id.check_schedulePoint, item.isLiving)
                            .setChecked(R.id.check_scheduleButton, item.isLiving)
                            .setEnabled(R.id.tv_scheduleTheme, !item.isLiving)
                    } else {
                        val chk = getView<CheckedTextView>(R.id.btn_schedule)
                        // The span is start time minus now, in minutes, so lessons starting within
                        // 15 minutes or already started give 15 or less. For example, 20 minutes
                        // ahead leaves the button unchecked and disabled; 10 minutes ahead or 5
                        // minutes past enables it.
                        chk.isChecked = TimeUtils.getTimeSpanByNow(item.factStartTime, TimeConstants.MIN) <= 15
                        chk.isEnabled = chk.isChecked
                    }
                }
            }
        }
        if (mUserType == TEACHER) {
            val headerView = View.inflate(context, R.layout.layout_schedule_top_hint, null)
            adapter.addHeaderView(headerView)
        } else if (mUserType == STUDENT) {
            // The week view reports its choice to the presenter; the result returns through
            // scheduleForWeekResponseData.
            scheduleStudyWeekView = ScheduleStudyWeekView(requireContext()) {
                mPresenter.getScheduleForWeek(it)
            }
            adapter.addHeaderView(scheduleStudyWeekView!!)
        }
        // Keeps the header visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true
        rv_list.adapter = adapter
        rv_list.setRefreshList(this, null)
        rv_list.setEmptyContent(R.mipmap.empty_schedule_inset, getString(R.string.empty_schedule))
        if (mUserType == STUDENT){
            // Students get an empty-state button that posts EventBackHome on the EventBus.
            rv_list.setEmptyContent(-1, null, getString(R.string.empty_btn_choice_lesson)){
                EventBus.getDefault().post(EventBackHome())
            }
        }
        // A live lesson tapped by a student cancels the hint and joins its classroom by id; any
        // other tap opens the lesson details.
        adapter.setOnItemClickListener { adapter1, _, position ->
            val item = adapter1.getItem(position) as WeekScheduleResponse
            if (mUserType == STUDENT && item.isLiving) {
                showPoint(false, null)
                OnlineBeginUtil().joinOnline(mActivity, null, false, item.classroomId)
            } else {
                LessonDetailsActivity.startActivity(mActivity, item.lessonId)
            }
        }
        adapter.addChildClickViewIds(R.id.btn_schedule)
        adapter.setOnItemChildClickListener(
            OnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.btn_schedule) {
                    if (view is CheckedTextView) {
                        val item = adapter.getItem(position) as WeekScheduleResponse
                        // The button is forced to checked before the teacher starts the online
                        // lesson.
                        view.isChecked = true
                        OnlineBeginUtil().createOnline(context, null, item.classroomId, item.interaction)
                    }
                }
            })
    }

    /**
     * On success the rows are replaced and the hint is attempted against the same data.
     */
    override fun responseData(data: List<WeekScheduleResponse>?, isSuccess: Boolean) {
        if (isSuccess) {
            rv_list.setData(data)
            showPoint(true, data)
        } else {
            rv_list.requestFail()
        }
    }

    override fun scheduleForWeekResponseData(data: List<WeekScheduleResponse?>?) {
        scheduleStudyWeekView?.setScheduleData(data)
    }


    override fun xRefresh() {
        // The list and the student week header reload together.
        mPresenter.getTowWeekLessons(mUserType)
        scheduleStudyWeekView?.refreshSchedule()
    }

    private fun getSearchContent(): String {
        // If the text is null, the safe calls yield null and toString() gives "null". That has 4
        // characters, below CODE_LENGTH, so codeJoinLesson rejects it.
        return et_search.text?.toString()?.trim().toString()
    }

    /**
     * 根据口令直接进入课程
     */
    private fun codeJoinLesson() {
        // A code shorter than CODE_LENGTH after trimming clears the field and shows an error.
        // Otherwise the keyboard hides and the trimmed code is passed to joinOnline with the true
        // flag.
        if (getSearchContent().length < CODE_LENGTH) {
            et_search.setText("")
            showMsg(getString(R.string.tv_create_code_is_error))
        } else {
            KeyboardUtils.hideSoftInput(mActivity)
            OnlineBeginUtil().joinOnline(mActivity, null, true, getSearchContent())
        }
    }

    /**
     * With add true, the hint is placed over the first live row and animated; with add false, a
     * running hint is cancelled. Only user type 1, STUDENT, is handled.
     */
    private fun showPoint(add: Boolean, data: List<WeekScheduleResponse>?) {
        if (mUserType != 1) return
        if (add) {
            // An inflated stub has left its parent (the synthetic accessor keeps returning it).
            viewStub_studySchedulePoint?.parent ?: return
            if (Check.isEmpty(data)) return
            // A true stored value under this key skips the hint.
            val pos = LocalInfo.getRemoteData("POINT_STUDY_SCHEDULE", false) as Boolean

            if (pos) return
            // Keeps the index of the first live row only; -1 means none is live, so no hint is
            // shown.
            var index = -1
            data!!.forEachIndexed { i, weekScheduleResponse ->
                if (weekScheduleResponse.isLiving && index == -1) {
                    index = i
                }
            }
            if (index == -1) {
                return
            }
            val params = viewStub_studySchedulePoint?.layoutParams as RelativeLayout.LayoutParams
            // The margin is one 54pt row per position up to and including the live row, plus half
            // of 50dp. For example, index 0 gives pt2Px(54) plus 25dp in pixels.
            params.topMargin =
                (AdaptScreenUtils.pt2Px(54f) * (index + 1)) + (ScreenUtil.dp2px(50.0) / 2).toInt()
            params.rightMargin =
                (resources.getDimension(R.dimen.all_right) - ScreenUtil.dp2px(3.0)).toInt()
            // Inflating after the margins are set lets the inflated view take the stub's layout
            // params.
            viewStub_studySchedulePoint.inflate()
            val animation = PointAnimationUtil().getAnimation(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The hint is cancelled through the same path as a user tap when its animation
                    // ends.
                    showPoint(false, null)
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            group_studySchedulePoint.startAnimation(animation)
        } else {
            // A null group means the stub was never inflated, so there is nothing to cancel.
            group_studySchedulePoint ?: return
            PointAnimationUtil.cancelAnimation(
                mRootView,
                group_studySchedulePoint,
                "POINT_STUDY_SCHEDULE"
            )
        }
    }

    override fun doDestroy() {
        super.doDestroy()
        // Releases the week header and cancels any hint still showing.
        scheduleStudyWeekView?.destroy()
        showPoint(false, null)
    }

}
