/*
 * Shows one URL in an X5WebView, puts the page's own title in the toolbar, and offers a share
 * action for the title and URL. startActivity packs the title, the URL and a token flag into
 * intent extras, and initIntent reads them back. initView then creates the web view and starts the
 * load. initListener dereferences mWebView, so it relies on initView having run first, and it
 * installs the client that keeps links in place, cancels on SSL errors and runs scripts after each
 * page finishes. Back navigates the web history before closing the activity.
 */
package com.valdavex.orange.function.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.customView.x5webview.X5WebView;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.zenbetor.me2.library.utils.VersionUtil;
import com.valdavex.me2.cloundclass.wenmeng.R;
import com.valdavex.orange.app.base.OrangeBaseActivity;
import com.valdavex.orange.utils.MobUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * -- 只负责最简单浏览网页
 */
public class WebActivity extends OrangeBaseActivity {

    @BindView(R.id.group_web)
    RelativeLayout group_web;
    private String mTitle = "";
    private String mUrl = "";
    private X5WebView mWebView;
    private boolean sendToken;

    /**
     * Defaults the token flag to false, so the URL is loaded unchanged.
     */
    public static void startActivity(Context context, String title, String url) {
        startActivity(context, title, url, false);
    }

    public static void startActivity(Context context, String title, String url, boolean token) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("Intent_args_00", title)
                .putExtra("Intent_args_01", url)
                .putExtra("Intent_args_02", token));
    }

    @Override
    protected void initIntent(Intent intent) {
        // These keys must match the ones written in startActivity.
        mTitle = intent.getStringExtra("Intent_args_00");
        mUrl = intent.getStringExtra("Intent_args_01");
        sendToken = intent.getBooleanExtra("Intent_args_02", false);
    }

    @Override
    protected void initView() {
        super.initView();
        setRightToolBarSrc(com.valdavex.orange.R.mipmap.share_grey,
                v -> MobUtils.showShareDialog(mContext, mTitle, mUrl, "", mUrl, 0));

        if (VersionUtil.mIsMizhuPad) {
            jsStr = getJs();
        }

        mWebView = new X5WebView(this, false);
        group_web.addView(mWebView);
        // Appends the current token as a query parameter, using & when the URL already has a
        // query: "a.html?x=1" becomes "a.html?x=1&token=…" and "a.html" becomes "a.html?token=…".
        if (sendToken) {
            if (mUrl.contains("?")) {
                mWebView.loadUrl(mUrl + "&token=" + Token.getValue());
            } else {
                mWebView.loadUrl(mUrl + "?token=" + Token.getValue());
            }
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        mWebView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Loads every requested URL in this same view, and returns true so the navigation
                // is not passed elsewhere.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops loading the page whose certificate check failed instead of
                // proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // 设置title
                if (!Check.isEmpty(webView.getTitle()))
                    mTitle = webView.getTitle();
                setToolBarTitle(Check.isEmpty(mTitle) ? "" : mTitle);

                if (!Check.isEmpty(jsStr)) {
                    // evaluateJavascript exists from KitKat onward; older versions run the script
                    // through a javascript: URL instead.
                    if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript(jsStr, s1 -> {
                        });
                    } else {
                        webView.loadUrl("javascript:" + jsStr);
                    }
                }

                // For any URL containing aboutus.html, calls the page's changeAppVertion function
                // with the app's version name.
                if (mUrl.contains("aboutus.html")) {
                    webView.loadUrl("javascript:changeAppVertion('" + VersionUtil.getVersionName(mContext) + "')");
                }
            }
        });
    }


    /**
     * Stays empty unless initView fills it from getJs, and an empty value skips injection in
     * onPageFinished.
     */
    String jsStr = "";

    /**
     * 获取js代码
     */
    private String getJs() {
        //读取js脚本，仅执行一次就可以
        try {
            // Reads the whole uncopy.js asset in 1024-byte chunks and decodes it with the platform
            // default charset; on an IOException it logs and returns "", which turns injection
            // off.
            InputStream inputStream = BaseApp.getAppContext().getAssets().open("uncopy.js");
            String res = "";
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            while (true) {
                int len = inputStream.read(buffer);
                // read returns -1 at end of stream; a zero-length read is also treated as the end
                // here.
                if (len <= 0) {
                    break;
                }
                outStream.write(buffer, 0, len);
            }
            res = outStream.toString();
            inputStream.close();
            outStream.close();
            return res;
        } catch (IOException e) {
            L.e("js获取异常");
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before initView has created the web
        // view.
        if (mWebView != null && mWebView.getWebView().canGoBack())
            mWebView.getWebView().goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void doDestroy() {
        super.doDestroy();
        if (mWebView != null) {
            // Releases the web view when the activity is torn down.
            mWebView.destroy();
        }
    }

    @Override
    protected int getContentViewId() {
        return com.valdavex.orange.R.layout.layout_empty_webview;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
