/*
 * Connects four views of WithdrawActivity, including the btn_withdraw button, to its clickView
 * handler through debounced listeners, and holds the views for later unbinding. Views are found by
 * id under the source view, which defaults to the window's decor view. unbind detaches all four
 * listeners and throws if it is called a second time.
 */
package com.valdavex.orange.function.wallet.withdraw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and serves only as the already-unbound check.
   */
  private WithdrawActivity target;

  private View view2131231754;

  private View view2131231756;

  private View view2131231755;

  private View view2131231098;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming clickView in the message, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_withdrawAll, "method 'clickView'");
    view2131231754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all four views, so it must branch on the view it is given.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawWeChat, "method 'clickView'");
    view2131231756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawAliPay, "method 'clickView'");
    view2131231755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'clickView'");
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against double unbinding, since the listener fields are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231754.setOnClickListener(null);
    view2131231754 = null;
    view2131231756.setOnClickListener(null);
    view2131231756 = null;
    view2131231755.setOnClickListener(null);
    view2131231755 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
  }
}
