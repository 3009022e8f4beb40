/*
 * Butter Knife view binding for the login screen: it finds four views under a root view and gives
 * each a debounced click listener. The two third-party login images call otherLogin, and the
 * agreement and privacy texts call viewClick. unbind removes the listeners and drops every
 * reference, and may run only once.
 */
package com.valdavex.orange.function.account.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090255;

  private View view7f09027a;

  private View view7f090595;

  private View view7f090547;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the string names the bound method for that error.
    view = Utils.findRequiredView(source, R.id.iv_qqLogin, "method 'otherLogin'");
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weChatLogin, "method 'otherLogin'");
    view7f09027a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherLogin(p0);
      }
    });
    // This id comes from a different R class than the other three.
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.tv_userAgreement, "method 'viewClick'");
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'viewClick'");
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings as cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f09027a.setOnClickListener(null);
    view7f09027a = null;
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
  }
}
