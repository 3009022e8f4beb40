/*
 * Shows the teacher and student video tiles, enters the video room with both render views, and
 * lets a double tap move either video into a full-screen container that belongs to the host
 * activity. videoFullStateScreen is the single toggle: a tile tap picks which video goes full
 * screen, and a double tap on the full-screen layout returns both videos to their tiles. When the
 * online info marks this side as master, the fragment also registers for student video callbacks
 * that show the student's name and set the view background. Otherwise the teacher's camera-switch
 * icon is hidden.
 */
package com.valdavex.onlinelib.onlineClassroom.online.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBaseFragment;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.trtc.video.VideoCallManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class OnlineVideoFragment extends OnlineBaseFragment implements VideoCallManager.VideoCallListener {
    /**
     * The full-screen layout, its video container and the full-screen name label belong to the
     * activity, not this fragment's layout, so initView looks them up there.
     */
    FrameLayout full_screen_layout;
    FrameLayout full_screen_view;
    @BindView(R2.id.fl_camera_teacher)
    RelativeLayout fl_camera_teacher;               //老师视频布局
    @BindView(R2.id.masterVideoView)
    TXCloudVideoView masterVideoView;               //老师视频
    @BindView(R2.id.iv_camera_teacher_state)
    ImageView iv_camera_teacher_state;              //老师视频布局 摄像头图标显示

    @BindView(R2.id.fl_camera_student)
    public RelativeLayout fl_camera_student;
    @BindView(R2.id.studentVideoView)
    TXCloudVideoView studentVideoView;
    @BindView(R2.id.iv_studentIcon)
    ImageView iv_studentIcon;
    @BindView(R2.id.iv_camera_student_state)
    ImageView iv_camera_student_state;
    @BindView(R2.id.tv_student_name)
    TextView tv_student_name;                   // 老师端显示学生的名字
    TextView tv_full_student_name;              // 学生视频全屏时显示的名字

    boolean mIsFull;                        //是否是画廊全屏
    boolean mIsMaster;                      //全屏显示的是否为老师视频

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_online_video;
    }

    @Override
    protected void initView() {
        super.initView();
        full_screen_layout = mActivity.findViewById(R.id.full_screen_layout);
        full_screen_view = mActivity.findViewById(R.id.full_screen_view);
        tv_full_student_name = mActivity.findViewById(R.id.tv_full_student_name);

        // Both render views are handed over once, before any tap can move them between containers.
        VideoCallManager.Companion.getInstance().enterRoom(masterVideoView, studentVideoView);

        if (OnlineManager.getInstance().getOnlineInfo().isMaster()) {
            iv_camera_student_state.setVisibility(View.GONE);
            // Only the master side receives the student-video callbacks below.
            VideoCallManager.Companion.getInstance().setVideoCallListener(this);
        } else {
            iv_camera_teacher_state.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStudentVideoPlayingNickName(String name) {
        tv_student_name.setText(name);
        tv_full_student_name.setText(name);
        tv_student_name.setVisibility(View.VISIBLE);
        iv_studentIcon.setVisibility(View.VISIBLE);
        tv_full_student_name.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStudentVideoStart() {
        // The black background is set while student video runs and removed when it stops.
        studentVideoView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black));
    }

    @Override
    public void onStudentVideoStop() {
        studentVideoView.setBackground(null);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // onTriggerClick runs on the second tap of a multi-tap sequence.
        fl_camera_teacher.setOnClickListener(new ClickUtils.OnMultiClickListener(2) {
            @Override
            public void onTriggerClick(View v) {
                // Ignores taps while the teacher video sits in the full-screen container, so a tap
                // on the empty tile cannot toggle the state.
                if (masterVideoView.getParent() != v) return;
                mIsMaster = true;
                tv_full_student_name.setVisibility(View.GONE);
                videoFullStateScreen();
            }

            @Override
            public void onBeforeTriggerClick(View v, int triggerCount) {

            }
        });
        fl_camera_student.setOnClickListener(new ClickUtils.OnMultiClickListener(2) {
            @Override
            public void onTriggerClick(View v) {
                if (studentVideoView.getParent() != v) return;
                mIsMaster = false;
                tv_full_student_name.setVisibility(View.VISIBLE);
                videoFullStateScreen();
            }

            @Override
            public void onBeforeTriggerClick(View v, int triggerCount) {

            }
        });

        full_screen_layout.setOnClickListener(new ClickUtils.OnMultiClickListener(2) {
            @Override
            public void onTriggerClick(View v) {
                // mIsMaster is left unchanged; the toggle back returns both videos to their tiles
                // whichever one was enlarged.
                videoFullStateScreen();
            }

            @Override
            public void onBeforeTriggerClick(View v, int triggerCount) {

            }
        });
    }

    @OnClick({R2.id.iv_camera_teacher_state, R2.id.iv_camera_student_state})
    public void click(View view) {
        int id = view.getId();
        // Either icon switches the camera, whichever one is shown on this side.
        if (id == R.id.iv_camera_teacher_state || id == R.id.iv_camera_student_state) {
            VideoCallManager.Companion.getInstance().switchCamera();
        }
    }

    /**
     * 视频全屏和非全屏切换
     */
    private void videoFullStateScreen() {
        mIsFull = !mIsFull;

        // The system full-screen flags change only on tablets; on phones only the layouts change.
        if (mActivity.mIsTablet) {
            if (mIsFull) {
                ScreenUtil.setFullScreen(mActivity);
            } else {
                ScreenUtil.setNonFullScreen(mActivity);
            }
        }

        full_screen_layout.setVisibility(mIsFull ? View.VISIBLE : View.GONE);
        // Removing a view that is not a child of the tile does nothing, so both calls can run in
        // either direction of the toggle.
        fl_camera_teacher.removeView(masterVideoView);
        fl_camera_student.removeView(studentVideoView);
        // Entering full screen moves only the chosen video; the other stays detached until the
        // toggle back.
        if (mIsFull) {
            if (mIsMaster) {
                full_screen_view.addView(masterVideoView);
            } else {
                full_screen_view.addView(studentVideoView);
            }
        } else {
            full_screen_view.removeAllViews();
            // Index 0 places each video beneath the tile's other children, such as the state icon
            // and name label.
            fl_camera_teacher.addView(masterVideoView, 0);
            fl_camera_student.addView(studentVideoView, 0);
        }
    }

    public void showOrHide(boolean isShow) {
        // Changes only the visibility of the local video, through the video call manager.
        VideoCallManager.Companion.getInstance().setLocalVideoVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
