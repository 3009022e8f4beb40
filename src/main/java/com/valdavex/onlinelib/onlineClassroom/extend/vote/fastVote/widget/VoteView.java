/*
 * Shows the current classroom vote in a floating panel. The panel holds a voting view, a
 * statistics view and a details view, runs a once-per-second countdown, and slides out of sight or
 * back when the toggle is tapped. The panel registers with EventBus when attached and unregisters
 * through destroy when detached; each VoteEvent type leads to insertVote, endVote,
 * deleteVoteCountDown, refreshAnswerNumber or showVote. showVote loads the vote from OnlineManager
 * and picks the child to show from the vote's state and the user's role. On its first pass it also
 * lets the panel lay out, stores the measured height on the vote and runs again at that fixed
 * height. When a vote ends, endVote turns from the voting view to the statistics view with a pair
 * of Rotate3D animations.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.caimuhao.rxpicker.ui.RxPickerActivity;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.customView.ClickImageView;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.custom_view.Rotate3D;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.eventbus.VoteEvent;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.answer.VoteAnswerActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoteView extends RelativeLayout {

    private static int[] optionColor = {R.color.C_B5C984, R.color.C_F8D390, R.color.C_FF8E99, R.color.C_8C9EFF, R.color.C_80DEEA};

    @BindView(R2.id.iv_vote_show_hide)
    ClickImageView iv_vote_show_hide;
    @BindView(R2.id.ll_above)
    View ll_above;
    @BindView(R2.id.rl_voteGroup)
    RelativeLayout rl_voteGroup;
    @BindView(R2.id.rl_vote)
    VoteTouchView rl_vote;
    @BindView(R2.id.tv_voteTime)
    TextView tv_voteTime;

    @BindView(R2.id.votingView)
    VotingView votingView;
    @BindView(R2.id.voteStatisticalView)
    VoteStatisticalView voteStatisticalView;
    @BindView(R2.id.voteDetailsView)
    VoteDetailsView voteDetailsView;

    /**
     * Flips only when a show/hide slide finishes; showHideAnimating blocks a second slide while
     * one is running.
     */
    private boolean voteViewIsHide = false;//投票View是否隐藏
    private boolean showHideAnimating = false;
    /**
     * These stay null until resetCenter first runs after a fixed height has been applied.
     */
    private Rotate3D top1Animation;
    private Rotate3D top2Animation;
    private Rotate3D bottom1Animation;
    private Rotate3D bottom2Animation;

    Disposable countdownSubscribe;
    private VoteBean vote;
    /**
     * The id of the vote the running countdown belongs to. releaseObservable clears it when it
     * stops a live countdown.
     */
    String voteId;
    /**
     * Remaining seconds of the countdown, copied from the vote and then decreased locally on each
     * tick.
     */
    int classTime;

    private boolean mIsTablet;  // 是否为平板设备，
    private boolean mScreenLiveMode; // 屏幕直播模式

    /**
     * All three child views receive the same bean, so whichever one is shown renders the same
     * vote.
     */
    private void setVote(VoteBean vote) {
        this.vote = vote;
        votingView.setVote(vote);
        voteStatisticalView.setVote(vote);
        voteDetailsView.setVote(vote);
    }

    private boolean isAnchor() {
        return OnlineManager.getInstance().getOnlineInfo().isAnchor();
    }

    public VoteView(Context context) {
        super(context);
        initView();
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        mScreenLiveMode = OnlineManager.getInstance().getOnlineInfo().isScreenLive();
        mIsTablet = ScreenUtil.isTabletDevice(getContext());
        inflate(getContext(), mIsTablet ? R.layout.online_vote_land : R.layout.online_vote_port, this);
        ButterKnife.bind(this);
        votingView.init(this);
        voteStatisticalView.init(this);
        voteDetailsView.init(this);

        // The bottom margin leaves room for the doodle toolbar, which differs in size between the
        // tablet and phone layouts.
        int bottomHeight = (int) getResources().getDimension(mIsTablet ? R.dimen.doodle_tools_land : R.dimen.doodle_tools_port);
        LayoutParams layoutParams = (LayoutParams) rl_voteGroup.getLayoutParams();
        layoutParams.bottomMargin = bottomHeight;
        rl_voteGroup.setLayoutParams(layoutParams);

        // Registering the toggle as a click child stops the drag container from taking taps aimed
        // at it.
        rl_vote.addClickChildView(iv_vote_show_hide);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard avoids registering twice when the view is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showVote(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    /**
     * 1: a vote was started, 2: the votes were loaded or the board page changed, 3: a vote ended,
     * 4: the PPT's votes were removed, 5: the current vote's answers changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VoteEvent event) {
        // Type 2 and any unknown type go to default and reload the vote.
        switch (event.getType()) {
            case 1:
                insertVote();
                break;
            case 3:
                // endVote reads vote without a null check, so it runs only when a vote is shown.
                if (vote != null) {
                    endVote();
                }
                break;
            case 4:
                deleteVoteCountDown();
                showVote(true);
                break;
            case 5:
                refreshAnswerNumber();
                break;
            default:
                showVote(true);
                break;
        }
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
        releaseObservable();
        votingView.destroy();
        voteStatisticalView.destroy();
        voteDetailsView.destroy();
    }

    private void releaseObservable() {
        // Returns early when no countdown is live, which leaves voteId as it was.
        if (DisposableManager.isDisposed(countdownSubscribe)) return;
        voteId = "";
        countdownSubscribe.dispose();
    }

    public void endCountDown() {
        releaseObservable();
        tv_voteTime.setVisibility(View.GONE);
    }

    /**
     * Restarts the countdown from the vote's time; with 65 seconds the text goes 01′05″ and then
     * 01′04″ one second later.
     */
    private void countdown() {
        releaseObservable();
        classTime = vote.getTime();
        // A vote whose time is already over shows "00′00″" and ends on the first tick.
        tv_voteTime.setText(getStringTime(Math.max(classTime, 0)));
        voteId = vote.getVoteId();
        // The first tick comes one second after subscribing; observeOn puts every tick on the main
        // thread, so the views can be updated directly.
        countdownSubscribe = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    classTime--;
                    tv_voteTime.setText(getStringTime(classTime));
                    if (classTime <= 0) {
                        if (isAnchor()) {
                            setVoteEnd(voteId);
                        } else {
                            VoteBean vote1 = OnlineManager.getInstance().getVote(voteId);
                            if (vote1 != null) vote1.setVoteEnd(1);
                            // showVote starts a new countdown only when none is running, so the
                            // shown vote may differ from the one being counted; only a matching
                            // vote is ended.
                            if (vote != null && vote.getVoteId().equals(voteId)) {
                                endVote();
                            }
                        }
                    }
                    L.e("投票倒计时:" + classTime);
                });
    }

    private String getStringTime(int cnt) {
        // Hours are dropped: 3725 seconds gives 3725 % 3600 = 125, which shows as 02′05″.
        return String.format(Locale.CHINA, "%02d′%02d″", cnt % 3600 / 60, cnt % 60);
    }

    //只有答案部分 学生 且屏播模式
    public boolean justVoteAnswer() {
        if (isLiveStudent()) {
            if (vote != null && vote.isAnswerSubmitted()) {
                rl_vote.setVisibility(View.GONE);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新投票已选人数、提交人数
     */
    public void refreshAnswerNumber() {
        if (justVoteAnswer()) return;
        if (vote == null) return;
        // Counts are updated only for the anchor or for an ended vote. An ended vote updates the
        // statistics view; a vote in progress updates the voting view.
        if (isAnchor() || vote.isVoteEnd()) {
            if (vote.isVoteEnd()) {
                voteStatisticalView.refreshAnswerNumber();
            } else {
                votingView.refreshAnswerNumber();
            }
        }
    }

    @OnClick(R2.id.iv_vote_show_hide)
    public void onClick() {
        L.e("执行动画mHide=" + voteViewIsHide);
        beginAnimation();
    }

    public void deleteVoteCountDown() {
        // Stops the countdown only when OnlineManager no longer knows the vote being counted.
        if (Check.isEmpty(voteId)) return;
        if (Check.isEmpty(OnlineManager.getInstance().getVote(voteId))) {
            releaseObservable();
        }
    }

    /**
     * 教师：主动/自动收回结果、全班作答结果
     * 学生：接收老师端投票结束
     */
    public void endVote() {
        endCountDown();
        // Returning when the statistics view is already showing keeps the flip from running twice
        // for one vote.
        if (!vote.isVoteEnd()) return;
        if (voteStatisticalView.isShowing()) return;
        // A student answering a subjective vote may have the answer screen or the image picker
        // open; both are closed once the vote ends.
        if (vote.isSubjectiveType() && !isAnchor()) {
            ActivityUtils.finishActivity(VoteAnswerActivity.class);
            ActivityUtils.finishActivity(RxPickerActivity.class);
        }
        if (isLiveStudent()) {
            rl_vote.setVisibility(View.GONE);
        } else {
            voteStatisticalView.show();
            // When the panel is hidden, the views are swapped without animation. Clearing the
            // listener keeps a listener left from an earlier flip from hiding the voting view
            // later.
            if (voteViewIsHide) {
                votingView.hide();
                top2Animation.setAnimationListener(null);
            } else {
                // The voting view turns from 0 to -90 degrees while the statistics view turns from
                // 90 to 0, both over 300 ms. The voting view is hidden once the incoming turn
                // ends.
                votingView.startAnimation(top1Animation);
                voteStatisticalView.startAnimation(top2Animation);
                top2Animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        votingView.hide();
                        top2Animation.setAnimationListener(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }

    /**
     * 学生：接收老师端新增投票
     */
    public void insertVote() {
        // A hidden panel is slid back in first, so the new vote can be seen.
        if (voteViewIsHide) beginAnimation();
        showVote(true);
    }

    /**
     * 教师：手动收回结果
     */
    public void setVoteEnd(String voteId) {
        endCountDown();
        // The server's reply is ignored. The end is also sent over IM, and the local copy is
        // marked ended, so every path agrees before the flip.
        OnlineRetrofitClient.getInstance().voteEnd(voteId, new BaseObserver<>(emptyBean -> {
        }));
        IMSend.getInstance().voteEnd(voteId);
        VoteBean vote1 = OnlineManager.getInstance().getVote(voteId);
        if (vote1 != null) vote1.setVoteEnd(1);
        if (vote != null && vote.getVoteId().equals(voteId)) {
            endVote();
        }
    }

    private boolean isLiveStudent() {
        return mScreenLiveMode && !OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant();
    }

    /**
     * 显示投票答题
     */
    public void showVote(boolean isFirstIn) {
        rl_vote.setVisibility(View.GONE);
        tv_voteTime.setVisibility(View.GONE);
        if (isLiveStudent()) {
            //屏播模式下学生界面
            setVote(OnlineManager.getInstance().getVoteNotEnd());
            if (vote == null) {
                L.e("学生未正确获取投票信息");
            }
        } else {
            setVote(OnlineManager.getInstance().getVote());
        }
        if (vote == null) return;
        //无投票权限
        if (OnlineManager.getInstance().getOnlineInfo().cantVote()) {
            releaseObservable();
            return;
        }
        votingView.hide();
        voteStatisticalView.hide();
        voteDetailsView.hide();
        // An objective vote without options stays hidden, since there is nothing to choose.
        if (vote.isObjectiveType() && Check.isEmpty(vote.getVoteOptionList())) return;
        if (vote.isVoteEnd()) {
            if (isLiveStudent()) return;
            if (vote.isDetails()) {
                voteDetailsView.show();
            } else {
                voteStatisticalView.show();
            }
        } else {
            votingView.show();
            //屏播模式下学生界面不需要倒计时
            if (!isLiveStudent()) {
                // Starting only when no countdown is live keeps repeated calls, such as the second
                // pass after layout, from resetting the time.
                if (DisposableManager.isDisposed(countdownSubscribe)) {
                    countdown();
                }
                voteTimeControl();
            }
        }
        rl_vote.setVisibility(View.VISIBLE);
        if (isFirstIn) {
            // A stored height of 0 means this vote has not been measured yet, so the panel wraps
            // its content for this pass.
            setHeight(vote.getShowHeight() == 0);
            rl_vote.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rl_vote.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    L.e("投票绘制高度" + rl_vote.getHeight());
                    if (vote != null) {
                        // The height is raised to the minimum if it falls short: 180 measured
                        // against a minimum of 240 stores 240. The rerun passes false, so it does
                        // not set another listener.
                        vote.setShowHeight(rl_vote.getHeight() < rl_vote.getMinimumHeight() ? rl_vote.getMinimumHeight() : rl_vote.getHeight());
                        setHeight(false);
                        showVote(false);
                    }
                }
            });
        }
    }

    /**
     * 设置投票区域高度，isWrapContent为true时自适应内容高度
     */
    private void setHeight(boolean isWrapContent) {
        int height = isWrapContent ? LayoutParams.WRAP_CONTENT : vote.getShowHeight();
        LayoutParams layoutParams = (LayoutParams) rl_vote.getLayoutParams();
        layoutParams.height = height;
        rl_vote.setLayoutParams(layoutParams);
        votingView.setHeight(height);
        voteStatisticalView.setHeight(height);
        voteDetailsView.setHeight(height);
        if (!isWrapContent) resetCenter();
    }

    public void jumpToStatistical(View view) {
        voteStatisticalView.jump(view);
    }

    public void jumpToDetails(View view) {
        voteDetailsView.jump(view);
    }

    /**
     * 切换投票显示/隐藏动画
     */
    private void beginAnimation() {
        ObjectAnimator objectAnimator;
        // Tablets slide sideways and phones slide down, leaving the toggle visible. A target of 0
        // restores the panel. The hidden flag flips only when the animation ends, so a tap
        // mid-slide is ignored.
        if (showHideAnimating) return;
        // On a tablet, a toggle 40 wide and a panel right edge of 600 give a shift of -560. On a
        // phone, a screen height of 2000, a panel top of 1200 and a toggle height of 60 give a
        // shift of 740 down.
        showHideAnimating = true;
        if (mIsTablet) {
            objectAnimator = ObjectAnimator.ofFloat(rl_voteGroup, "translationX", !voteViewIsHide ? (iv_vote_show_hide.getWidth() - rl_vote.getRight()) : 0);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(rl_voteGroup, "translationY", !voteViewIsHide ? (ScreenUtil.getScreenAllHeight(getContext()) - rl_vote.getTop() - iv_vote_show_hide.getHeight()) : 0);
        }
        // The area above is shown before the slide, so it is visible while the panel comes back.
        // It is hidden again only after a hide finishes.
        ll_above.setVisibility(View.VISIBLE);
        objectAnimator.setDuration(300).start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showHideAnimating = false;
                voteViewIsHide = !voteViewIsHide;
                // Dragging is disabled while the panel is hidden and enabled again when it is
                // shown.
                rl_vote.setTouchMove(!voteViewIsHide);
                if (voteViewIsHide) {
                    ll_above.setVisibility(View.INVISIBLE);
                }
                if (mIsTablet) {
                    iv_vote_show_hide.setImageDrawable(ContextCompat.getDrawable(getContext(), voteViewIsHide ? R.mipmap.vote_right : R.mipmap.vote_left));
                } else {
                    iv_vote_show_hide.setImageDrawable(ContextCompat.getDrawable(getContext(), voteViewIsHide ? R.mipmap.vote_up : R.mipmap.vote_down));
                }
                voteTimeControl();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void voteTimeControl() {
        if (isLiveStudent()) return;
        // The time shows only while the panel is visible and the vote is still running. This reads
        // vote, so callers call it only when a vote is set.
        tv_voteTime.setVisibility(!voteViewIsHide && !vote.isVoteEnd() ? View.VISIBLE : View.GONE);
    }

    private void resetCenter() {
        // Screen-live students never flip views, so no rotation centre is set up for them.
        if (isLiveStudent()) return;
        // The centre comes from the layout params, which setHeight has just given the stored fixed
        // height.
        int cx = rl_vote.getLayoutParams().width / 2;
        int cy = rl_vote.getLayoutParams().height / 2;
        if (top1Animation == null) {
            initRotateAnimation(cx, cy);
        } else {
            top1Animation.setCenter(cx, cy);
            top2Animation.setCenter(cx, cy);
            bottom1Animation.setCenter(cx, cy);
            bottom2Animation.setCenter(cx, cy);
        }
    }

    private void initRotateAnimation(int cx, int cy) {
        // The top pair turns the current face out to -90 degrees and the next one in from 90
        // degrees. The bottom pair turns the other way. All four are exposed through the getters
        // below.
        top1Animation = new Rotate3D(0, -90, cx, cy, false);
        top1Animation.setDuration(300);
        top2Animation = new Rotate3D(90, 0, cx, cy, false);
        top2Animation.setDuration(300);
        bottom1Animation = new Rotate3D(0, 90, cx, cy, false);
        bottom1Animation.setDuration(300);
        bottom2Animation = new Rotate3D(-90, 0, cx, cy, false);
        bottom2Animation.setDuration(300);
    }

    /**
     * The index must be 0 to 4, because the table holds five colours.
     */
    public static int getOptionColor(int i) {
        return optionColor[i];
    }

    public Rotate3D getTop1Animation() {
        return top1Animation;
    }

    public Rotate3D getTop2Animation() {
        return top2Animation;
    }

    public Rotate3D getBottom1Animation() {
        return bottom1Animation;
    }

    public Rotate3D getBottom2Animation() {
        return bottom2Animation;
    }

}
