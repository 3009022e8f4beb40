/*
 * Shows the user's bought lessons in a paged list whose rows swipe open to reveal a delete button,
 * with one switch that filters the list and another for the memory state. Each refresh or
 * load-more from rv_list builds a MyLessonRequest from the current page and the filter switch and
 * hands it to the presenter. Results come back through responseData, which feeds rv_list. Tapping
 * delete on a private-room lesson asks for a refund, and refundApplySuccess removes that row. Two
 * one-time hint bubbles are inflated from view stubs: a filter hint on first visibility, and a
 * delete hint placed after the first page lays out, using itemHeight.
 */
package com.valdavex.orange.function.main.mine.lessons.bought

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenbetor.me2.library.customView.SwipeItemLayout
import com.zenbetor.me2.library.customView.recycler.XAdapter
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.zenbetor.me2.library.customView.recycler.XViewHolder
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.model.event.EventBackHome
import com.valdavex.orange.model.request.MyLessonRequest
import com.valdavex.orange.model.response.LessonResponse
import com.valdavex.orange.utils.OrangeToastUtil
import com.valdavex.orange.utils.PointAnimationUtil
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo

import kotlinx.android.synthetic.main.fragment_my_bought_lessons.*

import org.greenrobot.eventbus.EventBus

class MyBoughtLessonsFragment : OrangeBasePFragment<MyBoughtLessonsPresenter>(), MyBoughtLessonsContract.View, XRecyclerView.XRefreshListener, XRecyclerView.XMoreListener {

    override fun getContentViewId() = R.layout.fragment_my_bought_lessons

