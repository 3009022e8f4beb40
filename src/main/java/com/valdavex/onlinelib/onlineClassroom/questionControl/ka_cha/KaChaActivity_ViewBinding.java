/*
 * Binds KaChaActivity's fl_content to the RelativeLayout with id fl_content, searching the
 * activity window's decor view when no other view is given. unbind clears the field and the stored
 * target, and throws IllegalStateException if it is called again.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.ka_cha;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;

public class KaChaActivity_ViewBinding implements Unbinder {
  private KaChaActivity target;

  public KaChaActivity_ViewBinding(KaChaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaChaActivity_ViewBinding(KaChaActivity target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KaChaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
  }
}
