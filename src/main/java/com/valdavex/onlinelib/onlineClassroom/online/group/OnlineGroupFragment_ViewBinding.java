/*
 * Fills OnlineGroupFragment's tab strip and pager fields from the given root view, and nulls them
 * again on unbind. Each lookup fails at once if its id is missing or the view has the wrong class.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valdavex.onlinelib.R;

public class OnlineGroupFragment_ViewBinding implements Unbinder {
  private OnlineGroupFragment target;

  public OnlineGroupFragment_ViewBinding(OnlineGroupFragment target, View source) {
    this.target = target;

    target.tl_og = Utils.findRequiredViewAsType(source, R.id.tl_og, "field 'tl_og'", TabLayout.class);
    target.vp_og = Utils.findRequiredViewAsType(source, R.id.vp_og, "field 'vp_og'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlineGroupFragment target = this.target;
    // Only one unbind is allowed per instance, because the first call clears target and a second
    // call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_og = null;
    target.vp_og = null;
  }
}
