/*
 * Binds two clickable views of MyKnowledgeMapActivity to its onClick method and clears them on
 * unbind. Construction looks each view up, stores it and installs a forwarding listener. unbind
 * reverses this once.
 */
package com.valdavex.orange.function.main.ka_cha.result.knowledge_map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class MyKnowledgeMapActivity_ViewBinding implements Unbinder {
  private MyKnowledgeMapActivity target;

  private View view7f09005d;

  private View view7f09057c;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the lookups throw.
   */
  public MyKnowledgeMapActivity_ViewBinding(MyKnowledgeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyKnowledgeMapActivity_ViewBinding(final MyKnowledgeMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_knowledgeMap, "method 'onClick'");
    view7f09005d = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the main
    // thread re-enables clicks, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.tv_subject, "method 'onClick'");
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
  }
}
