/*
 * Runs the live classroom screen on top of the base classroom activity. It inflates the
 * small-window and full-screen video stubs, builds one TRTCManager tied to the student track view,
 * and switches between anchor mode (pushing its own stream) and viewer mode (showing a live play
 * view) whenever an AnchorChangedNoticeEvent arrives, including the one initView posts itself. The
 * checked state of the push button is the record of whether pushing is on, and toggleLivePushState
 * flips it while driving the manager, presenter and statistics text together. RTC room callbacks
 * and EventBus events feed back into that toggle and the loading indicator, and doDestroy releases
 * observers, the retry timer, animations and video views.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.zenbetor.me2.library.utils.AnimationUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.custom_view.CameraContainer;
import com.valdavex.onlinelib.entity.eventbus.AnchorChangedNoticeEvent;
import com.valdavex.onlinelib.entity.eventbus.LivePushBreakEvent;
import com.valdavex.onlinelib.entity.eventbus.LivePushEvent;
import com.valdavex.onlinelib.onlineClassroom.OnlinePresenter;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.AudioLevelListener;
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.OnlineVideoListener;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity;
import com.valdavex.onlinelib.trtc.TRTCManager;
import com.valdavex.onlinelib.trtc.TXLivePlayView;
import com.valdavex.onlinelib.trtc.impl.ITRTCLiveRoomState;
import com.valdavex.onlinelib.trtc.user.TRTCRemoteUserVideoView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineLiveActivity extends OnlineClassroomActivity implements OnlineVideoListener, ITRTCLiveRoomState {
    @BindView(R2.id.vs_live_video) ViewStub vs_live_video;
    @BindView(R2.id.vs_startLiveHint) ViewStub vs_startLiveHint;
    @BindView(R2.id.vs_video_full) ViewStub vs_video_full;
    @BindView(R2.id.vs_livePlay) ViewStub vs_livePlay;
    @BindView(R2.id.iv_controlLivePush) SelectorImageView iv_controlLivePush;
    @BindView(R2.id.tv_rtcStatistics) TextView tv_rtcStatistics;
    ViewGroup group_livePlay;

    private RelativeLayout rl_live_video;
    private RelativeLayout rl_videoGroup;
    private CameraContainer cameraContainer;
    private RelativeLayout rl_liveStudentVideo;
    FrameLayout full_screen_view;
    FrameLayout full_screen_layout;
    TXLivePlayView live_playView;
    private View v_startLiveHint;
    private boolean mIsFull;

    private TRTCRemoteUserVideoView qn_studentTrackView;
    /**
     * Which video fullVideo moves into the full-screen layer; mFullMode is set by the tap
     * listeners just before fullVideo runs.
     */
    private final int FULL_TEACHER = 1;
    private final int FULL_STUDENT = 2;
    private int mFullMode;
    private TRTCManager mTRTCManager;
    /**
     * Timer from setAudioLevelListener's retry; only the latest one is kept, and doDestroy
     * disposes it.
     */
    Disposable reSet;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorChangedNoticeEvent(AnchorChangedNoticeEvent event) {
        // Any running push is stopped before the mode changes, so the manager never keeps
        // publishing across a role switch.
        boolean isAnchor = event.isAnchor();
        setPPTTabVisibility();
        if (isLivePushing())
            toggleLivePushState();
        initAnchorMode(isAnchor);
        // Speak observers are registered only in viewer mode and unregistered for the anchor.
        registerObservers(!isAnchor);
        //显示开播提示
        pushLiveAnimation(isAnchor);
        // Because pushing was just stopped above, this toggle turns it back on for an anchor whose
        // initial sync says the class was already live.
        if (isAnchor) {
            if (IMSend.getInstance().getInitialSync().isLivePushing()) toggleLivePushState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePushBreakEvent event) {
        // Only acts while pushing is on and the manager exists.
        if (isLivePushing() && mTRTCManager != null)
            mTRTCManager.livePushBreak();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePushEvent event) {
        livePushing(event.isPushing());
    }

    /**
     * The button's checked state doubles as the pushing flag read everywhere else in the class.
     */
    private boolean isLivePushing() {
        return iv_controlLivePush.isChecked();
    }

    /**
     * group_livePlay is non-null only after vs_livePlay was inflated in viewer mode, so this is
     * false for an anchor who never switched.
     */
    private boolean isUseLivePlayVideo() {
        return group_livePlay != null && group_livePlay.getVisibility() == View.VISIBLE;
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        super.initView();
        iv_controlLivePush.setVisibility(View.VISIBLE);
        //小窗
        if (vs_live_video.getParent() != null) {
            vs_live_video.inflate();
            cameraContainer = this.findViewById(com.valdavex.onlinelib.R.id.local_camera);
            rl_videoGroup = this.findViewById(com.valdavex.onlinelib.R.id.rl_videoGroup);
            rl_live_video = this.findViewById(com.valdavex.onlinelib.R.id.rl_live_video);
            rl_liveStudentVideo = this.findViewById(com.valdavex.onlinelib.R.id.rl_liveStudentVideo);
            qn_studentTrackView = this.findViewById(com.valdavex.onlinelib.R.id.qn_studentTrackView);
        }
        //全屏
        if (vs_video_full.getParent() != null) {
            vs_video_full.inflate();
            full_screen_layout = this.findViewById(com.valdavex.onlinelib.R.id.full_screen_layout);
            full_screen_view = this.findViewById(com.valdavex.onlinelib.R.id.full_screen_view);
        }
        // initRTC must run before the mode setup so initAnchorMode can hand the play view's talk
        // video view to an existing manager.
        initRTC();
        onAnchorChangedNoticeEvent(new AnchorChangedNoticeEvent());
    }

    private void initAnchorMode(boolean isAnchor) {
        // The play stub is inflated at most once, the first time viewer mode is entered.
        if (!isAnchor && vs_livePlay.getParent() != null) {
            vs_livePlay.inflate();
            group_livePlay = findViewById(com.valdavex.onlinelib.R.id.group_livePlay);
            live_playView = findViewById(com.valdavex.onlinelib.R.id.live_playView);
            if (mTRTCManager != null)
                mTRTCManager.initScreenVideoView(live_playView.getAnchorTalkVideoView());

            findViewById(com.valdavex.onlinelib.R.id.iv_back_live).setOnClickListener(v -> ((OnlinePresenter) mPresenter).goBack());
        }

        // An anchor whose play view was still in talking mode leaves the room first.
        if (isAnchor && live_playView != null && live_playView.isPlayTalkingMode())
            controlEnterExitRoom(false);

        if (mIsTablet) {
            BarUtils.setStatusBarLightMode(this, isAnchor);
            onlineGroupView.showOrHideMargin(isAnchor, isAnchor);
        }
        // Before viewer mode has ever been entered there is no play group to show or hide.
        if (group_livePlay == null) return;
        if (mIsTablet) onlineGroupView.whenExpandSetScreenFull(!isAnchor);
        group_livePlay.setVisibility(isAnchor ? View.GONE : View.VISIBLE);
        // A viewer starts playback only if the initial sync says the anchor is already pushing; an
        // anchor always passes false.
        livePushing(!isAnchor && IMSend.getInstance().getInitialSync().isLivePushing());

    }

    private void initRTC() {
        // Built only once; later calls keep the existing manager and its listeners.
        if (mTRTCManager == null) {
            mTRTCManager = new TRTCManager(null, qn_studentTrackView);
            mTRTCManager.setRTCLiveRoomStateListener(this);
            qn_studentTrackView.setStudentCameraPreviewListener(isVisible -> {
                if (isVisible) {
                    qn_studentTrackView.setVisibility(View.VISIBLE);
                    rl_liveStudentVideo.setVisibility(View.VISIBLE);
                } else {
                    rl_liveStudentVideo.setVisibility(View.GONE);
                    qn_studentTrackView.setVisibility(View.GONE);
                    // If the student was full-screen when their preview disappears, calling
                    // fullVideo toggles back to the small window.
                    if (mIsFull && mFullMode == FULL_STUDENT) fullVideo();
                }
            });
        }
    }

    @OnClick(R2.id.iv_controlLivePush)
    public void pushLiveControl(View view) {
        // With no network the click only shows a message and the push state is unchanged.
        if (!isNetConnectedSuccess()) {
            showMsg(getString(R.string.no_net));
            return;
        }
        toggleLivePushState();
    }

    private void toggleLivePushState() {
        boolean isChecked = !isLivePushing();
        // Turning pushing on requires anchor permission, otherwise nothing changes; turning it off
        // always proceeds.
        if (isChecked && !OnlineManager.getInstance().getOnlineInfo().checkAnchorPermission())
            return;
        iv_controlLivePush.setChecked(isChecked);
        setLivePushLoading(false);
        // Relies on mTRTCManager having been built in initView.
        mTRTCManager.controlEnterExitRoom(isChecked);
        mPresenter.livePushControl(isChecked);
        tv_rtcStatistics.setText("");
        // The statistics text is cleared on every toggle and shown only while pushing.
        tv_rtcStatistics.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) pushLiveAnimation(false);
    }

    public void setAudioLevelListener(AudioLevelListener audio) {
        L.e("setAudioLevelListener--------》");
        // If the manager is not built yet, the method calls itself again after 50 ms until it
        // exists.
        if (mTRTCManager != null)
            mTRTCManager.setAudioLevelListener(audio);
        else
            reSet = Observable.timer(50, TimeUnit.MILLISECONDS)
                    .compose(RxJavaUtils.applySchedulers())
                    .subscribe(aLong -> setAudioLevelListener(audio));
    }

    @Override
    protected void initListener() {
        super.initListener();
        setVideoListener(this);
        // Four taps on the teacher camera, or two on the student view below, toggle full-screen
        // for that video.
        cameraContainer.setOnClickTouchListener(new ClickUtils.OnMultiClickListener(4) {
            @Override
            public void onTriggerClick(View v) {
                mFullMode = FULL_TEACHER;
                fullVideo();
            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {
            }
        });
        qn_studentTrackView.setOnClickListener(new ClickUtils.OnMultiClickListener(2) {
            @Override
            public void onTriggerClick(View v) {
                mFullMode = FULL_STUDENT;
                fullVideo();
            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {
            }
        });
        TouchUtils.setOnTouchListener(qn_studentTrackView, new TouchUtils.OnTouchUtilsListener() {
            @Override
            public boolean onMove(View v, int direction, int x, int y, int dx, int dy, int totalX, int totalY, MotionEvent event) {
                // Dragging is ignored while a video is full-screen.
                if (mIsFull) return false;
                RelativeLayout student = rl_liveStudentVideo;
                int parentWidth = rl_videoGroup.getWidth();
                int parentHeight = rl_videoGroup.getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) student.getLayoutParams();
                // Dropping the right alignment lets the left and top margins alone position the
                // window.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                int left = student.getLeft() + dx;
                // Despite its name, this holds the new top offset.
                int right = student.getTop() + dy;
                // Clamps the window inside rl_videoGroup; e.g. parent width 1000, window width 200
                // and left plus dx of 900 gives 800.
                left = left < 0 ? 0 : left > parentWidth - student.getWidth() ? parentWidth - student.getWidth() : left;
                right = right < 0 ? 0 : right > parentHeight - student.getHeight() ? parentHeight - student.getHeight() : right;
                layoutParams.setMargins(left, right, 0, 0);
                student.setLayoutParams(layoutParams);
                return false;
            }

            @Override
            public boolean onStop(View v, int direction, int x, int y, int totalX, int totalY, int vx, int vy, MotionEvent event) {
                return false;
            }

            @Override
            public boolean onDown(View v, int x, int y, MotionEvent event) {
                return false;
            }
        });
    }

    public void muteAudio(boolean isMute) {
        if (mTRTCManager != null)
            mTRTCManager.muteLocalAudio(isMute);
    }


    /**
     * 全屏
     */
    private void fullVideo() {
        // Each call flips between full-screen and small window; tablets also switch the window's
        // full-screen flag.
        mIsFull = !mIsFull;
        if (mIsTablet) {
            if (mIsFull) ScreenUtil.setFullScreen(OnlineLiveActivity.this);
            else ScreenUtil.setNonFullScreen(OnlineLiveActivity.this);
        }
        full_screen_layout.setVisibility(mIsFull ? View.VISIBLE : View.GONE);
        // Both videos are detached from their current parents first, because a view can have only
        // one parent and addView would otherwise fail.
        rl_liveStudentVideo.removeView(qn_studentTrackView);
        if (cameraContainer != null) {
            rl_live_video.removeView(cameraContainer);
            cameraContainer.setOpenControl(mIsFull);
        }
        if (mIsFull) {
            if (mFullMode == FULL_TEACHER) {
                if (cameraContainer != null) full_screen_view.addView(cameraContainer);
            } else if (mFullMode == FULL_STUDENT) {
                full_screen_view.addView(qn_studentTrackView);
            }
        } else {
            full_screen_view.removeAllViews();
            // Re-added at index 0 so the videos sit beneath the other children of their
            // containers.
            if (cameraContainer != null) rl_live_video.addView(cameraContainer, 0);
            rl_liveStudentVideo.addView(qn_studentTrackView, 0);
        }
    }

    /*****************************************************************************************
     *  other
     *****************************************************************************************/

    @Override
    protected void onResume() {
        super.onResume();
        // The play view is resumed and paused only while it is visible.
        if (isUseLivePlayVideo()) {
            live_playView.resume();
        }
        if (mTRTCManager != null) mTRTCManager.onResume();
    }

    @Override
    protected void onPause() {
        if (isUseLivePlayVideo()) {
            live_playView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mTRTCManager != null) mTRTCManager.onStop();
    }

    private void pushLiveAnimation(boolean showLivePush) {
        if (showLivePush) {
            // The hint is created at most once while it exists.
            if (v_startLiveHint != null) return;
            if (vs_startLiveHint.getParent() != null)
                vs_startLiveHint.inflate();
            v_startLiveHint = findViewById(com.valdavex.onlinelib.R.id.v_startLiveHint);
            // Widths are known only after layout, so positioning waits for the first global layout
            // and then removes the listener.
            v_startLiveHint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    v_startLiveHint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // w is the distance from the button's centre to the screen's right edge; e.g.
                    // screen 1080, button x 900 and width 60 gives 150, and a hint 200 wide gets
                    // right padding 50, centring it over the button.
                    int w = ScreenUtil.getScreenWidth(mContext) - (int) (iv_controlLivePush.getX() + (iv_controlLivePush.getWidth() / 2));
                    v_startLiveHint.setPadding(0, 0, w - v_startLiveHint.getWidth() / 2, 0);
                    // Bounces the hint 16 pixels upward over 600 ms, repeating without end until
                    // cancelled.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -16);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.setDuration(600);
                    animation.setRepeatCount(Animation.INFINITE);
                    v_startLiveHint.startAnimation(animation);
                }
            });
        } else if (v_startLiveHint != null) {
            AnimationUtil.cancelAnimation(v_startLiveHint);
            viewGroup_online.removeView(v_startLiveHint);
        }
    }

    @Override
    public void exitRoom() {
        super.exitRoom();
        // Leaving the room also stops any running push.
        if (isLivePushing()) toggleLivePushState();
    }

    @Override
    protected void doDestroy() {
        super.doDestroy();
        // Unregisters observers, disposes the retry timer and stops the hint and spinner before
        // the video views are destroyed.
        registerObservers(false);
        DisposableManager.dispose(reSet);
        pushLiveAnimation(false);
        setLivePushLoading(false);
        if (cameraContainer != null) cameraContainer.destroy();
        if (mTRTCManager != null) mTRTCManager.destroyRTC();
        if (live_playView != null) live_playView.destroy();
    }

    @Override
    public void videoAnimation(boolean open) {
        // Shows or hides the teacher window, then moves the student window only if it still sits
        // at the right edge.
        rl_live_video.setVisibility(open ? View.VISIBLE : View.GONE);
        cameraContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_liveStudentVideo.getLayoutParams();
        if (layoutParams.leftMargin < rl_videoGroup.getWidth() - layoutParams.width) return;
        int videoHeight = (int) getResources().getDimension(com.valdavex.onlinelib.R.dimen.doodle_video_h);
        boolean change = false;
        if (open) {
            // Opening pushes the student window below the teacher video's height; closing moves it
            // back to the top only if it was within that band.
            if (layoutParams.topMargin < videoHeight) {
                layoutParams.topMargin = videoHeight;
                change = true;
            }
        } else if (layoutParams.topMargin <= videoHeight) {
            layoutParams.topMargin = 0;
            change = true;
        }
        if (change) rl_liveStudentVideo.setLayoutParams(layoutParams);
    }

    public void livePushing(boolean livePushing) {
        // A start request is ignored while the play view is hidden; a stop request always reaches
        // it.
        if (livePushing && (!isUseLivePlayVideo())) return;
        if (live_playView != null) live_playView.controlLiveVideo(livePushing);
    }

    /**
     * 互动之间的观察者
     */
    public void registerObservers(boolean register) {
        // The flag decides whether the shared observer is added or removed.
        IMReceive.getInstance().registerOnlineSpeakObserver(onlineSpeakObserver, register);
    }

    IMReceive.OnlineSpeakObserver onlineSpeakObserver = new IMReceive.OnlineSpeakObserver() {
        @Override
        public void onSpeakRequestHand(String nickname, String avatar) {

        }

        @Override
        public void onSpeakResponseState(boolean responsed) {
            // The response flag is passed straight on to controlEnterExitRoom.
            controlEnterExitRoom(responsed);
        }
    };


    private void controlEnterExitRoom(boolean isStop) {
        // The same flag goes to both the play view and the manager.
        if (live_playView != null) live_playView.playAnchorVideoByTalking(isStop);
        if (mTRTCManager != null) mTRTCManager.controlEnterExitRoom(isStop);
    }


    @Override
    public void onRTCPublish() {
        // While pushing, publishing ends the loading spinner and unpublishing starts it again.
        if (isLivePushing())
            setLivePushLoading(false);
    }

    @Override
    public void onRTCUnPublish() {
        if (isLivePushing())
            setLivePushLoading(true);
    }

    @Override
    public void onRTCMustStop() {
        // 流已经取消
        if (isLivePushing())
            toggleLivePushState();
    }

    @Override
    public void onRTCStatisticsUpdated(int upBytes, int downBytes) {
        // Each value is divided by 8.0 and printed with two decimals; e.g. upBytes 800 shows
        // 100.00.
        tv_rtcStatistics.setText(String.format("↑%.2f ↑%.2f", upBytes / 8.0, downBytes / 8.0));
    }

    private void setLivePushLoading(boolean isLoading) {
        // Loading shows a spinning loading drawable; otherwise the pause drawable is restored and
        // the spin cancelled.
        if (isLoading) {
            iv_controlLivePush.setSelectDrawable(ContextCompat.getDrawable(mContext, R.drawable.live_loading));
            iv_controlLivePush.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.loading_animation));
        } else {
            iv_controlLivePush.setSelectDrawable(ContextCompat.getDrawable(mContext, R.drawable.live_pause));
            AnimationUtil.cancelAnimation(iv_controlLivePush);
        }
    }

}
