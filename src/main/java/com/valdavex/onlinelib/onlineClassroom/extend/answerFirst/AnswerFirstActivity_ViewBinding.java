/*
 * Connects AnswerFirstActivity's annotated fields and handlers to the inflated layout. The
 * constructor looks up each required view by id, casts it to its field type and stores it on the
 * activity. For the three clickable views and the four numbered buttons, it also keeps a private
 * reference and installs a listener that forwards to onViewClicked or onCheck. unbind reverses all
 * of this in one pass and may run only once per binding.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.answerFirst;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.ClickButton;
import com.valdavex.onlinelib.R;

public class AnswerFirstActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the binding has already been cleared.
   */
  private AnswerFirstActivity target;

  /**
   * These references exist only so that unbind can detach the listeners installed here, separately
   * from the activity's own fields.
   */
  private View viewAnswerFirstBack;

  private View viewNumTwo;

  private View viewNumThree;

  private View viewNumFour;

  private View viewNumOne;

  private View viewAnswerFirstControl;

  private View viewBeginAnswerFirst;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public AnswerFirstActivity_ViewBinding(AnswerFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerFirstActivity_ViewBinding(final AnswerFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // current layout, so both the tablet and phone layouts need every id.
    target.cl_initiateAnswerFirst = Utils.findRequiredViewAsType(source, R.id.cl_initiateAnswerFirst, "field 'cl_initiateAnswerFirst'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_answerFirstBack, "field 'iv_answerFirstBack' and method 'onViewClicked'");
    target.iv_answerFirstBack = Utils.castView(view, R.id.iv_answerFirstBack, "field 'iv_answerFirstBack'", ImageView.class);
    viewAnswerFirstBack = view;
    // DebouncingOnClickListener ignores clicks that follow an accepted one too quickly, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_answerFirstPrompt = Utils.findRequiredViewAsType(source, R.id.tv_answerFirstPrompt, "field 'tv_answerFirstPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_numOne, "field 'rb_numOne' and method 'onCheck'");
    target.rb_numOne = Utils.castView(view, R.id.rb_numOne, "field 'rb_numOne'", RadioButton.class);
    viewNumOne = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every checked-state change is forwarded, including those set in code by singleCheck and
        // studentAnswerFirst; onCheck itself discards the unchecked ones.
        target.onCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_numTwo, "field 'rb_numTwo' and method 'onCheck'");
    target.rb_numTwo = Utils.castView(view, R.id.rb_numTwo, "field 'rb_numTwo'", RadioButton.class);
    viewNumTwo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_numThree, "field 'rb_numThree' and method 'onCheck'");
    target.rb_numThree = Utils.castView(view, R.id.rb_numThree, "field 'rb_numThree'", RadioButton.class);
    viewNumThree = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_numFour, "field 'rb_numFour' and method 'onCheck'");
    target.rb_numFour = Utils.castView(view, R.id.rb_numFour, "field 'rb_numFour'", RadioButton.class);
    viewNumFour = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answerFirstControl, "field 'btn_answerFirstControl' and method 'onViewClicked'");
    target.btn_answerFirstControl = Utils.castView(view, R.id.btn_answerFirstControl, "field 'btn_answerFirstControl'", ClickButton.class);
    viewAnswerFirstControl = view;
    // Debouncing matters most here, because each accepted click on the control button flips the
    // round between started and ended.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beginAnswerFirst, "field 'btn_beginAnswerFirst' and method 'onViewClicked'");
    target.btn_beginAnswerFirst = Utils.castView(view, R.id.btn_beginAnswerFirst, "field 'btn_beginAnswerFirst'", ClickButton.class);
    viewBeginAnswerFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerFirstActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the activity no longer holds its views, and any later access
    // to them yields null.
    target.cl_initiateAnswerFirst = null;
    target.iv_answerFirstBack = null;
    target.tv_answerFirstPrompt = null;
    target.rb_numOne = null;
    target.rb_numTwo = null;
    target.rb_numThree = null;
    target.rb_numFour = null;
    target.btn_answerFirstControl = null;
    target.btn_beginAnswerFirst = null;

    // Detaching the listeners stops further clicks and check changes from reaching the activity,
    // using the same casts that were used when binding.
    viewAnswerFirstBack.setOnClickListener(null);
    viewAnswerFirstBack = null;
    ((CompoundButton) viewNumOne).setOnCheckedChangeListener(null);
    viewNumOne = null;
    ((CompoundButton) viewNumTwo).setOnCheckedChangeListener(null);
    viewNumTwo = null;
    ((CompoundButton) viewNumThree).setOnCheckedChangeListener(null);
    viewNumThree = null;
    ((CompoundButton) viewNumFour).setOnCheckedChangeListener(null);
    viewNumFour = null;
    viewAnswerFirstControl.setOnClickListener(null);
    viewAnswerFirstControl = null;
    viewBeginAnswerFirst.setOnClickListener(null);
    viewBeginAnswerFirst = null;
  }
}
