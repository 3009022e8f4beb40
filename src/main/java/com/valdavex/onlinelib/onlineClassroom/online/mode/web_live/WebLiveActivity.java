/*
 * Runs the web-mode live class screen on top of the screen-live player activity, attaching a
 * question-control whiteboard fragment and sizing the live video view. Web full-screen and
 * video-push state arrive as main-thread bus events and from the room's initial sync, and both
 * reach cameraCheck, which sets the camera icon's checked state and the player's visibility
 * together. The camera icon's tag remembers whether video should show, and the player's tag
 * remembers whether it is enlarged, so later calls can restore either state. A double tap on the
 * player toggles its size unless the web page is full screen.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.web_live;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.zenbetor.me2.library.utils.FragmentManagerUtils;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.entity.eventbus.WebFullScreenEvent;
import com.valdavex.onlinelib.entity.eventbus.WebVideoPushEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.mode.screenLive.ScreenLivePlayActivity;
import com.valdavex.onlinelib.onlineClassroom.questionControl.QuestionControlFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebLiveActivity extends ScreenLivePlayActivity {
    @BindView(R2.id.iv_camera)
    SelectorImageView iv_camera;

    /**
     * While true, talking video may play and taps on the player are ignored.
     */
    private boolean mIsWebFullScreen;                   //网页全屏
    /**
     * Zero until the first tap, so the first tap on the player only records its time.
     */
    private long lastTeacherVideoClickTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebFullScreenEvent event) {
        webFullScreen(event.isWebFullScreen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebVideoPushEvent event) {
        webVideoPushing(event.isPushing());
    }

    @Override
    protected void initView() {
        // The whiteboard fragment field is set before the base class setup runs.
        createWhiteBoardFragment();

        super.initView();
        iv_camera.setVisibility(View.VISIBLE);
        live_playView.controlLiveVideo(true);
        live_playView.setClickable(true);
        // Replays freshly built events so layout and camera state start from those events' default
        // values before any real event arrives.
        onEventMainThread(new WebFullScreenEvent());
        onEventMainThread(new WebVideoPushEvent());
    }

    private void createWhiteBoardFragment() {
        // Looks for a fragment already held by the manager, such as one restored with the
        // activity, so a second copy is not added to the container.
        mWhiteBoardFragment = FragmentManagerUtils.getFragment(getSupportFragmentManager(), QuestionControlFragment.class);
        if (mWhiteBoardFragment == null) {
            mWhiteBoardFragment = new QuestionControlFragment();
            FragmentUtils.add(getSupportFragmentManager(), mWhiteBoardFragment, R.id.webMode_whiteBoardFragment);
        }
    }

    @Override
    protected void roomInfoRefreshed() {
        super.roomInfoRefreshed();

        // Reapplies the full-screen flag from the room's initial sync each time room data is
        // refreshed.
        webFullScreen(IMSend.getInstance().getInitialSync().isWebFullScreen());
    }

    @Override
    protected boolean canPlayTalkingVideo() {
        // Talking video may play only while the web page is full screen.
        return mIsWebFullScreen;
    }

    /**
     * 网页全屏
     */
    private void webFullScreen(boolean isWebFullScreen) {
        mIsWebFullScreen = isWebFullScreen;
        fullMode(isWebFullScreen);
        iv_camera.clickAlpha(!isWebFullScreen);
        if (isWebFullScreen) {                              //网页全屏时需要显示摄像头
            // In full screen the icon is unchecked, yet the player stays visible.
            cameraCheck(false, true);
        } else {
            // Leaving full screen restores the camera from the icon's tag; a null tag counts as
            // hidden, so the player is hidden and the icon unchecked.
            boolean isCamera = cameraTagIsShow();
            cameraCheck(isCamera, isCamera);
        }
    }

    private void fullMode(boolean isFull) {
        // The cast requires the player's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) live_playView.getLayoutParams();
        if (isFull) {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.doodle_video_w);
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.doodle_video_h);
        }
        live_playView.setFullScreenMode(isFull);
        live_playView.setLayoutParams(layoutParams);
        // The tag records the size mode so a later double tap can flip it through
        // liveTagIsFullScreen.
        live_playView.setTag(isFull);
    }

    private void webVideoPushing(boolean isPushing) {
        // The push state is stored even when it is not applied, so leaving web full screen can
        // restore it.
        iv_camera.setTag(isPushing);
        // When the icon is not clickable, the push state is only stored, not shown.
        if (iv_camera.isClickable()) {
            //由iv_camera.isChecked()判断摄像头是否选中显示
            cameraCheck(isPushing, isPushing);
        }
    }

    @OnClick({R2.id.iv_camera, R2.id.live_playView})
    public void onClickCamera(View view) {
        int id = view.getId();
        if (id == R.id.iv_camera) {
            // Flips the icon's current state and saves it to the tag so that webFullScreen(false)
            // later restores this choice.
            boolean isVisibility = !iv_camera.isChecked();
            //由iv_camera.getTag()获取
            iv_camera.setTag(isVisibility);
            cameraCheck(isVisibility, isVisibility);
        } else if (id == R.id.live_playView) {
            // While the web page is full screen, the player size stays at full.
            if (mIsWebFullScreen) return;

            // Only the second of two taps less than 500 ms apart changes the size.
            if (!isFastDoubleTeacherVideoClick()) return;
            //由live_playView.getTag()获取
            fullMode(!liveTagIsFullScreen());
        }
    }

    /**
     * Callers pass the same value for both arguments except in web full screen, where the icon is
     * unchecked but the player is shown.
     */
    private void cameraCheck(boolean isInverse, boolean isVisibility) {
        iv_camera.setChecked(isInverse);
        live_playView.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    private boolean cameraTagIsShow() {
        // A missing tag reads as false.
        return iv_camera.getTag() != null && (boolean) iv_camera.getTag();
    }

    private boolean liveTagIsFullScreen() {
        return live_playView.getTag() != null && (boolean) live_playView.getTag();
    }

    public boolean isFastDoubleTeacherVideoClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastTeacherVideoClickTime;
        // Example: taps at 1000 ms and 1300 ms give a gap of 300, so this returns true; a gap of 0
        // or a negative gap gives false.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        // Only a tap that is not part of a fast double becomes the new reference time.
        lastTeacherVideoClickTime = time;
        return false;
    }
}
