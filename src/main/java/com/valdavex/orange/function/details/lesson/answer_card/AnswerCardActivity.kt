/*
 * Shows an answer card in an X5WebView under a toolbar. The companion start method packs the card
 * name, card id, lesson id and classroom id into numbered extras. initView reads them back under
 * the same keys, uses the name as the toolbar title, and formats the ids with the current token
 * into the Http.WEB_ANSWER_CARD template to build the URL it loads. The web view is created in
 * initView and released in doDestroy.
 */
package com.valdavex.orange.function.details.lesson.answer_card

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.zenbetor.me2.library.customView.x5webview.X5WebView
import com.zenbetor.me2.library.utils.SharePref.Token
import com.valdavex.orange.R
import com.valdavex.orange.api.Http
import com.valdavex.orange.app.base.OrangeBaseActivity

/**
 * DESC
 * 1.答题卡
 */
class AnswerCardActivity : OrangeBaseActivity() {

    companion object {

        /**
         * Keys must match the ones initView reads, and cardId is stored as an Int, so it has to be
         * read with getIntExtra.
         */
        fun start(context: Context, cardName: String?, cardId: Int, lessonId: String?, classroomId: String?) {
            context.startActivity(
                    Intent(context, AnswerCardActivity::class.java)
                            .putExtra("Intent_args_00", cardName)
                            .putExtra("Intent_args_01", cardId)
                            .putExtra("Intent_args_02", lessonId)
                            .putExtra("Intent_args_03", classroomId)
            )
        }
    }

    private var mWebView: X5WebView? = null

    override fun getContentViewId(): Int {
        return R.layout.layout_empty_webview
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(intent.getStringExtra("Intent_args_00"))
        // With the back arrow hidden, the close icon on the right, which calls finish, is the
        // toolbar's way to leave.
        toolBarBack.visibility = View.GONE
        setRightToolBarSrc(R.mipmap.icon_close_grey, View.OnClickListener { finish() })
        mWebView = X5WebView(this, false)
        findViewById<RelativeLayout>(R.id.group_web).addView(mWebView)
        // Values fill the template in order: card id (0 if the extra is absent), lesson id,
        // classroom id, then token. A template with more than four specifiers makes String.format
        // throw.
        val url = String.format(Http.WEB_ANSWER_CARD
                , intent.getIntExtra("Intent_args_01", 0)
                , intent.getStringExtra("Intent_args_02")
                , intent.getStringExtra("Intent_args_03")
                , Token.getValue())
        mWebView!!.loadUrl(url)
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun doDestroy() {
        super.doDestroy()
        // Uses ?. so nothing is called if initView never created the view.
        mWebView?.destroy()
    }
}