    override fun initPresenter() = MyBoughtLessonsPresenter()

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        initAdapter()
        showFilterPoint(true)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Reloads when the list is empty or when the user id kept in the list's tag differs from
        // the current one, so an account switch does not leave the previous user's lessons on
        // screen.
        if (rv_list.isDataEmpty() || rv_list.tag != LocalInfo.getUserId()) {
            rv_list.tag = LocalInfo.getUserId()
            rv_list.refreshData()
        }
        // The memory state is checked on every resume, not only on first visibility.
        mPresenter.checkMemoryState()
    }

    override fun initListener() {
        super.initListener()
        // Any change of the filter reloads the list and cancels the filter hint.
        switch_lessonMicroBought.setOnCheckedChangeListener { _, _ ->
            rv_list.refreshData()
            showFilterPoint(false)
        }
        switch_lessonMicroMemory.setOnCheckedChangeListener { buttonView, _ ->
            if (buttonView.isPressed) {
                mPresenter.changeMemoryState(switch_lessonMicroMemory.isChecked)
            }
        }
        iv_showMemory.setOnClickListener {
            showMemoryDialog()
        }
    }


    override fun openMemoryFailUnboundWX() {
        // The switch is reverted before the dialog opens; the isPressed check keeps this revert
        // from calling changeMemoryState again.
        switch_lessonMicroMemory.isChecked = false
        showMemoryDialog()
    }

    /**
     * Pixel height of one lesson row, used by showDeletePoint to place its hint.
     */
    var itemHeight = 0
    /**
     * Makes sure only one layout listener is attached for the measurement, even while itemHeight
     * is still 0.
     */
    var first = true

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)
        rv_list.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        rv_list.setAdapter(object : XAdapter<LessonResponse>(R.layout.item_lesson_swipe) {
            override fun convert(helper: XViewHolder, item: LessonResponse) {
                // The first bound row is measured once. itemHeight stays 0 until that layout pass,
                // so responseData places the delete hint only after the next layout.
                if (first && itemHeight == 0) {
                    first = false
                    val group = helper.getView<View>(R.id.group_lesson)
                    group.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself on its first callback, so the height is
                            // read only once.
                            group.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            itemHeight = group.height
                        }
                    })
                }
                LessonAdapter.convert(context, helper, item, true)
            }
        })
        rv_list.recyclerView.addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(mActivity))
        // Only these two child views report clicks. The row group opens the lesson, and the delete
        // button tries a refund.
        rv_list.adapter.addChildClickViewIds(R.id.group_lesson, R.id.btn_deleteLesson)
        rv_list.adapter.setOnItemChildClickListener { adapter, view, position ->
            val lesson = adapter.getItem(position) as LessonResponse
            if (view.id == R.id.btn_deleteLesson) {
                val swipeView = adapter.getViewByPosition(position, R.id.swipe_lesson) as SwipeItemLayout
                // The swipe is closed in both outcomes, so the row does not stay open after a
                // refund request or a refused delete.
                swipeView.close()
                // Only private-room lessons are sent for refund; public ones get a toast instead.
                if (lesson.isPrivateRoom) {
                    mPresenter.refundApply(lesson.lessonId!!, position)
                } else {
                    OrangeToastUtil.show(R.string.toast_cant_delete_public_lesson)
                }
            } else if (view.id == R.id.group_lesson) {
                LessonAdapter.click(mActivity, lesson)
            }
        }
        rv_list.setRefreshList(this, this)
        rv_list.setEmptyContent(R.mipmap.empty_lesson_inset, getString(R.string.empty_myBuyLesson)
                , getString(R.string.empty_btn_choice_lesson), View.OnClickListener {
            // The empty-state button posts EventBackHome instead of navigating from here.
            EventBus.getDefault().post(EventBackHome())
        })
    }

    override fun refundApplySuccess(position: Int) {
        rv_list.remove(position)
    }

    override fun setMemoryState() {
        switch_lessonMicroMemory.isChecked = OrangeLocalInfo.isMemoryVideoOpen()
    }

    override fun responseData(list: List<LessonResponse>?, success: Boolean) {
        if (success) {
            // The delete hint is only considered for the first page of the unfiltered list. The
            // page is read before setData, which moves it on.
            val firstPage = !switch_lessonMicroBought.isChecked && rv_list.page == 1
            rv_list.setData(list)
            if (firstPage) {
                // Waits for the new rows to lay out and then posts, so that rv_list.height and
                // itemHeight can be read when the hint is placed.
                rv_list.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        rv_list.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        rv_list.post { showDeletePoint(true, list) }
                    }
                })
            }
        } else {
            rv_list.requestFail()
        }
    }

    private fun requestData() {
        // The filter switch maps to 1 when checked and 0 otherwise. The second argument is always
        // an empty string.
        mPresenter.requestData(MyLessonRequest(
                rv_list.page,
                "",
                if (switch_lessonMicroBought.isChecked) 1 else 0))
    }

    /**
     * Refresh and load-more send the same request; rv_list.page decides which page is asked for.
     */
    override fun xRefresh() {
        requestData()
    }

    override fun xMoreAsked() {
        requestData()
    }

    private fun showFilterPoint(show: Boolean) {
        if (show) {
            // Skipped once POINT_STUDY_FILTER_MICRO reads true. The same key is passed to
            // cancelAnimation.
            val hasShow = LocalInfo.getRemoteData<Boolean>("POINT_STUDY_FILTER_MICRO", false)
            if (hasShow) return
            // Return when the stub is gone, for example when it has already been inflated (it has
            // then left its parent; the synthetic accessor keeps returning it).
            if (viewStub_filterMicroPoint?.parent == null) return

            val params = viewStub_filterMicroPoint.layoutParams as CoordinatorLayout.LayoutParams
            // Aligns the hint with the switch's x position. It is set before inflate so that the
            // inflated view takes these params.
            params.leftMargin = switch_lessonMicroBought.x.toInt()
            viewStub_filterMicroPoint.inflate()
            group_filterMicroPoint.startAnimation(PointAnimationUtil().getAnimation(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The hint is cancelled when its animation ends.
                    showFilterPoint(false)
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            }))
        } else {
            // This view is null until the stub has been inflated.
            if (group_filterMicroPoint == null) return
            PointAnimationUtil.cancelAnimation(mRootView, group_filterMicroPoint, "POINT_STUDY_FILTER_MICRO")
        }
    }

    private fun showDeletePoint(show: Boolean, list: List<LessonResponse>?) {
        if (show) {
            // Stops if the hint was already inflated or if there is no list to place it against.
            if (viewStub_deleteMicroPoint?.parent == null || Check.isEmpty(list)) return
            val hasShow = LocalInfo.getRemoteData<Boolean>("POINT_STUDY_DELETE_MICRO", false)
            if (hasShow) return
            // Targets the first private-room lesson, since only those can be deleted.
            val position = list!!.indexOfFirst { it.isPrivateRoom }
            if (position == -1) return
            val params = viewStub_deleteMicroPoint.layoutParams as CoordinatorLayout.LayoutParams
            // Places the hint at the bottom edge of that row. For example, with itemHeight 120 and
            // position 2, topMargin is 360, the bottom of the third row. While itemHeight is still
            // 0, the margin is 0.
            params.topMargin = itemHeight * (position + 1)
            // Skips the hint when the target row lies at or below the visible list height.
            if (params.topMargin >= rv_list.height) return

            viewStub_deleteMicroPoint.inflate()
            group_deleteMicroPoint.startAnimation(PointAnimationUtil().getAnimation(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    showDeletePoint(false, null)
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            }))
        } else {
            if (group_deleteMicroPoint == null) return
            PointAnimationUtil.cancelAnimation(mRootView, group_deleteMicroPoint, "POINT_STUDY_DELETE_MICRO")
        }
    }

    override fun doDestroy() {
        super.doDestroy()
        // Both hints are cancelled on destroy, so their animations do not outlive the view.
        showFilterPoint(false)
        showDeletePoint(false, null)
    }

    private fun showMemoryDialog() {
        // A new dialog is built on each call. It closes when iv_dismiss is tapped or the user
        // touches outside it.
        val dialog = Dialog(mActivity, R.style.DialogStyle)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_memory, null)
        contentView.findViewById<View>(R.id.iv_dismiss).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(contentView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
