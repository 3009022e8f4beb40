/*
 * Connects nine views of the user fragment's layout to two handlers: four clicks go to
 * needLoginClick and five go to clickView. Each handler receives the clicked view, so it can tell
 * them apart. The constructor finds every view in source and installs a DebouncingOnClickListener
 * on it, and unbind later detaches all of them. unbind may run only once; a second call throws.
 */
package com.valdavex.orange.function.main.mine.user.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.me2.cloundclass.wenmeng.R;

public class BaseUserFragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is how a repeated unbind is detected; the listeners capture the
   * constructor parameter, not this field.
   */
  private BaseUserFragment target;

  /**
   * Each bound view is kept so that unbind can remove the listener placed on it.
   */
  private View bgUser;
  private View labelCollect;
  private View tvUserRecharge;
  private View labelUserItemLearningReport;
  private View ivUserScan;
  private View ivUserShare;
  private View labelUserItemSet;
  private View labelUserItemHelp;
  private View labelUserItemParentHelp;

  public BaseUserFragment_ViewBinding(final BaseUserFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view in turn.
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // handler in that error. This id comes from the imported R class, while the later ids are read
    // from com.valdavex.orange.R.
    bgUser = Utils.findRequiredView(source, R.id.bg_user, "method 'needLoginClick'");
    view = bgUser;
    // ButterKnife's debouncing listener shares one enabled flag among all its instances, so a
    // second click on any of these views is dropped until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.needLoginClick(clickedView);
      }
    });
    labelCollect = Utils.findRequiredView(source, com.valdavex.orange.R.id.label_collect,
        "method 'needLoginClick'");
    view = labelCollect;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.needLoginClick(clickedView);
      }
    });
    tvUserRecharge = Utils.findRequiredView(source, com.valdavex.orange.R.id.tv_userRecharge,
        "method 'needLoginClick'");
    view = tvUserRecharge;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.needLoginClick(clickedView);
      }
    });
    labelUserItemLearningReport = Utils.findRequiredView(source,
        com.valdavex.orange.R.id.label_userItemLearningReport, "method 'needLoginClick'");
    view = labelUserItemLearningReport;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.needLoginClick(clickedView);
      }
    });
    // From here on, clicks are routed to clickView instead of needLoginClick.
    ivUserScan = Utils.findRequiredView(source, com.valdavex.orange.R.id.iv_userScan, "method 'clickView'");
    view = ivUserScan;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    ivUserShare = Utils.findRequiredView(source, com.valdavex.orange.R.id.iv_userShare, "method 'clickView'");
    view = ivUserShare;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    labelUserItemSet = Utils.findRequiredView(source, com.valdavex.orange.R.id.label_userItemSet,
        "method 'clickView'");
    view = labelUserItemSet;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    labelUserItemHelp = Utils.findRequiredView(source, com.valdavex.orange.R.id.label_userItemHelp,
        "method 'clickView'");
    view = labelUserItemHelp;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    labelUserItemParentHelp = Utils.findRequiredView(source, com.valdavex.orange.R.id.label_userItemParentHelp,
        "method 'clickView'");
    view = labelUserItemParentHelp;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind fails here before touching the views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the fragment that the anonymous listener captured, so the
    // views no longer hold on to it.
    bgUser.setOnClickListener(null);
    bgUser = null;
    labelCollect.setOnClickListener(null);
    labelCollect = null;
    tvUserRecharge.setOnClickListener(null);
    tvUserRecharge = null;
    labelUserItemLearningReport.setOnClickListener(null);
    labelUserItemLearningReport = null;
    ivUserScan.setOnClickListener(null);
    ivUserScan = null;
    ivUserShare.setOnClickListener(null);
    ivUserShare = null;
    labelUserItemSet.setOnClickListener(null);
    labelUserItemSet = null;
    labelUserItemHelp.setOnClickListener(null);
    labelUserItemHelp = null;
    labelUserItemParentHelp.setOnClickListener(null);
    labelUserItemParentHelp = null;
  }
}
