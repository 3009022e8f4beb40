/*
 * Wires three views in a CropFragment's layout to the fragment's onClick method, and unwires them
 * on unbind. Each listener passes the clicked view along, so the fragment tells rotate, cancel and
 * submit apart by id.
 */
package com.valdavex.orange.function.main.ka_cha.crop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public final class CropFragment_ViewBinding implements Unbinder {
  private CropFragment target;

  private View view7f090215;

  private View view7f090214;

  private View view7f09009e;

  /**
   * All three ids must exist under source, or findRequiredView throws and no later listener is
   * set.
   */
  public CropFragment_ViewBinding(final CropFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_crop_rotate, "method 'onClick'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.orange.R.id.iv_crop_cancel, "method 'onClick'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cropSubmit, "method 'onClick'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first one has already nulled target; listeners are then
    // removed so the views stop holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
