/*
 * Opens a page with a web view that loads OnlineHttp.KACHA followed by the stored token value,
 * sliding in from the bottom on start and out on finish. initView must run before initListener,
 * because the listener attaches a WebViewClient to the web view that initView creates. Where
 * VersionUtil.mIsMizhuPad is set, the text of the asset uncopy.js is read once in initView and
 * injected after each page finishes loading. The page title becomes the toolbar title, and the web
 * view is destroyed in doDestroy.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.ka_cha;

import android.content.res.AssetManager;
import android.os.Build;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.customView.x5webview.X5WebView;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.zenbetor.me2.library.utils.VersionUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineHttp;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class KaChaActivity extends OnlineBaseActivity {

    @BindView(R2.id.fl_content)
    RelativeLayout fl_content;

    private X5WebView mWebView;
    /**
     * jsStr starts empty, so onPageFinished injects nothing unless getJs returned text.
     */
    String jsStr = "";

    public static void start() {
        ActivityUtils.startActivity(KaChaActivity.class, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kacha;
    }

    @Override
    protected void initView() {
        super.initView();
        CutoutBarUtil.useCutOutModeLandScape(this, mRootView, fl_content);
        if (VersionUtil.mIsMizhuPad) { //当且仅当平板加载该js
            jsStr = getJs();
        }
        // The web view is created in code and added to fl_content rather than found by id, so the
        // view binding does not cover it.
        mWebView = new X5WebView(this,false);
        fl_content.addView(mWebView);
        mWebView.loadUrl(OnlineHttp.KACHA + Token.getValue());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every link is loaded in the same web view and true is returned, so the host
                // handles navigation instead of handing the URL to another app.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops loading any page whose certificate check fails.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A missing title yields an empty toolbar title rather than null.
                setToolBarTitle(Check.isEmpty(view.getTitle())?"":view.getTitle());
                // Injection needs both a non-empty script and the device flag. Otherwise the page
                // is left as loaded.
                if(!Check.isEmpty(jsStr)&&VersionUtil.mIsMizhuPad){
                    //页面加载完成后注入js，Android4.4+使用evaluateJavascript
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The script's result is not used, so the callback is empty.
                        view.evaluateJavascript(jsStr, s -> { });
                    } else {
                        //Android4.4以下 使用该方法
                        view.loadUrl("javascript:" + jsStr);
                    }
                }
            }

        });
    }

    /**
     * 将assets目录下的uncopy.js文件读取，返回读到的字符串。
     */
    private String getJs() {
        //读取uncopy.js文件
        InputStream is =null;
        //读取到的文件内容(字符串)
        String content = "";
        // The stream is copied into memory 1024 bytes at a time until read returns no more bytes,
        // then decoded with the platform default charset by toString. Any IOException makes the
        // result the empty string, which turns injection off.
        try {
            //获取assets资源管理器
            AssetManager assetManager = BaseApp.getAppContext().getAssets();
            //通过管理器打开文件并读取
            is= assetManager.open("uncopy.js");
            int len = -1;
            byte[] buf =new byte[1024];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while((len = is.read(buf))>0){
                bos.write(buf, 0, len);
            }
            content = bos.toString();
            is.close();
            bos.close();
        } catch (IOException e) {
            L.e("js获取异常");
            e.printStackTrace();
            content = "";
        }
        return content;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimUtils.setBottomOut(this);
    }

    @Override
    protected void doDestroy() {
        // mWebView stays null if initView never created it, so destruction is guarded.
        if (mWebView!=null)
            mWebView.destroy();
        super.doDestroy();
    }

}
