/*
 * Extends SuperPlayerView to play a lesson video, offer a jump back to the last watched point, and
 * limit how far the user can drag the seek bar. playVideo resets the per-video state, encodes the
 * URL and starts playback. setVideoBean supplies a watch record that updateVideoProgress reads
 * only on the first tick with a positive duration. That tick raises the drag limit to the server's
 * watched value, decides whether dragging is limited, and may slide in a prompt that hides itself
 * after three seconds. Later ticks extend the limit, or lift it at two thirds of the duration,
 * while seekToByTouch refuses drags past the limit.
 */
package com.valdavex.orange.function.details.lesson.video_player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.valdavex.orange.R;
import com.valdavex.orange.model.response.LessonChildVideoResponse;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 视频播放器
 */
public class TXVideoPlayer extends SuperPlayerView {
    /**
     * Pending auto-hide timer for the prompt; hidePointTime disposes it so an old timer does not
     * linger.
     */
    private Disposable timeSubscribe = null;
    //指示点视图宽度，显示动画使用
    int pointViewW = 0;
    //达到观看最大处前一直可以拖动
    long WATCHING_TOUCH_MAX_S = 15 * 60;
    /**
     * Set from the record on the first tick and cleared once playback reaches two thirds; while
     * true, drags past the limit are refused.
     */
    boolean needTouchJudge = false;
    //开始播放后到当前播放进度最大的地方
    long currentPositionWhenPlayingMax = 0;
    /**
     * Consumed and set to null by the first usable progress tick, so each record is applied once.
     */
    LessonChildVideoResponse videoBean = null;

    public TXVideoPlayer(Context context) {
        super(context);
        // Every constructor runs initVideoPlayer after super, so each new player rewrites the
        // shared global config.
        initVideoPlayer();
    }

