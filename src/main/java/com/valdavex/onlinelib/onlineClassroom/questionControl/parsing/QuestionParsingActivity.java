/*
 * Shows worked explanations for a list of classroom questions one at a time, with a page label,
 * previous/next buttons, horizontal swipes and a running seconds counter. The caller passes
 * question ids and a starting index through start, and initIntent reads them back before initView
 * builds the first page and starts the timer. A page change first moves mQuestionPage, then
 * animationPage plays a slide and only calls setParsing when the slide ends. setParsing looks the
 * question up through OnlineManager and renders it into one reused WebView. doDestroy releases
 * that WebView and the timer.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.customView.ClickImageView;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBaseActivity;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.utils.QuestionHtmlUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 描述: 课堂题目解析的activity
 */
public class QuestionParsingActivity extends OnlineBaseActivity implements GestureDetector.OnGestureListener {

    @BindView(R2.id.fl_parsing)
    RelativeLayout fl_parsing;
    @BindView(R2.id.tv_qp_page)
    TextView tv_qp_page;
    @BindView(R2.id.iv_parsing_pre)
    ClickImageView iv_parsing_pre;
    @BindView(R2.id.iv_parsing_next)
    ClickImageView iv_parsing_next;
    @BindView(R2.id.tv_time)
    TextView tv_time;

    /**
     * Zero-based index into mQuestionIds of the question shown, or about to be shown once the page
     * animation ends.
     */
    private int mQuestionPage; // 当前题目
    private ArrayList<String> mQuestionIds;

    private WebView mWebView;
    GestureDetector detector;//手势监控类

    /**
     * Seconds counted since initView, shown in tv_time.
     */
    int classTime;
    Disposable timeSubscribe;

    /**
     * The keys Intent_args_00 and Intent_args_01 must match the ones read in initIntent; the
     * screen slides in from the bottom, and finish plays the matching exit.
     */
    public static void start(Context context, ArrayList<String> questionIds, int page) {
        ActivityUtils.startActivity(new Intent(context, QuestionParsingActivity.class)
                .putStringArrayListExtra("Intent_args_00", questionIds)
                .putExtra("Intent_args_01", page), ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_question_parsing;
    }

    @OnClick(R2.id.iv_toolbar_back)
    public void click(View v) {
        finish();
    }

    @Override
    protected boolean isBlueTool() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        mQuestionIds = intent.getStringArrayListExtra("Intent_args_00");
        // A missing page extra falls back to the first question.
        mQuestionPage = intent.getIntExtra("Intent_args_01", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself is the listener, so the onFling below receives the swipes.
        detector = new GestureDetector(this);//实例化
    }

    @Override
    protected void initView() {
        super.initView();
        CutoutBarUtil.useCutOutModeLandScape(this, mRootView, iv_parsing_pre);
        setParsing();
        // interval has no initial delay, so the first tick shows 1 at once, then 2 a second later,
        // and so on; the subscription is disposed in doDestroy.
        timeSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS) // 1秒钟间隔
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                classTime ++;
                    tv_time.setText(classTime + "");
                });

    }

    public void setParsing() {
        // The WebView is created on the first call and reused for every later page.
        if (mWebView == null) {
            mWebView = new WebView(this);
            fl_parsing.addView(mWebView);
        }
        mWebView.destroyDrawingCache();
        QuestionHtmlUtils.setPageButton(iv_parsing_pre, iv_parsing_next, tv_qp_page, mQuestionIds.size(), mQuestionPage);
        // An index past the end, which includes any index on an empty list, gives null; the
        // WebView is then hidden instead of failing on the lookup.
        QuestionBean questionBean = mQuestionIds.size() > mQuestionPage ? OnlineManager.getInstance().getQuestion(mQuestionIds.get(mQuestionPage)) : null;
        mWebView.setVisibility(questionBean == null ? View.GONE : View.VISIBLE);
        QuestionHtmlUtils.setQuestionParsing(mWebView, questionBean);
    }

    /**
     * Chooses the slide direction by comparing the new index as a 1-based number with the number
     * before the first space of tv_qp_page, which still shows the old page because setParsing runs
     * only at animation end. Example: if the label starts with 3, a new index of 3 gives 4 > 3, so
     * isNext is 1 and anim_page_left plays; a new index of 1 gives 2 <= 3, so anim_page_right
     * plays.
     */
    public void animationPage() {
        /* 根据新页码与当前显示的页码比较决定翻页动画方向 */
        int isNext = mQuestionPage + 1 <= Integer.parseInt(tv_qp_page.getText().toString().substring(0, tv_qp_page.getText().toString().indexOf(" "))) ? 0 : 1;
        Animation anim = AnimationUtils.loadAnimation(mContext, isNext == 0 ? R.anim.anim_page_right : R.anim.anim_page_left);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setParsing();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        fl_parsing.startAnimation(anim);
    }

    @OnClick({R2.id.iv_parsing_pre, R2.id.iv_parsing_next})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_parsing_pre) {
            // At the first question nothing changes and no animation runs.
            if (mQuestionPage == 0) return;
            --mQuestionPage;
        } else if (i == R.id.iv_parsing_next) {
            // At the last question this returns; on an empty list size minus 1 is -1, so it
            // returns there too.
            if (mQuestionPage >= mQuestionIds.size() - 1) return;
            ++mQuestionPage;
        }
        animationPage();
    }

    @Override
    protected void doDestroy() {
        // The WebView and the timer are released before the base class tears down.
        QuestionHtmlUtils.destory(mWebView);
        DisposableManager.dispose(timeSubscribe);
        super.doDestroy();
    }

    /**
     * 触摸事件交给手势监控类处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each event reaches the detector before normal dispatch, so swipes are seen even when a
        // child such as the WebView consumes the touch; the detector's result is ignored so
        // children still get the event.
        detector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /***按下事件时触发**/
    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * 单击抬起时触发
     * @param e 当手指抬起时的位置数据
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * 长按时触发
     */
    @Override
    public void onLongPress(MotionEvent e) {}

    /**
     * 当手指在屏幕快速滑动后，松开时触发的事件
     * @param e1 down事件的位置信息
     * @param e2 up事件的位置信息 //当前事件的位置信息
     * @param velocityX x轴方向上的速度
     * @param velocityY y轴方向上的速度
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        //e1 down的位置信息    e2 up的位置信息
        if(Math.abs(velocityX) > Math.abs(velocityY)){//x轴的移动速度大于y轴的移动速度
            // A fling counts only when horizontal speed dominates and the finger travels more than
            // 120 pixels; right-to-left moves forward, left-to-right moves back.
            if(e1.getX() - e2.getX() > 120){//从右向左滑
                if(mQuestionPage == mQuestionIds.size() - 1) return false;
                mQuestionPage++;
                animationPage();
            }
            if(e1.getX() - e2.getX() < -120){//从左向右滑
                if(mQuestionPage == 0) return false;
                mQuestionPage--;
                animationPage();
            }
        }
        // The fling is never reported as consumed.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit transition pairs with the bottom-in animation used
        // by start.
        ActivityAnimUtils.setBottomOut(this);
    }
}
