/*
 * Connects ScreenLivePlayActivity's layout views to its fields and clicks. The parent binding runs
 * first, then this one looks up the live player, put-up and audio views, and the three tool
 * buttons. The tools' clicks go to toolsClick and the back button's to close. Each clickable view
 * is kept in a field so that unbind can detach its listener and clear the activity's references.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.screenLive;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.SelectorImageView;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.custom_view.AudioLevelView;
import com.valdavex.onlinelib.custom_view.PutUpView;
import com.valdavex.onlinelib.onlineClassroom.OnlineActivity_ViewBinding;
import com.valdavex.onlinelib.trtc.TXLivePlayView;

public class ScreenLivePlayActivity_ViewBinding extends OnlineActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks that the bindings have been cleared.
     */
    private ScreenLivePlayActivity target;

    private View view7f0a0585;

    private View view7f0a020e;

    private View view7f0a05be;

    private View view7f0a77e;

    public ScreenLivePlayActivity_ViewBinding(ScreenLivePlayActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ScreenLivePlayActivity_ViewBinding(ScreenLivePlayActivity target, View source) {
        // Parent bindings come first, so shared base-class views are set before these.
        super(target, source);

        this.target = target;

        // Required lookups throw if a view is absent or has a different type.
        target.live_playView = Utils.findRequiredViewAsType(source, R.id.live_playView, "field 'live_playView'", TXLivePlayView.class);
        target.iv_putUp = Utils.findRequiredViewAsType(source, R.id.iv_putUp, "field 'iv_putUp'", PutUpView.class);
        target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", AudioLevelView.class);

        // The raw view is kept so unbind can remove its listener. It is then cast to the field's
        // type.
        view7f0a05be = Utils.findRequiredView(source, R.id.iv_paint, "field 'iv_paint' and method 'toolsClick'");
        target.iv_paint = Utils.castView(view7f0a05be, R.id.iv_paint, "field 'iv_paint'", SelectorImageView.class);
        // DebouncingOnClickListener ignores further clicks on bound views until the current one
        // has been handled.
        view7f0a05be.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toolsClick(p0);
            }
        });

        view7f0a0585 = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'toolsClick'");
        target.iv_photo = Utils.castView(view7f0a0585, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        view7f0a0585.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toolsClick(p0);
            }
        });

        view7f0a77e = Utils.findRequiredView(source, R.id.iv_movePhoto, "field 'iv_movePhoto' and method 'toolsClick'");
        target.iv_movePhoto = Utils.castView(view7f0a77e, R.id.iv_movePhoto, "field 'iv_movePhoto'", SelectorImageView.class);
        view7f0a77e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toolsClick(p0);
            }
        });

        // Only a click handler is bound here; the activity has no field for this button.
        view7f0a020e = Utils.findRequiredView(source, R.id.iv_back_live, "method 'close'");
        view7f0a020e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScreenLivePlayActivity target = this.target;
        // A second unbind fails here instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.live_playView = null;
        target.iv_putUp = null;
        target.iv_audio = null;
        target.iv_paint = null;
        target.iv_photo = null;
        target.iv_movePhoto = null;

        // Listeners are removed so the views no longer hold the activity.
        view7f0a05be.setOnClickListener(null);
        view7f0a05be = null;
        view7f0a0585.setOnClickListener(null);
        view7f0a0585 = null;
        view7f0a77e.setOnClickListener(null);
        view7f0a77e = null;
        view7f0a020e.setOnClickListener(null);
        view7f0a020e = null;

        // Parent bindings are cleared last, reversing the order used in the constructor.
        super.unbind();
    }
}
