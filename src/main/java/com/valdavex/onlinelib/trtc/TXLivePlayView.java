/*
 * Custom layout that plays a live stream with TXLivePlayer and swaps to a separate anchor video
 * view during talking. controlLiveVideo is the main entry point: on the first start it creates the
 * player, which reads the pull URL and starts RTMP, FLV or HLS playback, and later it pauses or
 * resumes that player. Player events drive a loading overlay, and some events tear the player down
 * and rebuild it. The line picker saves a new play mode and then rebuilds or discards the player.
 * destroy releases the player and both video views.
 */
package com.valdavex.onlinelib.trtc;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ThreadUtils;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.utils.TCUrlUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TXLivePlayView extends RelativeLayout implements ITXLivePlayListener {

    private static final String TAG = "TXLivePlayView";

    // play states handled by updatePlayState
    private static final int STATE_PLAYING = 1;
    private static final int STATE_LOADING = 3;
    private static final int STATE_RETRY = 4;

    /**
     * Null until playback first starts and again after destroyPlay. Every use outside
     * initTXLiveView checks it for null.
     */
    TXLivePlayer mLivePlayer;
    /**
     * Records whether playback was last requested, so controlLiveVideo ignores a repeat of the
     * same request.
     */
    private boolean mIsPushing = false;
    ViewGroup live_videoViewGroup;
    TXCloudVideoView mLiveView;
    ViewGroup anchor_videoViewGroup;
    TXCloudVideoView anchorTalkVideoView;
    View loadingView;
    View livePauseView;
    TextView tv_loadingPoint;
    TextView tv_playLiveMode;
    /**
     * When false, the line-mode label stays hidden whatever the visibility of the live video
     * group.
     */
    private boolean isFullScreenMode = true;
    public TXLivePlayView(Context context) {
        this(context, null);
    }

    public TXLivePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TXLivePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this layout as the root, inflate returns this view, so the lookups below search its
        // children.
        setBackground(ContextCompat.getDrawable(context, R.color.black));
        View view = inflate(context, R.layout.layout_qn_teacher_video, this);
        live_videoViewGroup = view.findViewById(R.id.live_videoViewGroup);
        mLiveView = view.findViewById(R.id.live_videoView);
        anchor_videoViewGroup = view.findViewById(R.id.anchor_videoViewGroup);
        anchorTalkVideoView = view.findViewById(R.id.anchor_talkVideoView);
        loadingView = view.findViewById(R.id.loadingView);
        livePauseView = view.findViewById(R.id.livePauseView);
        tv_loadingPoint = view.findViewById(R.id.tv_loadingPoint);

        tv_playLiveMode = view.findViewById(R.id.tv_playLiveMode);
        // No player is created here. Playback begins only when controlLiveVideo(true) passes its
        // checks.
        showLiveMode();
        initListener();

    }

    private void showLiveMode() {
        tv_playLiveMode.setText(OnlineLocalInfo.getLivePlayMode() + "线路");
    }

    private void initListener() {
        tv_playLiveMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlineDialogUtils.INSTANCE.playModePopup(getContext(), v, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String mode) {
                        // Picking the current mode does nothing. Otherwise the mode is saved
                        // first. A playing player is then rebuilt at once, while a paused one is
                        // only destroyed, so the next controlLiveVideo(true) creates a fresh
                        // player because mLivePlayer is null.
                        if (!OnlineLocalInfo.getLivePlayMode().equals(mode)) {
                            OnlineLocalInfo.saveLivePlayMode(mode);
                            showLiveMode();
                            if (mLivePlayer != null) {
                                if (mLivePlayer.isPlaying()) {
                                    rePlay();
                                } else {
                                    destroyPlay();
                                }
                            }
                        }
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Posted with a delay while loading, so the extra hint shows only if loading lasts 7 seconds.
     * setLoadingState(false) cancels it.
     */
    private Runnable loadingPointRunnable = new Runnable() {
        @Override
        public void run() {
            tv_loadingPoint.setVisibility(VISIBLE);
        }
    };


    private void initTXLiveView(Context context) {
        mLivePlayer = new TXLivePlayer(context);

        TXLivePlayConfig config = new TXLivePlayConfig();
        // Lets the player itself retry the connection up to 30 times before any event reaches this
        // view.
        config.setConnectRetryCount(30);
        mLivePlayer.setConfig(config);

        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        mLivePlayer.setRenderMode(prefs.renderMode);
        mLivePlayer.setPlayerView(mLiveView);
        mLivePlayer.setPlayListener(this);
        mLivePlayer.enableHardwareDecode(prefs.enableHWAcceleration);
        // The pull URL is read from the shared online session info on every build, so a rebuild
        // picks up a changed URL.
        String playUrl = OnlineManager.getInstance().getOnlineInfo().getPullPlayUrl();
        L.e(TAG, "play-url:" + playUrl);
        int playType;

        try {
            // The URL's form picks the play type. A URL that matches none of the three checks
            // starts nothing, and the player stays created but idle.
            if (TCUrlUtil.isRTMPPlay(playUrl)) {
                playType = TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
                mLivePlayer.startPlay(playUrl, playType);
            } else if (TCUrlUtil.isFLVPlay(playUrl)) {
                playType = TXLivePlayer.PLAY_TYPE_LIVE_FLV;
                mLivePlayer.startPlay(playUrl, playType);
            } else if (TCUrlUtil.isHLSPlay(playUrl)) {
                playType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
                mLivePlayer.startPlay(playUrl, playType);
            }
        } catch (Exception e) {
            L.e(TAG, "播放失败：" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void rePlay() {
        // Tearing down first detaches the listener and stops the old stream, and only then does a
        // new player read the current URL.
        destroyPlay();
        initTXLiveView(getContext());
    }


    public void pause() {

    }

    public void muteAudioTXPlayer(boolean mute) {
        if (mLivePlayer != null) {
            mLivePlayer.setMute(mute);
        }
    }

    public void resume() {
        // Resumes only when playback was last requested through controlLiveVideo.
        if (mLivePlayer != null && mIsPushing) {
            mLivePlayer.resume();
        }
    }

    private void destroyPlay() {
        if (mLivePlayer != null) {
            mLivePlayer.pause();
            // The listener is removed before stopPlay, so the player being discarded sends no more
            // events to onPlayEvent.
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
            // Only the live view is released here. The anchor view is released only by destroy.
            destroyPlayView(mLiveView);
            mLivePlayer = null;
        }
    }

    private void destroyPlayView(TXCloudVideoView view) {
        if (view != null) {
            view.removeVideoView();
            view.onDestroy();
        }
    }

    public void destroy() {
        destroyPlay();
        destroyPlayView(anchorTalkVideoView);
        setLoadingState(false);
    }


    public void controlLiveVideo(boolean playIt) {
        // A request that matches the current state returns early and leaves the player and the
        // overlay untouched.
        if (mIsPushing == playIt) {
            return;
        }
        // Outside the web channel, a start is refused unless the initial sync reports live
        // pushing. A stop is never blocked.
        if (!OnlineManager.getInstance().getOnlineInfo().isWebChannel()) {
            if (playIt && !IMSend.getInstance().getInitialSync().isLivePushing()) {
                return;
            }
        }

        // Set only after the checks pass, so a refused start leaves mIsPushing false and can be
        // tried again.
        mIsPushing = playIt;
        if (playIt) {
            L.e("playStart");
            // The first start builds the player; later starts resume the paused one.
            if (mLivePlayer == null) {
                initTXLiveView(getContext());
            } else {
                mLivePlayer.resume();
            }
        } else {
            L.e("playStop");
            if (mLivePlayer != null) {
                mLivePlayer.pause();
            }
        }
        livePauseView.setVisibility(playIt ? GONE : VISIBLE);
        setLoadingState(false);

    }

    private void setLoadingState(boolean loading) {
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (loading) {
            // Example: loading starts at t=0. If a playing event arrives at t=3s, the runnable is
            // removed and the hint never shows. Otherwise the hint shows at t=7s.
            ThreadUtils.runOnUiThreadDelayed(loadingPointRunnable, 7000);
        } else {
            ThreadUtils.getMainHandler().removeCallbacks(loadingPointRunnable);
            tv_loadingPoint.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Events with code 2005 are not passed to L.d. Every other event is passed with its
        // EVT_MSG text.
        if (event != 2005) {
            L.d(TAG, "TXLivePlayer onPlayEvent event: " + event + ", " + param.getString("EVT_MSG"));
        }

        // 监听加载状态
        if (event == 2004) {
            // Each listed code maps to one play state. Any other code leaves the overlay and the
            // player as they are.
            updatePlayState(STATE_PLAYING);
        } else if (event == 2103 || event == 2007) {
            updatePlayState(STATE_LOADING);
        } else if (event == 2006 || event == -2301) {
            // These codes lead to rePlay, which builds a new player against the current URL.
            updatePlayState(STATE_RETRY);
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }


    private void updatePlayState(int playState) {
        switch (playState) {
            case STATE_PLAYING:
                setLoadingState(false);
                break;
            case STATE_LOADING:
                setLoadingState(true);
                break;
            case STATE_RETRY:
                // Rebuilding removes this listener from the old player first, so the old player
                // sends no further events here.
                rePlay();
                break;
        }
    }

    public boolean isPlayTalkingMode() {
        // Talking mode is read from the visibility of the anchor group, which
        // playAnchorVideoByTalking sets.
        return anchor_videoViewGroup.getVisibility() == VISIBLE;
    }


    private void setLivePlayerVisibility(int visibility) {
        live_videoViewGroup.setVisibility(visibility);
        // In windowed mode the line label stays hidden even while the video shows.
        if (isFullScreenMode()) {
            setPlayLiveModeVisibility(visibility);
        }
    }

    private void setPlayLiveModeVisibility(int visibility) {
        tv_playLiveMode.setVisibility(visibility);
    }

    public void playAnchorVideoByTalking(boolean startTalking) {
        // Steps in order: loading is cleared, audio is muted while talking, live playback is
        // stopped or started, and then the two video groups swap, so only one of them shows.
        setLoadingState(false);
        muteAudioTXPlayer(startTalking);
        // Ending talk calls controlLiveVideo(true), which the live-pushing check can refuse. The
        // live group is made visible either way.
        controlLiveVideo(!startTalking);
        setLivePlayerVisibility(startTalking ? GONE : VISIBLE);
        anchor_videoViewGroup.setVisibility(startTalking ? VISIBLE : GONE);
    }

    public TXCloudVideoView getAnchorTalkVideoView() {
        return anchorTalkVideoView;
    }

    public boolean isFullScreenMode() {
        return isFullScreenMode;
    }

    public void setFullScreenMode(boolean fullScreenMode) {
        isFullScreenMode = fullScreenMode;
        if (isFullScreenMode) {
            // Entering full screen shows the label only if the live video group is visible, which
            // matches what setLivePlayerVisibility does.
            setPlayLiveModeVisibility(live_videoViewGroup.getVisibility());
        } else {
            setPlayLiveModeVisibility(GONE);
        }
    }
}
