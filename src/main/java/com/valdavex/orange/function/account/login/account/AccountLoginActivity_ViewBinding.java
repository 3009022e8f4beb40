/*
 * Butter Knife binding for the account login screen, built on top of the shared login binding. The
 * base constructor binds the shared login views first, then four more views are found here, and
 * each is sent to clickView through a debounced listener. unbind clears this class's views and
 * then calls the base unbind, so the shared views are cleared last.
 */
package com.valdavex.orange.function.account.login.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;
import com.valdavex.orange.function.account.login.LoginActivity_ViewBinding;

public final class AccountLoginActivity_ViewBinding extends LoginActivity_ViewBinding {
  /**
   * Kept apart from the base class's target field; each class nulls and checks only its own.
   */
  private AccountLoginActivity target;

  private View view7f09010b;

  private View view7f09053d;

  private View view7f0904f3;

  private View view7f0900af;

  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    // Called first, so a missing shared view fails before any view in this class is looked up.
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_accountLogin, "method 'clickView'");
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phoneLogin, "method 'clickView'");
    view7f09053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "method 'clickView'");
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The login button's id is taken from a different R class.
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.btn_login, "method 'clickView'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards only this class's state; the base class checks its own target again in super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f09053d.setOnClickListener(null);
    view7f09053d = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;

    // Runs after this class's listeners are removed, clearing the inherited bindings.
    super.unbind();
  }
}
