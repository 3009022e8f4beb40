/*
 * Shows the current exam question of a live whiteboard session in a WebView over the board, and
 * gives teaching roles buttons to start or end answering, open parsing and open statistics.
 * setQuestionWebView is the single render path: anchor changes and online events with modes 18 and
 * 9 re-enter it, and it stores the shown question in mQuestionBean, which getCurQuestionPage and
 * the buttons later read. Homework events and picked-question results add or switch to EXAM boards
 * through RTSService, keyed by question id stored as the board URL. OnlineManager holds the
 * question data and role flags.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbetor.me2.library.customView.RoundButton;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.entity.Board;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.eventbus.AnchorChangedNoticeEvent;
import com.valdavex.onlinelib.entity.eventbus.HomeworkEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.RTSSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.WhiteBoardFragment;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.WhiteBoardPresenter;
import com.valdavex.onlinelib.onlineClassroom.questionControl.parsing.QuestionParsingActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.statistical.QuestionStatisticalActivity;
import com.valdavex.onlinelib.utils.QuestionHtmlUtils;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import pb.WebSocketPb;

public class QuestionControlFragment extends WhiteBoardFragment {
    @BindView(R2.id.btn_question_control)
    RoundButton btn_question_control;
    @BindView(R2.id.btn_question_parsing)
    Button btn_question_parsing;
    @BindView(R2.id.btn_question_statistical)
    Button btn_question_statistical;
    /**
     * Not bound from the layout: it is created on the first render in setQuestionWebView and added
     * to web_container, so it stays null until a question is first shown.
     */
    WebView wv_question;
    @BindView(R2.id.ll_question_answer)
    LinearLayout ll_question_answer;

    /**
     * Question currently shown; null means none, and getCurQuestionPage expects it to be set.
     */
    private QuestionBean mQuestionBean;

    /**
     * Written by the homework handler as the 1-based index of the matching EXAM board, or 0 when
     * no board matches.
     */
    int page;

    /**
     * Re-renders the current question after the anchor changes, since the control button is shown
     * only to the anchor.
     */
    @Override
    public void onAnchorChangedNoticeEvent(AnchorChangedNoticeEvent event) {
        super.onAnchorChangedNoticeEvent(event);
        if (mQuestionBean != null) {
            setQuestionWebView(mQuestionBean);
        }
    }

    @Override
    public void setQuestionWebView(QuestionBean questionBean) {
        // Returns before touching any view while mIsLiveStudentExceptWeb is set.
        if (mIsLiveStudentExceptWeb) {
            return;
        }
        // Only a null question with no WebView yet is a no-op; a null question with an existing
        // WebView falls through so that view gets hidden.
        if (questionBean == null && wv_question == null) {
            return;
        }
        mQuestionBean = questionBean;
        // All four controls are hidden first and re-shown below by role, so a button left from an
        // earlier call does not stay visible when the current role no longer allows it.
        btn_question_parsing.setVisibility(View.GONE);
        btn_question_statistical.setVisibility(View.GONE);
        ll_question_answer.setVisibility(View.GONE);
        btn_question_control.setVisibility(View.GONE);
        // Created once and reused; this fragment is exposed to page JavaScript under the name
        // "question", which is how imageClick is reached.
        if (wv_question == null) {
            wv_question = new WebView(mActivity);
            wv_question.addJavascriptInterface(this, "question");
            wv_question.setVerticalScrollBarEnabled(false);//垂直滚动条不显示
            wv_question.setOverScrollMode(View.OVER_SCROLL_NEVER);
            web_container.addView(wv_question);
        }
        wv_question.destroyDrawingCache();
        QuestionBean bean = mQuestionBean;
        if (bean == null) {
            wv_question.setVisibility(View.GONE);
            return;
        } else {
            // Auto-graded questions get their option choices built into ll_question_answer; a user
            // who is neither master nor assistant and has submitted a non-empty answer also gets
            // that answer filled in.
            if (bean.isAuto()) {
                QuestionHtmlUtils.setOptionChoice(mActivity, mQuestionBean, ll_question_answer, false);
                if (!OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
                    if (mQuestionBean.isSubmitAnswer() && !Check.isEmpty(mQuestionBean.getUserAnswer())) {
                        QuestionHtmlUtils.setQuestionAnswer(mQuestionBean, ll_question_answer);
                    }
                }
            }
            // Renders the HTML with the question's position number and the session-wide font size
            // held by OnlineManager.
            QuestionHtmlUtils.setOnlineWebView(wv_question, mQuestionBean.getPosition(), mQuestionBean.getQuestionHtml(), mQuestionBean, OnlineManager.getInstance().questionFontSize);
            wv_question.setVisibility(View.VISIBLE);
        }
        // Master or assistant gets parsing and statistics; only the anchor gets the start/end
        // control.
        if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            btn_question_parsing.setVisibility(View.VISIBLE);
            btn_question_statistical.setVisibility(View.VISIBLE);
        }
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
            btn_question_control.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the WebView's JavaScript bridge thread, not the main thread. Only imgUrl is used:
     * the image is placed on the whiteboard and the progress dialog is dismissed when loading
     * reports back.
     */
    @JavascriptInterface
    public void imageClick(int type, int imageSize, String imgUrl) {
        L.e("长按web图片：" + type + ":" + imageSize + ":" + imgUrl);
        boardView.addPhoto(imgUrl, b -> {
            dismissProgressDialog();
            return null;
        });
    }

    @Override
    public void onEventMainThread(OnlineEvent event) {
        super.onEventMainThread(event);
        switch (event.getMode()) {
            // Mode 2 renumbers questions: each EXAM board in board order gets the next 1-based
            // position, e.g. boards [EXAM a, PPT, EXAM b] give a position 1 and b position 2; a
            // URL with no stored question still uses up a number.
            case 2:
                int position = 0;
                for (Board pptBean : RTSService.getInstance().boardPages) {
                    if (pptBean.getBoardType() == WebSocketPb.BoardType.EXAM) {
                        position += 1;
                        QuestionBean q = OnlineManager.getInstance().getQuestion(pptBean.getUrl());
                        if (q != null) {
                            q.setPosition(position);
                        }
                    }
                }
                break;
            // Mode 18 looks the shown question up again by id, so OnlineManager's current copy
            // replaces the local one before re-rendering; nothing happens if it is no longer
            // stored.
            case 18:
                if (mQuestionBean != null) {
                    QuestionBean q = OnlineManager.getInstance().getQuestion(mQuestionBean.getId() + "");
                    if (q != null) {
                        setQuestionWebView(q);
                    }
                }
                break;
            // Mode 9 re-renders the question already held, with no lookup.
            case 9:
                if (!Check.isEmpty(mQuestionBean)) {
                    setQuestionWebView(mQuestionBean);
                }
                break;
            case 3:
                initBlu();
                break;
        }
    }


    /**
     * 作业处理：切换到题目页，并加载答案图片
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeworkEvent event) {
        // Only the anchor handles homework, and only for a non-empty question id.
        if (Check.isEmpty(event.getQuestionId()) || !OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
            return;
        }
        // page is reset for each event and stored as i + 1 so that 0 can mean not found, e.g.
        // boards [PPT, EXAM "42"] with question id "42" match at i = 1 and give page 2.
        page = 0;
        for (int i = 0; i < RTSService.getInstance().boardPages.size(); i++) {
            Board board = RTSService.getInstance().boardPages.get(i);
            if (board.getBoardType() == WebSocketPb.BoardType.EXAM && board.getUrl().equals(event.getQuestionId())) {
                page = i + 1;
                break;
            }
        }
        // Posts mode 5 when there is no answer image and mode 6 when there is, before the board is
        // switched.
        EventBus.getDefault().post(new OnlineEvent(Check.isEmpty(event.getAnswerUrl()) ? 5 : 6));
        if (RTSService.getInstance().mIsPPT) {
            ((OnlineClassroomActivity) mActivity).setTab(0);
        }
        // With no matching board, the question is stored in OnlineManager before its EXAM board is
        // created with the id as URL, so later lookups by board URL find it.
        if (page == 0) {
            OnlineManager.getInstance().putQuestion(event.getQuestion());
            RTSService.getInstance().createBoard(WebSocketPb.BoardType.EXAM, event.getQuestionId());
        } else {
            RTSService.getInstance().changePage(page);
        }
        //作业模式下加载答案图片到白板上
        if (!Check.isEmpty(event.getAnswerUrl())) {
            boardView.addPhoto(event.getAnswerUrl(), b -> {
                dismissProgressDialog();
                return null;
            });
        }
    }

    @OnClick({R2.id.btn_question_control, R2.id.btn_question_parsing, R2.id.btn_question_statistical})
    public void toolsClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_question_control) {
            // The control button's state is read from its label: text equal to start_answer means
            // answering has not started yet.
            if (btn_question_control.getText().equals(getResources().getString(R.string.start_answer))) {
                // When live pushing is required, the start click is ignored and the label stays
                // unchanged.
                if (OnlineManager.getInstance().getOnlineInfo().mustLivePushing()) {
                    return;
                }
                //关闭白板同步
                OnlineManager.getInstance().setRTSOpen(false);
                btn_question_control.setText(R.string.end_answer);
                btn_question_control.setBgColor(mActivity, R.color.C_FF5839);

                // Sends every question id on the board joined by commas plus the index of the
                // shown one, e.g. ids ["7","9"] with question 9 shown send index 1 and "7,9".
                ArrayList<String> questionIdList = ((WhiteBoardPresenter) mPresenter).getQuestionListID();
                IMSend.getInstance().whiteQuestionAnswerStart(getCurQuestionPage(questionIdList), StringUtil.join(questionIdList, ","), true);
                touchPPT(false);
            } else {
                // Ending mirrors the start steps; the current board key is re-sent as a page
                // action only after RTS sync is reopened.
                btn_question_control.setText(R.string.start_answer);
                btn_question_control.setBgColor(mActivity, R.color.C_FF8338);
                touchPPT(true);
                OnlineManager.getInstance().setRTSOpen(true);
                IMSend.getInstance().whiteQuestionAnswerEnd(true);
                RTSSend.getInstance().sendPageAction(RTSService.getInstance().getBoardKey());
            }
        } else if (viewId == R.id.btn_question_parsing) {
            // Parsing and statistics take the same id list and current index as the start message.
            ArrayList<String> questionIdList = ((WhiteBoardPresenter) mPresenter).getQuestionListID();
            QuestionParsingActivity.start(mActivity, questionIdList, getCurQuestionPage(questionIdList));
        } else if (viewId == R.id.btn_question_statistical) {
            ArrayList<String> questionIdList = ((WhiteBoardPresenter) mPresenter).getQuestionListID();
            QuestionStatisticalActivity.start(this, questionIdList, getCurQuestionPage(questionIdList));
        }
    }

    /**
     * Returns the 0-based index of the shown question's id in questionIds, compared as strings; an
     * id not in the list yields 0, the same as the first entry. mQuestionBean must be non-null.
     */
    public int getCurQuestionPage(ArrayList<String> questionIds) {
        int pageIndex = 0;
        for (int i = 0; i < questionIds.size(); i++) {
            if (questionIds.get(i).equals(mQuestionBean.getId() + "")) {
                pageIndex = i;
                break;
            }
        }
        return pageIndex;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 588 returns a list of picked questions.
                case 588:
                    ArrayList<QuestionBean> questionList = data.getParcelableArrayListExtra("Intent_args_00");

                    if (Check.isEmpty(questionList)) {
                        return;
                    }

                    ArrayList<Integer> questionIds = new ArrayList<>();
                    ArrayList<QuestionBean> questionList2 = new ArrayList<>();
                    // A question counts as a duplicate only when an EXAM board URL equals its id
                    // alone; the message is shown once per duplicate, so three duplicates show it
                    // three times.
                    for (int i = 0; i < questionList.size(); i++) {
                        QuestionBean question = questionList.get(i);
                        boolean isExist = false;
                        for (Board board : RTSService.getInstance().boardPages) {
                            if (board.getBoardType() == WebSocketPb.BoardType.EXAM && board.getUrl().equals(String.valueOf(question.getId()))) {
                                isExist = true;
                                break;
                            }
                        }
                        if (isExist) {
                            showMsg(getString(R.string.filtering_duplicate_questions));
                        } else {
                            questionIds.add(question.getId());
                            questionList2.add(question);
                        }
                    }

                    // All remaining questions are stored in OnlineManager, then share one new EXAM
                    // board whose URL is their ids joined by commas, e.g. ids 3 and 5 give "3,5".
                    if (!Check.isEmpty(questionIds)) {
                        OnlineManager.getInstance().putQuestionAll(questionList2);
                        RTSService.getInstance().createBoard(WebSocketPb.BoardType.EXAM, StringUtil.join(questionIds, ","));

                        // The live-question prompt appears only on tablets in screen-live mode
                        // while the PROMPT_LIVE_QUESTION flag is still false.
                        if (mActivity.mIsTablet) {
                            if (OnlineManager.getInstance().getOnlineInfo().isScreenLive()) {
                                //第一次放题提示逐题直播设置
                                if (!(boolean) OnlineLocalInfo.getRemoteData("PROMPT_LIVE_QUESTION", false)) {
                                    mOnlineToolsPopup.livePrompt(iv_move);
                                }
                            }
                        }
                    }
                    break;
                // Request 688 returns photo file paths: the board is cleared and iv_move clicked
                // before loading, then each photo is added with a flag that is false only for the
                // first, e.g. three files pass false, true, true.
                case 688:
                    ArrayList<String> photoFiles = data.getStringArrayListExtra("Intent_args_00");
                    if (Check.isEmpty(photoFiles)) {
                        return;
                    }
                    boardView.emptyBoard();
                    iv_move.performClick();
                    int j = 0;
                    for (String item : photoFiles) {
                        boardView.addPhoto(item, j != 0, b -> {
                            dismissProgressDialog();
                            return null;
                        });
                        j++;
                    }
                    break;
            }
        }
    }

    @Override
    protected void doDestroy() {
        // The WebView is released before the parent teardown runs.
        QuestionHtmlUtils.destory(wv_question);
        super.doDestroy();
    }
}
