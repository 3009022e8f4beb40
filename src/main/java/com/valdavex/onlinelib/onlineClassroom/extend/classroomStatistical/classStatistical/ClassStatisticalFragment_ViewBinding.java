/*
 * Butter Knife binding that finds the required group_web container in the fragment's view and
 * assigns it; unbind() clears that field and throws if it is called a second time.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.classroomStatistical.classStatistical;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;

public class ClassStatisticalFragment_ViewBinding implements Unbinder {
  private ClassStatisticalFragment target;

  public ClassStatisticalFragment_ViewBinding(ClassStatisticalFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if the layout has no RelativeLayout under this id.
    target.group_web = Utils.findRequiredViewAsType(source, R.id.group_web, "field 'group_web'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassStatisticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_web = null;
  }
}
