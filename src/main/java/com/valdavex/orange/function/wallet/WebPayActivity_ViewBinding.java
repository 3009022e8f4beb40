/*
 * Fills the activity's group_web field with the RelativeLayout found by id. When no source is
 * given, the window's decor view is the search root; unbind clears the field and throws if run
 * twice.
 */
package com.valdavex.orange.function.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public class WebPayActivity_ViewBinding implements Unbinder {
  private WebPayActivity target;

  public WebPayActivity_ViewBinding(WebPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebPayActivity_ViewBinding(WebPayActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RelativeLayout.
    target.group_web = Utils.findRequiredViewAsType(source, R.id.group_web, "field 'group_web'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_web = null;
  }
}
