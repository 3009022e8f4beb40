/*
 * Binds VoteDetailsActivity's list, answer text and answer image views from a root view, which is
 * the decor view by default, and clears them in unbind. A missing id or a wrong view type throws
 * at bind time, and unbinding twice throws IllegalStateException.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.valdavex.onlinelib.R;

public class VoteDetailsActivity_ViewBinding implements Unbinder {
  private VoteDetailsActivity target;

  public VoteDetailsActivity_ViewBinding(VoteDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteDetailsActivity_ViewBinding(VoteDetailsActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    target.tv_voteAnswer = Utils.findRequiredViewAsType(source, R.id.tv_voteAnswer, "field 'tv_voteAnswer'", TextView.class);
    target.iv_voteAnswer = Utils.findRequiredViewAsType(source, R.id.iv_voteAnswer, "field 'iv_voteAnswer'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoteDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail the null check.
    this.target = null;

    target.rv_list = null;
    target.tv_voteAnswer = null;
    target.iv_voteAnswer = null;
  }
}
