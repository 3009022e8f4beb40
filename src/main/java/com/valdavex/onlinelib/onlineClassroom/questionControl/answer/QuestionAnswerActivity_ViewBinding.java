/*
 * Binds the layout views of QuestionAnswerActivity to its fields and attaches their listeners,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under a root view and stores it on the activity. Taps on the page label, previous, next, camera,
 * pen, eraser, move, question-control, delete-all and bluetooth views all go to the activity's
 * onViewClicked, and check changes on the five option boxes go to answerCheck. The views that get
 * listeners are also kept in this object's own fields, so that unbind, called once, can clear the
 * activity fields and remove every listener.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.answer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.ClickImageView;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.custom_view.board.BoardView;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind sets it to null and uses that null
   * to detect a second call.
   */
  private QuestionAnswerActivity target;

  /**
   * This field and the ones below keep the raw view each listener was attached to, so unbind can
   * remove the listeners without going through the activity's fields, which it has already cleared
   * by then.
   */
  private View tvQpPageView;

  private View ivQaPreView;

  private View ivQaNextView;

  private View ivQaCameraView;

  private View ivQaPenBlackView;

  private View ivQaPenBlueView;

  private View ivQaEraseView;

  private View ivQaMoveView;

  private View btnQuestionControlView;

  private View rbOptionAView;

  private View rbOptionBView;

  private View rbOptionCView;

  private View rbOptionDView;

  private View rbOptionEView;

  /**
   * The delete-all and bluetooth views have no field on the activity, so these two references are
   * the only handles on them.
   */
  private View ivQaDeleteAllView;

  private View ivQaBluetoothView;

  /**
   * Uses the window's decor view as the search root, so it only finds the views after the activity
   * has set its content layout; otherwise the first required lookup fails.
   */
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws IllegalStateException, with the quoted description in its message,
   * when the id is missing under source or the view is not of the requested type. Binding
   * therefore stops at the first view the layout lacks.
   */
  public QuestionAnswerActivity_ViewBinding(final QuestionAnswerActivity target, View source) {
    this.target = target;

    // A scratch reference reused for every view that needs both a field and a listener.
    View view;
    target.sl_qa = Utils.findRequiredViewAsType(source, R.id.sl_qa, "field 'sl_qa'", ScrollView.class);
    target.rl_qa_title = Utils.findRequiredViewAsType(source, R.id.rl_qa_title, "field 'rl_qa_title'", RelativeLayout.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    // Each tap target follows the same steps: find the view, cast it into the activity field, keep
    // the raw view here, then attach a debounced click listener.
    view = Utils.findRequiredView(source, R.id.tv_qp_page, "field 'tv_qp_page' and method 'onViewClicked'");
    target.tv_qp_page = Utils.castView(view, R.id.tv_qp_page, "field 'tv_qp_page'", TextView.class);
    tvQpPageView = view;
    // Every click listener forwards the tapped view itself, so the activity's single onViewClicked
    // has to tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_pre, "field 'iv_qa_pre' and method 'onViewClicked'");
    target.iv_qa_pre = Utils.castView(view, R.id.iv_qa_pre, "field 'iv_qa_pre'", ClickImageView.class);
    ivQaPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_next, "field 'iv_qa_next' and method 'onViewClicked'");
    target.iv_qa_next = Utils.castView(view, R.id.iv_qa_next, "field 'iv_qa_next'", ClickImageView.class);
    ivQaNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_camera, "field 'iv_qa_camera' and method 'onViewClicked'");
    target.iv_qa_camera = Utils.castView(view, R.id.iv_qa_camera, "field 'iv_qa_camera'", ClickImageView.class);
    ivQaCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_pen_black, "field 'iv_qa_pen_black' and method 'onViewClicked'");
    target.iv_qa_pen_black = Utils.castView(view, R.id.iv_qa_pen_black, "field 'iv_qa_pen_black'", SelectorImageView.class);
    ivQaPenBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_pen_blue, "field 'iv_qa_pen_blue' and method 'onViewClicked'");
    target.iv_qa_pen_blue = Utils.castView(view, R.id.iv_qa_pen_blue, "field 'iv_qa_pen_blue'", SelectorImageView.class);
    ivQaPenBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_erase, "field 'iv_qa_erase' and method 'onViewClicked'");
    target.iv_qa_erase = Utils.castView(view, R.id.iv_qa_erase, "field 'iv_qa_erase'", SelectorImageView.class);
    ivQaEraseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qa_move, "field 'iv_qa_move' and method 'onViewClicked'");
    target.iv_qa_move = Utils.castView(view, R.id.iv_qa_move, "field 'iv_qa_move'", SelectorImageView.class);
    ivQaMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The containers, web area and drawing board are looked up without listeners, so this object
    // keeps no reference of its own to them.
    target.fl_qa = Utils.findRequiredViewAsType(source, R.id.fl_qa, "field 'fl_qa'", FrameLayout.class);
    target.web_container = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'web_container'", RelativeLayout.class);
    target.boardView = Utils.findRequiredViewAsType(source, R.id.boardView, "field 'boardView'", BoardView.class);
    view = Utils.findRequiredView(source, R.id.btn_question_control, "field 'btn_question_control' and method 'onViewClicked'");
    target.btn_question_control = Utils.castView(view, R.id.btn_question_control, "field 'btn_question_control'", Button.class);
    btnQuestionControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_question_answer = Utils.findRequiredViewAsType(source, R.id.ll_question_answer, "field 'll_question_answer'", LinearLayout.class);
    target.rl_answer_boot = Utils.findRequiredViewAsType(source, R.id.rl_answer_boot, "field 'rl_answer_boot'", RelativeLayout.class);
    target.ll_answer_toolbar = Utils.findRequiredViewAsType(source, R.id.ll_answer_toolbar, "field 'll_answer_toolbar'", LinearLayout.class);
    target.rl_question_page = Utils.findRequiredViewAsType(source, R.id.rl_question_page, "field 'rl_question_page'", RelativeLayout.class);
    // Each of the five option boxes, A through E, reports to answerCheck with the box and its new
    // state. Android also calls this listener when setChecked changes the box from code, not only
    // when the user taps it.
    view = Utils.findRequiredView(source, R.id.rb_option_a, "field 'rb_option_a' and method 'answerCheck'");
    target.rb_option_a = Utils.castView(view, R.id.rb_option_a, "field 'rb_option_a'", CheckBox.class);
    rbOptionAView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.answerCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_option_b, "field 'rb_option_b' and method 'answerCheck'");
    target.rb_option_b = Utils.castView(view, R.id.rb_option_b, "field 'rb_option_b'", CheckBox.class);
    rbOptionBView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.answerCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_option_c, "field 'rb_option_c' and method 'answerCheck'");
    target.rb_option_c = Utils.castView(view, R.id.rb_option_c, "field 'rb_option_c'", CheckBox.class);
    rbOptionCView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.answerCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_option_d, "field 'rb_option_d' and method 'answerCheck'");
    target.rb_option_d = Utils.castView(view, R.id.rb_option_d, "field 'rb_option_d'", CheckBox.class);
    rbOptionDView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.answerCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_option_e, "field 'rb_option_e' and method 'answerCheck'");
    target.rb_option_e = Utils.castView(view, R.id.rb_option_e, "field 'rb_option_e'", CheckBox.class);
    rbOptionEView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.answerCheck(buttonView, isChecked);
      }
    });
    // The description names only the method, because this view is found for its listener and is
    // not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_qa_deleteAll, "method 'onViewClicked'");
    ivQaDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Handled the same way as delete-all: the view gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.iv_qa_bluetooth, "method 'onViewClicked'");
    ivQaBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not use them.
    target.sl_qa = null;
    target.rl_qa_title = null;
    target.tv_nickname = null;
    target.tv_qp_page = null;
    target.iv_qa_pre = null;
    target.iv_qa_next = null;
    target.iv_qa_camera = null;
    target.iv_qa_pen_black = null;
    target.iv_qa_pen_blue = null;
    target.iv_qa_erase = null;
    target.iv_qa_move = null;
    target.fl_qa = null;
    target.web_container = null;
    target.boardView = null;
    target.btn_question_control = null;
    target.ll_question_answer = null;
    target.rl_answer_boot = null;
    target.ll_answer_toolbar = null;
    target.rl_question_page = null;
    target.rb_option_a = null;
    target.rb_option_b = null;
    target.rb_option_c = null;
    target.rb_option_d = null;
    target.rb_option_e = null;

    // The anonymous listeners capture the activity, so each one is removed to stop the views from
    // holding the activity after unbind.
    tvQpPageView.setOnClickListener(null);
    tvQpPageView = null;
    ivQaPreView.setOnClickListener(null);
    ivQaPreView = null;
    ivQaNextView.setOnClickListener(null);
    ivQaNextView = null;
    ivQaCameraView.setOnClickListener(null);
    ivQaCameraView = null;
    ivQaPenBlackView.setOnClickListener(null);
    ivQaPenBlackView = null;
    ivQaPenBlueView.setOnClickListener(null);
    ivQaPenBlueView = null;
    ivQaEraseView.setOnClickListener(null);
    ivQaEraseView = null;
    ivQaMoveView.setOnClickListener(null);
    ivQaMoveView = null;
    btnQuestionControlView.setOnClickListener(null);
    btnQuestionControlView = null;
    ((CompoundButton) rbOptionAView).setOnCheckedChangeListener(null);
    rbOptionAView = null;
    ((CompoundButton) rbOptionBView).setOnCheckedChangeListener(null);
    rbOptionBView = null;
    ((CompoundButton) rbOptionCView).setOnCheckedChangeListener(null);
    rbOptionCView = null;
    ((CompoundButton) rbOptionDView).setOnCheckedChangeListener(null);
    rbOptionDView = null;
    ((CompoundButton) rbOptionEView).setOnCheckedChangeListener(null);
    rbOptionEView = null;
    ivQaDeleteAllView.setOnClickListener(null);
    ivQaDeleteAllView = null;
    ivQaBluetoothView.setOnClickListener(null);
    ivQaBluetoothView = null;
  }
}
