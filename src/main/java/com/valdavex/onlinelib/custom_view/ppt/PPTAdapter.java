/*
 * Pages courseware in a ViewPager with one X5WebView per position. Each web view loads a resource
 * page wrapping the item's URL and exposes this adapter to page scripts as onlinePPT. Script
 * callbacks for video state, animation steps, PDF progress and viewing time are forwarded to a
 * PPTChangeListener. Web views are cached by position and reused until setData or destroyAll
 * clears them. For a single .html page, the adapter also tracks the current and total page through
 * injected JavaScript, and pptSyncState applies sync messages to a position's page.
 */
package com.valdavex.onlinelib.custom_view.ppt;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.viewpager.widget.PagerAdapter;

import com.zenbetor.me2.library.customView.x5webview.X5WebView;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.api.OnlineHttp;
import com.valdavex.onlinelib.entity.CoursewareChildBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 特别注意：1、页面需调用接口 自定义需求在PPTAdapter类中添加
 */
public class PPTAdapter extends PagerAdapter {
    /**
     * Entries survive destroyItem, so returning to a position reuses its already loaded web view.
     */
    Map<Integer, X5WebView> webViewMap;
    private Activity mActivity;
    /**
     * Each entry is either a URL String or a CoursewareChildBean whose courseware context holds
     * the URL.
     */
    private List<Object> mCourseFileBeanList;// 课件集合
    private final boolean isWhiteBoard;// 是否为白板，直播、录播为false、白板为true

    public PPTAdapter(Activity activity, List<Object> courseFileBeanList, boolean isWhiteBoard) {
        this.mActivity = activity;
        this.isWhiteBoard = isWhiteBoard;
        this.mCourseFileBeanList = courseFileBeanList;
        webViewMap = new HashMap<>();

        // A null list becomes an empty one so getCount and lookups work; setData does not repeat
        // this check.
        if (this.mCourseFileBeanList == null) {
            this.mCourseFileBeanList = new ArrayList<>();
        }
    }

    private PPTChangeListener mListener;// PPT播放状态改变监听

    /**
     * setPPTHtmlPage fires whenever the HTML page counters change; the other methods relay calls
     * from page scripts.
     */
    public interface PPTChangeListener {
        void callVideoState(int type, float time);

        void tapPPTCallbackFromPPT(int pptAnimUid);

        void callPDFProgress(String pdfProgress);

        /**
         * 页面需浏览时长（秒）
         *
         * @param pptAnimUid uid
         * @param ms
         */
        void lookPPTTime(int pptAnimUid, String ms);

        void setPPTHtmlPage();
    }

