/*
 * Stand-in for the SuperPlayer video module (Tencent's player demo module, not served on the
 * registry): the video player view. A video renderer can't run here, so it shows a black area and
 * plays nothing, but it keeps the video's clock: while playing, a Handler tick moves the position on
 * with the time that passes and reports it to updateVideoProgress(position, duration) every second,
 * in seconds; seekToByTouch moves the clock. The duration is unknown to a player that can't open
 * the video: it comes from the setting `orange.player.duration` (a system property, in seconds),
 * else it is 0 (unknown) and the clock runs without an end. The view shows the position and the
 * "watched up to" prompt (pointGroupView) that subclasses fill. In window mode a tap shows a control
 * bar (showWindow) and a second tap, or a few seconds, hides it (hideWindow); its full-screen button
 * fills the screen in landscape (onStartFullScreenPlay), its floating-window button goes to the
 * floating mode (onStartFloatWindowPlay; no window is drawn over other apps). The back key
 * (ControllerCallback.onBackPressed) brings either mode back to the window, with the bar shown.
 */
package com.tencent.liteav.demo.play;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.play.utils.TCTimeUtil;

public class SuperPlayerView extends RelativeLayout {
    private static final String DURATION_PROPERTY = "orange.player.duration";
    private static final long TICK_MS = 1000;
    /** How long the control bar stays after a tap. */
    private static final long CONTROLS_MS = 5000;

