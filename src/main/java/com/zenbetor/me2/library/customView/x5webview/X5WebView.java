/*
 * Wraps an X5 SDK WebView in a FrameLayout with an optional thin progress bar stacked on top, and
 * bundles the page-side plumbing around it. Every constructor funnels into the int-height one,
 * which records the host Activity's orientation and builds the web view with fixed settings and
 * the two client objects defined as fields. Those clients drive the progress bar and listener,
 * optional video autoplay and script injection after each page, file-chooser requests answered
 * through RxPicker, and orientation changes while a video is fullscreen. Callers load content
 * through loadUrl or loadDataWithBaseURL and should call destroy when done, which also clears
 * cookies stored through setCookie.
 */
package com.zenbetor.me2.library.customView.x5webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caimuhao.rxpicker.RxPicker;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.FileUriUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.VersionUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * X5内核WebView
 */

public class X5WebView extends FrameLayout {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private Context mContext;
    private boolean mIsVideoAutoPlay;//视频是否自动播放
    /**
     * Set to true the first time progress reaches 100; nothing in this class sets it back to
     * false.
     */
    public boolean hasLoadOk;
    /**
     * Stays null until setCookie runs, and destroy clears cookies only when it is non-null.
     */
    private CookieManager mCookie;
    /**
     * Holds the callback of the older single-Uri file chooser until the picker answers it.
     */
    private ValueCallback<Uri> api14;
    private ValueCallback<Uri[]> api21;
    /**
     * Captured in the constructor, and only when the context is an Activity; onHideCustomView
     * restores it after fullscreen video.
     */
    private int mNormalOrientation;
    private ProgressChangedListener mProgressChangedListener;

    public X5WebView(@NonNull Context context, boolean hideProgress) {
        this(context, hideProgress, false);
    }

    /**
     * @param hideProgress 是否加载进度
     * @param isWrapHeight 是否自适应混合内容高度
     */
    public X5WebView(@NonNull Context context, boolean hideProgress, boolean isWrapHeight) {
        this(context, hideProgress, isWrapHeight, false);
    }

    /**
     * Maps the wrap flag to a height constant, so true gives WRAP_CONTENT and false gives
     * MATCH_PARENT for both this frame and the inner web view.
     */
    public X5WebView(@NonNull Context context, boolean hideProgress, boolean isWrapHeight, boolean isVideoAutoPlay) {
        this(context, hideProgress, isWrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, isVideoAutoPlay);
    }

    public X5WebView(@NonNull Context context, boolean hideProgress, int height) {
        this(context, hideProgress, height, false);
    }

    public X5WebView(@NonNull Context context, boolean hideProgress, int height, boolean isVideoAutoPlay) {
        super(context);
        mContext = context;
        mIsVideoAutoPlay = isVideoAutoPlay;
        if (context instanceof Activity)
            mNormalOrientation = ((Activity) context).getRequestedOrientation();
        // Field initializers have already run by this point, so client and chromeClient are
        // assigned before initWebView installs them.
        init(hideProgress, height);
    }

    /**
     * 进度回调监听
     */
    public interface ProgressChangedListener {
        void progressChanged(int newProgress);
    }

    public void setProgressChangedListener(ProgressChangedListener progressChangedListener) {
        this.mProgressChangedListener = progressChangedListener;
    }

    private void init(boolean hideProgress, int height) {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        initWebView(height);
        // The web view is added first and the progress bar second, so the bar draws above the page
        // at the top edge.
        addView(mWebView);
        if (!hideProgress) {
            initProgress();
            addView(mProgressBar);
        }
    }

