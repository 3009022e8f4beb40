/*
 * Routes clicks on three views of a UserDetailsActivity to its expandedAppBar method and removes
 * that routing on unbind. Views are looked up once in the constructor and kept in fields only so
 * that unbind can detach their listeners; unbind throws if called twice.
 */
package com.valdavex.orange.function.details.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public final class UserDetailsActivity_ViewBinding implements Unbinder {
  private UserDetailsActivity target;

  private View view7f0902f3;

  private View view7f090108;

  private View view7f090076;

  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // Binds against the window's decor view, so the three ids must be in the activity's content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // All three views share expandedAppBar as their handler, and findRequiredView throws here if
    // an id is absent.
    view = Utils.findRequiredView(source, R.id.ll_titleUser, "method 'expandedAppBar'");
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandedAppBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_showAllContext, "method 'expandedAppBar'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandedAppBar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_bottomSheet, "method 'expandedAppBar'");
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandedAppBar(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    target = null;

    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}
