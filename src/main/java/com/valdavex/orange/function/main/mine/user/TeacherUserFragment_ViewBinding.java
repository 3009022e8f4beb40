/*
 * Adds three clickable views on top of the base user fragment binding: rl_userIncome,
 * label_userItemCoursesManager and label_userItemResourceManager. All three are routed to
 * TeacherUserFragment's click method. The superclass binds its views first from the same source.
 * unbind releases these three listeners, then calls super.unbind.
 */
package com.valdavex.orange.function.main.mine.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;
import com.valdavex.orange.function.main.mine.user.base.BaseUserFragment_ViewBinding;

public final class TeacherUserFragment_ViewBinding extends BaseUserFragment_ViewBinding {
  private TeacherUserFragment target;

  private View view7f0903b4;

  private View view7f09029f;

  private View view7f0902a3;

  /**
   * source must be the fragment's inflated root; any of the three ids missing from it makes
   * findRequiredView throw after the base views are already bound.
   */
  public TeacherUserFragment_ViewBinding(final TeacherUserFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_userIncome, "method 'click'");
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_userItemCoursesManager, "method 'click'");
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_userItemResourceManager, "method 'click'");
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The guard comes before super.unbind, so a second call throws here before the superclass is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;

    super.unbind();
  }
}
