/*
 * Butter Knife binding that finds the required bg_operate_guide view in the given source, which
 * defaults to the activity's decor view, and assigns it to the activity; unbind drops both
 * references.
 */
package com.valdavex.onlinelib.onlineClassroom.firstCreateCLassGuide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;

public class OperateGuideActivity_ViewBinding implements Unbinder {
  private OperateGuideActivity target;

  public OperateGuideActivity_ViewBinding(OperateGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateGuideActivity_ViewBinding(OperateGuideActivity target, View source) {
    this.target = target;

    target.bg_operate_guide = Utils.findRequiredView(source, R.id.bg_operate_guide, "field 'bg_operate_guide'");
  }

  @Override
  public void unbind() {
    OperateGuideActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_operate_guide = null;
  }
}
