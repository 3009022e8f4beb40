/*
 * Shows one vote and drives both roles. The presenter sees live per-option counts and ends the
 * vote, and a student picks options or sends a text, drawing or photo answer. init must run first,
 * because it stores the parent VoteView that show, onClick and requestSubmitAnswer use, and it
 * registers for VoteAnswerEvent. setVote must run before show, which rebuilds the option rows from
 * the vote. Every answer path ends in requestSubmitAnswer, which posts to the server, sends an IM
 * message, updates local counts and asks the parent to stop. destroy cancels any pending photo
 * upload and unregisters from EventBus.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.caimuhao.rxpicker.RxPicker;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.TVUtil;
import com.zenbetor.me2.library.utils.ViewHolderUtil;
import com.zenbetor.me2.library.utils.ViewUtils;
import com.zenbetor.me2.library.utils.upload.UploadUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.entity.VoteAnswer;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.VoteOption;
import com.valdavex.onlinelib.entity.eventbus.VoteAnswerEvent;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.answer.VoteAnswerActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.impl.VoteImpl;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.qiniu.android.storage.UpCancellationSignal;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VotingView extends FrameLayout implements VoteImpl
{
    @BindView(R.id.sl_voting)
    ScrollView sl_voting;
    @BindView(R.id.tv_votingContent)
    TextView tv_votingContent;
    @BindView(R.id.btn_voteSubmit)
    Button   btn_voteSubmit;
    @BindView(R.id.rl_voteOption)
    RelativeLayout rl_voteOption;
    @BindView(R.id.ll_voteOption)
    LinearLayout   ll_voteOption;
    @BindView(R.id.group_totalSubjective)
    ViewGroup group_totalSubjective;
    @BindView(R.id.tv_subjectiveTotal)
    TextView  tv_subjectiveTotal;
    @BindView(R.id.groupBtn_subjective)
    View      groupBtn_subjective;
    @BindView(R.id.btn_voteSubmitText)
    Button    btn_voteSubmitText;
    @BindView(R.id.btn_voteSubmitPaint)
    Button    btn_voteSubmitPaint;
    @BindView(R.id.btn_voteSubmitPhoto)
    Button    btn_voteSubmitPhoto;

    /**
     * Indexed by option position in initObjective, so each vote may have at most five options.
     */
    private int[]    optionDrawable = new int[]{R.drawable.ck_question_a, R.drawable.ck_question_b, R.drawable.ck_question_c, R.drawable.ck_question_d, R.drawable.ck_question_e};
    private VoteBean vote;
    private VoteView voteView;
    /**
     * Set once in initView; it picks padding, text sizes and option spacing.
     */
    private boolean  mIsTablet;

    public VotingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VotingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VotingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Read from the shared session on each call; true for the presenter, false for a student.
     */
    private boolean isAnchor() {
        return OnlineManager.getInstance().getOnlineInfo().isAnchor();
    }

    @Override
    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    @Override
    public void setHeight(int height) {
        // Needs layout params to exist already; with no requestLayout here, the new height applies
        // on the next layout pass.
        getLayoutParams().height = height;
    }

    /**
     * Needs a non-null voteView. The EventBus registration is what lets onEventMainThread receive
     * answers, and destroy undoes it.
     */
    public void init(VoteView voteView) {
        this.voteView = voteView;
        this.voteView.rl_vote.addClickChildView(btn_voteSubmit, btn_voteSubmitText, btn_voteSubmitPaint, btn_voteSubmitPhoto);
        EventBus.getDefault().register(this);
    }

    @Override
    public void destroy() {
        // Set first so a photo upload still running reports itself cancelled and never leads to a
        // submit after teardown.
        isCancelledPhotoUp = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        voteView = null;
        clearAnimation();
    }

    /**
     * All three constructors call this, so every instance is bound and styled the same way.
     */
    private void initView() {
        mIsTablet = ScreenUtil.isTabletDevice(getContext());
        inflate(getContext(), R.layout.online_voting, this);
        ButterKnife.bind(this);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vote_bg_w));
        if (mIsTablet) {
            ViewUtils.setPadding(this, ScreenUtil.dp2px(40));
        }
        // Passing false lets the scroll view's parent keep intercepting touch events.
        sl_voting.getParent().requestDisallowInterceptTouchEvent(false);
    }

    @OnClick({R.id.btn_voteSubmit, R.id.btn_voteSubmitText, R.id.btn_voteSubmitPaint, R.id.btn_voteSubmitPhoto})
    public void onClick(View view) {
        // With no vote set, all four buttons do nothing.
        if (vote == null) return;
        int id = view.getId();
        if (id == R.id.btn_voteSubmit) {
            // For the presenter the same button ends the vote; show labels it to match.
            if (isAnchor()) {// 主讲老师，结束答题
                voteView.setVoteEnd(vote.getVoteId());
            } else if (vote.isObjectiveType()) {
                String answer;
                // Picks the container that initObjective filled: the linear row for a student
                // whose options all lack text, otherwise the grid.
                if (vote.isOptionContentAllNull())
                    answer = getCheckName(ll_voteOption);
                else
                    answer = getCheckName(rl_voteOption);
                // No option checked gives an empty string, and nothing is submitted.
                if (Check.isEmpty(answer))
                    return;
                requestSubmitAnswer(answer);
            }
        } else if (id == R.id.btn_voteSubmitText) {
            VoteAnswerActivity.start(ActivityUtils.getTopActivity(), 0);
        } else if (id == R.id.btn_voteSubmitPaint) {
            VoteAnswerActivity.start(ActivityUtils.getTopActivity(), 1);
        } else if (id == R.id.btn_voteSubmitPhoto) {
            // Camera allowed, one photo only; an empty result is ignored and only the first path
            // is uploaded.
            RxPicker.of()
                    .camera(true)
                    .single(true)
                    .start(ActivityUtils.getTopActivity())
                    .subscribe(photos -> {
                        if (!Check.isEmpty(photos)) {
                            uploadPhoto(photos.get(0).getPath());
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoteAnswerEvent voteAnswerEvent) {
        // Type 1 carries a local image path that must be uploaded first; any other type's content
        // is submitted directly as the answer.
        if (voteAnswerEvent.getType() == 1)// 照片
            uploadPhoto(voteAnswerEvent.getContent());
        else
            requestSubmitAnswer(voteAnswerEvent.getContent());
    }

    /**
     * Starts false and is set only in destroy, so once an instance is destroyed every later upload
     * on it reports itself cancelled.
     */
    private boolean isCancelledPhotoUp = false;

    private void uploadPhoto(String path) {
        // On success the returned key becomes the answer. On failure nothing is submitted and the
        // user gets no message.
        UploadUtil.INSTANCE.uploadPhoto(true, path, (key, info, response) -> {
            if (info != null && info.isOK()) {
                requestSubmitAnswer(key);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelledPhotoUp;
            }
        }, -1, false);
    }

    /**
     * Requires vote and voteView to be non-null; the EventBus path reaches here without the null
     * check that onClick makes.
     */
    private void requestSubmitAnswer(String answer) {
        // Recorded locally before any network call; nothing waits for the server.
        vote.setAnswerValue(answer);
        // Server call puts the answer in the objective or the subjective slot and an empty string
        // in the other; the response is ignored.
        OnlineRetrofitClient.getInstance()
                .voteAnswer(vote.getVoteId(), vote.isObjectiveType() ? answer : "", vote.isSubjectiveType() ? answer : "", new BaseObserver<EmptyBean>(entity
                        ->
                {
                }));
        // Other IM clients get the answer only for objective votes; subjective answers send "-1".
        IMSend.getInstance().voteAnswer(new VoteAnswer(vote.getVoteId(), OnlineLocalInfo.getNickName(), vote.isObjectiveType() ? answer : "-1"));
        IMReceive.getInstance().voteAnswerNum(answer, vote);
        voteView.endCountDown();
        // Stops the countdown and marks the vote ended locally, whatever the server returns.
        vote.setVoteEnd(1);
        // If justVoteAnswer is true, the parent handles closing, so endVote is skipped.
        if (voteView.justVoteAnswer())
            return;
        voteView.endVote();
    }


    /**
     * Joins the tags of checked boxes with commas in child order; for example, if the boxes tagged
     * 2 and 4 are checked, the result is "2,4". Each child must hold ck_voteOptionIcon with a
     * non-null tag.
     */
    private String getCheckName(ViewGroup parent) {
        StringBuffer stringBuffer = new StringBuffer();
        CheckBox item;
        for (int i = 0; i < parent.getChildCount(); i++) {
            item = parent.getChildAt(i).findViewById(R.id.ck_voteOptionIcon);
            if (item.isChecked()) {
                if (stringBuffer.length() == 0)
                    stringBuffer.append(item.getTag().toString());
                else
                    stringBuffer.append(String.format(",%s", item.getTag().toString()));
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void hide() {
        // Rows are removed so the next show rebuilds them from scratch rather than appending
        // duplicates.
        rl_voteOption.removeAllViews();
        ll_voteOption.removeAllViews();
        ll_voteOption.setVisibility(GONE);
        rl_voteOption.setVisibility(GONE);
        btn_voteSubmit.setVisibility(GONE);
        group_totalSubjective.setVisibility(GONE);
        groupBtn_subjective.setVisibility(GONE);
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        voteView.rl_vote.setScrollView(sl_voting);
        // Sets the role-based label on each show, because the same instance may serve either role.
        btn_voteSubmit.setText(getContext().getString(isAnchor() ? R.string.end_vote : R.string.vote));
        tv_votingContent.setText(vote.getVoteContent());
        if (vote.isObjectiveType()) {
            initObjective();
        } else if (vote.isSubjectiveType()) {
            initSubjective();
        }
        // Fills in counts right after the rows exist.
        voteView.refreshAnswerNumber();
    }

    /**
     * Builds one row per option. A student whose options are all blank gets a single fixed-width
     * row of icons; otherwise options form a two-column grid.
     */
    private void initObjective() {
        btn_voteSubmit.setVisibility(VISIBLE);
        // Only students whose options are all blank use linearMode; the presenter always gets the
        // grid with percentage bars.
        boolean linearMode = !isAnchor() && vote.isOptionContentAllNull();// 学生端选项皆空，自适应宽度，重新布局
        if (linearMode)
            ll_voteOption.setVisibility(VISIBLE);
        else
            rl_voteOption.setVisibility(VISIBLE);
        View voteOptionView;
        VoteOption voteOption;
        TextView tv_voteOptionName;
        View view_votingPercent;
        CheckBox ck_voteOptionIcon;
        TextView tv_votingPercent;
        int count = 0;
        for (int i = 0; i < vote.getVoteOptionList().size(); i++) {
            voteOption = vote.getVoteOptionList().get(i);
            // Inflated with no parent and added before its params are read, so the container's
            // addView supplies default params of its own type, which the casts below rely on.
            voteOptionView = View.inflate(getContext(), R.layout.online_voting_option, null);
            if (linearMode)
                ll_voteOption.addView(voteOptionView);
            else
                rl_voteOption.addView(voteOptionView);
            tv_voteOptionName = ViewHolderUtil.get(voteOptionView, R.id.tv_voteOptionName);
            view_votingPercent = ViewHolderUtil.get(voteOptionView, R.id.view_votingPercent);
            tv_votingPercent = ViewHolderUtil.get(voteOptionView, R.id.tv_votingPercent);
            // A blank option hides its name, and in the grid the bar and percent text are centred
            // vertically instead.
            if (Check.isEmpty(voteOption.getOptionContent())) {
                tv_voteOptionName.setVisibility(GONE);
                if (!linearMode) {
                    centerVertical(view_votingPercent);
                    centerVertical(tv_votingPercent);
                }
            } else {
                tv_voteOptionName.setText(voteOption.getOptionContent());
                tv_voteOptionName.setVisibility(VISIBLE);
            }
            ck_voteOptionIcon = ViewHolderUtil.get(voteOptionView, R.id.ck_voteOptionIcon);
            TVUtil.INSTANCE.setFocusListener(ck_voteOptionIcon);
            // The option id stored here is what getCheckName joins into the answer.
            ck_voteOptionIcon.setTag(voteOption.getOptionId());
            // Phone sizing; the margin cast assumes the checkbox sits in a RelativeLayout inside
            // the row layout.
            if (!mIsTablet) {
                tv_voteOptionName.setTextSize(12);
                tv_votingPercent.setTextSize(12);
                ((RelativeLayout.LayoutParams) ck_voteOptionIcon.getLayoutParams()).rightMargin = ScreenUtil.dp2px(getContext(), 8);
                tv_voteOptionName.setPadding(0, 0, 0, ScreenUtil.dp2px(getContext(), 10));
                ck_voteOptionIcon.getLayoutParams().height = ScreenUtil.dp2px(getContext(), 30);
                ck_voteOptionIcon.getLayoutParams().width = ScreenUtil.dp2px(getContext(), 30);
            }
            ck_voteOptionIcon.setBackground(ContextCompat.getDrawable(getContext(), optionDrawable[i]));
            if (isAnchor()) {
                view_votingPercent.setBackgroundColor(ContextCompat.getColor(getContext(), VoteView.getOptionColor(i)));
                tv_votingPercent.setTextColor(ContextCompat.getColor(getContext(), VoteView.getOptionColor(i)));
                // Presenter icons are read-only; only their bars and percentages change.
                ck_voteOptionIcon.setEnabled(false);
            } else {
                if (!linearMode)
                    centerVertical(tv_voteOptionName);
                view_votingPercent.setVisibility(GONE);
                tv_votingPercent.setVisibility(GONE);
                int finalI = i;
                // With multiSelect 0, checking one box clears the others by position. Row
                // positions match option indices because hide cleared the container and rows are
                // added in list order.
                ck_voteOptionIcon.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    // 单选 选项互斥
                    if (isChecked && vote.getMultiSelect() == 0)
                        singleCheck(finalI, linearMode ? ll_voteOption : rl_voteOption);
                });
            }
            if (linearMode) {
                centerHorizontal(ck_voteOptionIcon);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voteOptionView.getLayoutParams();
                layoutParams.width = ScreenUtil.dp2px(getContext(), mIsTablet ? 100 : 60);
                voteOptionView.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) voteOptionView.getLayoutParams();
                // Even indices go in the left column and odd in the right, and count is the
                // current row number. On a phone: i=0 and i=1 give top 0, i=2 and i=3 give 60dp,
                // i=4 gives 120dp; tablet rows are 70dp.
                if (i % 2 == 0) {
                    count++;
                    layoutParams.leftMargin = ScreenUtil.dp2px(getContext(), mIsTablet ? 50 : 6);
                } else {
                    layoutParams.leftMargin = ScreenUtil.dp2px(getContext(), mIsTablet ? 400 : 230);
                }
                if (i > 1)
                    layoutParams.topMargin = ScreenUtil.dp2px(getContext(), (mIsTablet ? 70 : 60) * (count - 1));
                voteOptionView.setLayoutParams(layoutParams);
            }
        }
        // Only student rows are registered as clickable children, since presenter icons are
        // disabled.
        if (!isAnchor()) {
            if (linearMode)
                setOptionTouchClick(ll_voteOption);
            else
                setOptionTouchClick(rl_voteOption);
        }
    }

    private void initSubjective() {
        // The presenter gets the answer total plus the end button; a student gets the text, paint
        // and photo answer buttons.
        if (isAnchor()) {// 主讲老师，展示学生回答数量；学生，展示作答按钮
            group_totalSubjective.setVisibility(VISIBLE);
            btn_voteSubmit.setVisibility(VISIBLE);
        } else {
            groupBtn_subjective.setVisibility(VISIBLE);
        }
    }

    /**
     * Only valid for a view whose parent is a RelativeLayout, because of the cast.
     */
    private void centerVertical(View view) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
    }

    private void centerHorizontal(View view) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
    }

    /**
     * Unchecking fires the other listeners with isChecked false, which they ignore, so this does
     * not recurse.
     */
    private void singleCheck(int checkPosition, ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (i != checkPosition) {
                ((CheckBox) parent.getChildAt(i).findViewById(R.id.ck_voteOptionIcon)).setChecked(false);
            }
        }
    }

    private void setOptionTouchClick(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            voteView.rl_vote.addClickChildView(parent.getChildAt(i));
        }
    }


    /**
     * The pattern has no minimum integer digit, so 33.333 formats as "33.3" and 0.5 as ".5".
     */
    private DecimalFormat percent = new DecimalFormat(".0");

    /**
     * Reads rows from rl_voteOption by option index.
     */
    public void refreshAnswerNumber() {
        int totalNumber = vote.getTotalAnswerCount();
        if (vote.isObjectiveType()) {
            VoteOption voteOption;
            float percentResult;
            for (int i = 0; i < vote.getVoteOptionList().size(); i++) {
                voteOption = vote.getVoteOptionList().get(i);
                // The bar width in dp is the truncated percent; if getPercentFloat returned 37.5,
                // the text reads 37.5% and the bar is 37dp wide.
                percentResult = voteOption.getPercentFloat(totalNumber);
                // Options with zero votes keep their existing text; only the bar width is updated.
                if (voteOption.getVoteNumber() > 0)
                    ((TextView) ViewHolderUtil.get(rl_voteOption.getChildAt(i), R.id.tv_votingPercent)).setText(String.format("%d" + getContext().getString(R.string.person) + " (%s)", voteOption.getVoteNumber(), percent.format(percentResult) + "%"));
                ViewHolderUtil.get(rl_voteOption.getChildAt(i), R.id.view_votingPercent).getLayoutParams().width = ScreenUtil.dp2px(getContext(), (int) percentResult);
            }
        } else if (vote.isSubjectiveType()) {
            tv_subjectiveTotal.setText(totalNumber + getContext().getString(R.string.person));
        }
    }
}
