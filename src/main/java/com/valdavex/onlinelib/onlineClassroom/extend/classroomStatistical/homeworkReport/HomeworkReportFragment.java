/*
 * Shows a homework report page in a web view and relays calls from that page back into the app.
 * Arguments from getBundle, a homework id and an insert flag, are read in initIntent and used on
 * first visibility to build the report URL. The page calls showQuestion and choiceQuestion through
 * the script name homework: the first posts a HomeworkEvent on EventBus, the second goes straight
 * to a hosting QuestionInputActivity. changeHomeworkId switches the report in place, and
 * OnlineEvent modes 5 and 6 close the host or show a message.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.homeworkReport;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zenbetor.me2.library.customView.x5webview.X5WebView;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineHttp;
import com.valdavex.onlinelib.base.OnlineBaseFragment;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.eventbus.HomeworkEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.QuestionInputActivity;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeworkReportFragment extends OnlineBaseFragment {
    @BindView(R2.id.group_web)
    RelativeLayout group_web;
    private X5WebView mWebView;
    private int mHomeworkId;
    private boolean mInsert;
    /**
     * Creates the fragment with the same arguments getBundle produces, for hosts that build it
     * directly instead of through a bundle list.
     */
    public static HomeworkReportFragment newInstance(int homeworkId, boolean insert) {
        HomeworkReportFragment fragment = new HomeworkReportFragment();
        Bundle bundle = getBundle(homeworkId, insert);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Bundle getBundle(int homeworkId, boolean insert) {
        Bundle bundle = new Bundle();
        bundle.putInt("Intent_args_00", homeworkId);
        bundle.putBoolean("Intent_args_01", insert);
        return bundle;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        mHomeworkId = bundle.getInt("Intent_args_00");
        mInsert = bundle.getBoolean("Intent_args_01");
    }

    /**
     * Returning true has the base class register this fragment with EventBus, which
     * onEventMainThread needs.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Delivered on the main thread; mode 5 finishes the host activity, mode 6 shows a message, and
     * any other mode is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnlineEvent event) {
        if (event.getMode() == 5) {
            mActivity.finish();
        } else if(event.getMode() == 6) {
            showMsg(getString(R.string.share_to_the_whiteboard));
        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.layout_empty_webview;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mWebView = new X5WebView(mActivity, false);
        mWebView.addJavascriptInterface(this, "homework");
        group_web.addView(mWebView);
        // The token is read from OnlineLocalInfo under BOOK_TOKEN, empty when unset; for id 42
        // with insert true the URL ends report?homeworkId=42&token=<token>&needexport=true.
        String url = OnlineHttp.WEB_PATH+"mzPages/#/report?homeworkId="+ mHomeworkId +"&token=" + OnlineLocalInfo.getRemoteData("BOOK_TOKEN","");
        String finalUrl = mInsert ? url+"&needexport=true":url ;
        mWebView.loadUrl(finalUrl);
    }

    /**
     * The stored id is updated even before the page exists, so a later first load uses it; once
     * loaded, the page is asked to switch by calling mzPageView.changeHomeworkReport with the id
     * as a quoted string.
     */
    public void changeHomeworkId(int homeworkId) {
        this.mHomeworkId = homeworkId;
        if(null != mWebView){
            mWebView.loadUrl("javascript:mzPageView.changeHomeworkReport('" + mHomeworkId + "')");
        }
    }

    /**
     * Returns null when Gson parsing throws, so callers may pass a null question on.
     */
    private QuestionBean parseQuestion(String param){
        QuestionBean question;
        try {
            question = GsonUtil.GsonToBean(param, QuestionBean.class);
        } catch (Exception e){
            question = null;
            e.printStackTrace();
        }
        return question;
    }

    @JavascriptInterface
    public void showQuestion(String questionId, String type, String questions){
        // An empty questions string sends no event.
        if(Check.isEmpty(questions)) return;
        EventBus.getDefault().post(new HomeworkEvent(questionId,type,parseQuestion(questions)));
    }

    @JavascriptInterface
    public void choiceQuestion(boolean answer, String questionId, String questions){
        L.e("choiceQuestion:"+answer + questionId + questions);
        if(Check.isEmpty(questions)) return;
        // Forwarded only when the host is a QuestionInputActivity; any other host ignores the
        // call.
        if(mActivity instanceof QuestionInputActivity) {
            ((QuestionInputActivity)mActivity).choiceQuestion(parseQuestion(questions),null, answer);
        }
    }

    @Override
    protected void doDestroy() {
        // mWebView stays null if the fragment was never shown, hence the check.
        if (null != mWebView) {
            mWebView.destroy();
        }
        super.doDestroy();
    }
}
