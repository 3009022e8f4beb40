/*
 * Binds btn_classBegins and iv_showHistory to the fragment's single onClick handler through
 * debouncing listeners, so onClick receives the clicked view to branch on; unbind removes both
 * listeners.
 */
package com.valdavex.orange.function.main.teacher.class_begins;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public final class ClassBeginsFragment_ViewBinding implements Unbinder {
  private ClassBeginsFragment target;

  private View btnClassBegins;
  private View ivShowHistory;

  public ClassBeginsFragment_ViewBinding(final ClassBeginsFragment target, View source) {
    this.target = target;

    View view;
    // This id comes from the imported R class, while iv_showHistory below is read from
    // com.valdavex.orange.R; findRequiredView throws if either one is missing.
    btnClassBegins = Utils.findRequiredView(source, R.id.btn_classBegins, "method 'onClick'");
    view = btnClassBegins;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    ivShowHistory = Utils.findRequiredView(source, com.valdavex.orange.R.id.iv_showHistory, "method 'onClick'");
    view = ivShowHistory;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnClassBegins.setOnClickListener(null);
    btnClassBegins = null;
    ivShowHistory.setOnClickListener(null);
    ivShowHistory = null;
  }
}
