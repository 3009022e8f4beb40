/*
 * Shows answer statistics for a list of questions and lets the user page through them with buttons
 * or horizontal flings. Each refresh looks up the current question in OnlineManager and switches
 * the screen by its isAuto flag. Auto-graded questions show a table of choices, a like button on
 * rows with result 0, and the wrong answers grouped with user names. Other questions show a grid
 * of answer images the user can select, then like or return to the caller. The presenter receives
 * each request, and the results come back through the contract callbacks questionChoiceSuccess and
 * questionAnswerList.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.statistical;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenbetor.me2.library.customView.ClickImageView;
import com.zenbetor.me2.library.customView.PhotoViewActivity;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.customView.recycler.refresh.XSwipeRefreshLayout;
import com.zenbetor.me2.library.utils.ActivityAnimUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.ViewHolderUtil;
import com.zenbetor.me2.library.utils.glideutils.GlideUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBasePActivity;
import com.valdavex.onlinelib.entity.QuestionAnswerBean;
import com.valdavex.onlinelib.entity.QuestionAnswerChoice;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.utils.QuestionHtmlUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.helper.StringUtil;

/**
 * 描述：答题统计
 */
public class QuestionStatisticalActivity extends OnlineBasePActivity<QuestionStatisticalPresenter> implements QuestionStatisticalContract.View, XSwipeRefreshLayout.OnRefreshListener, GestureDetector.OnGestureListener {

    /**
     * Request code passed by start(); the caller uses it to match the result that the share action
     * sets before finishing.
     */
    public static final int QUESTIONSTATISTICAL = 688;//答题统计的请求CODE

    /**
     * Maps each wrong answer text to the names of the users who gave it; questionAnswerList
     * rebuilds it for every auto-graded question.
     */
    Map<String, List<String>> errorResult = new HashMap<>();//错误的答题结果
    /**
     * Users to be liked: for auto-graded questions it holds the answers with result 0; the
     * activity-level like button refills it from the current selection just before sending.
     */
    List<QuestionAnswerBean> rightResultAccounts = new ArrayList<>();//正确的答题结果（答题人员）

    @BindView(R2.id.fl_statistical)
    RelativeLayout fl_statistical;
    @BindView(R2.id.srl_qs)
    XSwipeRefreshLayout srl_qs;
    @BindView(R2.id.tv_qp_page)
    TextView tv_qp_page;
    @BindView(R2.id.iv_statistical_next)
    ClickImageView iv_statistical_next;
    @BindView(R2.id.iv_statistical_pre)
    ClickImageView iv_statistical_pre;
    @BindView(R2.id.rv_list)
    XRecyclerView rv_list;

    @BindView(R2.id.ck_toolbar_share)
    ClickImageView ck_toolbar_share;//分享
    @BindView(R2.id.btn_statistics_like)
    Button btn_statistics_like;

    @BindView(R2.id.ll_statistics)
    LinearLayout ll_statistics;
    @BindView(R2.id.ll_error_list)
    LinearLayout ll_error_list;
    @BindView(R2.id.tv_statistical_count)
    TextView tv_statistical_count;

    /**
     * Selected subjective answers keyed by ranswerId; LinkedHashMap keeps selection order, so the
     * share result lists answers in the order they were picked. It is created lazily in
     * questionSubjectiveResult.
     */
    Map<String, QuestionAnswerBean> choiceQuestion;//点击的互动题的答案

    /**
     * Parallel to answerPhotoNameList and to the adapter data, so an adapter position indexes the
     * same answer in both lists when the photo viewer opens.
     */
    ArrayList<String> answerPhotoList;
    ArrayList<String> answerPhotoNameList;

    /**
     * questionIds must be non-empty, and questionPage must be a valid index into it, because
     * setStatistical reads mQuestionIds.get(mQuestionPage) on the first load.
     */
    public static void start(Fragment frg, ArrayList<String> questionIds, int questionPage) {
        ActivityUtils.startActivityForResult(frg,
                new Intent(frg.getContext(), QuestionStatisticalActivity.class)
                        .putStringArrayListExtra("Intent_args_00", questionIds)
                        .putExtra("Intent_args_01", questionPage)
                , QUESTIONSTATISTICAL, ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay());
    }

    @Override
    protected void doDestroy() {
        // Removes the keep-screen-on flag added in onCreate, so the screen can sleep again once
        // this page is gone.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.doDestroy();
    }

