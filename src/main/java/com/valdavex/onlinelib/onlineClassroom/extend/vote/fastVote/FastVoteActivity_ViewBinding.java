/*
 * Binds FastVoteActivity's view fields and click handlers to views found under a source view, and
 * undoes this in unbind. Required lookups throw if a view is absent or, for the typed variants, of
 * the wrong class. Four clickable views route to onViewClicked through DebouncingOnClickListener,
 * which drops rapid repeat clicks. Each of these views is kept in a field so unbind can detach its
 * listener. unbind works once; a second call throws.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valdavex.onlinelib.R;

public class FastVoteActivity_ViewBinding implements Unbinder {
  private FastVoteActivity target;

  /**
   * These four fields hold the views that got click listeners, so unbind can clear exactly those
   * listeners.
   */
  private View view2422;

  private View view2826;

  private View view2914;

  private View view2199;

  public FastVoteActivity_ViewBinding(FastVoteActivity target) {
    // With no source given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FastVoteActivity_ViewBinding(final FastVoteActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.sv_fastVote = Utils.findRequiredViewAsType(source, R.id.sv_fastVote, "field 'sv_fastVote'", ScrollView.class);
    target.tv_voteTitle = Utils.findRequiredViewAsType(source, R.id.tv_voteTitle, "field 'tv_voteTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onViewClicked'");
    target.iv_finish = Utils.castView(view, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
    view2422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_empty is bound as a plain View, so it needs no cast.
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.viewGroup_objective = Utils.findRequiredViewAsType(source, R.id.viewGroup_objective, "field 'viewGroup_objective'", ViewGroup.class);
    target.et_voteContent = Utils.findRequiredViewAsType(source, R.id.et_voteContent, "field 'et_voteContent'", EditText.class);
    target.ll_voteList = Utils.findRequiredViewAsType(source, R.id.ll_voteList, "field 'll_voteList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addVote, "field 'tv_addVote' and method 'onViewClicked'");
    target.tv_addVote = Utils.castView(view, R.id.tv_addVote, "field 'tv_addVote'", TextView.class);
    view2826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rg_voteObjectiveTime = Utils.findRequiredViewAsType(source, R.id.rg_voteObjectiveTime, "field 'rg_voteObjectiveTime'", RadioGroup.class);
    target.cb_multi = Utils.findRequiredViewAsType(source, R.id.cb_multi, "field 'cb_multi'", CheckBox.class);
    target.viewGroup_subjective = Utils.findRequiredViewAsType(source, R.id.viewGroup_subjective, "field 'viewGroup_subjective'", ViewGroup.class);
    target.et_voteSubjectiveContent = Utils.findRequiredViewAsType(source, R.id.et_voteSubjectiveContent, "field 'et_voteSubjectiveContent'", EditText.class);
    target.rg_voteSubjectiveTime = Utils.findRequiredViewAsType(source, R.id.rg_voteSubjectiveTime, "field 'rg_voteSubjectiveTime'", RadioGroup.class);
    // tv_voteHistory and btn_fastVote have no fields in the activity and are bound only for
    // clicks, so the error text names only the method.
    view = Utils.findRequiredView(source, R.id.tv_voteHistory, "method 'onViewClicked'");
    view2914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fastVote, "method 'onViewClicked'");
    view2199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastVoteActivity target = this.target;
    // target is cleared before the fields, which makes any repeated call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once binding ends.
    target.tab = null;
    target.sv_fastVote = null;
    target.tv_voteTitle = null;
    target.iv_finish = null;
    target.view_empty = null;
    target.viewGroup_objective = null;
    target.et_voteContent = null;
    target.ll_voteList = null;
    target.tv_addVote = null;
    target.rg_voteObjectiveTime = null;
    target.cb_multi = null;
    target.viewGroup_subjective = null;
    target.et_voteSubjectiveContent = null;
    target.rg_voteSubjectiveTime = null;

    // Removing the listeners drops the anonymous listeners, each of which captures target.
    view2422.setOnClickListener(null);
    view2422 = null;
    view2826.setOnClickListener(null);
    view2826 = null;
    view2914.setOnClickListener(null);
    view2914 = null;
    view2199.setOnClickListener(null);
    view2199 = null;
  }
}