    public void setListener(PPTChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * @param courseFileBeanList 页面列表
     * @param coverUrl           前缀
     * @param needPay            是否需要支付
     */

    public void setData(List<Object> courseFileBeanList, String coverUrl, boolean needPay) {
        // Clearing first destroys the web views built for the old list before the new list is
        // installed. This method does not call notifyDataSetChanged.
        clearData();
        this.mCourseFileBeanList = courseFileBeanList;
        this.mCoverUrl = coverUrl;
        this.mNeedLimit = needPay;
    }

    public void setData(List<Object> courseFileBeanList, boolean needPay) {
        setData(courseFileBeanList, "", needPay);
    }

    public void setData(List<Object> courseFileBeanList) {
        setData(courseFileBeanList, "", false);
    }

    public void destroyAll() {
        clearData();
        // With the activity dropped, no new web view can be built, so this must be the last call
        // on the adapter.
        mActivity = null;
    }

    /**
     * Resets the HTML page counters, destroys every cached web view, and replaces the current list
     * with a new empty one, leaving the list the caller passed in untouched.
     */
    private void clearData() {
        mPPTHtmlCurPage = 1;
        mPPTHtmlTotalPage = 1;

        for (X5WebView webView : webViewMap.values()) {
            if (webView != null) {
                webView.destroy();
            }
        }
        webViewMap.clear();

        mCourseFileBeanList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mCourseFileBeanList == null ? 0 : mCourseFileBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private String mCoverUrl;
    private boolean mNeedLimit;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses the cached view for this position, or builds and caches one on first use.
        X5WebView webView = getWebByPosition(position);
        if (webView == null) {
            webView = createWebView(position);
            webViewMap.put(position, webView);
        }

        container.addView(webView);

        return webView;
    }

    /**
     * Registers this adapter for page scripts, then loads the resource page with the item URL
     * encoded as the url query parameter.
     */
    private X5WebView createWebView(int position) {
        X5WebView webView = new X5WebView(mActivity, true);
        webView.addJavascriptInterface(this, "onlinePPT");
        setWebViewClient(webView, position);
        String url;
        if (mCourseFileBeanList.get(position) instanceof CoursewareChildBean) {// 需要付费的在线课件
            url = ((CoursewareChildBean) mCourseFileBeanList.get(position)).getCoursewareContext();
        } else {// 普通课件
            url = (String) mCourseFileBeanList.get(position);
        }

        if (!Check.isEmpty(url)) {
            if (url.indexOf("http://images.") != -1) {
                url = url.replace("http://images", "https://imagess");
            } else if (url.indexOf("http://video.") != -1) {
                url = url.replace("http://video", "https://videos");
            } else if (url.indexOf("http://office.") != -1) {
                url = url.replace("http://office", "https://offices");
            }
        }

        // Paid courseware adds needpay=1 to the query; otherwise the query carries only the URL.
        if (mNeedLimit) {// 需要付费的在线课件
            webView.loadUrl(String.format("%s?url=%s&needpay=%s", OnlineHttp.RESOURCE_URL, Uri.encode(url), "1"));
        } else {// 普通课件
            webView.loadUrl(String.format("%s?url=%s", OnlineHttp.RESOURCE_URL, Uri.encode(url)));
        }
        // 刚刚的文件为全景，在展示图片
        if (mCourseFileBeanList.get(position) instanceof CoursewareChildBean) {
            // For courseware types 4 and 5, the page asks its parent not to intercept touches, so
            // drags reach the page instead of swiping the pager.
            if (((CoursewareChildBean) mCourseFileBeanList.get(position)).getCoursewareType() == 4 || ((CoursewareChildBean) mCourseFileBeanList.get(position)).getCoursewareType() == 5) {
                webView.getWebView().setOnTouchListener((v, event) -> {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                });
            }
        }
        return webView;
    }

    private void setWebViewClient(X5WebView webView, int position) {
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads inside the same web view.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Any SSL error cancels the load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Outside the whiteboard, only the first page auto-plays, and only when its loaded
                // URL contains mp4.
                if (!isWhiteBoard) {
                    if (position == 0) {
                        if (url.contains("mp4")) {// 播放视频
                            view.loadUrl("javascript:playMedia()");// 直接开始视频
                        }
                    }
                }

                // Once a single HTML page finishes loading, its total page count is requested.
                if (isPPTHtmlType()) {
                    getPPTHtmlAllPage(position);
                }
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cached web view stays alive for reuse.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * 说明：接收视频的状态 参数： action：0--开始，1--暂停，2--结束 time：时间
     */
    @JavascriptInterface
    public void callVideoState(int action, float time) {
        if (mListener != null) {
            mListener.callVideoState(action, time);
            L.e("视频操作：" + action + ":" + time);
        }
    }

    /**
     * 说明：接收到PPT执行动画
     *
     * @param pptAnimUid 获取当前动画UID
     */
    @JavascriptInterface
    public void tapPPTCallbackFromPPT(int pptAnimUid) {
        if (mListener != null) {
            mListener.tapPPTCallbackFromPPT(pptAnimUid);
            L.e("PPT动画：" + pptAnimUid);
        }
    }

    /**
     * 说明：接收PDF播放下的事件动画
     *
     * @param pdfProgress 获取当前动画
     */

    @JavascriptInterface
    public void callPDFProgress(String pdfProgress) {
        if (mListener != null) {
            if (!Check.isEmpty(pdfProgress)) {
                // Commas become underscores before forwarding; pptSyncState turns them back into
                // commas before passing the value to the page.
                pdfProgress = pdfProgress.replaceAll(",", "_");
                mListener.callPDFProgress(pdfProgress);
                L.e("PDF动画：" + pdfProgress);
            }
        }
    }

    /**
     * 说明：接收销毁页面前所使用时长
     *
     * @param pptAnimUid uid
     * @param ms         时长
     */

    @JavascriptInterface
    public void lookPPTTime(int pptAnimUid, String ms) {
        if (mListener != null) {
            mListener.lookPPTTime(pptAnimUid, ms);
            L.e("页面需浏览时长（秒）：" + pptAnimUid + "url:" + ms);
        }
    }

    /**
     * The check lowercases the path and tests its ending, so a URL with a query string after the
     * extension does not match.
     */
    public boolean isVideo(String courseFile) {
        return courseFile.toLowerCase().endsWith("mp4") || courseFile.toLowerCase().endsWith("mp3") || courseFile.toLowerCase().endsWith("flv") || courseFile.toLowerCase().endsWith("mov");
    }

    /**
     * @param isPause    false 播放 true 暂停
     * @param courseFile 视频地址
     * @param position   当前页
     */

    public boolean videoState(boolean isPause, String courseFile, int position) {
        // Returns true only after the play or pause script was sent, which needs a video extension
        // and an existing web view.
        if (isVideo(courseFile)) {
            X5WebView currentWebView = getWebByPosition(position);
            if (currentWebView != null) {
                currentWebView.loadUrl(isPause ? "javascript:pauseMedia()" : "javascript:playMedia()");
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为能播放的视频
     */

    public boolean isStudentTouch(String courseFile) {
        if (Check.isEmpty(courseFile)) {
            return false;
        }

        // Adds the pano and 3d app_type endings to the video extensions; null or empty input
        // returns false.
        return courseFile.toLowerCase().endsWith("mp4") || courseFile.toLowerCase().endsWith("mp3") || courseFile.toLowerCase().endsWith("flv") || courseFile.toLowerCase().endsWith("mov") || courseFile.toLowerCase().endsWith("app_type=pano") || courseFile.toLowerCase().endsWith("app_type=3d");
    }

    // 说明:
    // 同步页面状态，将老师端当前正播放的状态同步给学生端
    // For PPT Html：argAnimCount为当页操作指针的数据
    // For PPT：argPtoUid: ppt全图UID; argAnimCount为操作次数
    public void pptSyncState(int position, int action, float argTimes, int argAnimCount, String argPtoUid) {
        // Positions never instantiated have no web view, so their sync messages are dropped.
        X5WebView webView = getWebByPosition(position);
        if (webView == null) {
            return;
        }

        // 说明:
        // 同步视频播放状态，将老师端当前正播放的视频同步给学生端
        // 触发视频状态以后执行该方法
        if (action == 1) {
            // Play is skipped when the online info reports a teacher who is not the anchor, but
            // the seek below still applies.
            if (!OnlineManager.getInstance().getOnlineInfo().isTeacherNotAnchor()) {
                webView.loadUrl("javascript:playMedia()");
            }

            // 指定视件播放时间。
            if (argTimes >= 0) {
                // Locale.US keeps a dot as the decimal separator, so 12.5 is sent as
                // setMediaTime(12.500000) in every device locale.
                webView.loadUrl(String.format(Locale.US, "javascript:setMediaTime(%f)", argTimes));
            }
        } else if (action == 2) {
            webView.loadUrl("javascript:pauseMedia()");
        } else if (!Check.isEmpty(argPtoUid) && !argPtoUid.equals("-1")) {// 课件文件跳转进行(全景PPT)
            // Underscores are turned back into commas, then the value is escaped so it stays
            // inside the quoted script argument.
            webView.loadUrl(String.format("javascript:setPdfPco('%s')", escapeJsString(argPtoUid.replaceAll("_", ","))));
        } else if (isPPTHtmlType()) {
            // For a single HTML page, argAnimCount is the 1-based page number.
            setPPTHtmlCurPage(position, argAnimCount);
        } else {// PPT
            webView.loadUrl(String.format("javascript:syncAnim(%d)", argAnimCount));
        }
    }

    private int mPPTHtmlTotalPage = 1;
    private int mPPTHtmlCurPage = 1;
    private int requestedOrientation;

    public void getPPTHtmlAllPage(int position) {
        if (isPPTHtmlType()) {
            X5WebView webView = getWebByPosition(position);
            if (webView != null) {
                // The result arrives asynchronously as a string. A non-numeric result resets the
                // current page to 1 but keeps the old total and skips the listener.
                webView.getWebView().evaluateJavascript("javascript:window.getAllPage()", value -> {
                    try {
                        mPPTHtmlCurPage = 1;
                        mPPTHtmlTotalPage = Integer.parseInt(value);

                        if (mListener != null) {
                            mListener.setPPTHtmlPage();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    public void setPPTHtmlGoNext(int position) {
        if (isPPTHtmlType()) {
            // Stops at the last page, so going next never requests a page past the total.
            if (getPPTHtmlCurPage() == getPPTHtmlTotalPage()) {
                return;
            }

            setPPTHtmlCurPage(position, mPPTHtmlCurPage + 1);
        }
    }

    public void setPPTHtmlGoPrev(int position) {
        if (isPPTHtmlType()) {
            if (getPPTHtmlCurPage() == 1) {
                return;
            }

            setPPTHtmlCurPage(position, mPPTHtmlCurPage - 1);
        }
    }

    /**
     * The page script counts from 0 and the adapter from 1, so page 3 is sent as window.uc(2). The
     * new page is then reported through tapPPTCallbackFromPPT as if the page had sent it.
     */
    public void setPPTHtmlCurPage(int position, int animCount) {
        if (isPPTHtmlType()) {
            X5WebView webView = getWebByPosition(position);
            if (webView != null) {
                webView.loadUrl("javascript:window.uc(" + (animCount - 1) + ")");
                mPPTHtmlCurPage = animCount;

                if (mListener != null) {
                    mListener.setPPTHtmlPage();
                }
                tapPPTCallbackFromPPT(mPPTHtmlCurPage);
            }
        }
    }

    public int getPPTHtmlTotalPage() {
        return mPPTHtmlTotalPage;
    }

    public int getPPTHtmlCurPage() {
        return mPPTHtmlCurPage;
    }

    public boolean isPPTHtmlType() {
        // Only a list of exactly one String ending in .html counts; any other size or a
        // CoursewareChildBean entry turns page tracking off.
        return getCount() == 1 && mCourseFileBeanList.get(0) instanceof String && (((String) mCourseFileBeanList.get(0)).endsWith(".html"));
    }

    @JavascriptInterface
    public void currentPageApp(String argAnimCount) {
        if (isPPTHtmlType()) {
            try {
                mPPTHtmlCurPage = Integer.parseInt(argAnimCount) + 1;
                if (mListener != null) {
                    mListener.setPPTHtmlPage();
                }
                tapPPTCallbackFromPPT(mPPTHtmlCurPage);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private X5WebView getWebByPosition(int position) {
        return webViewMap.get(position);
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == ',' || c == '.' || c == '-' || c == '_') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
