/*
 * Binds the title, label and tab views of OnlineClassroomActivity after the parent binding has
 * run. It also wires the more button to the activity's onClick through a debouncing listener. The
 * button is kept in view984 so unbind can detach its listener. unbind nulls every field set here
 * and then lets the parent release its own.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.OnlineActivity_ViewBinding;

public class OnlineClassroomActivity_ViewBinding extends OnlineActivity_ViewBinding {
    private OnlineClassroomActivity target;

    private View view984;

    public OnlineClassroomActivity_ViewBinding(OnlineClassroomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnlineClassroomActivity_ViewBinding(final OnlineClassroomActivity target, View source) {
        super(target, source);
        this.target = target;

        target.online_title = Utils.findRequiredView(source, R.id.online_title, "field 'online_title'");
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_classroom_teacher = Utils.findRequiredViewAsType(source, R.id.tv_classroom_teacher, "field 'tv_classroom_teacher'", TextView.class);
        target.stl_pptTab = Utils.findRequiredViewAsType(source, R.id.stl_pptTab, "field 'stl_pptTab'", SegmentTabLayout.class);
        target.tv_callSigning = Utils.findRequiredViewAsType(source, R.id.tv_callSigning, "field 'tv_callSigning'", TextView.class);
        View view;
        // The "method 'onClick'" text names this binding in the error thrown if iv_online_more is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_online_more, "method 'onClick'");
        view984 = view;
        // The debouncing listener ignores further clicks until the current one is handled, so a
        // quick double tap opens the tools popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineClassroomActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.online_title = null;
        target.tv_back = null;
        target.tv_classroom_teacher = null;
        target.stl_pptTab = null;
        target.tv_callSigning = null;

        // Removing the listener drops the anonymous class's reference to target, so the button no
        // longer holds the activity after unbind.
        view984.setOnClickListener(null);
        view984 = null;

        super.unbind();
    }
}
