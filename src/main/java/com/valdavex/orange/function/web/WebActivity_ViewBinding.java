/*
 * Looks up the group_web container in WebActivity's layout, assigns it to the activity's field,
 * and sets that field back to null on unbind; a second unbind throws.
 */
package com.valdavex.orange.function.web;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or if the view found is not a RelativeLayout.
    target.group_web = Utils.findRequiredViewAsType(source, R.id.group_web, "field 'group_web'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_web = null;
  }
}
