/*
 * Connects the bg_orangeCustom and bg_systemMessage views in MessageActivity's layout to its
 * viewClick handler, and later removes that link. The constructor looks up each required view,
 * stores it and attaches a debouncing listener that passes on the tapped view. unbind may run only
 * once: it clears the activity reference and both listeners.
 */
package com.valdavex.orange.function.main.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view7f090080;

  private View view7f090084;

  /**
   * Searches the activity window's decor view, so the content view must already be set; otherwise
   * the lookups throw.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bg_orangeCustom, "method 'viewClick'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_systemMessage, "method 'viewClick'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
