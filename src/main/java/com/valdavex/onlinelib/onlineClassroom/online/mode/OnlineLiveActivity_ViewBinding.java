/*
 * Connects OnlineLiveActivity's annotated fields to views found under a source view and sends
 * clicks on the push button to pushLiveControl. unbind clears those references and the click
 * listener, so the activity is no longer held, and may run only once.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.SelectorImageView;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity_ViewBinding;

public class OnlineLiveActivity_ViewBinding extends OnlineClassroomActivity_ViewBinding {
  private OnlineLiveActivity target;

  private View iv_controlLivePushView;

  @UiThread
  public OnlineLiveActivity_ViewBinding(OnlineLiveActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineLiveActivity_ViewBinding(final OnlineLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vs_live_video = Utils.findRequiredViewAsType(source, R.id.vs_live_video, "field 'vs_live_video'", ViewStub.class);
    target.vs_startLiveHint = Utils.findRequiredViewAsType(source, R.id.vs_startLiveHint, "field 'vs_startLiveHint'", ViewStub.class);
    target.vs_video_full = Utils.findRequiredViewAsType(source, R.id.vs_video_full, "field 'vs_video_full'", ViewStub.class);
    target.vs_livePlay = Utils.findRequiredViewAsType(source, R.id.vs_livePlay, "field 'vs_livePlay'", ViewStub.class);
    // A missing view or wrong view type fails here, with the field name in the message.
    View view = Utils.findRequiredView(source, R.id.iv_controlLivePush, "field 'iv_controlLivePush' and method 'pushLiveControl'");
    target.iv_controlLivePush = Utils.castView(view, R.id.iv_controlLivePush, "field 'iv_controlLivePush'", SelectorImageView.class);
    // Kept so unbind can remove the click listener after the field is cleared.
    iv_controlLivePushView = view;
    // The debouncing listener drops repeated clicks that come too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushLiveControl(p0);
      }
    });
    target.tv_rtcStatistics = Utils.findRequiredViewAsType(source, R.id.tv_rtcStatistics, "field 'tv_rtcStatistics'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineLiveActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vs_live_video = null;
    target.vs_startLiveHint = null;
    target.vs_video_full = null;
    target.vs_livePlay = null;
    target.iv_controlLivePush = null;
    target.tv_rtcStatistics = null;

    // Removing the listener drops the listener's hold on the activity.
    iv_controlLivePushView.setOnClickListener(null);
    iv_controlLivePushView = null;

    super.unbind();
  }
}
