/*
 * Extends the base user fragment binding with one more clickable view,
 * label_userItemCertification, which is passed to NormalUserFragment's viewClick. The superclass
 * binds its own views first from the same source. unbind tears down this view before delegating,
 * so each level checks and clears its own target.
 */
package com.valdavex.orange.function.main.mine.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;
import com.valdavex.orange.function.main.mine.user.base.BaseUserFragment_ViewBinding;

public final class NormalUserFragment_ViewBinding extends BaseUserFragment_ViewBinding {
  private NormalUserFragment target;

  private View view7f09029e;

  /**
   * A fragment has no window, so unlike the activity bindings there is no one-argument form; the
   * caller must supply the fragment's root view.
   */
  public NormalUserFragment_ViewBinding(final NormalUserFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.label_userItemCertification, "method 'viewClick'");
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09029e.setOnClickListener(null);
    view7f09029e = null;

    // Delegating last undoes the bindings in the reverse order they were made.
    super.unbind();
  }
}
