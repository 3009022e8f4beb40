/*
 * Connects five clickable views of QuestionsResultActivity to its single onClick method and
 * disconnects them later. Either constructor ends in the two-argument one, which finds each
 * required view, keeps it in a field and attaches a debouncing listener that forwards the clicked
 * view. unbind must follow exactly once; it clears the target and then removes every listener.
 * Unlike its siblings the class is not final.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public class QuestionsResultActivity_ViewBinding implements Unbinder {
  private QuestionsResultActivity target;

  private View view7f09005f;

  private View view7f0903e9;

  private View view7f0905b8;

  private View view7f090584;

  private View view7f090529;

  /**
   * Searches from the window's decor view, which only holds these views after the activity has set
   * its content view.
   */
  public QuestionsResultActivity_ViewBinding(QuestionsResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of the five ids is absent under source, findRequiredView throws partway through,
   * leaving the earlier views already wired.
   */
  public QuestionsResultActivity_ViewBinding(final QuestionsResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_questionsResult, "method 'onClick'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_questionResult, "method 'onClick'");
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrongBookCommit, "method 'onClick'");
    view7f0905b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takePhotoAgain, "method 'onClick'");
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.orange.R.id.tv_oneToOne, "method 'onClick'");
    view7f090529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a double unbind; after the first call target is null and the view fields are
    // cleared, so repeating it would otherwise hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
  }
}
