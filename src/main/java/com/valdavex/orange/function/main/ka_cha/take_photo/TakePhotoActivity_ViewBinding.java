/*
 * Connects five controls of TakePhotoActivity to its onClick method through debouncing listeners
 * and detaches them on unbind. The one-argument constructor supplies the window's decor view as
 * root and delegates to the two-argument one. That constructor stores each required view before
 * wiring it. Every click reaches the same handler with the clicked view, so onClick must branch on
 * the view's id.
 */
package com.valdavex.orange.function.main.ka_cha.take_photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public final class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  private View view7f09026c;

  private View view7f09026b;

  private View view7f090269;

  private View view7f09026a;

  private View view7f090586;

  /**
   * The activity's content view must be set before this runs, or findRequiredView finds nothing
   * under the decor view and throws.
   */
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in a fixed order; a missing id stops construction at that point and no
   * later view gets a listener.
   */
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_take_photo_light, "method 'onClick'");
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo_example, "method 'onClick'");
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take_photo_album, "method 'onClick'");
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.orange.R.id.iv_take_photo_cancel, "method 'onClick'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Can run only once: target is nulled first as the marker, then each listener is removed so the
   * views no longer hold the activity through the captured parameter.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
  }
}
