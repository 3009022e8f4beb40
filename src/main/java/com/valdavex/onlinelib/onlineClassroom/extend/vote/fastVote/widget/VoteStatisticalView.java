/*
 * Panel that shows a vote's question and its results, with separate layouts for objective and
 * subjective votes. After setVote and init, which links the parent VoteView, show() fills the
 * content and then asks VoteView to refresh the answer count. hide() sets every optional view back
 * to GONE, so the next show() only turns on what applies to the current vote and user role. jump()
 * makes this the visible panel by clearing the vote's details flag, showing, and sliding in with
 * the bottom animations. refreshAnswerNumber updates the chart or the subjective total in place.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.ViewUtils;
import com.zenbetor.me2.library.utils.glideutils.GlideUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.details.VoteDetailsActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.impl.VoteImpl;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.view.VoteObjectiveStatisticalView;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

public class VoteStatisticalView extends FrameLayout implements VoteImpl {

    @BindView(R2.id.sl_voteStatistical)
    ScrollView sl_voteStatistical;
    @BindView(R2.id.tv_voteContent)
    TextView tv_voteContent;
    @BindView(R2.id.vote_choiceStatisticalView)
    VoteObjectiveStatisticalView vote_choiceStatisticalView;
    @BindView(R2.id.tv_voteD_details)
    TextView tv_voteD_details;
    @BindView(R2.id.group_totalSubjective)
    ViewGroup group_totalSubjective;
    @BindView(R2.id.tv_subjectiveTotal)
    TextView tv_subjectiveTotal;
    @BindView(R2.id.btn_showSubjectiveDetails)
    Button btn_showSubjectiveDetails;
    @BindView(R2.id.tv_answerContent)
    TextView tv_answerContent;
    @BindView(R2.id.iv_voteAnswer)
    ImageView iv_voteAnswer;

    private VoteBean vote;
    private VoteView voteView;

    /**
     * Read once at construction and used to choose tablet padding.
     */
    private boolean mIsTablet;

    public VoteStatisticalView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VoteStatisticalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoteStatisticalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    @Override
    public void setHeight(int height) {
        getLayoutParams().height = height;
    }

    public void init(VoteView vote) {
        voteView = vote;
        // Registers both clickable children with the parent's rl_vote container.
        voteView.rl_vote.addClickChildView(tv_voteD_details, btn_showSubjectiveDetails);
    }

    @Override
    public void destroy() {
        voteView = null;
        clearAnimation();
    }

    private void initView() {
        mIsTablet = ScreenUtil.isTabletDevice(getContext());

        // 初始化
        View.inflate(getContext(), R.layout.online_vote_statistical, this);
        ButterKnife.bind(this);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.vote_bg_w));

        if (mIsTablet) {
            ViewUtils.setPadding(this, ScreenUtil.dp2px(40.0));
            ViewUtils.clearPadding(tv_voteD_details);
        }
    }

    @OnClick({R2.id.tv_voteD_details, R2.id.btn_showSubjectiveDetails})
    public void onClick(View view) {
        // Clicks are ignored until setVote has run.
        if (vote == null) {
            return;
        }

        int viewId = view.getId();
        // Runtime ids are compared through R. In a library module R fields are not constants,
        // which is why the annotations use R2 instead.
        if (viewId == R.id.tv_voteD_details) {
            // The details link switches panels within VoteView, while the subjective button opens
            // a separate activity.
            voteView.jumpToDetails(this);
        } else if (viewId == R.id.btn_showSubjectiveDetails) {
            VoteDetailsActivity.start(getContext(), vote.getVoteId(), vote.getMultiSelect());
        }
    }

    public boolean isShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both return false.
        return getVisibility() == VISIBLE;
    }

    @Override
    public void hide() {
        // Everything is reset here because initObjective and initSubjective only ever make views
        // visible.
        vote_choiceStatisticalView.hide();
        tv_voteD_details.setVisibility(GONE);
        group_totalSubjective.setVisibility(GONE);
        btn_showSubjectiveDetails.setVisibility(GONE);
        tv_answerContent.setVisibility(GONE);
        iv_voteAnswer.setVisibility(GONE);

        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        // While this panel is visible, the parent container scrolls this panel's ScrollView.
        voteView.rl_vote.setScrollView(sl_voteStatistical);

        tv_voteContent.setText(vote.getVoteContent());

        // A vote of neither type shows only its question.
        if (vote.isObjectiveType()) {
            initObjective();
        } else if (vote.isSubjectiveType()) {
            initSubjective();
        }

        // 更新投票总人数
        voteView.refreshAnswerNumber();
    }

    private void initObjective() {
        // 是否显示查看详情
        vote_choiceStatisticalView.show();
        // Only the master or an assistant sees the link to per-option users; other users see the
        // chart without it.
        if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            tv_voteD_details.setVisibility(VISIBLE);
        }
        // The history list passes true for the same chart view; this panel passes false.
        vote_choiceStatisticalView.setData(vote, false);
    }

    private void initSubjective() {
        // 主讲老师
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
            group_totalSubjective.setVisibility(VISIBLE);
            btn_showSubjectiveDetails.setVisibility(VISIBLE);
        } else {
            // 已提交答案
            if (vote.isAnswerSubmitted()) {
                // Any answer beginning with "http", including "https", is treated as an image
                // address and loaded into the image view. Anything else, such as "42", is shown as
                // text.
                if (vote.getAnswerValue().startsWith("http")) {
                    iv_voteAnswer.setVisibility(VISIBLE);
                    GlideUtil.loadImage(getContext(), vote.getAnswerValue(), com.valdavex.onlinelib.R.mipmap.def_width, com.valdavex.onlinelib.R.mipmap.def_width, iv_voteAnswer, false);
                } else {
                    tv_answerContent.setText(vote.getAnswerValue());
                    tv_answerContent.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void jump(View toView) {
        // Clears the flag that VoteDetailsView.jump sets to true.
        vote.setDetails(false);
        show();

        // Uses the bottom animation pair, while the details panel uses the top pair, so the two
        // directions slide opposite ways.
        toView.startAnimation(voteView.getBottom1Animation());
        startAnimation(voteView.getBottom2Animation());
        voteView.getBottom2Animation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toView.setVisibility(GONE);
                // Removing the listener stops later runs of the shared animation from hiding this
                // toView again.
                voteView.getBottom2Animation().setAnimationListener(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Objective votes delegate to the chart. Subjective votes rewrite the total, so 5 answers
     * becomes "5" followed by the person string.
     */
    public void refreshAnswerNumber() {
        if (vote.isObjectiveType()) {
            vote_choiceStatisticalView.refreshAnswerNumber(vote);
        } else if (vote.isSubjectiveType()) {
            tv_subjectiveTotal.setText(vote.getTotalAnswerCount() + getContext().getString(R.string.person));
        }
    }
}
