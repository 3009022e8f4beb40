/*
 * Base classroom screen that uses a landscape layout on tablets and a portrait one otherwise. It
 * fills the title with the classroom name and, for users who are neither master nor assistant,
 * with the teacher name. initView calls the overridable initFragment and then builds a two-tab
 * whiteboard/PPT switch. Tab changes go through checkTab to RTSService to change the page mode. A
 * call-sign event from the event bus toggles a label, and mVideoListener holds whatever listener a
 * subclass registers.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.FragmentManagerUtils;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.entity.eventbus.CallSignEvent;
import com.valdavex.onlinelib.onlineClassroom.OnlineActivity;
import com.valdavex.onlinelib.onlineClassroom.OnlinePresenter;
import com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen.BluWritingUtil;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.OnlineVideoListener;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.widget.OnlineToolsPopup;
import com.valdavex.onlinelib.onlineClassroom.questionControl.QuestionControlFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class OnlineClassroomActivity extends OnlineActivity {

    @BindView(R2.id.stl_pptTab)
    public SegmentTabLayout stl_pptTab;
    @BindView(R2.id.tv_callSigning)
    TextView tv_callSigning;
    @BindView(R2.id.online_title)
    View online_title;
    @BindView(R2.id.tv_back)
    TextView tv_back;
    @BindView(R2.id.tv_classroom_teacher)
    TextView tv_classroom_teacher;

    public QuestionControlFragment mQuestionControlFragment;

    public OnlineVideoListener mVideoListener;

    /**
     * Runs on the main thread because it changes a view; the event's flag shows or hides the
     * call-sign label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callSignEvent(CallSignEvent event) {
        tv_callSigning.setVisibility(event.getShowOrHide() ? View.VISIBLE : View.GONE);
    }

    public void setVideoListener(OnlineVideoListener videoListener) {
        mVideoListener = videoListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tablets get a transparent status bar with light-mode icons, and the title is pushed down
        // by the bar height so it is not covered; phones go full screen instead.
        if (mIsTablet) {
            BarUtils.transparentStatusBar(this);
            BarUtils.setStatusBarLightMode(this, true);
            BarUtils.addMarginTopEqualStatusBarHeight(online_title);
        } else {
            ScreenUtil.setFullScreen(this);
        }
    }

    @Override
    protected int getContentViewId() {
        // Both layouts must contain every required bound id, or binding throws.
        return mIsTablet ? R.layout.activity_online_classroom_land : R.layout.activity_online_classroom_port;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_back.setText(OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomName());
        if (!OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            tv_classroom_teacher.setText(OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getTeacherName());
            tv_classroom_teacher.setVisibility(View.VISIBLE);
        }
        // The cast assumes mPresenter is an OnlinePresenter; any other presenter type would throw
        // ClassCastException on click.
        tv_back.setOnClickListener(v -> ((OnlinePresenter) mPresenter).goBack());
        // Subclasses override initFragment, so their stubs and fragments are set up here, before
        // the tab and pen setup and before the subclass's own code after super.initView.
        initFragment();
        initPPTTab();
        BluWritingUtil.connectBluWritingByLocalMAC();
    }

    private void initPPTTab() {
        // Tab 0 is the whiteboard and tab 1 the PPT; checkTab treats any nonzero position as PPT
        // mode.
        stl_pptTab.setTabData(new String[]{getString(R.string.whiteboard), getString(R.string.ppt)});
        stl_pptTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                checkTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void setPPTTabVisibility() {
        // With no PPT pages the method returns early and leaves the tab's current visibility;
        // otherwise only the anchor sees the tab.
        if (Check.isEmpty(RTSService.getInstance().pptBoardPages)) return;
        stl_pptTab.setVisibility(OnlineManager.getInstance().getOnlineInfo().isAnchor() ? View.VISIBLE : View.GONE);
    }

    public void setTab(int position) {
        // A request for the tab already shown is ignored, and only master or assistant users
        // switch; for everyone else the call has no effect.
        if (stl_pptTab.getCurrentTab() == position) return;
        if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            stl_pptTab.setCurrentTab(position);
            checkTab(position);
        }
    }

    private void checkTab(int position) {
        // Position 1 gives changePageMode(true) and position 0 gives false; tablets stop here,
        // while phones also resize the back title.
        RTSService.getInstance().changePageMode(position != 0);
        if (mIsTablet) return;
        if (position == 0) {
            tv_back.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Widen the title by the status bar height when the screen has a notch
            CutoutBarUtil.hasNotchInScreen(this, hasNotch -> {
                // For example, a 120 px tools dimension plus an 80 px status bar gives a notched
                // screen a 200 px title, and an unnotched one 120 px.
                tv_back.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.doodle_tools_port) + (hasNotch ? ScreenUtil.getStatusBarHeight() : 0);
            });
        }
    }

    protected void initFragment() {
        // A question fragment already in the manager is reused so that only one is added to the
        // whiteboard container.
        mQuestionControlFragment = FragmentManagerUtils.getFragment(getSupportFragmentManager(), QuestionControlFragment.class);
        if (mQuestionControlFragment == null) {
            mQuestionControlFragment = new QuestionControlFragment();
            FragmentUtils.add(getSupportFragmentManager(), mQuestionControlFragment, R.id.viewGroup_whiteboard_fragment);
        }
    }

    @OnClick({R2.id.iv_online_more})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_online_more) {
            OnlineToolsPopup.toolsPopup(mContext, view);
        }
    }
}
