/*
 * Shows the user's created lessons in a paged, pull-to-refresh XRecyclerView, filtered by the
 * switch_lessonMicroCreated switch. Refresh and load-more both build a MyLessonRequest from the
 * list's current page and the switch state and send it through the presenter. responseData hands
 * the result back to the list, or marks the request as failed. The first initRequest and every
 * toggle of the switch start over with refreshData.
 */
package com.valdavex.orange.function.main.mine.lessons.created

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbetor.me2.library.customView.recycler.XRecyclerView
import com.valdavex.orange.R
import com.valdavex.orange.adapter.LessonAdapter
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.model.request.MyLessonRequest
import com.valdavex.orange.model.response.LessonResponse
import kotlinx.android.synthetic.main.activity_my_created_lessons.*

class MyCreatedLessonsActivity : OrangeBasePActivity<MyCreatedLessonsPresenter>(), MyCreatedLessonsContract.View,
        XRecyclerView.XRefreshListener,
        XRecyclerView.XMoreListener {

    override fun getContentViewId() = R.layout.activity_my_created_lessons

    override fun isShowToolbar() = true

    override fun initPresenter() = MyCreatedLessonsPresenter()

    override fun initView() {
        super.initView()

        setToolBarTitle(R.string.label_userItemCoursesManager)
        // The add button opens a hint dialog rather than a creation screen.
        setRightToolBarSrc(R.mipmap.icon_add_grey, View.OnClickListener { showHintDialog() })

        initAdapter()
    }

    override fun initRequest() {
        super.initRequest()

        rv_list.refreshData()
    }

    private fun initAdapter() {
        rv_list.recyclerView.setHasFixedSize(true)
        rv_list.recyclerView.layoutManager = LinearLayoutManager(mContext)
        rv_list.setAdapter(LessonAdapter(mContext, null))
        // The activity itself listens for refresh and load-more, and both call requestData.
        rv_list.setRefreshList(this, this)
        rv_list.setEmptyContent(R.mipmap.empty_lesson_inset, getString(R.string.empty_myCreateLesson))
    }

    private fun showHintDialog() {
        val pcView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pc_lesson_create, null)

        val pcDialog = Dialog(mContext, R.style.DialogStyle)

        pcView.findViewById<View>(R.id.btn_pc_lesson_create).setOnClickListener { pcDialog.dismiss() }

        pcDialog.setContentView(pcView)
        // Touching outside does not close the dialog; its button dismisses it.
        pcDialog.setCanceledOnTouchOutside(false)
        pcDialog.show()
    }

    override fun initListener() {
        super.initListener()

        // Any toggle triggers a refresh, so the list is requested again with the new filter value.
        switch_lessonMicroCreated.setOnCheckedChangeListener { buttonView, isChecked -> rv_list.refreshData() }
    }

    override fun responseData(list: List<LessonResponse>?, success: Boolean) {
        if (success) {
            rv_list.setData(list)
        } else {
            rv_list.requestFail()
        }
    }

    private fun requestData() {
        // The third argument is 1 when the switch is checked and 0 otherwise. rv_list.page
        // supplies the page, so the same method serves both refresh and load-more.
        mPresenter.requestData(MyLessonRequest(rv_list.page, "", if (switch_lessonMicroCreated.isChecked) 1 else 0))
    }

    override fun xRefresh() {
        requestData()
    }

    override fun xMoreAsked() {
        requestData()
    }

}
