/*
 * Binds six labelItem views of UserInfoActivity's layout to the activity's clickView method:
 * photo, nick name, gender, school, grade and teacher intro. Each view is found once in the
 * constructor and gets its own debouncing listener, which calls clickView with the tapped view.
 * The stored references let unbind later detach exactly these listeners. Each instance pairs one
 * bind with at most one unbind.
 */
package com.valdavex.orange.function.main.mine.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.orange.R;

public final class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view7f09028d;

  private View view7f090286;

  private View view7f090283;

  private View view7f090289;

  private View view7f090284;

  private View view7f09028b;

  /**
   * Uses the window's decor view as the search root, so the activity's content must be inflated
   * before this binding is created.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.labelItem_userPhoto, "method 'clickView'");
    view7f09028d = view;
    // The anonymous listener captures the final target parameter, not the field, so it would still
    // reach the activity after unbind nulls the field. That is why unbind also clears every
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_nickName, "method 'clickView'");
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_gender, "method 'clickView'");
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valdavex.me2.cloundclass.wenmeng.R.id.labelItem_school, "method 'clickView'");
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_grade, "method 'clickView'");
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labelItem_teacherIntro, "method 'clickView'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views means any later unbind call hits the guard above and throws
    // IllegalStateException.
    target = null;

    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
  }
}
