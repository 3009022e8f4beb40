/*
 * Binds nine VoteStatisticalView fields from the panel itself, looking each one up by id. The
 * details link and the subjective details button both forward clicks, with the clicked view, to
 * onClick(View), which tells them apart by id. Each listener debounces rapid repeat clicks. unbind
 * nulls every field, detaches both listeners and can run only once; a second call throws
 * IllegalStateException.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget.view.VoteObjectiveStatisticalView;

public class VoteStatisticalView_ViewBinding implements Unbinder {
  private VoteStatisticalView target;

  /**
   * Kept separately so unbind can remove the listener after the target field has been cleared.
   */
  private View viewTvVoteDDetails;

  /**
   * Kept separately for the same reason, for the subjective details button.
   */
  private View viewBtnShowSubjectiveDetails;

  @UiThread
  public VoteStatisticalView_ViewBinding(VoteStatisticalView target) {
    // The source is the panel itself, because initView inflates the layout directly into it.
    this(target, target);
  }

  @UiThread
  public VoteStatisticalView_ViewBinding(final VoteStatisticalView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // inflated layout must contain all nine views.
    target.sl_voteStatistical = Utils.findRequiredViewAsType(source, R.id.sl_voteStatistical, "field 'sl_voteStatistical'", ScrollView.class);
    target.tv_voteContent = Utils.findRequiredViewAsType(source, R.id.tv_voteContent, "field 'tv_voteContent'", TextView.class);
    target.vote_choiceStatisticalView = Utils.findRequiredViewAsType(source, R.id.vote_choiceStatisticalView, "field 'vote_choiceStatisticalView'", VoteObjectiveStatisticalView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_voteD_details, "field 'tv_voteD_details' and method 'onClick'");
    target.tv_voteD_details = Utils.castView(view, R.id.tv_voteD_details, "field 'tv_voteD_details'", TextView.class);
    viewTvVoteDDetails = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    // Typed only as ViewGroup, so any container type in the layout satisfies the lookup.
    target.group_totalSubjective = Utils.findRequiredViewAsType(source, R.id.group_totalSubjective, "field 'group_totalSubjective'", ViewGroup.class);
    target.tv_subjectiveTotal = Utils.findRequiredViewAsType(source, R.id.tv_subjectiveTotal, "field 'tv_subjectiveTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_showSubjectiveDetails, "field 'btn_showSubjectiveDetails' and method 'onClick'");
    target.btn_showSubjectiveDetails = Utils.castView(view, R.id.btn_showSubjectiveDetails, "field 'btn_showSubjectiveDetails'", Button.class);
    viewBtnShowSubjectiveDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the details link; onClick's id check sends this button to
        // VoteDetailsActivity.
        target.onClick(p0);
      }
    });
    target.tv_answerContent = Utils.findRequiredViewAsType(source, R.id.tv_answerContent, "field 'tv_answerContent'", TextView.class);
    target.iv_voteAnswer = Utils.findRequiredViewAsType(source, R.id.iv_voteAnswer, "field 'iv_voteAnswer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteStatisticalView target = this.target;
    // The target reference is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_voteStatistical = null;
    target.tv_voteContent = null;
    target.vote_choiceStatisticalView = null;
    target.tv_voteD_details = null;
    target.group_totalSubjective = null;
    target.tv_subjectiveTotal = null;
    target.btn_showSubjectiveDetails = null;
    target.tv_answerContent = null;
    target.iv_voteAnswer = null;

    // Both listeners are detached so neither view can call onClick on a panel whose fields are now
    // null.
    viewTvVoteDDetails.setOnClickListener(null);
    viewTvVoteDDetails = null;
    viewBtnShowSubjectiveDetails.setOnClickListener(null);
    viewBtnShowSubjectiveDetails = null;
  }
}
