/*
 * Shows a web page that pays an order, with a URL built from the extras that pay() puts on the
 * intent. onCreate adds a web view to group_web and loads the "alipay" URL, or the other URL for
 * any other channel value. The client set in initListener handles every navigation: app-scheme
 * links go to the system and end the activity, one host reloads with a Referer header, and the
 * rest load in place. Each finish can open the result screen first.
 */
package com.valdavex.orange.function.wallet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenbetor.me2.library.customView.x5webview.X5WebView;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.valdavex.me2.cloundclass.wenmeng.R;
import com.valdavex.orange.api.Http;
import com.valdavex.orange.app.base.OrangeBaseActivity;
import com.valdavex.orange.function.wallet.pay_result.PayResultActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class WebPayActivity extends OrangeBaseActivity {
    private X5WebView mWebView;
    @BindView(R.id.group_web)
    RelativeLayout group_web;
    private boolean mShowPayResult;

    /**
     *  @param mShowPayResult   是否显示结果
     *
     *  ----color--00--支付单号
     *  ----color--01--支付类型
     *  ----color--02--支付宝  alipay/微信  weixin
     *  ----color--03--是否显示结果
     */
    public static void pay(Context context, String color_0, int color_1, String color_2, boolean mShowPayResult){
        // Extras 00 to 03 carry the order number, the int type, the channel and the result flag,
        // and onCreate reads them back under the same keys. The bottom-in animation pairs with the
        // bottom-out one set in finish.
        ActivityUtils.startActivity(new Intent(context, WebPayActivity.class)
                        .putExtra("Intent_args_00",color_0)
                        .putExtra("Intent_args_01",color_1)
                        .putExtra("Intent_args_02",color_2)
                        .putExtra("Intent_args_03",mShowPayResult)
                ,ActivityAnimUtils.getBottomIn(),ActivityAnimUtils.getStay()
        );
    }
    /**
     *  ----color--00--支付单号
     *  ----color--01--支付类型
     *  ----color--02--支付宝  alipay/微信  weixin
     */
    public static void pay(Context context, String color_0, int color_1, String color_2){
        pay(context,color_0,color_1,color_2,false);
    }

    @Override
    protected int getContentViewId() {
        return com.valdavex.orange.R.layout.layout_empty_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // group_web must already be bound when super.onCreate returns; otherwise addView is called
        // on null.
        mWebView = new X5WebView(this,false);
        group_web.addView(mWebView);

        mShowPayResult = getIntent().getBooleanExtra("Intent_args_03", false);

        // The channel extra must be present, because equals is called on it. Any value other than
        // exactly "alipay", such as "weixin", takes the else branch, and a missing type extra
        // reads as 0.
        if (getIntent().getStringExtra("Intent_args_02").equals("alipay")) {
            mWebView.loadUrl(
                    Http.getPayAli(
                            getIntent().getStringExtra("Intent_args_00"),
                            getIntent().getIntExtra("Intent_args_01", 0)
                    )
            );
        } else {
            mWebView.loadUrl(
                    Http.getPayWX(
                            getIntent().getStringExtra("Intent_args_00"),
                            getIntent().getIntExtra("Intent_args_01", 0)
                    )
            );
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mWebView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true stops the web view from loading the link itself. The intent opens
                // the app registered for the scheme, and finish then closes this page.
                if(url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    finish();
                    return true;// 如果为微信的连接即调用微信启动api调起微信支付
                } else if(url.startsWith("https://wx.tenpay.com")) {
                    // The same URL is reloaded with a fixed Referer header, which the default
                    // navigation would not send.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://api.pay-host.example/");
                    webView.loadUrl(url, extraHeaders);
                    return true;
                }else if(url.startsWith("alipays:") || url.startsWith("alipay")){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e){
                        showMsg("未检测到支付宝客户端，请安装后重试。");
                    }
                    finish();
                    return true;
                }
                // Any other URL is loaded explicitly in the same view, and true keeps the default
                // load from also running.
                webView.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void doDestroy() {
        super.doDestroy();
        if (mWebView != null)
            mWebView.destroy();
    }

    @Override
    public void finish() {
        // The payment ends with this page: its result shows when the caller asked for it.
        if (mShowPayResult) startActivity(new Intent(this, PayResultActivity.class));
        // startActivity runs before super.finish, so the result screen opens as this page closes;
        // setBottomOut follows super.finish to apply the exit animation.
        super.finish();
        ActivityAnimUtils.setBottomOut(this);
    }
}
