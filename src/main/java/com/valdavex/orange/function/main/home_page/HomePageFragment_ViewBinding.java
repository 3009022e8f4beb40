/*
 * Connects four clickable views of a HomePageFragment to its onViewClicked method and detaches
 * them again in unbind. Only the root-view constructor exists, so the fragment has to pass its own
 * inflated view as source. Each view is kept in a field solely so that unbind can clear its
 * listener, and unbind may run once.
 */
package com.valdavex.orange.function.main.home_page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View view7f090500;

  private View view7f0904fd;

  private View view7f090221;

  private View view7f0901fd;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so all four ids must be in the
    // fragment's layout.
    view = Utils.findRequiredView(source, R.id.tv_homeSearch, "method 'onViewClicked'");
    view7f090500 = view;
    // The debouncing listener swallows rapid repeat taps; all four views end in onViewClicked,
    // which must branch on the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.tv_homeGrade, "method 'onViewClicked'");
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homeMessage, "method 'onViewClicked'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choiceSubject, "method 'onViewClicked'");
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails fast here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090500.setOnClickListener(null);
    view7f090500 = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
  }
}
