/*
 * Extends the classroom screen with a video panel that slides in and out and, on tablets, a chat
 * room panel. The parent's initView calls initFragment. This class overrides it to inflate the
 * video stubs and attach a single video fragment into fl_online_video. Its own initView then sets
 * up the chat room. initListener registers this activity as the parent's video listener, so
 * videoAnimation can be reached through mVideoListener. chatInput hides the student camera frame
 * while chat input is shown.
 */
package com.valdavex.onlinelib.onlineClassroom.online.mode;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.zenbetor.me2.library.utils.FragmentManagerUtils;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.onlineClassroom.online.group.chatRoom.ChatRoomFragment;
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.OnlineVideoListener;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity;
import com.valdavex.onlinelib.onlineClassroom.online.video.OnlineVideoFragment;

public class OnlineVideoActivity extends OnlineClassroomActivity implements OnlineVideoListener {

    @BindView(R2.id.vs_online_video)
    ViewStub vs_online_video;
    @BindView(R2.id.vs_video_full)
    ViewStub vs_video_full;
    @BindView(R2.id.vs_chat)
    ViewStub vs_chat;

    private FrameLayout fl_online_video;
    private OnlineVideoFragment mOnlineVideoFragment;


    /**
     * A true argument hides the student camera frame and false shows it; nothing happens before
     * initFragment has created the video fragment.
     */
    public void chatInput(boolean visibility) {
        if (mOnlineVideoFragment!=null){
            mOnlineVideoFragment.fl_camera_student.setVisibility(visibility?View.GONE:View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (mIsTablet) onlineGroupView.showOrHideMargin(false, true);
        initChatRoom();
    }

    @Override
    protected void initListener() {
        super.initListener();
        setVideoListener(this);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // An inflated ViewStub is removed from its parent, and inflating it again throws, so the
        // parent check makes each stub inflate at most once.
        if (vs_online_video.getParent() != null) {
            vs_online_video.inflate();
            fl_online_video = findViewById(R.id.fl_online_video);
        }
        if (vs_video_full.getParent() != null) {
            vs_video_full.inflate();
        }
        // An existing fragment of this class in the manager, such as one restored after
        // recreation, is reused so that a second copy is not added to fl_online_video.
        mOnlineVideoFragment = FragmentManagerUtils.getFragment(getSupportFragmentManager(), OnlineVideoFragment.class);
        if (mOnlineVideoFragment == null) {
            mOnlineVideoFragment = new OnlineVideoFragment();
            FragmentUtils.add(getSupportFragmentManager(), mOnlineVideoFragment, R.id.fl_online_video);
        }
    }

    public void initChatRoom() {
        if (mIsTablet) {
            // Only tablets inflate the chat stub and get a chat room fragment, which is added at
            // most once because the manager is first checked for one of that class.
            if (vs_chat.getParent() != null) vs_chat.inflate();
            if (FragmentManagerUtils.getFragment(getSupportFragmentManager(), ChatRoomFragment.class) == null) {
                FragmentUtils.add(getSupportFragmentManager(), new ChatRoomFragment(), R.id.fl_Chat_Room);
            }
        }
    }

    @Override
    public void videoAnimation(boolean visibility) {
        Animation animation;
        // Showing makes the frame and fragment visible before the slide-in starts, so the
        // animation plays on a visible view.
        if (visibility) {
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
            fl_online_video.setVisibility(View.VISIBLE);
            mOnlineVideoFragment.showOrHide(true);
            FragmentUtils.show(mOnlineVideoFragment);
        } else {
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
            // Hiding waits for the slide-out to finish before setting GONE and hiding the
            // fragment; otherwise the panel would vanish before the animation could be seen.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    fl_online_video.setVisibility(View.GONE);
                    mOnlineVideoFragment.showOrHide(false);
                    FragmentUtils.hide(mOnlineVideoFragment);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        // Fill-after keeps the final transform once the animation ends, so the panel stays where
        // the slide leaves it.
        animation.setFillAfter(true);
        fl_online_video.startAnimation(animation);
    }
}
