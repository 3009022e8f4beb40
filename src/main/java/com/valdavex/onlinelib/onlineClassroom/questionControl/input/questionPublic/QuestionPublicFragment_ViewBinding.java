/*
 * Looks up the RadioGroup rg_question and the XRecyclerView rv_list in the given view and assigns
 * them to QuestionPublicFragment's fields, failing if either view is missing or of another type.
 * unbind nulls both fields and the stored target, and calling it a second time throws
 * IllegalStateException.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionPublic;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.valdavex.onlinelib.R;

public class QuestionPublicFragment_ViewBinding implements Unbinder {
  private QuestionPublicFragment target;

  public QuestionPublicFragment_ViewBinding(QuestionPublicFragment target, View source) {
    this.target = target;

    target.rg_question = Utils.findRequiredViewAsType(source, R.id.rg_question, "field 'rg_question'", RadioGroup.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionPublicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_question = null;
    target.rv_list = null;
  }
}
