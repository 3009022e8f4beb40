/*
 * Binds the statistics screen's views to fields on QuestionStatisticalActivity and wires four
 * clickable views to its handlers. The constructor looks up each view by id under the given root,
 * casts it to the field's type and stores it. The previous and next arrows route to onViewClicked,
 * and the share and back buttons route to click. The four clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run only once; after it, the activity's bound
 * fields are null.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.statistical;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.ClickImageView;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.customView.recycler.refresh.XSwipeRefreshLayout;
import com.valdavex.onlinelib.R;

public class QuestionStatisticalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it. A null value marks the bindings as already cleared.
   */
  private QuestionStatisticalActivity target;

  private View prePageView;
  private View nextPageView;
  private View backButtonView;
  private View shareButtonView;

  public QuestionStatisticalActivity_ViewBinding(QuestionStatisticalActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionStatisticalActivity_ViewBinding(final QuestionStatisticalActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup, so the same view object can be cast into the field and
    // also given a listener.
    View view;
    target.tv_qp_page = Utils.findRequiredViewAsType(source, R.id.tv_qp_page, "field 'tv_qp_page'", TextView.class);
    target.srl_qs = Utils.findRequiredViewAsType(source, R.id.srl_qs, "field 'srl_qs'", XSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_statistical_pre, "field 'iv_statistical_pre' and method 'onViewClicked'");
    target.iv_statistical_pre = Utils.castView(view, R.id.iv_statistical_pre, "field 'iv_statistical_pre'", ClickImageView.class);
    prePageView = view;
    // Each listener captures the target and passes along the clicked view, so one handler can tell
    // the arrows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_statistical_next, "field 'iv_statistical_next' and method 'onViewClicked'");
    target.iv_statistical_next = Utils.castView(view, R.id.iv_statistical_next, "field 'iv_statistical_next'", ClickImageView.class);
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_statistical = Utils.findRequiredViewAsType(source, R.id.fl_statistical, "field 'fl_statistical'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_toolbar_share, "field 'ck_toolbar_share' and method 'click'");
    target.ck_toolbar_share = Utils.castView(view, R.id.ck_toolbar_share, "field 'ck_toolbar_share'", ClickImageView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_statistical_count = Utils.findRequiredViewAsType(source, R.id.tv_statistical_count, "field 'tv_statistical_count'", TextView.class);
    target.ll_statistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'll_statistics'", LinearLayout.class);
    target.ll_error_list = Utils.findRequiredViewAsType(source, R.id.ll_error_list, "field 'll_error_list'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", XRecyclerView.class);
    target.btn_statistics_like = Utils.findRequiredViewAsType(source, R.id.btn_statistics_like, "field 'btn_statistics_like'", Button.class);
    // The back button gets only a listener and no activity field, so it is reachable afterwards
    // only through backButtonView.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'click'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionStatisticalActivity target = this.target;
    // A second unbind call fails here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qp_page = null;
    target.srl_qs = null;
    target.iv_statistical_pre = null;
    target.iv_statistical_next = null;
    target.fl_statistical = null;
    target.ck_toolbar_share = null;
    target.tv_statistical_count = null;
    target.ll_statistics = null;
    target.ll_error_list = null;
    target.rv_list = null;
    target.btn_statistics_like = null;

    // Listeners are removed as well as references, so these views stop calling into the activity
    // after unbind.
    prePageView.setOnClickListener(null);
    prePageView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
