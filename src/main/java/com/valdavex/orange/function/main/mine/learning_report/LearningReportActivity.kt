/*
 * Shows a report page in a web view created in code, choosing the page by whether the user is a
 * certified teacher. For other users, a progress listener reveals a button once loading reaches 90
 * and then removes itself; the button calls MobUtils.openKaCha. The web view is destroyed in
 * doDestroy.
 */
package com.valdavex.orange.function.main.mine.learning_report

import android.view.View

import com.zenbetor.me2.library.customView.x5webview.X5WebView
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.utils.MobUtils
import kotlinx.android.synthetic.main.activity_learning_report.*

/**
 * 学习报告界面
 */
class LearningReportActivity : OrangeBaseActivity() {

    private lateinit var mWebView: X5WebView

    override fun initView() {
        super.initView()

        setToolBarTitle(R.string.label_userItemLearningReport)
        mWebView = X5WebView(this, false)
        // Inserted at index 0, so it is drawn beneath the group's other children, such as the
        // button.
        group_learningReport.addView(mWebView, 0)

        if (LoginBiz.isCertifiedTeacher()) {
            mWebView.loadUrl("https://portal.example/static/guide/")
        } else {
            mWebView.loadUrl("http://help.example/help/report.html")
            mWebView.setProgressChangedListener(object : X5WebView.ProgressChangedListener {
                override fun progressChanged(newProgress: Int) {
                    // Fires at 90 rather than 100; removing the listener means the button is only
                    // made visible once.
                    if (newProgress >= 90) {
                        btn_learningReport.visibility = View.VISIBLE
                        mWebView.setProgressChangedListener(null)
                    }

                }
            })
        }

    }

    override fun initListener() {
        super.initListener()

        // 开启卡查app
        btn_learningReport.setOnClickListener {
            MobUtils.openKaCha(mContext, true)
        }
    }

    override fun doDestroy() {
        super.doDestroy()
        // mWebView is lateinit and set in initView, so this relies on initView having run.
        mWebView.destroy()
    }

    override fun isShowToolbar(): Boolean = true
    override fun getContentViewId(): Int = R.layout.activity_learning_report

}
