/*
 * Binds the single tv_orgList view to the fragment's clickView handler through a debouncing click
 * listener; unbind detaches that listener and throws if it is called a second time.
 */
package com.valdavex.orange.function.main.student.org;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public final class ContentListByOrgFragment_ViewBinding implements Unbinder {
  private ContentListByOrgFragment target;

  private View tvOrgList;

  public ContentListByOrgFragment_ViewBinding(final ContentListByOrgFragment target, View source) {
    this.target = target;

    View view;
    // Construction throws if the layout has no view with this id, which is read from the imported
    // R class.
    tvOrgList = Utils.findRequiredView(source, R.id.tv_orgList, "method 'clickView'");
    view = tvOrgList;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOrgList.setOnClickListener(null);
    tvOrgList = null;
  }
}
