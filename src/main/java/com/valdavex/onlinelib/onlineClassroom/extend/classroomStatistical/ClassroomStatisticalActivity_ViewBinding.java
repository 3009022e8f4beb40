/*
 * Butter Knife binding that assigns the activity's pager and tab control fields and sends taps on
 * the toolbar back icon to click(). Views are looked up under a root view, the window's decor view
 * by default. unbind() clears the fields and the listener and can succeed only once.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.zenbetor.me2.library.customView.NoScrollableViewPager;
import com.valdavex.onlinelib.R;

public class ClassroomStatisticalActivity_ViewBinding implements Unbinder {
  private ClassroomStatisticalActivity target;

  /**
   * Kept so unbind() can remove the click listener from the back icon.
   */
  private View view1513;

  public ClassroomStatisticalActivity_ViewBinding(ClassroomStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassroomStatisticalActivity_ViewBinding(final ClassroomStatisticalActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name in its message if the layout lacks this id or the view has
    // another type.
    target.vp_class_statistics = Utils.findRequiredViewAsType(source, R.id.vp_class_statistics, "field 'vp_class_statistics'", NoScrollableViewPager.class);
    target.stl_statistical_homework = Utils.findRequiredViewAsType(source, R.id.stl_statistical_homework, "field 'stl_statistical_homework'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'click'");
    view1513 = view;
    // The debouncing listener ignores rapid repeated taps before calling click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassroomStatisticalActivity target = this.target;
    // target is nulled on the first call, so a second unbind() lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_class_statistics = null;
    target.stl_statistical_homework = null;

    view1513.setOnClickListener(null);
    view1513 = null;
  }
}
