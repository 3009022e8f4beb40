/*
 * Links five views in CertificationActivity's layout to one clickView handler:
 * iv_finishCertification, the three fl_certification frames and btn_submitCertification. It
 * removes those links on teardown. The constructor finds each view by id, keeps it in a field and
 * attaches a debouncing listener that passes on the clicked view. Because all five share one
 * handler, clickView can only tell them apart by the view it receives. unbind undoes this once; a
 * second call throws.
 */
package com.valdavex.orange.function.main.mine.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public final class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View view7f09021a;

  private View view7f090179;

  private View view7f09017a;

  private View view7f09017b;

  private View view7f0900c6;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source, and the error names clickView. A layout
   * change that drops one of these views therefore fails here, not silently. Listeners already set
   * before the failing lookup stay attached.
   */
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finishCertification, "method 'clickView'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_certificationFirst, "method 'clickView'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_certificationSecond, "method 'clickView'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_certificationThird, "method 'clickView'");
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.orange.R.id.btn_submitCertification, "method 'clickView'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so this check makes a repeated unbind fail at once instead of
    // dereferencing view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
