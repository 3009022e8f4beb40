/*
 * Binds VoteDetailsView's scroll view, row container and statistics link from the panel itself.
 * Clicks on the link are routed to onClick through a debouncing listener. unbind clears those
 * fields and detaches the listener.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;

public class VoteDetailsView_ViewBinding implements Unbinder {
  private VoteDetailsView target;

  /**
   * Kept separately so unbind can still remove the click listener after the field on the target
   * has been cleared.
   */
  private View viewTvVoteStatistical;

  @UiThread
  public VoteDetailsView_ViewBinding(VoteDetailsView target) {
    // The source is the panel itself, because its layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public VoteDetailsView_ViewBinding(final VoteDetailsView target, View source) {
    this.target = target;

    target.sl_voteDetails = Utils.findRequiredViewAsType(source, R.id.sl_voteDetails, "field 'sl_voteDetails'", ScrollView.class);
    target.ll_voteDetails = Utils.findRequiredViewAsType(source, R.id.ll_voteDetails, "field 'll_voteDetails'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_voteStatistical, "field 'tv_voteStatistical' and method 'onClick'");
    target.tv_voteStatistical = Utils.castView(view, R.id.tv_voteStatistical, "field 'tv_voteStatistical'", TextView.class);
    viewTvVoteStatistical = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDetailsView target = this.target;
    // The target reference is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_voteDetails = null;
    target.ll_voteDetails = null;
    target.tv_voteStatistical = null;

    // Detaching the listener stops the link from calling onClick on a panel whose bindings have
    // been cleared.
    viewTvVoteStatistical.setOnClickListener(null);
    viewTvVoteStatistical = null;
  }
}
