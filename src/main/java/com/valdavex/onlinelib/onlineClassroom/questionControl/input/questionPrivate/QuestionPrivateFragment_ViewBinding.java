/*
 * Connects QuestionPrivateFragment's rv_list field to the XRecyclerView with id rv_list in the
 * given view, and clears that field again on unbind. unbind may run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionPrivate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.valdavex.onlinelib.R;

public class QuestionPrivateFragment_ViewBinding implements Unbinder {
  private QuestionPrivateFragment target;

  public QuestionPrivateFragment_ViewBinding(QuestionPrivateFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionPrivateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
