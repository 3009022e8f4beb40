/*
 * Connects six clickable views of a ResourceDetailsActivity to its clickView method and later
 * detaches them. The constructor finds each view under a root view, stores it in its own field and
 * attaches a debouncing listener. unbind clears the activity reference, then detaches and drops
 * every view, so it must follow construction and can run only once.
 */
package com.valdavex.orange.function.details.resource;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class ResourceDetailsActivity_ViewBinding implements Unbinder {
  private ResourceDetailsActivity target;

  private View view7f0901a8;

  private View view7f090249;

  private View view7f090236;

  private View view7f09021c;

  private View view7f090103;

  private View view7f090105;

  public ResourceDetailsActivity_ViewBinding(ResourceDetailsActivity target) {
    // Searches from the window's decor view, so all six ids must be present in the activity's
    // inflated hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ResourceDetailsActivity_ViewBinding(final ResourceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, so a layout lacking any of
    // these views fails during binding, not on the first click.
    view = Utils.findRequiredView(source, R.id.group_itemUser, "method 'clickView'");
    view7f0901a8 = view;
    // Every listener forwards to the same clickView, which has to tell the six views apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zxing.R.id.iv_preview, "method 'clickView'");
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.iv_next, "method 'clickView'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.iv_full_screen, "method 'clickView'");
    view7f09021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_copy, "method 'clickView'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_down, "method 'clickView'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws instead of passing silently, since the view fields are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each anonymous listener captures target, so detaching them stops views that outlive the
    // binding from keeping the activity reachable.
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