    public TXVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoPlayer();
    }

    public TXVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoPlayer();
    }

    /**
     * Writes to the instance returned by SuperPlayerGlobalConfig.getInstance, so the settings
     * reach every player that reads that config.
     */
    private void initVideoPlayer() {
        //获取配置对象
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        //设置播放器缓存个数
        prefs.maxCacheItem = 5;
        //开启硬件加速
        prefs.enableHWAcceleration = true;
        //设置渲染模式
        prefs.renderMode = 1;
        //设置悬浮窗位置（屏幕右下角）与大小
        double screenW = ScreenUtil.getScreenRealSizeW();
        int w = (int) (screenW / 1.4d);
        // Integer division happens before the multiply: for a 1080 screen width, w = 771 and h =
        // 771 / 16 * 9 = 48 * 9 = 432.
        int h = w / 16 * 9;
        prefs.floatViewRect = new SuperPlayerGlobalConfig.TXRect(ScreenUtil.getScreenRealSizeW() - w, ScreenUtil.getScreenRealSizeH() - h, w, h);
    }


    /*视频播放*/
    public void playVideo(String title,String url) {
        // Clears the prompt, the timer, the limit and the maximum position, so state from the
        // previous video does not carry over.
        resetTime();
        L.e("播放地址-转码前："+url);
        // Slash, colon, question mark, ampersand, equals and percent stay literal so the scheme,
        // path, query separators and existing escapes survive; a space, for example, becomes %20.
        String encodeUrl = Uri.encode(url, "/:?&=%");
        L.e("播放地址-转码后："+encodeUrl);
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = title;
        model.url = encodeUrl;
        playWithModel(model);
    }

    public void resume() {
        if (getPlayState() == 1) {
            onResume();
        }
    }

    public void pause() {
        //悬浮窗模式下不暂停
        if (getPlayMode() != 3) {
            onPause();
        }
    }


    //停止播放并释放资源
    public void destroy() {
        // The prompt and its timer are cleared first, and the callback is detached before the
        // player is released and reset.
        hidePointTime();
        setPlayerViewCallback(null);
        release();
        resetPlayer();
    }

    public boolean backPress() {
        int playMode = getPlayMode();
        //全屏或悬浮窗模式下交由控制回调处理返回
        if (playMode == 2 || playMode == 3) {
            // Returning true means the controller callback handles the back press; false leaves it
            // to the caller.
            mControllerCallback.onBackPressed(getPlayMode());
            return true;
        }
        return false;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // The jump goes through seekTo, which bypasses the drag limit check.
        tv_pointTimeJump.setOnClickListener((View v) -> {
            seekTo(jumpLastSecond);
            hidePointTime();
        });

    }

    /*显示已观看到时间*/
    private void showPointTime(String pointTimeStr) {
        tv_pointTime.setText("已观看到" + pointTimeStr + "，是否");
        pointGroupView.setVisibility(VISIBLE);
        // The width is unknown until the newly visible group is laid out, so the first call waits
        // one layout pass, caches the width and removes its listener.
        if (pointViewW == 0) {
            pointGroupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    pointGroupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    pointViewW = pointGroupView.getWidth();
                    beginPointAnimation();
                }
            });
        } else {
            beginPointAnimation();
        }
    }

    private void beginPointAnimation() {
        // Slides the prompt in from one full width to the left over 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pointGroupView, "translationX", -pointViewW, 0);
        animator.setDuration(200).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The hide timer starts only when the slide-in ends, so the prompt stays fully
                // visible for three seconds.
                timeSubscribe = Observable.timer(3, TimeUnit.SECONDS)
                        .compose(RxJavaUtils.applySchedulers())
                        .subscribe((Long aLong) -> {
                            hidePointTime();
                        });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Target of the jump button; it holds the record's watched value when a prompt was shown, and
     * 0 after resetTime.
     */
    long jumpLastSecond = 0;


    private void hidePointTime() {
        DisposableManager.dispose(timeSubscribe);
        // pointGroupView is checked because hidePointTime also runs from playVideo and destroy.
        if (pointGroupView != null) {
            pointGroupView.setVisibility(GONE);
        }
    }

    private void resetTime() {
        hidePointTime();
        WATCHING_TOUCH_MAX_S = 15 * 60;
        needTouchJudge = false;
        jumpLastSecond = 0;
        currentPositionWhenPlayingMax = 0;
    }

    public void setVideoBean(LessonChildVideoResponse lessonVideo) {
        this.videoBean = lessonVideo;
    }

    @Override
    protected void updateVideoProgress(long currentPosition, long duration) {
        super.updateVideoProgress(currentPosition, duration);
        // A tick without a positive duration is skipped and leaves videoBean pending, because the
        // 95% and two-thirds checks need the duration.
        if (duration <= 0) return;
        if (videoBean != null) {
            long watchedTimeBySecond = videoBean.getRecordResponse().getWatchedTimeBySecond();
            if (watchedTimeBySecond > WATCHING_TOUCH_MAX_S)
                WATCHING_TOUCH_MAX_S = watchedTimeBySecond;//以服务器上记录为准
            needTouchJudge = videoBean.getRecordResponse().isNeedTouchJudge(duration);
            // With duration 600 and watched 300, 300 < 570, so the prompt appears; with watched
            // 580 it does not, and jumpLastSecond stays 0.
            if (watchedTimeBySecond > 0 && watchedTimeBySecond < (duration * 0.95)) {
                jumpLastSecond = watchedTimeBySecond;
                showPointTime(TCTimeUtil.formattedTime(watchedTimeBySecond));
            }
            L.e("需要限制进度拖动：" + needTouchJudge);
            // Nulling the bean makes this block run once for each setVideoBean call.
            this.videoBean = null;
        }
        //记录播放进度最大值
        if (currentPosition > currentPositionWhenPlayingMax) {
            currentPositionWhenPlayingMax = currentPosition;
        }
        if (needTouchJudge) {
            // duration / 3 truncates first: for duration 100 the threshold is 2 * 33 = 66.
            if (currentPosition >= 2 * (duration / 3)) {
                //已播放 超过 整体长度的2/3
                L.e("观看超过2/3");
                needTouchJudge = false;//可以拖动
            } else {
                //未超过时按播放进度扩大可拖动范围
                if (currentPosition > WATCHING_TOUCH_MAX_S)
                    WATCHING_TOUCH_MAX_S = currentPosition;
            }
        }
    }

    @Override
    protected void seekToByTouch(int value) {
        // When the drag is blocked, checkSeekBarTouchMax has already moved playback to the limit,
        // so the superclass seek is skipped.
        if (checkSeekBarTouchMax(value)) return;
        super.seekToByTouch(value);
    }

    private void seekTo(long position) {
        // Calls the superclass directly, skipping this class's limit check; the long value is
        // narrowed to int.
        super.seekToByTouch((int) position);
    }

    protected boolean checkSeekBarTouchMax(int value) {
        if (needTouchJudge && (value > WATCHING_TOUCH_MAX_S)) {
            ToastUtil.show(R.string.toast_touch_video_max_point);
            // With a limit of 900 and a drag to 1200, a toast is shown and playback moves to 900.
            seekTo(WATCHING_TOUCH_MAX_S);
            return true;
        }
        return false;
    }

    public long getVideoWatchedMSByNow() {
        // Returns the furthest position reached since the last playVideo; seeking backwards does
        // not lower it.
        return currentPositionWhenPlayingMax;
    }
}
