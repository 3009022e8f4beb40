/*
 * Connects four views of the find-password screen to the activity's clickView method, and removes
 * those connections again in unbind. The two-argument constructor finds each view by id under the
 * given root and keeps a reference to it. It then attaches a DebouncingOnClickListener that passes
 * the clicked view to target.clickView. unbind may run only once: it clears the target and
 * detaches every listener.
 */
package com.valdavex.orange.function.account.set.password.find;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View view7f090102;

  private View view7f0901fc;

  private View view7f0904f5;

  private View view7f0900a1;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // The window's decor view is used as the root, so all four ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks this id, so a missing control shows up
    // when the screen binds, not when it is clicked.
    view = Utils.findRequiredView(source, R.id.click_contactService, "method 'clickView'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same clickView, so the view passed in is the only thing that
        // tells the controls apart.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.iv_checkImgCode, "method 'clickView'");
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.tv_getCheckVerCode, "method 'clickView'");
    view7f0904f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_findPassword, "method 'clickView'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener holds the final target parameter, so removing the listeners drops
    // the views' path to the activity.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
