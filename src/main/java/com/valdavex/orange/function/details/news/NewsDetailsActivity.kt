/*
 * Shows a news message's HTML body in an X5WebView and lets the user share it. initIntent stores
 * the message id from the extra, and initView sends it to the msgInfo request. The response is
 * kept in a field and its htmlContent is loaded into the web view. The share icon reads that
 * stored response, so it does nothing until the request has succeeded. The web view is released in
 * doDestroy.
 */
package com.valdavex.orange.function.details.news

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.customView.x5webview.X5WebView
import com.zenbetor.me2.library.utils.StringUtils
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.model.response.NewsDetailsResponse
import com.valdavex.orange.utils.MobUtils
import io.reactivex.functions.Consumer

/**
 * DESC
 * 1.新闻详情
 */
class NewsDetailsActivity : OrangeBaseActivity() {

    companion object {

        fun startActivity(context: Context, messageId: String) {
            context.startActivity(Intent(context, NewsDetailsActivity::class.java)
                    .putExtra("Intent_args_00", messageId))
        }
    }

    private var mWebView: X5WebView? = null

    //系统消息Id
    private var mMessageId: String? = null

    //新闻详情实体
    private var mNewDetailsResponse: NewsDetailsResponse? = null

    override fun getContentViewId(): Int {
        return R.layout.layout_empty_webview
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        mMessageId = intent.getStringExtra("Intent_args_00")
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.tv_news_details)
        setRightToolBarSrc(R.mipmap.share_grey, View.OnClickListener {
            // The response is null until msgInfo delivers, so taps before then are ignored.
            if (mNewDetailsResponse != null) {

                // The share text is messageContent turned from HTML into plain text by
                // StringUtils.html. The other fields and the final argument are passed to MobUtils
                // unchanged.
                MobUtils.showShareDialog(mContext,
                        mNewDetailsResponse!!.messageName,
                        StringUtils.html(mNewDetailsResponse!!.messageContent).toString(),
                        mNewDetailsResponse!!.faceImg,
                        mNewDetailsResponse!!.messageId, 7)
            }
        })
        mWebView = X5WebView(this, false)
        findViewById<RelativeLayout>(R.id.group_web).addView(mWebView)
        // mMessageId is sent as is, even if the extra was missing. Only a success Consumer is
        // given to BaseObserver here.
        ApiRetrofit.getInstance().msgInfo(mMessageId, BaseObserver(this, Consumer<NewsDetailsResponse> {
            mNewDetailsResponse = it
            // The body arrives as an HTML string, not a URL, so it is loaded as data rather than
            // with loadUrl.
            mWebView!!.loadDataWithBaseURL(it.htmlContent)

        }))
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun doDestroy() {
        super.doDestroy()
        mWebView?.destroy()
    }
}
