/*
 * Binds the fragment's teacher and student video tiles, render views, camera-state icons and
 * student name label from the fragment's layout, and sends clicks on the two camera-state icons to
 * click. unbind nulls every bound field and detaches both listeners; calling it a second time
 * throws. The full-screen views and the full-screen name label are not bound here, because the
 * fragment takes them from its activity in initView.
 */
package com.valdavex.onlinelib.onlineClassroom.online.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class OnlineVideoFragment_ViewBinding implements Unbinder {
    private OnlineVideoFragment target;

    /**
     * These two views are kept so that unbind can remove the click listeners it set.
     */
    private View view961;
    private View view960;

    @UiThread
    public OnlineVideoFragment_ViewBinding(final OnlineVideoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.fl_camera_teacher = Utils.findRequiredViewAsType(source, R.id.fl_camera_teacher, "field 'fl_camera_teacher'", RelativeLayout.class);
        target.masterVideoView = Utils.findRequiredViewAsType(source, R.id.masterVideoView, "field 'masterVideoView'", TXCloudVideoView.class);
        // The icon is first fetched as a plain view because the same view also gets a click
        // listener, and only then cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_camera_teacher_state, "field 'iv_camera_teacher_state' and method 'click'");
        target.iv_camera_teacher_state = Utils.castView(view, R.id.iv_camera_teacher_state, "field 'iv_camera_teacher_state'", ImageView.class);
        view961 = view;
        // The debouncing listener drops clicks that arrive before the main thread has handled the
        // previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.fl_camera_student = Utils.findRequiredViewAsType(source, R.id.fl_camera_student, "field 'fl_camera_student'", RelativeLayout.class);
        target.studentVideoView = Utils.findRequiredViewAsType(source, R.id.studentVideoView, "field 'studentVideoView'", TXCloudVideoView.class);
        target.iv_studentIcon = Utils.findRequiredViewAsType(source, R.id.iv_studentIcon, "field 'iv_studentIcon'", ImageView.class);
        // Same pattern as the teacher icon: one view serves both as a field and as a click source.
        view = Utils.findRequiredView(source, R.id.iv_camera_student_state, "field 'iv_camera_student_state' and method 'click'");
        target.iv_camera_student_state = Utils.castView(view, R.id.iv_camera_student_state, "field 'iv_camera_student_state'", ImageView.class);
        view960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_camera_teacher = null;
        target.masterVideoView = null;
        target.iv_camera_teacher_state = null;
        target.fl_camera_student = null;
        target.studentVideoView = null;
        target.iv_studentIcon = null;
        target.iv_camera_student_state = null;
        target.tv_student_name = null;

        // Detaching the listeners stops later clicks from calling into the fragment after unbind.
        view961.setOnClickListener(null);
        view961 = null;
        view960.setOnClickListener(null);
        view960 = null;
    }
}
