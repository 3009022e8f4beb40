/*
 * Butter Knife binding for the phone login screen, extending the shared login binding. The base
 * constructor first binds the shared login views, then six more views are found here: close,
 * switch to account login, image code, cannot-get-code, get code, and the login button. Every one
 * of them is routed to clickView, so that method must tell them apart by view. unbind removes
 * these listeners first and then lets the base class clear the shared ones; calling it twice
 * throws.
 */
package com.valdavex.orange.function.account.login.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;
import com.valdavex.orange.function.account.login.LoginActivity_ViewBinding;

public final class PhoneLoginActivity_ViewBinding extends LoginActivity_ViewBinding {
  /**
   * Held separately from the base class's target and nulled before super.unbind runs.
   */
  private PhoneLoginActivity target;

  private View view7f09010e;

  private View view7f0904aa;

  private View view7f09021f;

  private View view7f0904c6;

  private View view7f0904f6;

  private View view7f0900b0;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    // Binding order matters: if a shared view is missing, the base constructor throws before these
    // lookups happen.
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_phoneLogin, "method 'clickView'");
    view7f09010e = view;
    // The debouncing listener ignores a click that arrives too soon after an earlier one, so a
    // fast double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountLogin, "method 'clickView'");
    view7f0904aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The image-code, get-code and login-button ids come from a different R class than the others.
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.iv_getLoginImgCode, "method 'clickView'");
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cantGetVerCode, "method 'clickView'");
    view7f0904c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.tv_getLoginCode, "method 'clickView'");
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.btn_loginPhone, "method 'clickView'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f0904aa.setOnClickListener(null);
    view7f0904aa = null;
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;

    // Lets the base class clear its four shared listeners after this class's six.
    super.unbind();
  }
}
