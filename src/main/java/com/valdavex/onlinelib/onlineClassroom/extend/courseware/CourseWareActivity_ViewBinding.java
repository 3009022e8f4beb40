/*
 * Connects CourseWareActivity's views to its fields and its click handler. The constructor finds
 * et_cw and rv_list by id and sends clicks on the back and choice views to onClick through
 * debouncing listeners; unbind undoes all of this.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.courseware;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.valdavex.onlinelib.R;

public class CourseWareActivity_ViewBinding implements Unbinder {
  private CourseWareActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2394;

  private View view6F4;

  public CourseWareActivity_ViewBinding(CourseWareActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CourseWareActivity_ViewBinding(final CourseWareActivity target, View source) {
    this.target = target;

    View view;
    target.et_cw = Utils.findRequiredViewAsType(source, R.id.et_cw, "field 'et_cw'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cw_choice, "method 'onClick'");
    view6F4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseWareActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_cw = null;
    target.rv_list = null;

    view2394.setOnClickListener(null);
    view2394 = null;
    view6F4.setOnClickListener(null);
    view6F4 = null;
  }
}
