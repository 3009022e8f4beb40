/*
 * Binds QuestionInputActivity's view fields to views found by resource id under a root view and
 * attaches click listeners that forward to the activity's onViewClicked and screenClick methods.
 * The constructor looks up every view and fails at once if a required one is missing from the
 * layout. The view2131… fields hold the clickable views so unbind can later detach their
 * listeners. unbind clears the activity's fields and those listeners, and it can run only once per
 * binding.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenbetor.me2.library.customView.ClickTextView;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.valdavex.onlinelib.R;

public class QuestionInputActivity_ViewBinding implements Unbinder {
  private QuestionInputActivity target;

  private View view2131428335;

  private View view2131428371;

  private View view2131427582;

  private View view2131427851;

  public QuestionInputActivity_ViewBinding(QuestionInputActivity target) {
    // The one-argument form searches from the window's decor view, so ids are looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionInputActivity_ViewBinding(final QuestionInputActivity target, View source) {
    this.target = target;

    View view;
    target.stl_qITab = Utils.findRequiredViewAsType(source, R.id.stl_qITab, "field 'stl_qITab'", SlidingTabLayout.class);
    // This view is stored uncast as a plain View, and its clicks share onViewClicked with the
    // other buttons, so that method must tell them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_jumpErrorPaper, "field 'tv_jumpErrorPaper' and method 'onViewClicked'");
    target.tv_jumpErrorPaper = view;
    view2131428335 = view;
    // The debouncing listener drops further clicks until the current one has been handled, which
    // stops a double tap from firing the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qIScreen, "field 'tv_qIScreen' and method 'screenClick'");
    target.tv_qIScreen = Utils.castView(view, R.id.tv_qIScreen, "field 'tv_qIScreen'", ClickTextView.class);
    view2131428371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenClick();
      }
    });
    target.ll_queInputContent = Utils.findRequiredViewAsType(source, R.id.ll_queInputContent, "field 'll_queInputContent'", ViewGroup.class);
    target.vp_qI = Utils.findRequiredViewAsType(source, R.id.vp_qI, "field 'vp_qI'", ViewPager.class);
    // The field is filled from the id rv_list rather than an id matching its own name, so the
    // layout must contain a view with that id.
    target.rv_qIList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_qIList'", XRecyclerView.class);
    target.fl_qIWebHomework = Utils.findRequiredViewAsType(source, R.id.fl_qIWebHomework, "field 'fl_qIWebHomework'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_qISubmit, "field 'btn_qISubmit' and method 'onViewClicked'");
    target.btn_qISubmit = Utils.castView(view, R.id.btn_qISubmit, "field 'btn_qISubmit'", Button.class);
    view2131427582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the activity; only its listener is bound, and it is kept here
    // so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_qIBack, "method 'onViewClicked'");
    view2131427851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionInputActivity target = this.target;
    // target is nulled just below, so a second call fails here instead of acting on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl_qITab = null;
    target.tv_jumpErrorPaper = null;
    target.tv_qIScreen = null;
    target.ll_queInputContent = null;
    target.vp_qI = null;
    target.rv_qIList = null;
    target.fl_qIWebHomework = null;
    target.btn_qISubmit = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from keeping the activity reachable after unbind.
    view2131428335.setOnClickListener(null);
    view2131428335 = null;
    view2131428371.setOnClickListener(null);
    view2131428371 = null;
    view2131427582.setOnClickListener(null);
    view2131427582 = null;
    view2131427851.setOnClickListener(null);
    view2131427851 = null;
  }
}