    @Override
    public QuestionStatisticalPresenter initPresenter() {
        return new QuestionStatisticalPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_question_statistical;
    }

    GestureDetector detector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every touch reaches this detector through dispatchTouchEvent; the activity itself is the
        // listener, so onFling drives page changes.
        detector = new GestureDetector(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The keys match those written by start(); a missing page extra defaults to the first
        // question.
        mQuestionIds = intent.getStringArrayListExtra("Intent_args_00");
        mQuestionPage = intent.getIntExtra("Intent_args_01", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Library call that adjusts the layout for display cutouts in landscape;
        // iv_statistical_pre is passed in as the reference view.
        CutoutBarUtil.useCutOutModeLandScape(this, mRootView, iv_statistical_pre);

        rv_list.setEnabled(false);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The listener is registered before the first load, so a user swipe-refresh and
        // refreshData both end in onRefresh.
        srl_qs.setOnRefreshListener(this);

        refreshData();
    }

    /**
     * 提示交互策略提示
     */
    private boolean isAnswerIn() {
        // While the shared mAnswerIn flag is set, shows a message and returns true; callers then
        // skip liking and selecting.
        if (OnlineManager.getInstance().mAnswerIn) {
            showMsg(getString(R.string.submitType_one));
            return true;
        }
        return false;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Copies the current subjective selection into rightResultAccounts, so the shared
        // liked(Button) sends to the selected users. An empty selection does nothing.
        btn_statistics_like.setOnClickListener(v -> {
            if (Check.isEmpty(choiceQuestion)) {
                return;
            }
            rightResultAccounts.clear();
            rightResultAccounts.addAll(choiceQuestion.values());
            liked(btn_statistics_like);
        });
    }

    /**
     * 赞一下
     *
     * @param btn_statistics_like button
     */
    private void liked(Button btn_statistics_like) {
        // Does nothing during answer-in mode or when there is no one to like. This happens, for
        // example, when an auto-graded row is clicked before questionAnswerList has filled the
        // list.
        if (isAnswerIn() || Check.isEmpty(rightResultAccounts)) {
            return;
        }
        List<String> userNames = new ArrayList<>();
        List<Long> userIds = new ArrayList<>();
        for (QuestionAnswerBean qab : rightResultAccounts) {
            userNames.add(qab.getUserName());
            // User ids are parsed as longs, so a non-numeric id throws NumberFormatException
            // before anything is sent.
            userIds.add(Long.valueOf(qab.getUserId()));
        }

        //发赞一下
        IMSend.getInstance().whiteSpotLikeUser(OnlineManager.getInstance().getRoom(),
                StringUtil.join(userNames, ","),
                StringUtil.join(userIds, ","),
                "",
                true);
        // Marks this question as liked; every later check treats any entry for the id as already
        // liked, so the like button comes back disabled when the page reloads.
        OnlineManager.getInstance().getQueLikes().put(mQuestionBean.getId(), true);
        rightResultAccounts.clear();
        // Clears the recipients and greys out the button that was pressed, which is either the
        // activity-level button or a row's own button.
        liked(btn_statistics_like, false);
    }

    private ArrayList<String> mQuestionIds;//题目id
    private int mQuestionPage = 0;//当前题目下标
    private QuestionBean mQuestionBean;

    /**
     * 重新加载数据
     */
    public void refreshData() {
        // Skips the call while a refresh is already showing, so repeated triggers do not start
        // overlapping loads.
        if (!srl_qs.isRefreshing()) {
            srl_qs.setRefreshing(true);
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        // Rebuilds the page synchronously and then clears the spinner; results that the presenter
        // delivers later fill the views through the callbacks.
        setStatistical();
        srl_qs.setRefreshing(false);
    }

    @OnClick({R2.id.iv_statistical_pre, R2.id.iv_statistical_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_statistical_pre) {
            // Out-of-range presses are ignored; the index changes before animationPage so the
            // animation direction can be worked out.
            if (mQuestionPage <= 0) {
                return;
            }
            mQuestionPage--;
        } else if (id == R.id.iv_statistical_next) {
            if (mQuestionPage >= mQuestionIds.size() - 1) {
                return;
            }
            mQuestionPage++;
        }
        animationPage();
    }

    /**
     * 试卷跳转动画
     */
    public void animationPage() {
        // Reads the page number before the first space of the page label. The label still shows
        // the old page because it updates only after the animation. With label "3 …", moving
        // forward to index 3 gives 4 > 3, so anim_page_left plays; moving back to index 1 gives 2
        // <= 3, so anim_page_right plays. A label without a space makes substring throw.
        int position = mQuestionPage + 1 <= Integer.parseInt(tv_qp_page.getText().toString().substring(0, tv_qp_page.getText().toString().indexOf(" "))) ? 0 : 1;
        int anim = position == 0 ? R.anim.anim_page_right : R.anim.anim_page_left;
        Animation animation = AnimationUtils.loadAnimation(mContext, anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Data for the new index loads only after the slide finishes, which also keeps the
                // label old for the direction test above.
                refreshData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fl_statistical.startAnimation(animation);
    }

    @OnClick({R2.id.ck_toolbar_share, R2.id.iv_toolbar_back})
    public void click(View view) {
        int id = view.getId();
        // The back icon finishes without setting a result.
        if (id == R.id.iv_toolbar_back) {
            finish();
        } else if (id == R.id.ck_toolbar_share) {
            //互动题列表选中数据回传
            ArrayList<String> questionIds = new ArrayList<>();
            // Returns the selected answers' userAnswer values, in selection order. The share icon
            // is visible only for subjective questions, and their setup creates choiceQuestion.
            for (String key : choiceQuestion.keySet()) {
                questionIds.add(choiceQuestion.get(key).getUserAnswer());
            }

            // Uses the same "Intent_args_00" key as the launch extras, but here it carries the
            // chosen answers.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("Intent_args_00", questionIds));
            finish();
        }
    }

    public void setStatistical() {
        // Updates the pre/next buttons and page label for the current index before loading.
        QuestionHtmlUtils.setPageButton(iv_statistical_pre, iv_statistical_next, tv_qp_page, mQuestionIds.size(), mQuestionPage);
        // A question id that OnlineManager cannot resolve leaves the page unchanged and sends no
        // request.
        mQuestionBean = OnlineManager.getInstance().getQuestion(mQuestionIds.get(mQuestionPage));

        if (mQuestionBean != null) {
            //控制显示讨论或者统计
            showPopup(mQuestionBean.isAuto());
            //获取答题统计结果
            mPresenter.questionAnswerResult(mQuestionBean.isAuto(), mQuestionBean.getId(), OnlineManager.getInstance().getRoom());
        }
    }

    public void showPopup(boolean isChoice) {
        // Depends on the child order in the layout: child 0 holds the choice statistics and child
        // 1 holds the subjective grid.
        fl_statistical.getChildAt(0).setVisibility(isChoice ? View.VISIBLE : View.GONE);//控制互动题的答案
        fl_statistical.getChildAt(1).setVisibility(isChoice ? View.GONE : View.VISIBLE);//控制兴趣题的答案

        // INVISIBLE keeps the toolbar layout stable; the icon also starts dimmed until a
        // subjective answer is selected.
        ck_toolbar_share.setVisibility(isChoice ? View.INVISIBLE : View.VISIBLE);
        ck_toolbar_share.clickAlpha(false);

        if (isChoice) {
            questionChoiceResult();
        } else {
            questionSubjectiveResult();
        }

    }

    /**
     * 添加互动题的答题统计
     */
    public void questionChoiceResult() {
        // Both containers are emptied first, because rows are appended, not replaced. The header
        // row is then added, and questionChoiceSuccess adds data rows below it.
        ll_statistics.removeAllViews();
        ll_error_list.removeAllViews();
        addStatisticsView(true, null);
    }

    /**
     * 添加答题选项
     * 标头单独处理，点赞布局不显示
     *
     * @param isTitle 是否为表头
     * @param qa      选项统计数据
     */
    public void addStatisticsView(boolean isTitle, QuestionAnswerChoice qa) {
        // Each row is inflated from scratch and owns its own like button, which shadows the
        // activity-level field of the same name.
        View view = View.inflate(mContext, R.layout.popup_options_statistics, null);
        LinearLayout ll_statistics_answer = ViewHolderUtil.get(view, R.id.ll_statistics_answer);
        TextView tv_statistics_answer = ViewHolderUtil.get(view, R.id.tv_statistics_answer);
        TextView tv_statistics_count = ViewHolderUtil.get(view, R.id.tv_statistics_count);
        TextView tv_statistics_percent = ViewHolderUtil.get(view, R.id.tv_statistics_percent);
        Button btn_statistics_like = ViewHolderUtil.get(view, R.id.btn_statistics_like);
        // Phone layouts resize the row's like button in code; tablets keep the layout's size.
        if (!mIsTablet) {
            setPhoneLikeStyle(btn_statistics_like);
        }

        // The header row gets a 1dp top and left padding and shows only column titles; its button
        // visibility is left as the layout sets it.
        if (isTitle) {
            ll_statistics_answer.setPadding(ScreenUtil.dp2px(mContext, 1), ScreenUtil.dp2px(mContext, 1), 0, 0);
            tv_statistics_answer.setText(R.string.tv_statistics_answer);
            tv_statistics_count.setText(R.string.tv_statistics_count);
            tv_statistics_percent.setText(R.string.tv_statistics_percent);
        } else {
            tv_statistics_answer.setText(qa.getUserAnswer());
            tv_statistics_count.setText(qa.getAnswerCount() + "");
            tv_statistics_percent.setText(qa.getAnswerPerc());

            // A result of 0 marks a row with the highlight colour and a visible like button. The
            // button is enabled only if no like has been recorded for this question.
            if (qa.getAnswerResult() == 0) {
                // Any entry in getQueLikes for this question id counts as already liked, so the
                // row's button is disabled.
                liked(btn_statistics_like, OnlineManager.getInstance().getQueLikes().get(mQuestionBean.getId()) == null);

                btn_statistics_like.setVisibility(View.VISIBLE);

                tv_statistics_answer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.C_BFEFFF));
                tv_statistics_count.setBackgroundColor(ContextCompat.getColor(mContext, R.color.C_BFEFFF));
                tv_statistics_percent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.C_BFEFFF));
            } else {
                btn_statistics_like.setVisibility(View.GONE);
            }
        }
        // Every row's button uses the shared liked(Button), which sends to rightResultAccounts
        // instead of to users of a particular choice.
        btn_statistics_like.setOnClickListener(v -> liked(btn_statistics_like));
        ll_statistics.addView(view);
    }

    public void setPhoneLikeStyle(Button btn_statistics_like) {
        btn_statistics_like.setCompoundDrawablePadding(5);
        btn_statistics_like.setPadding(12, 0, 10, 0);
        btn_statistics_like.setTextSize(13);

        // Assumes the button's parent is a RelativeLayout; any other parent makes this cast throw
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn_statistics_like.getLayoutParams();
        // The size is 72×30 dp, converted to pixels, while the paddings above are raw pixels and
        // the text size is in sp.
        lp.width = ScreenUtil.dp2px(mContext, 72);
        lp.height = ScreenUtil.dp2px(mContext, 30);
        btn_statistics_like.setLayoutParams(lp);
    }

    public void liked(Button btn_statistics_like, boolean enabled) {
        // true shows the orange "not yet liked" style and allows clicks; false shows the grey
        // "liked" style and disables the button.
        btn_statistics_like.setBackground(ContextCompat.getDrawable(mContext, enabled ? R.drawable.btn_orange_bg_selector : R.drawable.btn_gray_bg_selector));
        btn_statistics_like.setText(enabled ? R.string.tv_like_n : R.string.tv_like_h);
        btn_statistics_like.setEnabled(enabled);
    }

    /**
     * @param qas 互动题的答题人员回传
     */
    @Override
    public void questionChoiceSuccess(List<QuestionAnswerChoice> qas) {
        // Appends one row per choice below the header and shows the total of all counts; for
        // example, choices with 3 and 5 answers show 8 submitters.
        int count = 0;
        for (QuestionAnswerChoice qa : qas) {
            count += qa.getAnswerCount();
            addStatisticsView(false, qa);
        }
        setAnswerCount(count);
    }

    /**
     * 添加错误的答题和分组
     */
    public void addStatisticsAnswerView() {
        // Adds one block per wrong answer with a tag per user name; errorResult is a HashMap, so
        // block order is not defined.
        for (String key : errorResult.keySet()) {
            View view = View.inflate(mContext, R.layout.popup_options_tag, null);
            TextView tv_option = ViewHolderUtil.get(view, R.id.tv_option);
            tv_option.setText(key);

            FlowLayout fl_option_name = ViewHolderUtil.get(view, R.id.fl_option_name);

            List<String> uName = errorResult.get(key);
            View tagName;
            TextView tv_tag_name;
            for (String name : uName) {
                tagName = View.inflate(mContext, R.layout.popup_options_tag_text, null);
                tv_tag_name = tagName.findViewById(R.id.tv_tag_name);
                tv_tag_name.setText(name);
                fl_option_name.addView(tagName);
            }
            ll_error_list.addView(view);
        }
    }

    public void questionSubjectiveResult() {
        // The adapter, grid and empty-view retry are set up once; later subjective pages only
        // reset the selection.
        if (rv_list.getAdapter() == null) {
            rv_list.getRecyclerView().setHasFixedSize(true);
            // The grid has 5 columns on tablets and 3 on phones.
            rv_list.getRecyclerView().setLayoutManager(new GridLayoutManager(mContext, mIsTablet ? 5 : 3));
            rv_list.setAdapter(new XAdapter<QuestionAnswerBean>(R.layout.adapter_question_answer) {
                @Override
                protected void convert(XViewHolder holder, QuestionAnswerBean bean) {
                    //平板之外的布局需要动态设置麻烦
                    if (!mIsTablet) {
                        // On phones each cell's height is fixed at 100dp.
                        RelativeLayout rl_question_answer = holder.getView(R.id.rl_question_answer);
                        ViewGroup.LayoutParams lp = rl_question_answer.getLayoutParams();
                        lp.height = ScreenUtil.dp2px(QuestionStatisticalActivity.this.mContext, 100);
                        rl_question_answer.setLayoutParams(lp);
                    }

                    ImageView iv_answer_img = holder.getView(R.id.iv_answer_img);
                    TextView tv_answer_name = holder.getView(R.id.tv_answer_name);
                    ImageButton ib_answer_choice = holder.getView(R.id.ib_answer_choice);

                    GlideUtil.loadOriginalImage(QuestionStatisticalActivity.this.mContext, bean.getUserAnswer(), iv_answer_img, false);

                    tv_answer_name.setText(bean.getUserName());

                    //选中状态
                    if (choiceQuestion.get(bean.getRanswerId()) == null) {
                        // The icon reflects whether this answer's ranswerId is in choiceQuestion;
                        // answers sharing an id are selected or cleared together.
                        ib_answer_choice.setImageDrawable(ContextCompat.getDrawable(QuestionStatisticalActivity.this.mContext, R.drawable.sel_n));
                    } else {
                        ib_answer_choice.setImageDrawable(ContextCompat.getDrawable(QuestionStatisticalActivity.this.mContext, R.drawable.sel_h));
                    }
                    // Clicks are blocked during answer-in mode, so the selection cannot change.
                    ib_answer_choice.setOnClickListener(v -> {
                        if (isAnswerIn()) {
                            return;
                        }

                        // Adding shows the like button. The first selection (size 1) undims the
                        // share icon.
                        if (choiceQuestion.get(bean.getRanswerId()) == null) {//添加
                            btn_statistics_like.setVisibility(View.VISIBLE);
                            ib_answer_choice.setImageDrawable(ContextCompat.getDrawable(QuestionStatisticalActivity.this.mContext, R.drawable.sel_h));
                            choiceQuestion.put(bean.getRanswerId(), bean);
                            if (choiceQuestion.size() == 1) {
                                ck_toolbar_share.clickAlpha(true);
                            }
                        } else {
                            ib_answer_choice.setImageDrawable(ContextCompat.getDrawable(QuestionStatisticalActivity.this.mContext, R.drawable.sel_n));
                            choiceQuestion.remove(bean.getRanswerId());
                            // Removing the last selection dims share. The like button is hidden
                            // only if the question was never liked; otherwise it stays visible in
                            // its disabled state.
                            if (choiceQuestion.size() <= 0) {
                                if (OnlineManager.getInstance().getQueLikes().get(mQuestionBean.getId()) == null) {
                                    btn_statistics_like.setVisibility(View.GONE);
                                }
                                ck_toolbar_share.clickAlpha(false);
                            }
                        }
                    });

                    iv_answer_img.setOnClickListener(v -> {
                        // Opens the viewer on the tapped answer; its position indexes
                        // answerPhotoList and answerPhotoNameList, which are filled in the same
                        // order as the adapter data.
                        PhotoViewActivity.start(QuestionStatisticalActivity.this.mContext, answerPhotoList, answerPhotoNameList, holder.getLayoutPosition());
                    });
                }
            });
            rv_list.setDataEmptyClickListener(v -> {
                refreshData();
            });
        }
        // Created here before any data arrives, because convert and the like handler read it.
        if (choiceQuestion == null) {
            choiceQuestion = new LinkedHashMap<>();
        }
        ck_toolbar_share.clickAlpha(false);
        // Every subjective page load starts with no selection and a dimmed share icon.
        choiceQuestion.clear();
    }

    @Override
    public void questionAnswerList(List<QuestionAnswerBean> qas) {
        // Both collections are cleared first, so the like targets and error groups never carry
        // over from the previous question.
        errorResult.clear();
        rightResultAccounts.clear();
        // Auto-graded answers are split by result: 0 adds the answer to the like list, and any
        // other value groups the user's name under the answer text. For example, two users who
        // both answered "B" wrongly give {"B": [both names]}.
        if (mQuestionBean.isAuto()) {
            List<String> uName;
            for (QuestionAnswerBean qa : qas) {
                if (qa.getAnswerResult() == 0) {
                    rightResultAccounts.add(qa);
                } else {
                    uName = errorResult.get(qa.getUserAnswer());
                    if (uName == null) {
                        uName = new ArrayList<>();
                    }
                    uName.add(qa.getUserName());
                    errorResult.put(qa.getUserAnswer(), uName);
                }
            }
            addStatisticsAnswerView();
        } else {
            //控制点赞按钮
            boolean isLike = OnlineManager.getInstance().getQueLikes().get(mQuestionBean.getId()) == null;
            // For subjective questions, the shared button starts hidden if the question has not
            // been liked. If it has been liked, the button is shown in its disabled style.
            liked(btn_statistics_like, isLike);
            btn_statistics_like.setVisibility(isLike ? View.GONE : View.VISIBLE);
            if (answerPhotoList == null) {
                answerPhotoList = new ArrayList<>();
                answerPhotoNameList = new ArrayList<>();
            }
            // The lists are rebuilt in data order so they line up with the adapter positions
            // passed to the photo viewer.
            answerPhotoList.clear();
            answerPhotoNameList.clear();

            setAnswerCount(qas.size());

            for (QuestionAnswerBean iAb : qas) {
                answerPhotoList.add(iAb.getUserAnswer());
                answerPhotoNameList.add(iAb.getUserName());
            }

            // The adapter receives the same list, so positions in the grid match indices in the
            // photo lists.
            rv_list.setNewData(qas);
        }
    }

    /**
     * 设置提交人数
     *
     * @param count 人数
     */
    public void setAnswerCount(int count) {
        // Appends the count straight after the label, with no separator; for example, label plus
        // 12 gives "<label>12".
        tv_statistical_count.setText(String.format("%s%d", getString(R.string.tv_submit_people), count));
    }

    @Override
    protected boolean isBlueTool() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the bottom-out transition after finishing, matching the bottom-in animation used
        // by start().
        ActivityAnimUtils.setBottomOut(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the normal dispatch, so flings are caught even over
        // child views that consume the touch.
        this.detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view handled are passed to the detector, which reports whether it
        // consumed them.
        return this.detector.onTouchEvent(event);
    }

    /**
     * 快速滑动手势时回调
     *
     * @param e1        在触屏模式下，用户当下按住的拖动开始的MotionEvent
     * @param e2        当前触发onFling动作的MotionEvent
     * @param velocityX X轴上的移动速度
     * @param velocityY Y轴上的移动速度
     * @return 返回值表明该事件是否被该函数消化
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only mostly horizontal flings change pages, and the horizontal distance must exceed 300
        // pixels. For example, starting at x=800 and ending at x=400 is 400 leftward, so the next
        // page opens unless the current question is the last.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (e1.getX() - e2.getX() > 300) {
                if (mQuestionPage == mQuestionIds.size() - 1) {
                    return false;
                }
                mQuestionPage++;
                animationPage();
            }
            // A rightward fling longer than 300 pixels goes back a page unless the current
            // question is the first. The method always returns false, so the event is not marked
            // consumed.
            if (e1.getX() - e2.getX() < -300) {
                if (mQuestionPage == 0) {
                    return false;
                }
                mQuestionPage--;
                animationPage();
            }
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }
}
