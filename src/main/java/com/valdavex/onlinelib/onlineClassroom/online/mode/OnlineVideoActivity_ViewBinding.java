/*
 * Links the three ViewStub fields of OnlineVideoActivity to views in the layout, after the parent
 * binding has bound the inherited fields. It also clears these fields again on unbind. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity_ViewBinding;

public class OnlineVideoActivity_ViewBinding extends OnlineClassroomActivity_ViewBinding {
    private OnlineVideoActivity target;

    public OnlineVideoActivity_ViewBinding(OnlineVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnlineVideoActivity_ViewBinding(OnlineVideoActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is absent or the view is
        // not a ViewStub.
        target.vs_online_video = Utils.findRequiredViewAsType(source, R.id.vs_online_video, "field 'vs_online_video'", ViewStub.class);
        target.vs_video_full = Utils.findRequiredViewAsType(source, R.id.vs_video_full, "field 'vs_video_full'", ViewStub.class);
        target.vs_chat = Utils.findRequiredViewAsType(source, R.id.vs_chat, "field 'vs_chat'", ViewStub.class);
    }

    @Override
    public void unbind() {
        OnlineVideoActivity target = this.target;
        // A second unbind throws because target is nulled on the first call. This level clears its
        // own fields before the parent clears the inherited ones.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vs_online_video = null;
        target.vs_video_full = null;
        target.vs_chat = null;

        super.unbind();
    }
}
