/*
 * Shows a list of questions, given as URLs, one page at a time, with a WebView for the question
 * HTML, checkboxes for auto-graded options and a drawing board the student writes on with touch or
 * a Bluetooth pen. When classroomId is empty the screen runs in wrong-book mode with its own
 * styling and exit path, otherwise it takes part in a live classroom session through OnlineManager
 * and EventBus. Pages are built in initIntent. The first page is shown once the board's layout
 * reaches the height requested in initView, and setQuestion then takes each page from the
 * OnlineManager cache or requests it from the presenter, which answers through setContent.
 * Submitting goes through the presenter and comes back as studentAnswerSuccess, studentAnswerFail
 * or getFilePath, all of which share mQuestionBean and mQuestionPage.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.answer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.caimuhao.rxpicker.RxPicker;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.customView.ClickImageView;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.BitmapUtil;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.DialogUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.StatusBarUtils;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBasePActivity;
import com.valdavex.onlinelib.custom_view.board.BoardView;
import com.valdavex.onlinelib.entity.Board;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.StudentAnswerResultBean;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen.BluWritingUtil;
import com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen.BluetoothPenActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.IMInitialSync;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.valdavex.onlinelib.trtc.video.VideoCallManager;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;
import com.valdavex.onlinelib.utils.QuestionHtmlUtils;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import pb.WebSocketPb;

/**
 * 答题
 */
public class QuestionAnswerActivity extends OnlineBasePActivity<QuestionAnswerPresenter> implements QuestionAnswerContract.View {
    @BindView(R2.id.board_view)
    BoardView boardView;
    @BindView(R2.id.iv_qa_move)
    SelectorImageView iv_qa_move;
    @BindView(R2.id.iv_qa_erase)
    SelectorImageView iv_qa_erase;
    @BindView(R2.id.iv_qa_pen_blue)
    SelectorImageView iv_qa_pen_blue;
    @BindView(R2.id.iv_qa_pen_black)
    SelectorImageView iv_qa_pen_black;
    @BindView(R2.id.iv_qa_pre)
    ClickImageView iv_qa_pre;
    @BindView(R2.id.iv_qa_camera)
    ClickImageView iv_qa_camera;
    @BindView(R2.id.iv_qa_next)
    ClickImageView iv_qa_next;
    @BindView(R2.id.ll_question_answer)
    LinearLayout ll_question_answer;
    @BindView(R2.id.rb_option_a)
    CheckBox rb_option_a;
    @BindView(R2.id.rb_option_b)
    CheckBox rb_option_b;
    @BindView(R2.id.rb_option_c)
    CheckBox rb_option_c;
    @BindView(R2.id.rb_option_d)
    CheckBox rb_option_d;
    @BindView(R2.id.rb_option_e)
    CheckBox rb_option_e;
    @BindView(R2.id.rl_qa_title)
    RelativeLayout rl_qa_title;
    @BindView(R2.id.ll_answer_toolbar)
    LinearLayout ll_answer_toolbar;
    @BindView(R2.id.rl_answer_boot)
    RelativeLayout rl_answer_boot;
    @BindView(R2.id.tv_qp_page)
    TextView tv_qp_page;
    @BindView(R2.id.btn_question_control)
    Button btn_question_control;
    @BindView(R2.id.web_container)
    RelativeLayout web_container;
    @BindView(R2.id.fl_qa)
    FrameLayout fl_qa;
    @BindView(R2.id.sl_qa)
    ScrollView sl_qa;
    @BindView(R2.id.rl_question_page)
    RelativeLayout rl_question_page;
    @BindView(R2.id.tv_nickname)
    TextView tv_nickname;
    /**
     * Created lazily by the first setQuestion call and reused for every page afterwards.
     */
    private WebView mWebView;
    /**
     * Created on demand by progressDialog(true) and set back to null when dismissed, so each show
     * gets a fresh dialog.
     */
    private Dialog mProgressDialog;
    /**
     * One Board per question URL, in the order of the URL list; each board's key is its index as a
     * string.
     */
    private List<Board> boards = new ArrayList<>();
    /**
     * Page index being asked for; pre/next can push it out of range, and setQuestion clamps it
     * back into range.
     */
    private int mQuestionPage = 0;
    /**
     * Index of the page last rendered by setQuestion; animationPage compares against it in
     * wrong-book mode.
     */
    private int mShownPage = 0;
    private boolean isWrongBook;
    /**
     * Question ids whose submitted photo answer is already on the board, so setContent does not
     * add the same photo twice.
     */
    private Map<Integer, Boolean> showAnswers = new ArrayMap<>();
    private QuestionBean mQuestionBean;
    private String mClassroomId, mStudentAnswerId;
    private long mTeacherId;

