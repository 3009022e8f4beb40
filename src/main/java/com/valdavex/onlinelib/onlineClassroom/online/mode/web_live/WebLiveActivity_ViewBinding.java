/*
 * Binds WebLiveActivity's camera icon field and routes clicks on both the camera icon and the live
 * player view to onClickCamera, after the base class has bound its own views. unbind works in the
 * opposite order: it clears this class's field and listeners first, then lets the base class clear
 * its own. The two stored views exist only so their listeners can be removed later.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.web_live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.SelectorImageView;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.online.mode.screenLive.ScreenLivePlayActivity_ViewBinding;

public class WebLiveActivity_ViewBinding extends ScreenLivePlayActivity_ViewBinding {
    private WebLiveActivity target;

    private View view95e;
    private View view9c0;

    @UiThread
    public WebLiveActivity_ViewBinding(WebLiveActivity target) {
        // Uses the window's decor view as the root when no source view is given, so ids are
        // searched across the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebLiveActivity_ViewBinding(final WebLiveActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout has no view with this id, naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.iv_camera, "field 'iv_camera' and method 'onClickCamera'");
        target.iv_camera = Utils.castView(view, R.id.iv_camera, "field 'iv_camera'", SelectorImageView.class);
        view95e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCamera(p0);
            }
        });
        // The player view has no field here; it only gets a listener that sends its clicks to the
        // same handler as the icon.
        view = Utils.findRequiredView(source, R.id.live_playView, "method 'onClickCamera'");
        view9c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCamera(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WebLiveActivity target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_camera = null;

        view95e.setOnClickListener(null);
        view95e = null;
        view9c0.setOnClickListener(null);
        view9c0 = null;

        super.unbind();
    }
}
