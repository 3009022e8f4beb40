/*
 * Shows class statistics for one lesson in a web page. The activity supplies the lesson id through
 * getBundle and initIntent reads it back under the same key. The web view is created and loaded
 * only the first time the fragment becomes visible, and destroyed in doDestroy.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.classStatistical;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenbetor.me2.library.customView.x5webview.X5WebView;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineHttp;
import com.valdavex.onlinelib.base.OnlineBaseFragment;

/**
* 名称：堂内统计Fragment
*/
public class ClassStatisticalFragment extends OnlineBaseFragment {
    @BindView(R2.id.group_web)
    RelativeLayout group_web;
    private X5WebView mWebView;
    private String mLessonId ;

    /**
     * Builds the argument bundle read by initIntent; the key must stay in step with it.
     */
    public static Bundle getBundle(String lessonId){
        Bundle bundle = new Bundle();
        bundle.putString("Intent_args_00", lessonId);
        return bundle;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        mLessonId = bundle.getString("Intent_args_00");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_empty_webview;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mWebView = new X5WebView(mActivity, false);
        // Exposes this fragment to page scripts under the name startlesson.
        mWebView.addJavascriptInterface(this, "startlesson");
        group_web.addView(mWebView);
        // The lesson id goes in as classroomId and the value from Token as the token parameter.
        String url = OnlineHttp.WEB_PATH+"mzPages/#/statistics?classroomId="+ mLessonId + "&token=" + Token.getValue();
        mWebView.loadUrl(url);
    }

    @Override
    protected void doDestroy() {
        // mWebView stays null if the fragment was never shown, hence the check.
        if(null != mWebView){
            mWebView.destroy();
        }
        super.doDestroy();
    }
}
