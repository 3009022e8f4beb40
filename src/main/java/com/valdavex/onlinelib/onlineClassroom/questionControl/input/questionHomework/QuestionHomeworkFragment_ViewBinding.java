/*
 * Assigns the fragment's two annotated view fields from the inflated layout and clears them again
 * on unbind. Both lookups are required, so a layout missing either id fails when binding.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionHomework;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;

public class QuestionHomeworkFragment_ViewBinding implements Unbinder {
  private QuestionHomeworkFragment target;

  public QuestionHomeworkFragment_ViewBinding(QuestionHomeworkFragment target, View source) {
    this.target = target;

    target.ll_question_homework = Utils.findRequiredViewAsType(source, R.id.ll_question_homework, "field 'll_question_homework'", LinearLayout.class);
    target.recycler_data_empty = Utils.findRequiredView(source, R.id.recycler_data_empty, "field 'recycler_data_empty'");
  }

  @Override
  public void unbind() {
    QuestionHomeworkFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_question_homework = null;
    target.recycler_data_empty = null;
  }
}
