/*
 * Hooks the empty-content view of QuestionHtmlFragment to the fragment's onClick and removes that
 * hook on unbind. The lookup throws if the id is missing from the source layout.
 */
package com.valdavex.orange.function.main.ka_cha.result.questions.html;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public final class QuestionHtmlFragment_ViewBinding implements Unbinder {
  private QuestionHtmlFragment target;

  private View view7f0904ef;

  public QuestionHtmlFragment_ViewBinding(final QuestionHtmlFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_emptyContent, "method 'onClick'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws on a second call; otherwise detaches the listener, which still holds the fragment.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
