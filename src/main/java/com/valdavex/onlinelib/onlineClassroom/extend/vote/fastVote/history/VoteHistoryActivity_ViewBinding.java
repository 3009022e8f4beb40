/*
 * Binds VoteHistoryActivity's rv_list field to the view with that id and clears the field on
 * unbind. The one-argument constructor searches the whole window's decor view. Because unbind
 * nulls its target reference, a second unbind call throws IllegalStateException.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.valdavex.onlinelib.R;

public class VoteHistoryActivity_ViewBinding implements Unbinder {
  private VoteHistoryActivity target;

  @UiThread
  public VoteHistoryActivity_ViewBinding(VoteHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteHistoryActivity_ViewBinding(VoteHistoryActivity target, View source) {
    this.target = target;

    // Butter Knife's helper throws if the id is missing or the view is not an XRecyclerView.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