    /**
     * Extras are read back in initIntent under the same keys; the screen slides in from the
     * bottom.
     */
    public static void start(Context context, ArrayList<String> questionUrls, int currPage, String classroomId, long teacherId, String studentAnswerId) {
        ActivityUtils.startActivity(new Intent(context, QuestionAnswerActivity.class)
                        .putStringArrayListExtra("Intent_args_00", questionUrls)//题url
                        .putExtra("Intent_args_01", currPage)
                        .putExtra("Intent_args_02", classroomId)
                        .putExtra("Intent_args_03", teacherId)
                        .putExtra("Intent_args_04", studentAnswerId)
                , ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mIsTablet is decided first, because the theme, the orientation and the layout returned
        // by getContentViewId all depend on it.
        setScreenTablet();
        if (!mIsTablet) {
            setTheme(R.style.Theme_Base);
            setLand();
        }
        super.onCreate(savedInstanceState);
        if (mIsTablet) {
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_white_radius_5));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // On tablets the window floats at 94% of screen height and 90% of width, e.g. a 2000
            // px tall screen gives a 1880 px window.
            params.height = (int) (ScreenUtil.getScreenHeight(this) * 0.94);
            params.width = (int) (ScreenUtil.getScreenWidth(this) * 0.9);
            getWindow().setAttributes(params);
        } else {
            BarUtils.setStatusBarLightMode(this, true);
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white_6F);
        }
        // After a restore while the picker is still active under this class's tag, the picker
        // subscription is rebuilt so the picked image still reaches usePicker's handler.
        if (savedInstanceState != null && RxPicker.isUsing(getClass().getName()))
            usePicker();
    }

    @Override
    protected int getContentViewId() {
        return mIsTablet ? R.layout.activity_question_answer_land : R.layout.activity_question_answer_port;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Transaction transaction) {
        if (transaction.getCommandType() == OnlineOptCommand.WHITE_QUESTION_ANSWER_STATE) {
            // A start-answer value of 0 ends answering: the student is told and the screen closes.
            if (transaction.getStartAnswer() == 0) {
                showMsg(getString(R.string.over_answer_now));
                exit();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnlineEvent event) {
        // An OnlineEvent with mode 18 re-renders the current page.
        if (event.getMode() == 18) {
            setQuestion();
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The URL list is required: a missing extra would fail at size() in the loop below.
        ArrayList<String> questionUrls = intent.getStringArrayListExtra("Intent_args_00");
        mQuestionPage = intent.getIntExtra("Intent_args_01", 0);
        mClassroomId = intent.getStringExtra("Intent_args_02");
        mTeacherId = intent.getLongExtra("Intent_args_03", 0);
        mStudentAnswerId = intent.getStringExtra("Intent_args_04");
        // An empty classroom id selects wrong-book mode, which also ends any running OnlineManager
        // session.
        isWrongBook = Check.isEmpty(mClassroomId);
        if (isWrongBook) {
            OnlineManager.getInstance().exit();
        }
        BluWritingUtil.connectBluWritingByLocalMAC();
        for (int i = 0; i < questionUrls.size(); i++) {
            // The board key is the page index as a string ("0", "1", ...), which setContent later
            // passes to boardView.toPage.
            Board board = new Board(WebSocketPb.BoardType.EXAM, i + "", questionUrls.get(i), false);
            boards.add(board);
        }
        // All URLs are handed over in one comma-joined string; the flag is true only in classroom
        // mode.
        OnlineManager.getInstance().syncQuestions(StringUtil.join(questionUrls, ","), !isWrongBook);
    }

    @Override
    protected void initView() {
        super.initView();
        // The board starts at twice the screen height; the layout callback in setHeight then loads
        // the first question.
        setHeight(ScreenUtil.getScreenHeight(mContext) * 2);
        if (!isWrongBook) {
            showMsg(getString(R.string.start_answer_now));
            // In classroom mode the screen closes at once unless OnlineManager reports mAnswerIn;
            // the return skips the rest of the setup.
            if (!OnlineManager.getInstance().mAnswerIn) {
                exit();
                return;
            }
        }
        tv_nickname.setText(OnlineLocalInfo.getNickName());
        btn_question_control.setText(R.string.tv_submit_answer);
        if (!mIsTablet) {
            rl_qa_title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_6F));
        } else if (isWrongBook) {
            setBackGroundColor(R.color.trans);
            getWindow().setFormat(PixelFormat.TRANSPARENT);
            getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.trans));
            rl_answer_boot.setBackground(ContextCompat.getDrawable(this, R.drawable.pic_answer_board));
            rl_answer_boot.setPadding(80, 100, 80, 100);
            ll_answer_toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.bl_toolbar));
            rl_qa_title.setBackground(ContextCompat.getDrawable(this, R.color.trans));
            tv_qp_page.setText("");
            tv_qp_page.setBackground(ContextCompat.getDrawable(this, R.drawable.bt_back_s));
            rl_question_page.setBackground(ContextCompat.getDrawable(this, R.color.trans));
            fl_qa.setBackground(ContextCompat.getDrawable(this, R.color.trans));
            tv_nickname.setVisibility(View.GONE);
            sl_qa.setPadding(18, 30, 18, 20);
            rb_option_a.setBackground(ContextCompat.getDrawable(this, R.drawable.ck_question_aa));
            rb_option_b.setBackground(ContextCompat.getDrawable(this, R.drawable.ck_question_bb));
            rb_option_c.setBackground(ContextCompat.getDrawable(this, R.drawable.ck_question_cc));
            rb_option_d.setBackground(ContextCompat.getDrawable(this, R.drawable.ck_question_dd));
            rb_option_e.setBackground(ContextCompat.getDrawable(this, R.drawable.ck_question_ee));

            btn_question_control.setText("");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn_question_control.getLayoutParams();
            params.width = 130;
            params.height = 100;
            btn_question_control.setLayoutParams(params);
            btn_question_control.setBackground(ContextCompat.getDrawable(this, R.drawable.ck_question_commit));
        } else {
            tv_qp_page.setPadding(20, 0, 0, 0);
        }
        // Turned back off in exit when in classroom mode.
        OnlineManager.getInstance().setRTSOpen(true);
        boardView.setInitPaintSize(5);
        boardView.init();
        // Clicking rather than setting state routes through onViewClicked, so the tool highlight,
        // pencil type and pen colour are all set the same way a user tap would set them.
        iv_qa_pen_black.performClick();
        BluWritingUtil.setDrawListener(new BluWritingUtil.DrawLister() {
            @Override
            public void onDrawPoints(MotionEvent event) {
                // Pen points arrive in viewport coordinates and the board scrolls inside sl_qa, so
                // the scroll offset is added: y 300 with scrollY 1200 lands at 1500 on the board.
                event.setLocation(event.getX(), event.getY() + sl_qa.getScrollY());
                boardView.onBluWritingDrawPoints(event);
            }

            @Override
            public void onShowPen(float x, float y) {
                boardView.onBluWritingShowPenView(x, y + sl_qa.getScrollY());
            }
        }, ScreenUtil.getScreenHeight(mContext), ScreenUtil.getScreenWidth(mContext));
    }

    /**
     * Lets setHeight's layout callback load the first question only once; later height changes
     * just resize the board.
     */
    boolean first = true;

    /**
     * Does nothing when the board already has this height; otherwise applies it, passes it to the
     * pen helper and waits for layout to confirm it.
     */
    private void setHeight(int height) {
        if (boardView.getHeight() == height) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        boardView.setLayoutParams(params);
        BluWritingUtil.setHeight(height);
        boardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so each setHeight call reacts to exactly
                // one layout pass.
                boardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The size-dependent steps run only once layout has actually produced the
                // requested height.
                if (boardView.getHeight() == height) {
                    boardView.resetWH();

                    // the first question is loaded once the board has its final size
                    if (first) {
                        setQuestion();
                        first = false;
                    }
                }
            }
        });
    }

    /**
     * Makes the four tool buttons act as a radio group: all are cleared, then only the tapped one
     * is checked.
     */
    public void checkTool(View v) {
        ((SelectorImageView) iv_qa_move).setChecked(false);
        ((SelectorImageView) iv_qa_erase).setChecked(false);
        ((SelectorImageView) iv_qa_pen_blue).setChecked(false);
        ((SelectorImageView) iv_qa_pen_black).setChecked(false);
        ((SelectorImageView) v).setChecked(true);
    }

    @OnClick({R2.id.iv_qa_move, R2.id.iv_qa_erase, R2.id.iv_qa_deleteAll,
            R2.id.iv_qa_pen_blue, R2.id.iv_qa_pen_black,
            R2.id.iv_qa_pre, R2.id.iv_qa_next, R2.id.iv_qa_bluetooth,
            R2.id.btn_question_control, R2.id.iv_qa_camera, R2.id.tv_qp_page})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_qa_move) {
            checkTool(view);
            boardView.setPencilType(9);
        } else if (view.getId() == R.id.iv_qa_erase) {
            checkTool(view);
            boardView.setPencilType(7);
        } else if (view.getId() == R.id.iv_qa_deleteAll) {
            // Clearing the board needs confirmation in a dialog first.
            OnlineDialogUtils.showNormalDialog(mContext, mContext.getString(R.string.determine_clear), v -> boardView.emptyBoard(), null);
        } else if (view.getId() == R.id.iv_qa_pen_blue || view.getId() == R.id.iv_qa_pen_black) {
            checkTool(view);
            boardView.setPencilType(1);
            // Both pen buttons carry their colour as a String tag, which the cast requires.
            boardView.setPencilColor((String) view.getTag());
        } else if (view.getId() == R.id.iv_qa_pre) {
            // Paging is ignored while the submit button is disabled, which covers the one-second
            // lock after each setQuestion and any pending submission.
            if (!btn_question_control.isEnabled()) return;
            mQuestionPage--;
            animationPage();
        } else if (view.getId() == R.id.iv_qa_next) {
            if (!btn_question_control.isEnabled()) return;
            mQuestionPage++;
            animationPage();
        } else if (view.getId() == R.id.iv_qa_bluetooth) {
            BluetoothPenActivity.start();
        } else if (view.getId() == R.id.btn_question_control) {
            // For auto-graded questions the checked options are read first; nothing happens if
            // none are checked or the question was already submitted.
            if (mQuestionBean.isAuto()) {
                getChoiceOption();
                if (Check.isEmpty(mQuestionBean.getUserAnswer())) {
                    return;
                }
                if (mQuestionBean.isSubmitAnswer())
                    return;
                btn_question_control.setEnabled(false);
                progressDialog(true);
                String correctAnswer = mQuestionBean.getCorrectAnswer();
                if (mQuestionBean.getQuestionType() == 2) {//判断题
                    // For type 2 the stored correct answer "1" is sent as "对" and any other value
                    // as "错".
                    correctAnswer = mQuestionBean.getCorrectAnswer().equals("1") ? "对" : "错";
                }
                answerSubmit(mQuestionBean.getUserAnswer(), correctAnswer);
            } else {
                // For other questions the question area fl_qa, including the board drawing, is
                // captured as a bitmap, saved and uploaded with the submit flag; getFilePath then
                // submits the uploaded path as the answer.
                btn_question_control.setEnabled(false);
                progressDialog(true);
                try {
                    Bitmap questionBitmap = ScreenUtil.getViewBitmap(fl_qa);
                    if (questionBitmap != null) {
                        File file = BitmapUtil.setPicToView(questionBitmap);
                        mPresenter.uploadFile(file.getPath(), true);
                    } else {
                        // A null bitmap or any exception runs the failure path, which closes the
                        // dialog and enables the button again.
                        studentAnswerFail();
                    }
                } catch (Exception e) {
                    studentAnswerFail();
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.iv_qa_camera) {
            usePicker();
        } else if (view.getId() == R.id.tv_qp_page) {
            // The page label works as a close button only in wrong-book mode.
            if (isWrongBook)
                exit();
        }
    }

    private void usePicker() {
        // The tag passed to start matches the one checked in onCreate, which lets a restored
        // screen pick the result up again.
        RxPicker.of()
                .camera(true)
                .start(this, getClass().getName())
                .subscribe(strings -> {
                    // In a classroom with double video, video is switched back on after the picker
                    // returns.
                    if (!isWrongBook && OnlineManager.getInstance().getOnlineInfo().isDoubleVideo()) {
                        VideoCallManager.Companion.getInstance().openVideo(true);
                    }
                    if (!Check.isEmpty(strings)) {
                        showProgressDialog();
                        // Only the first picked file is uploaded, with submit false, so
                        // getFilePath places it on the board instead of submitting it.
                        mPresenter.uploadFile(strings.get(0).getPath(), false);
                    }
                });


    }

    /**
     * Builds the answer string from checked boxes: the i-th child maps to the i-th option, so
     * checking the first and third with values "A" and "C" yields "AC".
     */
    public void getChoiceOption() {
        // A submitted answer is never overwritten; setQuestion also calls this to save the current
        // selection before the page changes.
        if (mQuestionBean == null || mQuestionBean.isSubmitAnswer())
            return;
        StringBuffer StringBuffer = new StringBuffer();
        if (!Check.isEmpty(mQuestionBean.getOptionList())) {
            for (int i = 0; i < ll_question_answer.getChildCount(); i++) {
                if (((CheckBox) ll_question_answer.getChildAt(i)).isChecked()) {
                    // Checkbox children beyond the option list are ignored.
                    if (mQuestionBean.getOptionList().size() > i) {
                        StringBuffer.append(mQuestionBean.getOptionList().get(i).getValue());
                    }
                }
            }
        }
        // An empty string is stored when nothing is checked, which the submit path treats as no
        // answer.
        mQuestionBean.setUserAnswer(StringBuffer.toString());
    }

    public void answerSubmit(String userAnswer, String correctAnswer) {
        // The id, auto flag and student answer id are sent together; the result comes back through
        // studentAnswerSuccess or studentAnswerFail.
        mPresenter.studentAnswer(mClassroomId, mTeacherId, mQuestionBean.getId(), userAnswer, correctAnswer, mQuestionBean.isAuto(), mStudentAnswerId);
    }

    @Override
    public void studentAnswerSuccess(String userAnswer, StudentAnswerResultBean studentAnswerResultBean) {
        // In classroom mode the options are locked, the question is marked submitted and the view
        // jumps to the next later page whose cached question is not yet submitted.
        if (!isWrongBook) {
            QuestionHtmlUtils.setOptionClick(ll_question_answer, false);
            mQuestionBean.setUserAnswer(userAnswer);
            mQuestionBean.setSubmitAnswer(true);

            btn_question_control.setVisibility(View.INVISIBLE);
            boolean haveNext = false;
            // Example: on page 1 of 4 with page 2 submitted and page 3 open, the view moves to
            // page 3; pages not in the cache are skipped.
            for (int i = mQuestionPage + 1; i < boards.size(); i++) {
                QuestionBean questionBean = OnlineManager.getInstance().getQuestion(boards.get(i).getUrl());
                if (questionBean != null && !questionBean.isSubmitAnswer()) {
                    mQuestionPage = i;
                    animationPage();
                    haveNext = true;
                    break;
                }
            }
            // With no later open page the button is enabled again but stays invisible.
            if (!haveNext)
                btn_question_control.setEnabled(true);
        } else {
            // In wrong-book mode the result, tagged with the auto flag, is posted on EventBus and
            // the screen closes.
            studentAnswerResultBean.setAuto(mQuestionBean.isAuto());
            EventBus.getDefault().post(studentAnswerResultBean);
            finish();
        }
        progressDialog(false);
    }

    @Override
    public void studentAnswerFail() {
        progressDialog(false);
        btn_question_control.setEnabled(true);
    }

    @Override
    public void getFilePath(String filePath, boolean sumit) {
        dismissProgressDialog();
        if (sumit) {
            // Marking the id stops setContent from later laying the snapshot over the board, which
            // already holds the drawing; a photo answer carries no correct answer.
            showAnswers.put(mQuestionBean.getId(), true);
            answerSubmit(filePath, "");
        } else {
            // The photo is placed in the visible part of the board, using the scroll view's height
            // and scroll offset, and the move tool is then selected.
            boardView.addPhoto(filePath, sl_qa.getHeight(), sl_qa.getScrollY());
            iv_qa_move.performClick();
        }
    }

    @OnCheckedChanged({R2.id.rb_option_a, R2.id.rb_option_b, R2.id.rb_option_c, R2.id.rb_option_d, R2.id.rb_option_e})
    public void answerCheck(CompoundButton chekBox, boolean checked) {
        // Only a change to checked is handled; unchecking needs no work.
        if (checked) {
            // every type except 5 allows only one checked option
            if (mQuestionBean.getQuestionType() != 5) {
                for (int i = 0; i < ll_question_answer.getChildCount(); i++) {
                    ((CheckBox) ll_question_answer.getChildAt(i)).setChecked(false);
                }
                // The loop also unchecks the tapped box, so it is checked again here.
                chekBox.setChecked(true);
            }
        }
    }

    /**
     * Renders the page at mQuestionPage and locks the submit button and paging for one second.
     */
    public void setQuestion() {
        btn_question_control.setEnabled(false);
        // Out-of-range pages are clamped and nothing is drawn: with 3 pages, next from index 2
        // makes 3, which becomes 2 again.
        if (mQuestionPage >= boards.size()) {
            mQuestionPage = boards.size() - 1;
            return;
        } else if (mQuestionPage < 0) {
            mQuestionPage = 0;
            return;
        }
        getChoiceOption();
        sl_qa.scrollTo(0, 0);
        if (mWebView == null) {
            mWebView = new WebView(this);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            if (isWrongBook)
                mWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.C_FFFDF7));
            web_container.addView(mWebView);
            mWebView.setWebViewClient(new WebViewClient() {
                // Links open inside the same WebView instead of leaving the screen.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    mWebView.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    mWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int height = mWebView.getHeight();
                            int screenHeight = ScreenUtil.getScreenHeight(mContext);
                            L.e("网页绘制高度" + height + "页面高度" + screenHeight);
                            if (height < screenHeight * 2) {
                                setHeight(screenHeight * 2);
                            } else {
                                setHeight(height);
                            }
                        }
                    });
                }
            });
        }
        // mShownPage is updated right after the page buttons are set, so animationPage can compare
        // the next target with the page now shown.
        QuestionHtmlUtils.setPageButton(iv_qa_pre, iv_qa_next, tv_qp_page, boards.size(), mQuestionPage);
        mShownPage = mQuestionPage;
        if (isWrongBook) {
            tv_qp_page.setText("");
        }
        btn_question_control.setVisibility(View.GONE);
        ll_question_answer.setVisibility(View.GONE);
        mWebView.destroyDrawingCache();
        Board board = boards.get(mQuestionPage);
        QuestionBean question = OnlineManager.getInstance().getQuestion(board.getUrl());
        // A question missing from the cache is fetched by the presenter while the WebView stays
        // hidden; otherwise it is shown at once.
        if (question == null) {
            mWebView.setVisibility(View.GONE);
            mPresenter.getQuestionById(board.getUrl());
        } else {
            setContent(question);
        }
        // Re-enables the button a second after the page change, whether or not the content has
        // arrived yet.
        Observable.timer(1, TimeUnit.SECONDS)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(aLong -> {
                    btn_question_control.setEnabled(true);
                });

    }

    @Override
    public void setContent(QuestionBean questionBean) {
        // Called from setQuestion for cached questions and by the presenter for fetched ones; it
        // replaces the question every other method works on.
        this.mQuestionBean = questionBean;
        if (mQuestionBean.isAuto()) {
            // Only auto-graded questions get option checkboxes, filled with any saved answer.
            QuestionHtmlUtils.setOptionChoice(mContext, mQuestionBean, ll_question_answer, isWrongBook);
            QuestionHtmlUtils.setQuestionAnswer(mQuestionBean, ll_question_answer);
        }
        QuestionHtmlUtils.setOnlineWebView(mWebView, -1, mQuestionBean.getQuestionHtml(), mQuestionBean, IMInitialSync.QUESTION_FONT_SIZE_SMALL);
        mWebView.setVisibility(View.VISIBLE);
        if (mQuestionBean.isSubmitAnswer()) {
            // A submitted photo answer is drawn on the board the first time its question is shown
            // while this screen is open.
            if (!mQuestionBean.isAuto() && !Check.isEmpty(mQuestionBean.getUserAnswer()) && showAnswers.get(mQuestionBean.getId()) == null) {
                showAnswers.put(mQuestionBean.getId(), true);
                boardView.addPhoto(mQuestionBean.getUserAnswer(), sl_qa.getHeight(), sl_qa.getScrollY());
            }
            btn_question_control.setVisibility(View.INVISIBLE);
        } else {
            btn_question_control.setVisibility(View.VISIBLE);
        }
        // Switches the board to the page keyed by this question's index.
        boardView.toPage(boards.get(mQuestionPage).getBoardKey());
    }

    public void animationPage() {
        // Picks the animation direction: wrong-book mode compares with mShownPage; classroom mode
        // parses the page label's text up to its first space as a 1-based number, e.g. label "3 "
        // with target index 1 gives 2 <= 3, so the right animation plays.
        boolean pageDown = isWrongBook ? mQuestionPage <= mShownPage
                : mQuestionPage + 1 <= Integer.parseInt(tv_qp_page.getText().toString().substring(0, tv_qp_page.getText().toString().indexOf(" ")));
        int animID = pageDown ? R.anim.anim_page_right : R.anim.anim_page_left;
        Animation animation = AnimationUtils.loadAnimation(mContext, animID);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The page is swapped only when the animation ends, so the old page stays visible
                // while it runs.
                setQuestion();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fl_qa.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // During a live classroom, back does nothing until OnlineManager reports the session over.
        if (!OnlineManager.getInstance().isOver() && !isWrongBook) return;
        super.onBackPressed();
        exit();
    }

    /**
     * Posts OnlineEvent 3 and detaches the pen listener; wrong-book mode also disconnects the pen
     * and ends the OnlineManager session, classroom mode only turns RTS off.
     */
    private void exit() {
        BluWritingUtil.setDrawListener(null, 0, 0);
        EventBus.getDefault().post(new OnlineEvent(3));
        if (isWrongBook) {
            BluWritingUtil.disConnect(true);
            OnlineManager.getInstance().exit();
        } else {
            OnlineManager.getInstance().setRTSOpen(false);
        }
        finish();
    }

    private void progressDialog(boolean isStart) {
        if (isStart) {
            if (mProgressDialog == null)
                mProgressDialog = DialogUtil.createLoadingDialog(mContext, false);
            mProgressDialog.show();
        } else {
            DialogUtil.dismiss(mProgressDialog);
            // Nulling after dismiss makes the next show build a new dialog.
            mProgressDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied after finishing and mirrors the bottom-in entry used by
        // start.
        ActivityAnimUtils.setBottomOut(this);
    }

    @Override
    protected void doDestroy() {
        // The board and the WebView are released before the base class teardown.
        boardView.destroy();
        QuestionHtmlUtils.destory(mWebView);
        super.doDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public QuestionAnswerPresenter initPresenter() {
        return new QuestionAnswerPresenter();
    }
}
