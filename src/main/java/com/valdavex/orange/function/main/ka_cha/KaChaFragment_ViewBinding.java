/*
 * Connects seven clickable views in a KaChaFragment's layout to the fragment's onClick method, and
 * later disconnects them. The constructor finds each view under the given root, stores it in a
 * field and gives it a debouncing listener that passes the clicked view to target.onClick. unbind
 * may run only once: it removes the listener from every stored view and drops all references.
 */
package com.valdavex.orange.function.main.ka_cha;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class KaChaFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects a
   * second call.
   */
  private KaChaFragment target;

  private View view7f0900a5;

  private View view7f09007b;

  private View view7f0900a7;

  private View view7f0900a8;

  private View view7f0900a9;

  private View view7f0900a4;

  private View view7f0900a6;

  /**
   * source must be the inflated root of the fragment's layout. findRequiredView throws if any of
   * the seven ids is missing, so a layout without one of these buttons fails here rather than at
   * click time.
   */
  public KaChaFragment_ViewBinding(final KaChaFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_kaChaMapPay, "method 'onClick'");
    view7f0900a5 = view;
    // Each listener captures the constructor's target parameter rather than the field, so it keeps
    // the fragment reachable until unbind detaches it. onClick gets the view itself and must
    // branch on its id, since all seven views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_ka_cha_camera, "method 'onClick'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaChaPhotoAlbum, "method 'onClick'");
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaChaReport, "method 'onClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaChaWrongBook, "method 'onClick'");
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaChaHomeBook, "method 'onClick'");
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kaChaMyKnowledgeMap, "method 'onClick'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners is what releases the captured fragment; nulling the target field
    // alone would not.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
