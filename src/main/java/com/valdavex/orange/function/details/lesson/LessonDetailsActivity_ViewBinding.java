/*
 * Connects four views of the lesson details screen to the activity's clickView method, and removes
 * those connections in unbind. The constructor looks up each required view under the source root,
 * stores it in a field, and sets a debouncing click listener that forwards the view to
 * target.clickView. unbind is the teardown step: it nulls the target, detaches each listener and
 * releases each view, and a second call throws.
 */
package com.valdavex.orange.function.details.lesson;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class LessonDetailsActivity_ViewBinding implements Unbinder {
  private LessonDetailsActivity target;

  private View view7f0901a8;

  private View view7f09056e;

  private View view7f0900ad;

  private View view7f0900a2;

  public LessonDetailsActivity_ViewBinding(LessonDetailsActivity target) {
    // Using the window's decor view lets the activity bind without naming a root view.
    this(target, target.getWindow().getDecorView());
  }

  public LessonDetailsActivity_ViewBinding(final LessonDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, naming clickView in the message so the failing binding can be
    // traced.
    view = Utils.findRequiredView(source, R.id.group_itemUser, "method 'clickView'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every control shares one handler, which receives the clicked view and must branch on it.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.tv_showAll, "method 'clickView'");
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.btn_lessonSubmit, "method 'clickView'");
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.btn_giftLesson, "method 'clickView'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guard for double unbind: target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener breaks the reference from the view back to the activity that the
    // anonymous listener captured.
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
