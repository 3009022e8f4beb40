/*
 * Wires VoteAnswerActivity's fields and click handlers to views found under a root view, and
 * undoes that wiring in unbind. The one-argument constructor uses the activity's decor view as the
 * root. Each lookup is required, so a layout that lacks one of these ids fails at bind time with
 * an exception naming the field or method. The submit button and the three tool buttons get both a
 * field and a listener, while the clear-all button gets only a listener that goes to
 * onViewClicked. Each clicked view is kept in a field so that unbind can detach its listener.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.answer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.SelectorImageView;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.custom_view.board.BoardView;

public class VoteAnswerActivity_ViewBinding implements Unbinder {
  private VoteAnswerActivity target;

  private View view7f0a023a;

  private View view7f0a0237;

  private View view7f0a023b;

  private View view7f0a0235;

  public VoteAnswerActivity_ViewBinding(VoteAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteAnswerActivity_ViewBinding(final VoteAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a view of the wrong type in the
    // layout fails here rather than at first use.
    target.et_answerText = Utils.findRequiredViewAsType(source, R.id.et_answerText, "field 'et_answerText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_answerSubmit, "field 'btn_answerSubmit' and method 'clickSubmit'");
    target.btn_answerSubmit = Utils.castView(view, R.id.btn_answerSubmit, "field 'btn_answerSubmit'", Button.class);
    view7f0a0235 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches clickSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    target.boardView = Utils.findRequiredViewAsType(source, R.id.boardView, "field 'boardView'", BoardView.class);
    target.paint_tools = Utils.findRequiredView(source, R.id.ll_answer_toolbar, "field 'paint_tools'");
    view = Utils.findRequiredView(source, R.id.iv_qa_pen_black, "field 'iv_qa_pen_black' and method 'onViewClicked'");
    target.iv_qa_pen_black = Utils.castView(view, R.id.iv_qa_pen_black, "field 'iv_qa_pen_black'", SelectorImageView.class);
    view7f0a023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_pen_blue, "field 'iv_qa_pen_blue' and method 'onViewClicked'");
    target.iv_qa_pen_blue = Utils.castView(view, R.id.iv_qa_pen_blue, "field 'iv_qa_pen_blue'", SelectorImageView.class);
    view7f0a023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_erase, "field 'iv_qa_erase' and method 'onViewClicked'");
    target.iv_qa_erase = Utils.castView(view, R.id.iv_qa_erase, "field 'iv_qa_erase'", SelectorImageView.class);
    view7f0a0237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_deleteAll, "method 'onViewClicked'");
    // Only a listener is bound here; the activity keeps no field for this button.
    view7f0a0236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteAnswerActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_answerText = null;
    target.btn_answerSubmit = null;
    target.boardView = null;
    target.paint_tools = null;
    target.iv_qa_pen_black = null;
    target.iv_qa_pen_blue = null;
    target.iv_qa_erase = null;

    // The listeners are removed so that these views no longer hold the anonymous classes that
    // refer back to the activity.
    view7f0a0235.setOnClickListener(null);
    view7f0a0235 = null;
    view7f0a023b.setOnClickListener(null);
    view7f0a023b = null;
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
    view7f0a0237.setOnClickListener(null);
    view7f0a0237 = null;
    view7f0a0236.setOnClickListener(null);
    view7f0a0236 = null;
  }

  /**
   * This field is declared after unbind, but Java field order does not affect its use in the
   * constructor.
   */
  private View view7f0a0236;
}