    /**
     * 初始化进度条
     */
    private void initProgress() {
        mProgressBar = new ProgressBar(mContext, null,
                android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 5));
        setProgressBarDrawable(R.drawable.web_progress_bar_states);
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Has no effect when the view was built with hideProgress true, since no bar exists then.
     */
    public void setProgressBarDrawable(@DrawableRes int drawable) {
        if (mProgressBar != null) {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), drawable));
        }
    }

    /**
     * 初始化WEB
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView(int height) {
        // The script is read before the web view exists, so jsStr is ready by the time the first
        // onPageFinished fires.
        if (VersionUtil.mIsMizhuPad)
            getJs();
        mWebView = new WebView(mContext);
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置WebViewClient
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(client);
        // Calling getView() is needed here because the SDK WebView is not itself the Android view
        // that receives touches.
        mWebView.getView().setClickable(true);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setMediaPlaybackRequiresUserGesture(false);//设置自动播放，必须
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Every load goes to the network and ignores any cached copy.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);//设置适应Html5的一些方法
        webSetting.setMixedContentMode(2);//兼容模式：允许图片、音视频等混合内容，不加载HTTP脚本
        // The video parameters are sent only when the SDK's extension interface is available, so
        // the block is skipped when it returns null.
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 1);
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * 处理webView链接
     */
    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // 证书无效时不继续加载
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            //页面加载结束后视频自动播放
            if (mIsVideoAutoPlay)
                videoPlayControl(true);
            // Injects only when the asset was read successfully and the device flag is set.
            if (!Check.isEmpty(jsStr) && VersionUtil.mIsMizhuPad) {
                if (Build.VERSION.SDK_INT >= 19) {
                    // The result of the script is not needed, so the callback does nothing; the
                    // javascript: URL form is used before API 19.
                    mWebView.evaluateJavascript(jsStr, value -> {
                    });
                } else {
                    mWebView.loadUrl("javascript:" + jsStr);
                }
            }
        }
    };

    /**
     * 获取js
     */
    String jsStr = "";

    /**
     * Reads the asset in 1024-byte chunks into memory, then decodes it with the platform default
     * charset; on IOException jsStr keeps its empty value, so injection is skipped.
     */
    private void getJs() {
        try {
            InputStream jsfile = BaseApp.getAppContext().getAssets().open("uncopy.js");
            byte[] buff = new byte[1024];
            int len;
            ByteArrayOutputStream jsBytes = new ByteArrayOutputStream();
            while ((len = jsfile.read(buff)) > 0) {
                jsBytes.write(buff, 0, len);
            }
            jsStr = jsBytes.toString();
            jsfile.close();
            jsBytes.close();
        } catch (IOException e) {
            L.e("js获取异常");
            e.printStackTrace();
        }
    }

    /**
     * 设置web
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            //更新进度
            if (newProgress >= 100) {
                if (mProgressBar != null) {
                    //加载完网页进度条消失
                    mProgressBar.setVisibility(GONE);
                }
                hasLoadOk = true;
            } else {
                if (mProgressBar != null) {
                    //开始加载网页时显示进度条
                    if (mProgressBar.getVisibility() == GONE) {
                        mProgressBar.setVisibility(VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
            if (mProgressChangedListener != null) {
                mProgressChangedListener.progressChanged(newProgress);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (!(mContext instanceof Activity)) {
                valueCallback.onReceiveValue(null);
                return;
            }
            initPhotoFor4(valueCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (!(mContext instanceof Activity))
                return false;
            initPhotoFor5(filePathCallback);
            return true;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            L.e("onShowCustomView");
            // Switches to landscape only when the Activity is locked to portrait; other
            // orientations are left alone.
            if (mContext instanceof Activity && ((Activity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            try {
                // The indices below are positions in the depth-first list from getAllChildViews,
                // so they depend on the exact layout of the fullscreen view.
                List<View> views = getAllChildViews(view);
                View screenView = null;
                // Each matched layout hides four controls and makes one child toggle the
                // orientation; an unmatched count leaves screenView null, so the next call throws
                // and ends in the catch block.
                if (views.size() == 35 || views.size() == 26) {
                    views.get(10).setVisibility(View.INVISIBLE);
                    views.get(12).setVisibility(View.INVISIBLE);
                    views.get(13).setVisibility(View.INVISIBLE);
                    views.get(14).setVisibility(View.INVISIBLE);
                    screenView = views.get(23);
                } else if (views.size() == 38 || views.size() == 29) {
                    views.get(13).setVisibility(View.INVISIBLE);
                    views.get(15).setVisibility(View.INVISIBLE);
                    views.get(16).setVisibility(View.INVISIBLE);
                    views.get(17).setVisibility(View.INVISIBLE);
                    screenView = views.get(26);
                }
                screenView.setOnClickListener(mScreenClickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            L.e("onHideCustomView");
            // Restores the orientation saved in the constructor, undoing the landscape switch made
            // in onShowCustomView.
            if (mContext instanceof Activity)
                ((Activity) mContext).setRequestedOrientation(mNormalOrientation);
        }
    };

    /**
     * 全屏状态点击切换横竖屏
     */
    private OnClickListener mScreenClickListener = v -> {
        // Any orientation other than portrait, such as sensor or unspecified, switches to portrait
        // on a tap.
        if (mContext instanceof Activity) {
            ((Activity) mContext).setRequestedOrientation(((Activity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    };

    /**
     * Js控制视频播放
     *
     * @param isPlay 视频播放状态
     */
    private void videoPlayControl(boolean isPlay) {
        // Calls playMedia or pauseMedia, which the loaded page must define for this to have any
        // effect.
        mWebView.loadUrl(isPlay ? "javascript:playMedia()" : "javascript:pauseMedia()");
    }

    /**
     * Pre-order depth-first walk that leaves out the root: a root with children A (holding a1 and
     * a2) and B gives [A, a1, a2, B].
     */
    private List<View> getAllChildViews(View view) {
        List<View> allChildren = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewChild = vp.getChildAt(i);
                allChildren.add(viewChild);
                allChildren.addAll(getAllChildViews(viewChild));
            }
        }
        return allChildren;
    }

    /**
     * 选择单张图片并回传给openFileChooser
     */
    private void initPhotoFor4(ValueCallback<Uri> valueCallback) {
        // The callback is kept in a field so the asynchronous subscriber can answer it later.
        api14 = valueCallback;
        if (mContext instanceof Activity)
            RxPicker.of().camera(true).single(true).start(((Activity) mContext))
                    .subscribe(photos -> {
                        if (!Check.isEmpty(photos)) {
                            // Only the first photo is used; an empty selection is reported as
                            // null, which ends the page's chooser request.
                            api14.onReceiveValue(Uri.fromFile(FileUriUtil.getFileFromPath(photos.get(0).getPath())));
                        } else {
                            api14.onReceiveValue(null);
                        }
                    });
    }

    /**
     * 选择单张图片并回传给onShowFileChooser
     */
    private void initPhotoFor5(ValueCallback<Uri[]> valueCallback) {
        api21 = valueCallback;
        if (mContext instanceof Activity)
            RxPicker.of().camera(true).single(true).start(((Activity) mContext))
                    .subscribe(photos -> {
                        if (!Check.isEmpty(photos)) {
                            // Same as initPhotoFor4, but the page expects an array, so the single
                            // Uri is wrapped in a one-element array.
                            api21.onReceiveValue(new Uri[]{Uri.fromFile(FileUriUtil.getFileFromPath(photos.get(0).getPath()))});
                        } else {
                            api21.onReceiveValue(null);
                        }
                    });
    }

    /**
     * The key is passed as the URL argument of setCookie, and the cookie string is stored for that
     * address.
     */
    public void setCookie(String key, String cookie) {
        CookieSyncManager.createInstance(BaseApp.getAppContext());
        mCookie = CookieManager.getInstance();
        mCookie.setAcceptCookie(true);
        mCookie.setCookie(key, cookie);
        /**
         * 同步cookie
         */
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * 通过 JavaScript 调用，本地调用
     *
     * @param object 对象
     * @param name   标志
     */
    @JavascriptInterface
    public void addJavascriptInterface(Object object, String name) {//name是标识，通过JavaScript调用
        // Registers the object on the inner web view, so page script reaches its exposed methods
        // through the given name.
        mWebView.addJavascriptInterface(object, name);
    }

    /**
     * 加载网络地址
     */
    public void loadUrl(String url) {
        L.e("加载地址:" + url);
        mWebView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String body, boolean initStyle) {
        if (initStyle) {
            if (mWebView != null) {
                // The style block caps images at the container width and keeps their aspect ratio;
                // an empty body is replaced by the no_data string, which gets no style block.
                body = Check.isEmpty(body) ? BaseApp.getAppContext().getString(R.string.no_data) : "<style> img{ max-width:100%; height:auto;} </style>" + body;
                // A null base URL means relative links in the markup have nothing to resolve
                // against.
                mWebView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
            }
        } else {
            if (mWebView != null) {
                body = Check.isEmpty(body) ? BaseApp.getAppContext().getString(R.string.no_data) : body;
                mWebView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * 加载网页内容
     */
    public void loadDataWithBaseURL(String body) {
        // Defaults to adding the image style block.
        loadDataWithBaseURL(body, true);
    }

    /**
     * 设置字体大小
     */
    public void setTextSize() {
        //初始化字体大小
        if (ScreenUtil.isTabletDevice(mContext)) {//平板
            // Zoom is a percentage: tablets render text at 130% and other devices at 80%.
            mWebView.getSettings().setTextZoom(130);
        } else {
            mWebView.getSettings().setTextZoom(80);
        }
    }

    /**
     * 防止内存泄露
     */
    public void destroy() {
        // Clearing the listener first keeps late progress events from reaching the caller during
        // teardown.
        setProgressChangedListener(null);
        if (mCookie != null) {
            //移除cookie
            mCookie.removeSessionCookie();//移除
            mCookie.removeAllCookie();
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        }
        if (mWebView != null) {
            // The web view is detached from its parent before being destroyed, since a view still
            // in the hierarchy should not be destroyed.
            ViewParent viewParent = mWebView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // Runs on every call, whether or not the web view was ever created, and clears the SDK's
        // cache for the whole app, not just this view.
        QbSdk.clearAllWebViewCache(mContext, true);
    }

}
