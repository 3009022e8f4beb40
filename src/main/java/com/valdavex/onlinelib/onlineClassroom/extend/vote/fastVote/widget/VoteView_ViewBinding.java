/*
 * Connects a VoteView to the views inflated into it. The constructor looks up each required view
 * by id under source, casts it to the field's type and assigns it. It also routes the toggle's
 * clicks to onClick through a debouncing listener. The one-argument form uses the VoteView itself
 * as the lookup root. unbind clears every field and the click listener, and throws if it is called
 * a second time.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.ClickImageView;
import com.valdavex.onlinelib.R;

public class VoteView_ViewBinding implements Unbinder {
  private VoteView target;

  private View voteShowHideView;

  public VoteView_ViewBinding(VoteView target) {
    this(target, target);
  }

  public VoteView_ViewBinding(final VoteView target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup fail with this description, which names the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_vote_show_hide, "field 'iv_vote_show_hide' and method 'onClick'");
    target.iv_vote_show_hide = Utils.castView(view, R.id.iv_vote_show_hide, "field 'iv_vote_show_hide'", ClickImageView.class);
    // The toggle is kept here so unbind can remove its listener after the field has been cleared.
    voteShowHideView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap starts one slide
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ll_above = Utils.findRequiredView(source, R.id.ll_above, "field 'll_above'");
    target.rl_voteGroup = Utils.findRequiredViewAsType(source, R.id.rl_voteGroup, "field 'rl_voteGroup'", RelativeLayout.class);
    target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", VoteTouchView.class);
    target.tv_voteTime = Utils.findRequiredViewAsType(source, R.id.tv_voteTime, "field 'tv_voteTime'", TextView.class);
    target.votingView = Utils.findRequiredViewAsType(source, R.id.votingView, "field 'votingView'", VotingView.class);
    target.voteStatisticalView = Utils.findRequiredViewAsType(source, R.id.voteStatisticalView, "field 'voteStatisticalView'", VoteStatisticalView.class);
    target.voteDetailsView = Utils.findRequiredViewAsType(source, R.id.voteDetailsView, "field 'voteDetailsView'", VoteDetailsView.class);
  }

  @Override
  public void unbind() {
    VoteView target = this.target;
    // Clearing target first means a second unbind reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_vote_show_hide = null;
    target.ll_above = null;
    target.rl_voteGroup = null;
    target.rl_vote = null;
    target.tv_voteTime = null;
    target.votingView = null;
    target.voteStatisticalView = null;
    target.voteDetailsView = null;

    voteShowHideView.setOnClickListener(null);
    voteShowHideView = null;
  }
}
