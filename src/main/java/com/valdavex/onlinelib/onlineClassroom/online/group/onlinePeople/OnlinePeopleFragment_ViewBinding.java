/*
 * Generated ButterKnife binding for OnlinePeopleFragment. The constructor looks up each view by id
 * in the fragment's root and stores it in the fragment's fields. Four clickable views get
 * debounced listeners that all route to the fragment's onViewClicked, which must tell them apart
 * by the clicked view. unbind reverses this and must be called at most once.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;

/**
 * 互动列表
 */

public class OnlinePeopleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private OnlinePeopleFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * detach their listeners after those fields are cleared.
   */
  private View view5387;
  private View view5385;

  private View view5410;

  private View view5388;

  @UiThread
  public OnlinePeopleFragment_ViewBinding(final OnlinePeopleFragment target, View source) {
    this.target = target;

    target.group_interaction = Utils.findRequiredViewAsType(source, R.id.group_interaction, "field 'group_interaction'", Group.class);
    target.rv_interaction = Utils.findRequiredViewAsType(source, R.id.rv_interaction, "field 'rv_interaction'", RecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view5387 = Utils.findRequiredView(source, R.id.click_randomCall, "field 'click_randomCall' and method 'onViewClicked'");
    target.click_randomCall = view5387;
    view5387.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view5385 = Utils.findRequiredView(source, R.id.click_cancelAllAnswer, "field 'click_cancelAllAnswer' and method 'onViewClicked'");
    target.click_cancelAllAnswer = view5385;
    view5385.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view5410 = Utils.findRequiredView(source, R.id.click_deputyAnchorSpeak, "field 'click_deputyAnchorSpeak' and method 'onViewClicked'");
    // castView also checks that the view really is a TextView before the field is assigned.
    target.click_deputyAnchorSpeak = Utils.castView(view5410, R.id.click_deputyAnchorSpeak, "field 'click_deputyAnchorSpeak'", TextView.class);
    view5410.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.group_deputyAnchor = Utils.findRequiredViewAsType(source, R.id.group_deputyAnchor, "field 'group_deputyAnchor'", Group.class);
    // click_applyAnchor is only wired for clicks; the fragment has no field for it, so this holder
    // is its only reference.
    view5388 = Utils.findRequiredView(source, R.id.click_applyAnchor, "method 'onViewClicked'");
    view5388.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePeopleFragment target = this.target;
    // Calling unbind twice throws here instead of silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_interaction = null;
    target.rv_interaction = null;
    target.rv_list = null;
    target.click_randomCall = null;
    target.click_cancelAllAnswer = null;
    target.click_deputyAnchorSpeak = null;
    target.group_deputyAnchor = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer point back at it.
    view5387.setOnClickListener(null);
    view5387 = null;
    view5385.setOnClickListener(null);
    view5385 = null;
    view5410.setOnClickListener(null);
    view5410 = null;
    view5388.setOnClickListener(null);
    view5388 = null;
  }
}
