/*
 * Wires five clickable views in the ReChargeActivity layout to the activity's single onViewClicked
 * handler, and keeps each view so its listener can be removed later. The two-argument constructor
 * looks up each view by id under the source view and attaches a debouncing click listener. The
 * one-argument form uses the activity window's decor view as that source. unbind may run only
 * once: it clears the target and detaches every listener, and a second call throws.
 */
package com.valdavex.orange.function.wallet.recharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class ReChargeActivity_ViewBinding implements Unbinder {
  /**
   * Used only to detect a repeated unbind, because the listeners capture the constructor parameter
   * rather than this field.
   */
  private ReChargeActivity target;

  private View view2131231415;

  private View view2131231416;

  private View view2131231414;

  private View view2131231193;

  private View view2131231664;

  public ReChargeActivity_ViewBinding(ReChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeActivity_ViewBinding(final ReChargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and puts the
    // description string in the error message.
    view = Utils.findRequiredView(source, R.id.tv_ali, "method 'onViewClicked'");
    view2131231415 = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, which receives the clicked view and must tell them
        // apart from it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    view2131231416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "method 'onViewClicked'");
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.iv_finishRecharge, "method 'onViewClicked'");
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.tv_trans_detail, "method 'onViewClicked'");
    view2131231664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the view's reference to the activity that the anonymous
    // listener captured.
    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231664.setOnClickListener(null);
    view2131231664 = null;
  }
}
