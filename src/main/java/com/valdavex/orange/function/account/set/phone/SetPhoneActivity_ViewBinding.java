/*
 * Connects four views of the change-phone screen to the activity's clickView method, and removes
 * those connections again in unbind. The constructor finds each required view under the source
 * root, stores it, and attaches a debouncing listener that forwards the clicked view to
 * target.clickView. Because each listener closes over target, unbind clears both the target field
 * and every listener, and it throws if called twice.
 */
package com.valdavex.orange.function.account.set.phone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class SetPhoneActivity_ViewBinding implements Unbinder {
  private SetPhoneActivity target;

  private View view7f090559;

  private View view7f09021e;

  private View view7f0904f7;

  private View view7f0900c0;

  public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
    // Binding against the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SetPhoneActivity_ViewBinding(final SetPhoneActivity target, View source) {
    this.target = target;

    View view;
    // If any of the four ids is missing from the layout, binding stops with an exception before
    // the later views are wired.
    view = Utils.findRequiredView(source, R.id.tv_resetPhoneHint, "method 'clickView'");
    view7f090559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener drops extra taps that arrive while a click is still being
        // handled, then passes the view to the shared clickView.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.iv_getImgCode, "method 'clickView'");
    view7f09021e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.tv_getNewVerCode, "method 'clickView'");
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.btn_resetPhone, "method 'clickView'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The null target marks a binding that has already been cleared, so repeated unbind calls fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling into a finished activity.
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f09021e.setOnClickListener(null);
    view7f09021e = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
