/*
 * Binds QuestionControlFragment's three tool buttons and its answer layout from the given root
 * view, on top of the parent whiteboard bindings. Each button gets a debouncing click listener
 * that forwards to toolsClick, and the button views are kept here so unbind can detach those
 * listeners. The WebView field is not bound here.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.RoundButton;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.WhiteBoardFragment_ViewBinding;

public class QuestionControlFragment_ViewBinding extends WhiteBoardFragment_ViewBinding {
  /**
   * Bound fragment; set to null on unbind, which is how a second unbind is detected.
   */
  private QuestionControlFragment target;

  /**
   * Button views are kept only so unbind can clear their click listeners.
   */
  private View viewQuestionControl;

  private View viewQuestionParsing;

  private View viewQuestionStatistical;

  public QuestionControlFragment_ViewBinding(final QuestionControlFragment target, View source) {
    // Parent bindings run first, so inherited views are set before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // Lookup fails with the given description if the id is absent, and castView fails if the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.btn_question_control, "field 'btn_question_control' and method 'toolsClick'");
    target.btn_question_control = Utils.castView(view, R.id.btn_question_control, "field 'btn_question_control'", RoundButton.class);
    viewQuestionControl = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so rapid taps run toolsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toolsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question_parsing, "field 'btn_question_parsing' and method 'toolsClick'");
    target.btn_question_parsing = Utils.castView(view, R.id.btn_question_parsing, "field 'btn_question_parsing'", Button.class);
    viewQuestionParsing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toolsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question_statistical, "field 'btn_question_statistical' and method 'toolsClick'");
    target.btn_question_statistical = Utils.castView(view, R.id.btn_question_statistical, "field 'btn_question_statistical'", Button.class);
    viewQuestionStatistical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toolsClick(clicked);
      }
    });
    // The answer layout takes no listener, so only its field is set.
    target.ll_question_answer = Utils.findRequiredViewAsType(source, R.id.ll_question_answer, "field 'll_question_answer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionControlFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so the fragment and its views hold no references to
    // each other after unbinding.
    target.btn_question_control = null;
    target.btn_question_parsing = null;
    target.btn_question_statistical = null;
    target.ll_question_answer = null;

    viewQuestionControl.setOnClickListener(null);
    viewQuestionControl = null;
    viewQuestionParsing.setOnClickListener(null);
    viewQuestionParsing = null;
    viewQuestionStatistical.setOnClickListener(null);
    viewQuestionStatistical = null;

    // Parent unbinding runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
