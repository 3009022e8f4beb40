/*
 * Wires VotingView's annotated fields to their views by id, and sends clicks on the four submit
 * buttons to VotingView.onClick through debouncing listeners. Each lookup fails with an exception
 * that names the field when the view is missing or has the wrong type. unbind reverses this: it
 * nulls the fields and detaches the listeners, and it may run only once.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;

public class VotingView_ViewBinding implements Unbinder {
    private VotingView target;

    /**
     * These keep the four buttons so unbind can detach their listeners after the target's fields
     * are nulled.
     */
    private View view2215;
    private View view2218;
    private View view2216;
    private View view2217;

    @UiThread
    public VotingView_ViewBinding(VotingView target) {
        // Uses the target view itself as the root for every id lookup.
        this(target, target);
    }

    @UiThread
    public VotingView_ViewBinding(final VotingView target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the failure message.
        target.sl_voting = Utils.findRequiredViewAsType(source, R.id.sl_voting, "field 'sl_voting'", ScrollView.class);
        target.tv_votingContent = Utils.findRequiredViewAsType(source, R.id.tv_votingContent, "field 'tv_votingContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_voteSubmit, "field 'btn_voteSubmit' and method 'onClick'");
        target.btn_voteSubmit = Utils.castView(view, R.id.btn_voteSubmit, "field 'btn_voteSubmit'", Button.class);
        view2215 = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_voteOption = Utils.findRequiredViewAsType(source, R.id.rl_voteOption, "field 'rl_voteOption'", RelativeLayout.class);
        target.ll_voteOption = Utils.findRequiredViewAsType(source, R.id.ll_voteOption, "field 'll_voteOption'", LinearLayout.class);
        target.group_totalSubjective = Utils.findRequiredViewAsType(source, R.id.group_totalSubjective, "field 'group_totalSubjective'", ViewGroup.class);
        target.tv_subjectiveTotal = Utils.findRequiredViewAsType(source, R.id.tv_subjectiveTotal, "field 'tv_subjectiveTotal'", TextView.class);
        // Looked up without a type, since the field is declared as a plain View.
        target.groupBtn_subjective = Utils.findRequiredView(source, R.id.groupBtn_subjective, "field 'groupBtn_subjective'");
        view = Utils.findRequiredView(source, R.id.btn_voteSubmitText, "field 'btn_voteSubmitText' and method 'onClick'");
        target.btn_voteSubmitText = Utils.castView(view, R.id.btn_voteSubmitText, "field 'btn_voteSubmitText'", Button.class);
        view2218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_voteSubmitPaint, "field 'btn_voteSubmitPaint' and method 'onClick'");
        target.btn_voteSubmitPaint = Utils.castView(view, R.id.btn_voteSubmitPaint, "field 'btn_voteSubmitPaint'", Button.class);
        view2216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_voteSubmitPhoto, "field 'btn_voteSubmitPhoto' and method 'onClick'");
        target.btn_voteSubmitPhoto = Utils.castView(view, R.id.btn_voteSubmitPhoto, "field 'btn_voteSubmitPhoto'", Button.class);
        view2217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VotingView target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sl_voting = null;
        target.tv_votingContent = null;
        target.btn_voteSubmit = null;
        target.rl_voteOption = null;
        target.ll_voteOption = null;
        target.group_totalSubjective = null;
        target.tv_subjectiveTotal = null;
        target.groupBtn_subjective = null;
        target.btn_voteSubmitText = null;
        target.btn_voteSubmitPaint = null;
        target.btn_voteSubmitPhoto = null;

        // Detaching the listeners stops the buttons from holding the target through their
        // anonymous listener classes.
        view2215.setOnClickListener(null);
        view2215 = null;
        view2218.setOnClickListener(null);
        view2218 = null;
        view2216.setOnClickListener(null);
        view2216 = null;
        view2217.setOnClickListener(null);
        view2217 = null;
    }
}
