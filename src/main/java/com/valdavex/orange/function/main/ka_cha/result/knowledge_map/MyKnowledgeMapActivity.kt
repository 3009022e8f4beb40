/*
 * Shows a knowledge map for one subject in an embedded web view and lets the user switch subjects.
 * The page is loaded once, and the first subject of the home page's grade is picked as the
 * default. The current subject id is passed to the page through the JavaScript `handleInitData`
 * only after the first full load. After that, each subject change from the chooser screen is
 * passed on right away. `webLoadDone` decides whether a subject change is held until the load
 * finishes or sent at once.
 */
package com.valdavex.orange.function.main.ka_cha.result.knowledge_map

import android.app.Activity
import android.content.Intent
import android.view.View

import butterknife.OnClick

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.zenbetor.me2.library.customView.x5webview.X5WebView
import com.zenbetor.me2.library.utils.ActivityAnimUtils
import com.zenbetor.me2.library.utils.Check
import com.valdavex.orange.R
import com.valdavex.orange.api.Http
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.biz.GradeBiz
import com.valdavex.orange.function.choice.subject.ChoiceSubjectActivity
import com.valdavex.orange.function.main.home_page.HomePageFragment

import kotlinx.android.synthetic.main.activity_my_knowledge_map.*

class MyKnowledgeMapActivity : OrangeBasePActivity<MyKnowledgeMapPresenter>(), MyKnowledgeMapContract.View {

    companion object {
        /**
         * Opens with a bottom-in animation; `finish` pairs it with the bottom-out exit.
         */
        fun start() {
            ActivityUtils.startActivity(MyKnowledgeMapActivity::class.java, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay())
        }
    }

    private var mWebView: X5WebView? = null
    // Set to true the first time progress reaches 100 and never reset.
    private var webLoadDone = false
    private var mSubjectId: Int = 0
    private var mSubjectName: String? = null

    override fun initPresenter(): MyKnowledgeMapPresenter {
        return MyKnowledgeMapPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_my_knowledge_map
    }

    override fun initView() {
        super.initView()
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar_knowledgeMap)

        // Creates the web view and puts it at index 0 of the group only once, even if `initView`
        // runs again.
        if (mWebView == null) {
            mWebView = X5WebView(this, false)
            group_myKnowledge.addView(mWebView, 0)
        }
        // Built from whatever `mSubjectId` holds at this point (0 at first), before the default
        // subject below is picked. The page gets the chosen subject through `handleInitData`
        // instead.
        mWebView?.loadUrl(Http.getMyKnowledgeMap(mSubjectId))

        val gradeId = HomePageFragment.GRADE_ID
        val subjectResponseList = GradeBiz().findSubjectsWithGrade(gradeId)
        // If the list is empty, the id stays 0 and the label is not set. `subjectName!!` throws if
        // the first entry has no name.
        if (!Check.isEmpty(subjectResponseList)) {
            val subjectId = subjectResponseList[0].subjectId
            val subjectName = subjectResponseList[0].subjectName
            setSubject(subjectId, subjectName!!)
        }
    }

    override fun initListener() {
        super.initListener()
        mWebView?.setProgressChangedListener(object : X5WebView.ProgressChangedListener {
            override fun progressChanged(newProgress: Int) {
                // Acts only on the first full load, so later progress events do not call the
                // script again.
                if (newProgress == 100 && !webLoadDone) {
                    webLoadDone = true
                    changeUrlBySubject()
                }
            }
        })
    }

    private fun setSubject(subjectId: Int, subjectName: String?) {
        mSubjectId = subjectId
        mSubjectName = subjectName
        tv_subject.text = mSubjectName
        // Before the load finishes, the id is only stored, and the progress listener sends it
        // later.
        if (webLoadDone) {
            changeUrlBySubject()
        }
    }

    private fun changeUrlBySubject() {
        // The id is passed as a quoted string, so 12 becomes `handleInitData('12')`.
        mWebView?.loadUrl("javascript:handleInitData('$mSubjectId')")
    }

    @OnClick(R.id.back_knowledgeMap, R.id.tv_subject)
    fun onClick(v: View) {
        when (v.id) {
            R.id.back_knowledgeMap -> onBackPressed()
            R.id.tv_subject -> ChoiceSubjectActivity.start(this, true, mSubjectId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // If the id extra is missing, the current id is kept. If the name extra is
                // missing, the label is set to null.
                setSubject(it.getIntExtra("Intent_args_00", mSubjectId), it.getStringExtra("Intent_args_01"))
            }
        }
    }

    override fun doDestroy() {
        super.doDestroy()
        mWebView?.destroy()
    }

    override fun finish() {
        super.finish()
        ActivityAnimUtils.setBottomOut(this)
    }
}
