/*
 * Attaches SettingsActivity's clickView method to eight views: seven labelItem views and
 * btn_signOut. The constructor handles them in a fixed order: it resolves each required view,
 * caches it in a field and installs a debouncing listener. unbind goes through the same eight
 * fields to remove those listeners and drop the references. All eight share one handler, and its
 * only input is the clicked view.
 */
package com.valdavex.orange.function.main.mine.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only from construction until unbind; null afterwards marks the binding as
   * used up.
   */
  private SettingsActivity target;

  private View view7f09028a;

  private View view7f090281;

  private View view7f090282;

  private View view7f09027e;

  private View view7f09028e;

  private View view7f09028c;

  private View view7f090287;

  private View view7f0900c4;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. If any of the eight views is missing,
   * findRequiredView throws, and the listeners for the views after it are never attached.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.labelItem_setPW, "method 'clickView'");
    view7f09028a = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs. This
    // filters out rapid repeated taps, such as a double tap on btn_signOut, before they reach
    // clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.labelItem_bindPhone, "method 'clickView'");
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_clearCache, "method 'clickView'");
    view7f090282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_aboutUs, "method 'clickView'");
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_version, "method 'clickView'");
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_userAgreement, "method 'clickView'");
    view7f09028c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_privacyPolicy, "method 'clickView'");
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signOut, "method 'clickView'");
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its field is nulled; the reverse order would dereference
    // null.
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090282.setOnClickListener(null);
    view7f090282 = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f09028c.setOnClickListener(null);
    view7f09028c = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
