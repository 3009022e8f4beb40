/*
 * Looks up two views in source and sends their clicks through debouncing listeners to the
 * fragment's onClick; unbind removes both listeners and references, and it can run only once.
 */
package com.valdavex.orange.function.main.teacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

/**
 * Both views share onClick, so the fragment must branch on the clicked view's id. Both ids come
 * from com.valdavex.orange.R.
 */
public final class TeacherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which makes any later call throw.
   */
  private TeacherFragment target;

  private View tvPcPoint;
  private View tvCreateOnlineHtml;

  public TeacherFragment_ViewBinding(final TeacherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException naming onClick if the id is missing
    // from source.
    tvPcPoint = Utils.findRequiredView(source, R.id.tv_pc_point, "method 'onClick'");
    view = tvPcPoint;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    tvCreateOnlineHtml = Utils.findRequiredView(source, R.id.tv_createOnlineHtml, "method 'onClick'");
    view = tvCreateOnlineHtml;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the fragment reference that the listener captured.
    tvPcPoint.setOnClickListener(null);
    tvPcPoint = null;
    tvCreateOnlineHtml.setOnClickListener(null);
    tvCreateOnlineHtml = null;
  }
}