    /** The "watched up to ..., jump?" prompt: tv_pointTime and the jump button tv_pointTimeJump. */
    protected LinearLayout pointGroupView;
    protected TextView tv_pointTime;
    protected TextView tv_pointTimeJump;
    /** What the controls do; here only the back key, which leaves full screen or the floating window. */
    protected ControllerCallback mControllerCallback = new ControllerCallback() {
        @Override
        public void onBackPressed(int playMode) {
            if (playMode == SuperPlayerConst.PLAYMODE_FULLSCREEN || playMode == SuperPlayerConst.PLAYMODE_FLOAT) {
                mPlayMode = SuperPlayerConst.PLAYMODE_WINDOW;
                if (playMode == SuperPlayerConst.PLAYMODE_FULLSCREEN) {
                    fullScreen(false);
                    if (mPlayerViewCallback != null) {
                        mPlayerViewCallback.onStopFullScreenPlay();
                    }
                }
                showControls();
            }
        }
    };

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };
    private final Runnable mHideControls = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    private TextView mProgressView;
    /** The window mode's control bar: the full-screen and floating-window buttons. */
    private LinearLayout mControlsView;
    /** The height and requested orientation the view had before full screen. */
    private int mWindowHeight;
    private int mWindowOrientation;
    private OnSuperPlayerViewCallback mPlayerViewCallback;
    private int mPlayState = SuperPlayerConst.PLAYSTATE_PAUSE;
    private int mPlayMode = SuperPlayerConst.PLAYMODE_WINDOW;
    /** Seconds; 0 when unknown. */
    private long mDuration;
    /** The clock: the position (ms) it had at mRunningSince, an uptime, or -1 while stopped. */
    private long mPositionMs;
    private long mRunningSince = -1;

    public SuperPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        setBackgroundColor(Color.BLACK);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);

        mProgressView = new TextView(context);
        mProgressView.setTextColor(Color.WHITE);
        mProgressView.setPadding(padding, padding, padding, padding);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.addRule(ALIGN_PARENT_BOTTOM);
        progressParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mProgressView, progressParams);

        pointGroupView = new LinearLayout(context);
        pointGroupView.setOrientation(LinearLayout.HORIZONTAL);
        pointGroupView.setGravity(Gravity.CENTER_VERTICAL);
        pointGroupView.setBackgroundColor(0xB3000000);
        pointGroupView.setPadding(padding, padding, padding, padding);
        pointGroupView.setVisibility(GONE);
        tv_pointTime = new TextView(context);
        tv_pointTime.setTextColor(Color.WHITE);
        pointGroupView.addView(tv_pointTime);
        tv_pointTimeJump = new TextView(context);
        tv_pointTimeJump.setTextColor(0xFFFF8A00);
        tv_pointTimeJump.setText(R.string.superplayer_jump);
        tv_pointTimeJump.setPadding(padding, 0, 0, 0);
        pointGroupView.addView(tv_pointTimeJump);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(ALIGN_PARENT_LEFT);
        pointParams.bottomMargin = 5 * padding;
        addView(pointGroupView, pointParams);

        mControlsView = new LinearLayout(context);
        mControlsView.setBackgroundColor(0xB3000000);
        mControlsView.setVisibility(GONE);
        mControlsView.addView(controlButton(context, R.string.superplayer_fullscreen, padding, (View v) -> {
            hideControls();
            mPlayMode = SuperPlayerConst.PLAYMODE_FULLSCREEN;
            fullScreen(true);
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onStartFullScreenPlay();
            }
        }));
        mControlsView.addView(controlButton(context, R.string.superplayer_float, padding, (View v) -> {
            hideControls();
            mPlayMode = SuperPlayerConst.PLAYMODE_FLOAT;
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onStartFloatWindowPlay();
            }
        }));
        LayoutParams controlsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        controlsParams.addRule(ALIGN_PARENT_TOP);
        controlsParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mControlsView, controlsParams);
        // a tap in window mode shows the bar, a second one hides it
        setOnClickListener((View v) -> {
            if (mPlayMode != SuperPlayerConst.PLAYMODE_WINDOW) {
                return;
            }
            if (mControlsView.getVisibility() == VISIBLE) {
                hideControls();
            } else {
                showControls();
            }
        });

        showProgress(0, 0);
    }

    private static TextView controlButton(Context context, int text, int padding, OnClickListener listener) {
        TextView button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /** Plays model from its start. */
    public void playWithModel(SuperPlayerModel model) {
        stopClock();
        mDuration = Long.getLong(DURATION_PROPERTY, 0L);
        mPositionMs = 0;
        mPlayState = SuperPlayerConst.PLAYSTATE_PLAYING;
        startClock();
    }

    /** A SuperPlayerConst.PLAYSTATE_* value. */
    public int getPlayState() {
        return mPlayState;
    }

    /** A SuperPlayerConst.PLAYMODE_* value. */
    public int getPlayMode() {
        return mPlayMode;
    }

    /** The screen came back: a video that was playing goes on. */
    public void onResume() {
        if (mPlayState == SuperPlayerConst.PLAYSTATE_PLAYING) {
            startClock();
        }
    }

    /** The screen went away: the video holds still, and still counts as playing for onResume. */
    public void onPause() {
        stopClock();
    }

    /** Stops playing for good. */
    public void release() {
        stopClock();
        mPlayState = SuperPlayerConst.PLAYSTATE_PAUSE;
    }

    /** Back to the state before any video: window mode, nothing played. */
    public void resetPlayer() {
        stopClock();
        mPlayState = SuperPlayerConst.PLAYSTATE_PAUSE;
        mPlayMode = SuperPlayerConst.PLAYMODE_WINDOW;
        mDuration = 0;
        mPositionMs = 0;
        showProgress(0, 0);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    /** The position moved on: currentPosition and duration in seconds (duration 0 when unknown). */
    protected void updateVideoProgress(long currentPosition, long duration) {
        showProgress(currentPosition, duration);
    }

    /** Moves the clock to the second value (within the video, when its duration is known). */
    protected void seekToByTouch(int value) {
        long seconds = Math.max(0, value);
        if (mDuration > 0) {
            seconds = Math.min(seconds, mDuration);
        }
        mPositionMs = seconds * 1000;
        if (mRunningSince >= 0) {
            mRunningSince = SystemClock.uptimeMillis();
        }
        updateVideoProgress(seconds, mDuration);
    }

    private long positionMs() {
        long position = mPositionMs;
        if (mRunningSince >= 0) {
            position += SystemClock.uptimeMillis() - mRunningSince;
        }
        return mDuration > 0 ? Math.min(position, mDuration * 1000) : position;
    }

    private void startClock() {
        if (mRunningSince >= 0) {
            return;
        }
        mRunningSince = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private void stopClock() {
        mPositionMs = positionMs();
        mRunningSince = -1;
        mHandler.removeCallbacks(mTick);
    }

    private void tick() {
        long position = positionMs();
        if (mDuration > 0 && position >= mDuration * 1000) {
            // the end of the video
            stopClock();
            mPlayState = SuperPlayerConst.PLAYSTATE_PAUSE;
        } else {
            mHandler.postDelayed(mTick, TICK_MS);
        }
        updateVideoProgress(position / 1000, mDuration);
    }

    private void showControls() {
        mControlsView.setVisibility(VISIBLE);
        mHandler.removeCallbacks(mHideControls);
        mHandler.postDelayed(mHideControls, CONTROLS_MS);
        if (mPlayerViewCallback != null) {
            mPlayerViewCallback.showWindow();
        }
    }

    private void hideControls() {
        mHandler.removeCallbacks(mHideControls);
        if (mControlsView.getVisibility() != VISIBLE) {
            return;
        }
        mControlsView.setVisibility(GONE);
        if (mPlayerViewCallback != null) {
            mPlayerViewCallback.hideWindow();
        }
    }

    /** Fills the screen in landscape, or goes back to the window's height and orientation. */
    private void fullScreen(boolean full) {
        ViewGroup.LayoutParams params = getLayoutParams();
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (full) {
            mWindowHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (activity != null) {
                mWindowOrientation = activity.getRequestedOrientation();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            params.height = mWindowHeight;
            if (activity != null) {
                activity.setRequestedOrientation(mWindowOrientation);
            }
        }
        setLayoutParams(params);
    }

    private void showProgress(long position, long duration) {
        mProgressView.setText(TCTimeUtil.formattedTime(position) + " / " + TCTimeUtil.formattedTime(duration));
    }

    /** The player's controls. */
    public interface ControllerCallback {
        void onBackPressed(int playMode);
    }

    /** Told when the player changes mode or its buttons are tapped. */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onStartFloatWindowPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        /** The player's controls showed: the screen shows its bars with them. */
        void showWindow();

        /** The player's controls hid: the screen hides its bars with them. */
        void hideWindow();
    }
}
