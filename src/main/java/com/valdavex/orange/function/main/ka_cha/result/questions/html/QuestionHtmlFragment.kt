/*
 * Displays one question's HTML in a web view created at runtime and, when knowledge IDs are
 * present, adds a second web view loading a knowledge map URL below it. Arguments arrive through
 * the keys written by getBundle and read in initIntent. Single-mode instances load in initView,
 * while others wait until first visible. Empty content reveals a view that opens a help page, and
 * both web views are destroyed in doDestroy.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions.html

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import butterknife.OnClick

import com.zenbetor.me2.library.customView.RTextView
import com.zenbetor.me2.library.customView.x5webview.X5WebView
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.orange.R
import com.valdavex.orange.api.Http
import com.valdavex.orange.app.base.OrangeBaseFragment
import com.valdavex.orange.function.web.WebActivity

class QuestionHtmlFragment : OrangeBaseFragment() {

    private var mHtmlContent: String = ""
    private var mKnowledgeIds: String = ""
    private var mIsSingleMode: Boolean = false
    private var mWebView: X5WebView? = null
    private var mMapWebView: X5WebView? = null

    override fun getContentViewId() = R.layout.fragment_question_html

    override fun initIntent(intent: Bundle) {
        super.initIntent(intent)
        // These keys must match those written in getBundle.
        mHtmlContent = intent.getString("Intent_args_00", "").toString()
        mKnowledgeIds = intent.getString("Intent_args_01", "").toString()
        mIsSingleMode = intent.getBoolean("Intent_args_02", false)
    }

    override fun initView() {
        super.initView()
        // Single mode loads as soon as the view exists. Otherwise loading is deferred to the first
        // time the fragment becomes visible.
        if (mIsSingleMode) {
            loadData()
        }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        if (!mIsSingleMode) {
            loadData()
        }
    }

    private fun loadData() {
        L.e("知识点ID:$mKnowledgeIds")
        // The null checks keep repeated calls from adding duplicate web views.
        if (mWebView == null) {
            mWebView = X5WebView(requireContext(), false, true)
            view!!.findViewById<LinearLayout>(R.id.group_questionHtml).addView(mWebView)
            // Empty content is replaced with a placeholder string, which contentIsEmpty also
            // treats as empty.
            mWebView?.loadDataWithBaseURL(if (Check.isEmpty(mHtmlContent)) "未找到答案" else mHtmlContent)
        }

        if (mKnowledgeIds.isNotEmpty() && mMapWebView == null) {
            // Sized from 337 dp on tablets or 230 dp otherwise, converted to pixels.
            mMapWebView = X5WebView(requireContext(), true, ScreenUtil.dp2px(if (mActivity.mIsTablet) 337.0 else 230.0))
            view!!.findViewById<LinearLayout>(R.id.group_questionHtml).addView(mMapWebView)
            mMapWebView?.loadUrl(Http.getKnowledgeMapWebUrl(mKnowledgeIds))
            // Asks parents not to intercept the touch so the map can be dragged inside a scrolling
            // container. Returning false lets the web view still handle the event.
            mMapWebView?.webView?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    mMapWebView?.webView?.requestDisallowInterceptTouchEvent(true)
                    return false
                }
            })
        }

        if (contentIsEmpty())
            view!!.findViewById<RTextView>(R.id.tv_emptyContent).visibility = View.VISIBLE
    }

    /**
     * True for both blank content and the placeholder substituted in loadData.
     */
    private fun contentIsEmpty() = Check.isEmpty(mHtmlContent) || mHtmlContent == "未找到答案"

    @OnClick(R.id.tv_emptyContent)
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_emptyContent -> {
                // Opens a fixed help page in WebActivity.
                WebActivity.startActivity(mActivity, "", "https://app.example/help/appbaocuo.html")
            }
        }
    }

    /**
     * Releases both web views, if they were created.
     */
    override fun doDestroy() {
        super.doDestroy()
        mWebView?.destroy()
        mMapWebView?.destroy()
    }

    companion object {

        // true表示收缩 false表示展开
        var bottomSheetIsCollapsed: Boolean = true

        /**
         * Packs the arguments under the keys that initIntent reads back.
         */
        fun getBundle(htmlContent: String, knowledgeIds: String, isSingleMode: Boolean) =
                Bundle().apply {
                    putString("Intent_args_00", htmlContent)
                    putString("Intent_args_01", knowledgeIds)
                    putBoolean("Intent_args_02", isSingleMode)
                }
    }
}
