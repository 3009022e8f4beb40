/*
 * Connects QuestionParsingActivity's annotated fields to views in its layout and routes clicks
 * from the two page buttons and the toolbar back button to the activity's handler methods. The
 * constructor looks up each view under the given root and fails on a missing or wrongly typed
 * view. It keeps the clickable views so that unbind can detach their listeners and clear every
 * reference.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.parsing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.ClickImageView;
import com.valdavex.onlinelib.R;

public class QuestionParsingActivity_ViewBinding implements Unbinder {
    private QuestionParsingActivity target;

    private View view98d;
    private View view98c;
    private View view9a7;

    public QuestionParsingActivity_ViewBinding(QuestionParsingActivity target) {
        // With no root given, the activity window's decor view is searched, which covers the whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public QuestionParsingActivity_ViewBinding(final QuestionParsingActivity target, View source) {
        this.target = target;

        View view;
        target.fl_parsing = Utils.findRequiredViewAsType(source, R.id.fl_parsing, "field 'fl_parsing'", RelativeLayout.class);
        target.tv_qp_page = Utils.findRequiredViewAsType(source, R.id.tv_qp_page, "field 'tv_qp_page'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_parsing_pre, "field 'iv_parsing_pre' and method 'onViewClicked'");
        target.iv_parsing_pre = Utils.castView(view, R.id.iv_parsing_pre, "field 'iv_parsing_pre'", ClickImageView.class);
        view98d = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does
        // not move two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_parsing_next, "field 'iv_parsing_next' and method 'onViewClicked'");
        target.iv_parsing_next = Utils.castView(view, R.id.iv_parsing_next, "field 'iv_parsing_next'", ClickImageView.class);
        view98c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The back button is only a click source, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'click'");
        view9a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionParsingActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_parsing = null;
        target.tv_qp_page = null;
        target.iv_parsing_pre = null;
        target.iv_parsing_next = null;
        target.tv_time = null;

        // Removing the listeners stops the views from holding the activity after unbinding.
        view98d.setOnClickListener(null);
        view98d = null;
        view98c.setOnClickListener(null);
        view98c = null;
        view9a7.setOnClickListener(null);
        view9a7 = null;
    }
}
