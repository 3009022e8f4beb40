/*
 * Shows vote results as one column per option, each with the option name, a colored bar and a
 * count-with-percent label. setData builds the columns once from a VoteBean and marks the options
 * the user picked. refreshAnswerNumber then fills in counts and bar heights, matching columns to
 * options by index. hide clears the columns, so the next setData rebuilds them; while columns
 * exist, setData does nothing.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.ViewHolderUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.VoteOption;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.VoteView;

import java.text.DecimalFormat;

public class VoteObjectiveStatisticalView extends FrameLayout{

    LinearLayout ll_voteStatisticalOption;
    boolean mIsTablet;

    /**
     * Formats percentages with one decimal place, so 33.333 becomes 33.3; no integer digit is
     * required, so a value below 1 shows with no leading zero.
     */
    private DecimalFormat percent = new DecimalFormat(".0");

    public VoteObjectiveStatisticalView(Context context) {
        super(context);
        initView();
    }

    public VoteObjectiveStatisticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoteObjectiveStatisticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void hide() {
        clearData();
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    private void initView() {
        inflate(getContext(), R.layout.online_vote_choice_statistical, this);
        ll_voteStatisticalOption = (LinearLayout) findViewById(R.id.ll_voteStatisticalOption);
        // Read once here; setData uses it for every column's width.
        mIsTablet = ScreenUtil.isTabletDevice(getContext());
    }

    public void clearData() {
        if (ll_voteStatisticalOption != null) {
            ll_voteStatisticalOption.removeAllViews();
        }
    }

    public void setData(VoteBean voteBean, boolean isUpdate) {
        // If columns already exist the call returns at once, skipping the isUpdate refresh too;
        // call clearData or hide first to rebuild.
        if (ll_voteStatisticalOption.getChildCount()>0) {
            return;
        }
        for (int i = 0; i < voteBean.getVoteOptionList().size(); i++) {
            VoteOption answerOption = voteBean.getVoteOptionList().get(i);
            View itemView = inflate(getContext(), R.layout.online_vote_statistical_option, null);
            // Inflated with no parent, the row has no layout params until it is added, so the
            // width is set after addView: 110dp on tablets, 70dp otherwise.
            ll_voteStatisticalOption.addView(itemView);
            itemView.getLayoutParams().width = ScreenUtil.dp2px(getContext(), mIsTablet ? 110 : 70);
            TextView statisticalOption = ViewHolderUtil.get(itemView, R.id.tv_voteStatisticalPercent);
            TextView tv = ViewHolderUtil.get(itemView, R.id.tv_voteStatisticalOption);
            tv.setText(answerOption.getOptionName());
            // Label and bar share the color that VoteView.getOptionColor gives for the option's
            // position, so colors follow list order rather than option id.
            statisticalOption.setTextColor(ContextCompat.getColor(getContext(), VoteView.getOptionColor(i)));
            ViewHolderUtil.get(itemView, R.id.view_voteStatisticalPercent).setBackgroundColor(ContextCompat.getColor(getContext(), VoteView.getOptionColor(i)));
            // 假如学生提交过问题，并且回答过当且选项，则显示学生当前已经选择的答案
            if (voteBean.isAnswerSubmitted()) {
                // The selected marker is appended to the name only when the answer was submitted
                // and answerValue contains this option's id.
                if (voteBean.getAnswerValue().contains(answerOption.getOptionId())) {
                    tv.setText(tv.getText() + getContext().getString(R.string.vote_selected));
                }
            }
        }
        // 根据统计结果刷新每一个选项的百分比
        if (isUpdate) {
            refreshAnswerNumber(voteBean);
        }
    }

    /**
     * 根据统计结果刷新每一个选项的百分比
     */
    public void refreshAnswerNumber(VoteBean voteBean) {
        // The total is passed to each option's getPercentFloat, and that one value drives both the
        // label and the bar height.
        int totalSubmitNum = voteBean.getTotalAnswerCount();
        for (int i = 0; i < voteBean.getVoteOptionList().size(); i++) {
            VoteOption answerOption = voteBean.getVoteOptionList().get(i);
            float percent = answerOption.getPercentFloat(totalSubmitNum);
            // Column i is taken to be option i, so setData must already have built the columns
            // from the same option list.
            View itemView = ll_voteStatisticalOption.getChildAt(i);
            // Options with no votes keep their label as it was; only their bar height is set.
            if(answerOption.getVoteNumber() > 0){
                TextView statisticalOption = ViewHolderUtil.get(itemView, R.id.tv_voteStatisticalPercent);
                statisticalOption.setText(String.format("%d"+getContext().getString(R.string.person)+ " (%s)", answerOption.getVoteNumber(), this.percent.format(percent) + "%"));
            }
            View statisticalOptionPercent = ViewHolderUtil.get(itemView, R.id.view_voteStatisticalPercent);
            // The bar height in dp is the percent cut to an integer, so 45.8% gives a 45dp bar and
            // 100% gives 100dp.
            statisticalOptionPercent.getLayoutParams().height = ScreenUtil.dp2px(getContext(), (int) percent);
        }
    }
}
