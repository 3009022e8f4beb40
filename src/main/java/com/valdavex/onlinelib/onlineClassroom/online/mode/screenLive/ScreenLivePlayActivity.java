/*
 * Shows a student's view of a live class: it plays the anchor's stream and lets the student "go on
 * the mic", which joins a real-time room and, where the class supports it, opens whiteboard tools
 * and a whiteboard fragment. Push-state changes reach livePushing from EventBus events and from
 * group custom data fetched after the network connects. Speak replies from IMReceive go through
 * onlineSpeakObserver to controlEnterExitRoom and viewEnterOrExit. Those two share mRTCManager,
 * which is created lazily, plus mWhiteBoardFragment and two flags. The fragment is only added
 * while the activity is in front, and onResume replays the request if it came while paused.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.screenLive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.caimuhao.rxpicker.RxPicker;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.FragmentManagerUtils;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.im.IMManager;
import com.valdavex.im.entity.IMGroupInfo;
import com.valdavex.im.listener.IMRequestCallback;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.custom_view.AudioLevelView;
import com.valdavex.onlinelib.custom_view.PutUpView;
import com.valdavex.onlinelib.entity.eventbus.LivePushEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.OnlineActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.IMInitialSync;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.SocketService;
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.AudioLevelListener;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.WhiteBoardFragment;
import com.valdavex.onlinelib.trtc.TRTCManager;
import com.valdavex.onlinelib.trtc.TXLivePlayView;
import com.valdavex.onlinelib.utils.OnlinePermissionHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenLivePlayActivity extends OnlineActivity implements AudioLevelListener {
    @BindView(R2.id.iv_paint)
    SelectorImageView iv_paint;

    @BindView(R2.id.iv_photo)
    ImageView iv_photo;

    @BindView(R2.id.iv_movePhoto)
    SelectorImageView iv_movePhoto;

    @BindView(R2.id.iv_putUp)
    PutUpView iv_putUp;

    @BindView(R2.id.iv_audio)
    AudioLevelView iv_audio;

    public TRTCManager mRTCManager;
    protected WhiteBoardFragment mWhiteBoardFragment;

    @BindView(R2.id.live_playView)
    protected TXLivePlayView live_playView;
    /**
     * Set while the student is on the mic with whiteboard support; onResume calls
     * viewEnterOrExit(true) when it is set, so a grant that arrives while paused still adds the
     * fragment later.
     */
    private boolean mOpenWhiteBoardFragment = false;
    /**
     * True between onResume and onPause; viewEnterOrExit only runs fragment transactions while
     * this holds.
     */
    private boolean mIsFront = false;


    @Override
    public void onEventMainThread(OnlineEvent event) {
        super.onEventMainThread(event);
        if (event.getMode() == 7) {// 开启上麦控制
            iv_putUp.setPutUpControl(true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivePushEvent event) {
        // Forwards only the pushing flag; livePushing ignores it outside the live-student channel.
        livePushing(event.isPushing());
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_screen_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);
        // Connects the socket with the channel flag before registering the speak observer below.
        SocketService.getInstance().connectSocket(OnlineManager.getInstance().getOnlineInfo().isLiveStudentExceptWebChannel());
        // Paired with registerObservers(false) in doDestroy.
        registerObservers(true);
        // After the activity is recreated, reopens the picker if RxPicker still reports a pick
        // under this class name key, so its result is still delivered.
        if (savedInstanceState != null && RxPicker.isUsing(getClass().getName())) {
            usePicker();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Applies the state of a freshly built event so the video control and the put-up button's
        // alpha are set before any real push event arrives.
        onEventMainThread(new LivePushEvent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Taking the put-up action while speaking leaves the speaking state: the tools are hidden,
        // the flag is cleared and the room is exited. The lambda must return a value, so it
        // returns null.
        iv_putUp.setPutUpChangedListener(isApply -> {
            if (OnlineManager.getInstance().isSpeaking()) {
                viewEnterOrExit(false);
                OnlineManager.getInstance().setSpeaking(false);
                controlEnterExitRoom(false);
            }
            return null;
        });
    }

    /**
     * 设置推流点击事件
     */
    private void livePushing(boolean isLivePushing) {
        // Other channel types leave the video control and the put-up button untouched.
        if (OnlineManager.getInstance().getOnlineInfo().isLiveStudentExceptWebChannel()) {
            live_playView.controlLiveVideo(isLivePushing);
            iv_putUp.clickAlpha(isLivePushing);
        }
    }

    public void registerObservers(boolean register) {
        IMReceive.getInstance().registerOnlineSpeakObserver(onlineSpeakObserver, register);
    }

    /**
     * Registered in onCreate and unregistered in doDestroy; hand-raise notices are ignored here.
     */
    IMReceive.OnlineSpeakObserver onlineSpeakObserver = new IMReceive.OnlineSpeakObserver() {

        @Override
        public void onSpeakResponseState(boolean isOnline) {
            iv_putUp.updatePutUpState();

            // 打开直播流上报、TRTC
            if (isOnline) {
                // Both the granted and denied callbacks enter the room, so joining does not depend
                // on the audio permission result.
                OnlinePermissionHelper.requestAudio(
                        () -> controlEnterExitRoom(true),
                        () -> controlEnterExitRoom(true));
            } else {
                controlEnterExitRoom(false);
            }

            // Runs at once, not after the permission callback, so the tools can appear before the
            // room is joined.
            viewEnterOrExit(isOnline);
        }

        @Override
        public void onSpeakRequestHand(String userId, String nickName) {

        }

    };

    private void controlEnterExitRoom(boolean isOnline) {
        // The subclass hook decides this. When it is false, going online only mutes the RTMP
        // audio, and going offline restores playback through playAnchorVideoByTalking(false).
        boolean canPlayTalkingVideo = canPlayTalkingVideo();
        if (canPlayTalkingVideo) {// 如果要播放视频，开启视频
            live_playView.playAnchorVideoByTalking(isOnline);
        } else {
            if (isOnline) {// 上麦了
                live_playView.muteAudioTXPlayer(isOnline);// 如果播放rtmp的同时开启视频通话；需要静音rtmp的音频流
            } else {// 下麦了
                live_playView.playAnchorVideoByTalking(isOnline);
            }
        }

        // Created on the first call, even one that goes offline, and reused afterwards. Audio
        // levels come back to onAudioLevel.
        if (mRTCManager == null) {
            mRTCManager = new TRTCManager(
                    live_playView.getAnchorTalkVideoView(),
                    null);
            mRTCManager.setAudioLevelListener(this);
        }

        iv_audio.muteAudio(!isOnline);
        mRTCManager.controlEnterExitRoom(isOnline);
    }

    private void viewEnterOrExit(boolean isOnline) {
        // Web-channel classes skip every view and fragment change.
        if(OnlineManager.getInstance().getOnlineInfo().isWebChannel()){
            return;
        }
        L.e("mWhiteBoardFragment"+ (mWhiteBoardFragment == null) + "" + isOnline);
        boolean supportWhiteMode = OnlineManager.getInstance().getOnlineInfo().supportWhiteModeByLive();
        // Tools are shown only with whiteboard support. When leaving, they are also hidden if the
        // paint button is visible, so tools shown earlier still get removed. Going online clicks
        // paint, which selects the drawing tool.
        if(supportWhiteMode || (!isOnline && iv_paint.getVisibility() == View.VISIBLE)){
            iv_paint.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            iv_photo.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            iv_movePhoto.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            if (isOnline) {
                iv_paint.performClick();
            }
        }
        if(isOnline){
            // With no whiteboard support the flag stays clear, so onResume will not retry.
            if(!supportWhiteMode){
                return;
            }
            mOpenWhiteBoardFragment = true;
            if (mIsFront) {
                // Does nothing if a fragment is already held; otherwise it reuses one the fragment
                // manager still has, such as after recreation, before adding a new one.
                if(mWhiteBoardFragment != null){
                    return;
                }
                mWhiteBoardFragment = FragmentManagerUtils.getFragment(getSupportFragmentManager(), WhiteBoardFragment.class);
                if(mWhiteBoardFragment == null){
                    mWhiteBoardFragment = new WhiteBoardFragment();
                    FragmentUtils.add(getSupportFragmentManager(), mWhiteBoardFragment, R.id.fl_onlineWhiteBoardFragment);
                }
            }
        }else{
            mOpenWhiteBoardFragment = false;
            if(mWhiteBoardFragment != null){
                // Closes any activities stacked above this one before the fragment is removed.
                ActivityUtils.finishToActivity(ScreenLivePlayActivity.this, false);
                FragmentUtils.remove(mWhiteBoardFragment);
                mWhiteBoardFragment = null;
            }
        }
    }


    @OnClick(R2.id.iv_back_live)
    public void close(View view) {
        mPresenter.goBack();
    }

    @Override
    protected void netConnectSuccess() {
        super.netConnectSuccess();
        // On success with non-empty custom data, the parsed sync state is stored in IMSend and
        // then read back to set the push state. A failure or empty data changes nothing.
        IMManager.INSTANCE.getGroupManager().getGroupInfo(OnlineManager.getInstance().getGroupId(),
                new IMRequestCallback<IMGroupInfo>() {
                    @Override
                    public void onResult(boolean isSuccess, int code, IMGroupInfo param, Throwable throwable) {
                        if (isSuccess) {
                            String customData = param.getCustomData();
                            if(!Check.isEmpty(customData)){
                                IMInitialSync initialSync = IMInitialSync.parse(customData);
                                IMSend.getInstance().setInitialSync(initialSync);
                                livePushing(IMSend.getInstance().getInitialSync().isLivePushing());
                                roomInfoRefreshed();
                            }
                        }
                    }
                });
    }

    /**
     * Hook for subclasses, called after the room sync state is refreshed.
     */
    protected void roomInfoRefreshed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsFront = true;
        if (live_playView != null) {
            live_playView.resume();
        }
        if (mOpenWhiteBoardFragment) {
            viewEnterOrExit(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsFront = false;
        if (live_playView != null) {
            live_playView.pause();
        }
    }

    @Override
    protected void doDestroy() {
        super.doDestroy();
        // Stops speak callbacks before releasing the player and the RTC manager.
        registerObservers(false);
        if (live_playView != null) {
            live_playView.destroy();
        }
        if (mRTCManager != null) mRTCManager.destroyRTC();
    }

    /**
     * Subclasses return false to keep the RTMP video and only mute its audio while on the mic.
     */
    protected boolean canPlayTalkingVideo() {
        return true;
    }

    @Override
    public void onAudioLevel(int level) {
        iv_audio.setAudioLevel(level);
    }

    @OnClick({R2.id.iv_paint, R2.id.iv_photo, R2.id.iv_movePhoto})
    public void toolsClick(View view) {
        int id = view.getId();
        // Paint and move set a pencil type on the board only when the fragment exists, but they
        // always update the checked state.
        if (id == R.id.iv_paint) {
            if (mWhiteBoardFragment != null) {
                mWhiteBoardFragment.boardView.setPencilType(1);
            }
            setAlpha((SelectorImageView) view);
        } else if (id == R.id.iv_photo) {
            usePicker();
        } else if (id == R.id.iv_movePhoto) {
            if (mWhiteBoardFragment != null) {
                mWhiteBoardFragment.boardView.setPencilType(9);
            }
            setAlpha((SelectorImageView) view);
        }
    }


    private void usePicker() {
        // The camera is allowed in the picker. After any result the RTC camera capture is turned
        // on again, if a manager exists.
        RxPicker.of()
                .camera(true)
                .start(this, getClass().getName())
                .subscribe(images -> {
                    if (mRTCManager != null)
                        mRTCManager.openCameraCapture(true);

                    // Only the first picked image is used: the move tool is selected, then the
                    // image is uploaded through the whiteboard presenter.
                    if (!Check.isEmpty(images)) {
                        iv_movePhoto.performClick();
                        if (mWhiteBoardFragment != null) {
                            mWhiteBoardFragment.mPresenter.uploadFile(images.get(0).getPath());
                        }
                    }
                });
    }

    /**
     * Keeps exactly one of paint and move checked, like a radio group.
     */
    private void setAlpha(SelectorImageView imageView) {
        iv_paint.setChecked(false);
        iv_movePhoto.setChecked(false);
        imageView.setChecked(true);

    }
}
