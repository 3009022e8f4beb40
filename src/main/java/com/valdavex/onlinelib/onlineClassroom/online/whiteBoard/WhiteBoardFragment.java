/*
 * Runs the classroom whiteboard screen: a drawing board, a PPT pager, tool buttons, and reactions
 * to board-control callbacks from the shared RTSService singleton. initView reads the role flags,
 * initWhiteBoard registers the board-control listener, starts the presenter and applies role-based
 * tool state through setControlTools(0), and controlWH sizes the board once the first layout has
 * run. Remote page changes go from changePage to setPage, which updates the pager, question view,
 * page label and board page, and then re-checks touch mode with setControlTools(2). Tool clicks
 * set the pencil type and the checked icon through setAlpha, while PPT playback events go back out
 * through whitePPTSyncState for the anchor only. The fragment and its callbacks share isTouchPPT,
 * studentPreIsTouchPPT, prePosition and the Boolean tag on iv_pencil, and doDestroy unwinds the
 * setup in reverse.
 */
package com.valdavex.onlinelib.onlineClassroom.online.whiteBoard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caimuhao.rxpicker.RxPicker;
import com.caimuhao.rxpicker.bean.CameraClickEvent;
import com.zenbetor.me2.library.customView.ClickImageView;
import com.zenbetor.me2.library.customView.NoScrollableViewPager;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.zenbetor.me2.library.utils.BuildUtil;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.CutoutBarUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBasePFragment;
import com.valdavex.onlinelib.biz.OnlineMuteGroupBiz;
import com.valdavex.onlinelib.custom_view.AudioLevelView;
import com.valdavex.onlinelib.custom_view.PutUpView;
import com.valdavex.onlinelib.custom_view.board.BoardView;
import com.valdavex.onlinelib.custom_view.ppt.PPTAdapter;
import com.valdavex.onlinelib.entity.Board;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.eventbus.AnchorChangedNoticeEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineMuteChangedEvent;
import com.valdavex.onlinelib.entity.eventbus.VoteEvent;
import com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen.BluWritingUtil;
import com.valdavex.onlinelib.onlineClassroom.extend.courseware.CourseWareActivity;
import com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.FastVoteActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.RTSSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.listener.BoardControlListener;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineLiveActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.listener.AudioLevelListener;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity;
import com.valdavex.onlinelib.onlineClassroom.online.mode.screenLive.ScreenLivePlayActivity;
import com.valdavex.onlinelib.onlineClassroom.online.whiteBoard.widget.OnlineToolsPopup;
import com.valdavex.onlinelib.onlineClassroom.questionControl.input.QuestionInputActivity;
import com.valdavex.onlinelib.trtc.video.VideoCallManager;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pb.WebSocketPb;

/**
 * 白板
 */

public class WhiteBoardFragment extends OnlineBasePFragment<WhiteBoardPresenter> implements WhiteBoardContract.View, AudioLevelListener {

    @BindView(R2.id.rl_white_board)
    protected RelativeLayout rl_white_board;
    @BindView(R2.id.boardView)
    public BoardView boardView;
    @BindView(R2.id.web_container)
    protected RelativeLayout web_container;
    @BindView(R2.id.iv_delete)
    SelectorImageView iv_delete;
    @BindView(R2.id.iv_move)
    protected SelectorImageView iv_move;
    @BindView(R2.id.iv_mute_All)
    SelectorImageView iv_mute_All;
    @BindView(R2.id.v_paintColor)
    View v_paintColor;
    @BindView(R2.id.tools_page)
    protected RelativeLayout tools_page;
    @BindView(R2.id.vp_ppt)
    NoScrollableViewPager vp_ppt;
    @BindView(R2.id.iv_pageLeft)
    protected ClickImageView iv_pageLeft;
    @BindView(R2.id.iv_pageRight)
    protected ClickImageView iv_pageRight;
    @BindView(R2.id.tv_page)
    TextView tv_page;
    @BindView(R2.id.ll_tools_bottom)
    LinearLayout ll_tools_bottom;
    @BindView(R2.id.view_right)
    View view_right;
    @BindView(R2.id.iv_camera)
    SelectorImageView iv_camera;
    @BindView(R2.id.iv_voice)
    AudioLevelView iv_voice;
    @BindView(R2.id.iv_answer)
    PutUpView iv_answer;
    @BindView(R2.id.iv_pencil)
    SelectorImageView iv_pencil;
    @BindView(R2.id.iv_undo)
    ClickImageView iv_undo;
    @BindView(R2.id.iv_geometric)
    SelectorImageView iv_geometric;
    @BindView(R2.id.fl_paint_type)
    FrameLayout fl_paint_type;
    @BindView(R2.id.iv_increase)
    ClickImageView iv_increase;
    @BindView(R2.id.iv_album)
    ClickImageView iv_album;
    @BindView(R2.id.iv_mark)
    SelectorImageView iv_mark;
    @BindView(R2.id.rl_boardGroup)
    RelativeLayout rl_boardGroup;
    @BindView(R2.id.btn_test)
    Button btn_test;

    /**
     * Read once in initView. When true, muteAudio returns without doing anything, and interaction
     * mode 4 hides the page, bottom and left tool bars.
     */
    protected boolean mIsLiveStudent;
    /**
     * Read once in initView. When true, PPT lists are ignored, RTS and the tools are forced open,
     * page changes skip the animation, and controlWH applies the teacher's screen margins.
     */
    protected boolean mIsLiveStudentExceptWeb;
    /**
     * True means the pencil acts on the PPT content instead of drawing. It is toggled by a pencil
     * click and recomputed for students on every page change in setControlTools(2).
     */
    public boolean isTouchPPT = true;
    /**
     * Holds the student's last pencil choice, so after a switch to drawing, later PPT pages stay
     * in drawing mode even where the adapter would allow touch.
     */
    public boolean studentPreIsTouchPPT = true;
    private PPTAdapter mPPTAdapter;//ppt适配器
    protected OnlineToolsPopup mOnlineToolsPopup; //各种工具弹窗
    /**
     * Zero-based pager index of the page last selected. videoState and the HTML page methods act
     * on this page.
     */
    int prePosition = 0;
    /**
     * Not bound by ButterKnife and absent from some layouts, so every use checks for null.
     */
    RelativeLayout rl_tools_left;
    /**
     * Looked up on the first phone-layout tool click and reused afterwards.
     */
    ScrollView sv_tools_left;

    /**
     * Turns choices made in the tool popups into board pencil settings and highlights the matching
     * icon.
     */
    private OnlineToolsPopup.OnlineToolsPopupListener mToolsPopupListener = new OnlineToolsPopup.OnlineToolsPopupListener() {
        @Override
        public void geometricState(int type) {
            boardView.setPencilType(type);
            setAlpha(iv_geometric);
        }

        @Override
        public void deleteAll(boolean deleteAll) {
            // true empties the whole board. false keeps the content, switches the board to pencil
            // type 7 and checks the delete icon.
            if (deleteAll) {
                //清空白板
                boardView.emptyBoard();
            } else {
                setAlpha(iv_delete);
                boardView.setPencilType(7);
            }
        }

        @Override
        public void addTools(View v) {
            // Adding a blank page or a question is refused with a prompt while in PPT mode.
            // Replacing courseware opens CourseWareActivity, whose result arrives in
            // onActivityResult.
            int id = v.getId();
            if (id == R.id.tv_add_new_white) {
                if (RTSService.getInstance().mIsPPT) {
                    showMsg(getString(R.string.doodle_add_page_prompt));
                    return;
                }
                RTSService.getInstance().createBoard(WebSocketPb.BoardType.NORMAL, null);
            } else if (id == R.id.tv_add_new_question) {
                if (RTSService.getInstance().mIsPPT) {
                    showMsg(getString(R.string.doodle_add_page_prompt));
                    return;
                }
                QuestionInputActivity.start(WhiteBoardFragment.this);
            } else if (id == R.id.tv_add_replace_ppt) {
                CourseWareActivity.start(WhiteBoardFragment.this);
            } else if (id == R.id.tv_add_quickVote) {

                // A quick vote is silently refused when the class must be live pushing.
                if (OnlineManager.getInstance().getOnlineInfo().mustLivePushing()) {
                    return;
                }
                // The loop stops at the first vote not yet ended and shows a dialog.
                // FastVoteActivity starts only when the map is empty or every vote has ended.
                if (!Check.isEmpty(OnlineManager.getInstance().getVoteList())) {
                    //有未结束的投票，不让发起
                    Collection<VoteBean> list = OnlineManager.getInstance().getVoteList().values();
                    for (VoteBean vote : list) {
                        if (!vote.isVoteEnd()) {
                            OnlineDialogUtils.showConfirmDialog(mActivity, getString(R.string.voting_is_in_progress), null);
                            return;
                        }
                    }

                }
                FastVoteActivity.start();
            }
        }

        @Override
        public void paintColor(String color, int colorRes) {
            boardView.setPencilColor(color);
            v_paintColor.setBackground(ContextCompat.getDrawable(mActivity, colorRes));
        }

        @Override
        public void paintSize(int width) {
            // Passes whether the current pencil type is thick, so the board applies the width to
            // the right pencil kind.
            boardView.setPencilSize(width, boardView.isThickPencilType());
        }

        @Override
        public void fastChangePage(int page) {
            // Only HTML-type PPT uses this jump, and it targets the page at prePosition. For any
            // other page type it does nothing.
            if (isPPTHtmlType()) {
                mPPTAdapter.setPPTHtmlCurPage(prePosition, page);
            }
        }
    };

    /**
     * Callbacks from RTSService, registered in initWhiteBoard through setBoardControlListener.
     */
    private BoardControlListener mBoardControlListener = new BoardControlListener() {

        @Override
        public void changePPT(List<Object> list) {
            // Setting the adapter again after setData makes the pager rebuild its pages from the
            // new list.
            if (mIsLiveStudentExceptWeb) {//客户端（含Mac）不需要加载ppt
                return;
            }
            mPPTAdapter.setData(list);
            vp_ppt.setAdapter(mPPTAdapter);
            if (mActivity instanceof OnlineClassroomActivity) {
                ((OnlineClassroomActivity) mActivity).setPPTTabVisibility();
            }

        }

        @Override
        public void pptSyncState(String boardKey, int videoState, float time, int mShowPPTCur, String path) {
            // Finds the position of the board with this key in pptBoardPages and forwards the
            // state to that adapter page. A null key or no match changes nothing.
            if (boardKey == null) {
                return;
            }
            int index = 0;
            for (Board board : RTSService.getInstance().pptBoardPages) {
                if (board.getBoardKey().equals(boardKey)) {
                    mPPTAdapter.pptSyncState(index, videoState, time, mShowPPTCur, path);
                    break;
                }
                index++;
            }
        }

        @Override
        public void clearPageData() {
            boardView.deleteAllPage();
        }

        @Override
        public void changePageMode(boolean isppt) {
            // Acts only while the pencil is in PPT touch mode. Entering PPT switches the pencil
            // icon, disables the drawing tools and leaves only the pencil clickable unless an
            // answer is in progress.
            if (isppt) {
                if (isTouchPPT) {
                    setPPTTouchMode(true);
                    touchPPT(false);
                    setAlpha(iv_pencil);
                    if (!OnlineManager.getInstance().mAnswerIn) {
                        iv_pencil.clickAlpha(true);
                    }
                }

            } else {
                // Passing -1 stops the video of the page at prePosition whenever that index is
                // within range. Leaving PPT then restores pencil type 1 and drawing mode.
                videoState(true, -1);
                if (isTouchPPT) {
                    boardView.setPencilType(1);
                    setPPTTouchMode(false);
                    if (!OnlineManager.getInstance().mAnswerIn) {
                        touchPPT(true);
                    }
                }
            }

        }

        // Whether the previous changePage happened in PPT mode. It is updated at the end of every
        // call, so the first page after leaving PPT is shown without the slide animation.
        boolean prePageModeIsPPT;

        @Override
        public void changePage(final Board board, int page) {
            if (mActivity instanceof OnlineClassroomActivity) {
                ((OnlineClassroomActivity) mActivity).setTab(RTSService.getInstance().mIsPPT ? 1 : 0);
            }
            // PPT pages, the first page after PPT, and non-web live students get the new page at
            // once with no animation.
            if (RTSService.getInstance().mIsPPT || prePageModeIsPPT || mIsLiveStudentExceptWeb) {
                setPage(board);
            } else {
                // Works out the direction from the label text before its first space. Example:
                // label "3 / 5" and page 4 give 4 > 3, so this is the next page and slides left.
                // This relies on the label already holding setPage's "cur / total" form.
                boolean isNextPage = page > Integer.parseInt(tv_page.getText().toString().substring(0, tv_page.getText().toString().indexOf(" ")));
                int id = isNextPage ? R.anim.anim_page_left : R.anim.anim_page_right;
                Animation animation = AnimationUtils.loadAnimation(mActivity, id);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The page content is swapped only after the slide finishes.
                        setPage(board);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rl_white_board.startAnimation(animation);
            }

            prePageModeIsPPT = RTSService.getInstance().mIsPPT;

        }

        @Override
        public void upLoadQuestions() {
            // Asks the presenter to join the questions of the current classroom id.
            mPresenter.joinQuestions(OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomId());
        }

        @Override
        public void getQuestionById(String questionId) {
            mPresenter.getQuestionById(questionId, null);
        }

        @Override
        public void deletePPTALLBoardSuccess() {
            // Removes every PPT page from the board view and then empties the list, so videoState
            // and pptSyncState find no PPT pages afterwards.
            for (Board board : RTSService.getInstance().pptBoardPages) {
                boardView.deletePage(board.getBoardKey());
            }
            RTSService.getInstance().pptBoardPages.clear();
        }
    };

    /**
     * Sends adapter playback and page events to the room. Each callback fills only its own field
     * and passes -1, 0f or an empty path for the others.
     */
    private PPTAdapter.PPTChangeListener mPPTChangeListener = new PPTAdapter.PPTChangeListener() {
        @Override
        public void callVideoState(int state, float pptTime) {
            whitePPTSyncState(state, pptTime, -1, "");
        }

        @Override
        public void tapPPTCallbackFromPPT(int curPage) {
            whitePPTSyncState(-1, 0f, curPage, "");
        }

        @Override
        public void callPDFProgress(String url) {
            whitePPTSyncState(-1, 0f, -1, url);
        }

        @Override
        public void lookPPTTime(int type, String url) {

        }

        @Override
        public void setPPTHtmlPage() {
            // Goes through runOnUiThread so the label is written on the UI thread whatever thread
            // the adapter calls from.
            mActivity.runOnUiThread(() -> {
                tv_page.setText(String.format("%d / %d", getCurPage(), getTotalPage()));
            });

        }


    };

    @Override
    protected int getContentViewId() {
        // Tablets get the landscape layout and phones the portrait one.
        return mActivity.mIsTablet ? R.layout.activity_white_board_land : R.layout.activity_white_board_port;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is recreated while RxPicker still marks this class name as using it,
        // the fragment subscribes again so the picked image still reaches uploadFile.
        if (savedInstanceState != null) {
            if (RxPicker.isUsing(getClass().getName())) {
                usePicker();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Both flags must be set before initWhiteBoard, because boardView.init, setControlTools
        // and modeViewControl read them.
        mIsLiveStudent = OnlineManager.getInstance().getOnlineInfo().isLiveStudent();
        mIsLiveStudentExceptWeb = OnlineManager.getInstance().getOnlineInfo().isLiveStudentExceptWebChannel();
        rl_tools_left = mRootView.findViewById(R.id.rl_tools_left);
        if (rl_tools_left != null) {
            // On notched screens the left tool bar is padded by the status bar height.
            CutoutBarUtil.hasNotchInScreen(mActivity, b -> {
                if (b) {
                    rl_tools_left.setPadding(ScreenUtil.getStatusBarHeight(), 0, 0, 0);
                }
            });
        }
        initWhiteBoard();

        // The adapter starts with no data. changePPT fills it later.
        mPPTAdapter = new PPTAdapter(mActivity, null, true);
        mPPTAdapter.setListener(mPPTChangeListener);
        vp_ppt.setAdapter(mPPTAdapter);

        initBlu();
    }

    /**
     * Forwards Bluetooth pen points and pressure to the board view. Screen height is passed before
     * screen width.
     */
    public void initBlu() {
        BluWritingUtil.DrawLister drawLister = new BluWritingUtil.DrawLister() {
            @Override
            public void onDrawPoints(MotionEvent motionEvent) {
                boardView.onBluWritingDrawPoints(motionEvent);
            }

            @Override
            public void onShowPen(final float pressure, final float showTime) {
                boardView.onBluWritingShowPenView(pressure, showTime);
            }
        };

        BluWritingUtil.setDrawListener(drawLister, ScreenUtil.getScreenHeight(mActivity), ScreenUtil.getScreenWidth(mActivity));

    }


    @Override
    public void initListener() {

        vp_ppt.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // mShowPPTCur and mPPTCur are 1-based, positions 0-based. Example: mShowPPTCur 3 and
            // position 2 means the page is already shown, so nothing is sent. mPPTCur 3 and
            // position 3 calls nextPage.
            @Override
            public void onPageSelected(final int position) {
                // Runs before prePosition is updated, so it stops video on the page being left.
                videoState(true, position);
                prePosition = position;
                if (RTSService.getInstance().mShowPPTCur - 1 == position) {
                    return;
                }
                if (position > RTSService.getInstance().mPPTCur - 1) {
                    RTSService.getInstance().nextPage();
                } else {
                    RTSService.getInstance().prePage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Raising a hand while speaking ends the speaking state, applies control case 1 to the
        // tools and mutes the mic.
        iv_answer.setPutUpChangedListener(isUpOk -> {
            if (OnlineManager.getInstance().isSpeaking()) {//上麦状态下的举手操作，自行下麦
                OnlineManager.getInstance().setSpeaking(false);
                setControlTools(1);
                muteAudio(true);
            }
            return null;
        });

    }

    /**
     * Returns false when nowPage equals prePosition or prePosition is outside pptBoardPages.
     * Otherwise it hands the previous page's URL and index to the adapter and returns the
     * adapter's answer.
     */
    public boolean videoState(boolean initiative, int nowPage) {
        if (prePosition == nowPage || RTSService.getInstance().pptBoardPages.size() <= prePosition) {
            return false;
        }
        return mPPTAdapter.videoState(initiative, RTSService.getInstance().pptBoardPages.get(prePosition).getUrl(), prePosition);
    }

    public void setPPT() {
        // Converts the 1-based shown PPT page into a pager index. Example: mShowPPTCur 4 selects
        // item 3. Nothing happens if that item is already current.
        int position = RTSService.getInstance().mShowPPTCur - 1;
        if (vp_ppt.getCurrentItem() == position) {
            return;
        }
        vp_ppt.setCurrentItem(position);
    }

    private void showMuteIcon() {
        // Only masters or assistants see the mute-all icon. Its checked state comes from the group
        // mute cache.
        if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            iv_mute_All.setVisibility(View.VISIBLE);
            setMuteChanged();
        }
    }

    public void setMuteChanged() {
        iv_mute_All.setChecked(IMGroupDataCache.Companion.getInstance().isRoomMuted(OnlineManager.getInstance().getGroupId()));
    }

    @Override
    public void onAudioLevel(int volume) {//判断拿下音量的分贝
        iv_voice.setAudioLevel(volume);
    }

    /**
     * Casts the host to OnlineClassroomActivity, so this must only run in that activity.
     */
    private void cameraCheck(boolean isOpen) {
        iv_camera.setChecked(isOpen);
        if (((OnlineClassroomActivity) mActivity).mVideoListener != null) {
            ((OnlineClassroomActivity) mActivity).mVideoListener.videoAnimation(isOpen);
        }
    }

    public void muteAudio(boolean isMute) {
        // Live students are never muted or unmuted here. For others the icon and the manager flag
        // always change, and the audio engine is touched only for screen live or double video
        // classes.
        if (mIsLiveStudent) {
            return;
        }
        iv_voice.muteAudio(isMute);
        OnlineManager.getInstance().setMuteLocalAudio(isMute);
        if (OnlineManager.getInstance().getOnlineInfo().isScreenLive()) {//屏幕直播
            ((OnlineLiveActivity) mActivity).muteAudio(isMute);
        } else if (OnlineManager.getInstance().getOnlineInfo().isDoubleVideo()) {//多人视频
            VideoCallManager.Companion.getInstance().muteLocalAudio(isMute);
        }


    }

    public void initWhiteBoard() {
        // Order matters: the popup must exist before setControlTools(0), because case 0 calls
        // mOnlineToolsPopup.initRandomColor.
        boardView.init(this, mIsLiveStudentExceptWeb);
        RTSService.getInstance().setBoardControlListener(mBoardControlListener);
        mPresenter.rtsServiceControl(true);
        mOnlineToolsPopup = new OnlineToolsPopup(mActivity, mActivity.mIsTablet, mToolsPopupListener);
        mPresenter.init();
        mPresenter.registerdoodleObservers(true);
        setControlTools(0);
        controlWH();
    }

    /**
     * control selects which rule set to apply: 0 for the role, 1 for the speaking state, 2 for
     * page properties. Other values change nothing.
     */
    public void setControlTools(int control) {
        boolean mIsAnchor = OnlineManager.getInstance().getOnlineInfo().isAnchor();
        boolean mIsMaster = OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant();
        switch (control) {
            case 0://角色
                // INVISIBLE rather than GONE keeps the arrows' space in the layout for
                // non-masters.
                iv_pageLeft.setVisibility(mIsMaster ? View.VISIBLE : View.INVISIBLE);
                iv_pageRight.setVisibility(mIsMaster ? View.VISIBLE : View.INVISIBLE);
                if (mActivity.mIsTablet) {
                    tools_page.setAlpha(mIsMaster ? 1 : 0.3f);
                }
                // Masters get drawing tools, RTS, pager scrolling and an open mic. Everyone else
                // gets the opposite.
                touchPPT(mIsMaster);
                OnlineManager.getInstance().setRTSOpen(mIsMaster);
                vp_ppt.setNoScroll(!mIsMaster);
                muteAudio(!mIsMaster);
                // A false tag marks the pencil as in drawing mode. Case 2 compares against this
                // tag to skip updates that would change nothing.
                iv_pencil.setTag(false);
                modeViewControl();
                setAlpha(iv_pencil);
                // Uses isMaster rather than isMasterOrAssistant, so assistants also get a random
                // colour.
                if (!OnlineManager.getInstance().getOnlineInfo().isMaster()) {
                    mOnlineToolsPopup.initRandomColor();
                }
                if (!mIsMaster) {
                    iv_answer.setVisibility(View.VISIBLE);
                }
                // For non-web live students this overrides the role settings above and opens RTS
                // and the tools.
                if (mIsLiveStudentExceptWeb) {//客户端，包括Mac，（属于直播观看模式）
                    OnlineManager.getInstance().setRTSOpen(true);
                    touchPPT(true);
                }
                break;
            case 1://老师允许本人发言，或者结束发言。
                // RTS follows the speaking state. The anchor's tools are left as they are.
                OnlineManager.getInstance().setRTSOpen(OnlineManager.getInstance().isSpeaking());
                if (!mIsAnchor) {
                    // A speaker in PPT touch mode gets only the pencil enabled. Otherwise all
                    // tools follow the speaking state.
                    if (OnlineManager.getInstance().isSpeaking() && isTouchPPT) {
                        iv_pencil.clickAlpha(true);
                    } else {
                        touchPPT(OnlineManager.getInstance().isSpeaking());
                    }
                }
                break;
            case 2://保存每个页面固有的属性
                if (mIsMaster) {
                    return;
                }
                if (mIsLiveStudentExceptWeb) {
                    isTouchPPT = false;
                } else {
                    // On PPT pages the adapter's per-URL permission decides, unless the student
                    // last chose drawing, which wins. The result becomes the new remembered
                    // choice.
                    if (RTSService.getInstance().mIsPPT) {
                        isTouchPPT = mPPTAdapter.isStudentTouch(RTSService.getInstance().mUrl);
                        if (!studentPreIsTouchPPT) {
                            isTouchPPT = false;
                        }
                        studentPreIsTouchPPT = isTouchPPT;
                    } else {
                        isTouchPPT = false;
                    }
                }

                // When the tag already equals the new mode, the icon and tools are left unchanged.
                if (iv_pencil.getTag() != null && (boolean) iv_pencil.getTag() == isTouchPPT) {
                    return;
                }
                setPPTTouchMode(isTouchPPT);
                setAlpha(iv_pencil);
                // Only a speaking student's tool availability changes here. Non-speakers just get
                // the icon update.
                if (OnlineManager.getInstance().isSpeaking()) {
                    if (isTouchPPT) {
                        touchPPT(false);
                        iv_pencil.clickAlpha(true);
                    } else {
                        touchPPT(true);
                    }
                }
                break;
        }

    }

    /**
     * Unchecks the five tool icons and then checks v. v must be a SelectorImageView or the cast
     * fails.
     */
    public void setAlpha(View v) {
        iv_pencil.setChecked(false);
        iv_mark.setChecked(false);
        iv_geometric.setChecked(false);
        iv_delete.setChecked(false);
        iv_move.setChecked(false);
        ((SelectorImageView) v).setChecked(true);
    }

    /**
     * false dims and disables every drawing tool. The add-tools icon is enabled only for a master
     * or assistant with state true.
     */
    public void touchPPT(boolean state) {
        boolean mIsMaster = OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant();
        iv_pencil.clickAlpha(state);
        iv_mark.clickAlpha(state);
        iv_geometric.clickAlpha(state);
        fl_paint_type.setEnabled(state);
        fl_paint_type.setClickable(state);
        fl_paint_type.setAlpha(state ? 1 : 0.3f);
        iv_undo.clickAlpha(state);
        iv_album.clickAlpha(state);
        iv_move.clickAlpha(state);
        iv_delete.clickAlpha(state);
        iv_increase.clickAlpha(mIsMaster && state);
    }

    /**
     * True only when the board is in PPT mode and the pencil is set to touch the PPT.
     */
    public boolean isTouchPPTMode() {
        return RTSService.getInstance().mIsPPT && isTouchPPT;
    }

    public void setQuestionWebView(QuestionBean questionBean) {
    }

    private void modeViewControl() {
        // Shows views according to the classroom interaction value. Values other than 0, 2 and 4
        // change nothing.
        int mModeType = OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getInteraction();
        switch (mModeType) {
            case 0:
                // Tablets show the right panel and phones the camera icon. The volume meter is fed
                // by VideoCallManager.
                if (mActivity.mIsTablet) {
                    view_right.setVisibility(View.VISIBLE);
                } else {
                    iv_camera.setVisibility(View.VISIBLE);
                }
                iv_voice.setVisibility(View.VISIBLE);
                showMuteIcon();
                VideoCallManager.Companion.getInstance().setAudioLevelListener(this);
                break;
            case 2:
                // On phones the anchor's bottom tool bar is hidden.
                if (!mActivity.mIsTablet) {
                    if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
                        ll_tools_bottom.setVisibility(View.GONE);
                    }
                }
                break;
            case 4:
                showMuteIcon();
                // Masters and assistants get the volume meter and an unchecked camera icon, fed by
                // OnlineLiveActivity. The host must be that activity.
                if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
                    ((OnlineLiveActivity) mActivity).setAudioLevelListener(this);
                    iv_voice.setVisibility(View.VISIBLE);
                    iv_camera.setVisibility(View.VISIBLE);
                    iv_camera.setChecked(false);
                }
                if (mIsLiveStudent) {
                    tools_page.setVisibility(View.GONE);
                    ll_tools_bottom.setVisibility(View.GONE);
                    if (rl_tools_left != null) {
                        rl_tools_left.setVisibility(View.GONE);
                    }
                    // Non-web live students get transparent backgrounds so only the strokes show
                    // over the content below.
                    if (mIsLiveStudentExceptWeb) {
                        mRootView.setBackground(null);
                        rl_white_board.setBackground(null);
                        // Debug builds only: the test button tints the board with a colour at
                        // alpha 51 out of 255, then hides itself.
                        if (BuildUtil.isApkInDebug()) {
                            btn_test.setVisibility(View.VISIBLE);
                            btn_test.setOnClickListener(v -> {
                                rl_white_board.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.C_F78240));
                                rl_white_board.getBackground().setAlpha(51);
                                btn_test.setVisibility(View.GONE);
                            });
                        }
                    }
                }
                break;
        }
    }

    private void controlWH() {
        // Runs once after the first layout, because the board's real size is known only then, and
        // removes itself right away.
        rl_white_board.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_white_board.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float realW = ScreenUtil.getScreenRealSizeW();
                float realH = ScreenUtil.getScreenRealSizeH();
                L.e("屏幕宽高比:" + realW + ":" + realH);
                int w = rl_white_board.getWidth();
                int h = rl_white_board.getHeight();

                L.e("白板宽高比:" + w + ":" + h);
                String wh = IMSend.getInstance().getInitialSync().getWhiteBoardWH();
                // The anchor publishes its board size when none is stored yet. Other clients use
                // that published ratio.
                if (OnlineManager.getInstance().getOnlineInfo().isAnchor() && Check.isEmpty(wh)) {//老师发送白板大小，所有学生都必须用相同比例
                    boardView.setWH(w, h);
                    if (OnlineManager.getInstance().getOnlineInfo().isScreenLive()) {//屏幕直播的时候，学生和老师白板边距有差异，双师不需要这样

                        int navigationBarHeight = ScreenUtil.getNavigationBarHeightIfRoom(mActivity);

                        // Margins are sent as fractions of the real screen size. Example: a 120 px
                        // left bar on a 2400 px wide screen gives 0.05.
                        float wl = rl_tools_left == null ? 0 : rl_tools_left.getWidth();
                        wl = wl / realW;

                        // Phones count the navigation bar height as a right margin. Tablets count
                        // the bottom bar plus the navigation bar as a bottom margin.
                        float wr = mActivity.mIsTablet ? 0 : navigationBarHeight / realW;

                        float wb = mActivity.mIsTablet ? ll_tools_bottom.getHeight() + navigationBarHeight : 0;
                        wb = wb / realH;

                        L.e(String.format("白板距屏幕各边距:%f:%f:%f:%f", wl, 0f, wr, wb));
                        IMSend.getInstance().whiteBoardWHFrame(w, h, wl, 0, wr, wb, true);
                    } else {//双师频道不需要发送边距，学生端自适应即可，左右不用空边
                        IMSend.getInstance().whiteBoardWH(w, h, true);
                    }
                } else {
                    // Parses the stored "W:H" value. Example: "1600:900" gives 1600 and 900. A
                    // missing or malformed value leaves both at 0, and no resizing follows.
                    float needWhiteboardW = 0;
                    float needWhiteboardH = 0;
                    if (!Check.isEmpty(wh)) {
                        String[] wh_ = wh.split(":");
                        if (!Check.isEmpty(wh_) && wh_.length > 1) {
                            needWhiteboardW = Float.parseFloat(wh_[0]);
                            needWhiteboardH = Float.parseFloat(wh_[1]);
                            L.e("教师白板宽高比为:" + needWhiteboardW + ":" + needWhiteboardH);
                        }
                    }

                    // The labelled block lets an empty or malformed frame skip both the margins
                    // and the aspect fit for non-web live students.
                    getNeedWH:
                    if (mIsLiveStudentExceptWeb) {
                        String rect = IMSend.getInstance().getInitialSync().getWhiteBoardFrame();
                        if (Check.isEmpty(rect)) {
                            break getNeedWH;
                        }
                        String[] rects = rect.split(":");
                        // Expects exactly four fractions, left:top:right:bottom, each scaled to
                        // this device's real screen. Example: 0.05 on a 2000 px width gives a 100
                        // px margin.
                        if (rects.length != 4) {
                            break getNeedWH;
                        }
                        float wl = Float.valueOf(rects[0]) * realW;
                        float wt = Float.valueOf(rects[1]) * realH;
                        float wr = Float.valueOf(rects[2]) * realW;
                        float wb = Float.valueOf(rects[3]) * realH;

                        L.e(String.format("教师白板距屏幕各边距为:%f:%f:%f:%f", wl, wt, wr, wb));
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins((int) wl, (int) wt, (int) wr, (int) wb);
                        rl_boardGroup.setLayoutParams(layoutParams);

                        float finalNeedWhiteboardW = needWhiteboardW;
                        float finalNeedWhiteboardH = needWhiteboardH;
                        // New margins change the board size, so the fit waits for the next layout
                        // pass and reads the size again.
                        rl_white_board.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                rl_white_board.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                int w = rl_white_board.getWidth();
                                int h = rl_white_board.getHeight();
                                L.e("调整边距后的白板宽高比:" + w + ":" + h);

                                // The fit runs when either the stored width or the stored height
                                // is positive.
                                if (finalNeedWhiteboardW > 0 | finalNeedWhiteboardH > 0) {
                                    whiteboardDrawWH(finalNeedWhiteboardW, finalNeedWhiteboardH, w, h);
                                }
                            }
                        });
                    } else {
                        if (needWhiteboardW > 0 | needWhiteboardH > 0) {
                            whiteboardDrawWH(needWhiteboardW, needWhiteboardH, w, h);
                        }
                    }


                }
                // Registered after any size changes above, so the board view resets its size from
                // the final layout.
                rl_white_board.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rl_white_board.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        boardView.resetWH();
                    }
                });
            }
        });
    }

    /**
     * Scales the board to the largest box of the teacher's aspect ratio that fits in w by h.
     * Example: teacher 1600:900 and an available 1200x900 give 0.75 < 1.0, so the width stays 1200
     * and the height becomes 900*1200/1600 = 675.
     */
    private void whiteboardDrawWH(float needWhiteboardW, float needWhiteboardH, float w, float h) {
        RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) rl_white_board.getLayoutParams();
        if (w / needWhiteboardW > h / needWhiteboardH) {
            linearParams2.width = (int) (needWhiteboardW * h / needWhiteboardH);
            linearParams2.height = (int) h;
        } else {
            linearParams2.height = (int) (needWhiteboardH * w / needWhiteboardW);
            linearParams2.width = (int) w;
        }
        rl_white_board.setLayoutParams(linearParams2);
        L.e("最终计算白板宽高比:" + linearParams2.width + ":" + linearParams2.height);
        // Non-web live students keep the transparent background set in modeViewControl.
        if (!mIsLiveStudentExceptWeb) {
            mRootView.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.whiteboard_bg));
        }
    }

    @OnClick({R2.id.iv_move})
    public void leftToolsClickMove() {
        // Selects pencil type 9 and checks the move icon.
        boardView.setPencilType(9);
        setAlpha(iv_move);
    }


    @OnClick({R2.id.iv_pencil, R2.id.iv_mark, R2.id.iv_increase, R2.id.iv_delete, R2.id.iv_geometric, R2.id.fl_paint_type, R2.id.iv_album, R2.id.iv_undo})
    public void leftToolsClick(View v) {
        // Tool clicks are ignored while there is no online info or while an answer is in progress.
        if (OnlineManager.getInstance().getOnlineInfo() == null) {
            return;
        }
        if (OnlineManager.getInstance().mAnswerIn) {
            return;
        }
        if (!mActivity.mIsTablet) {
            if (sv_tools_left == null) {
                sv_tools_left = mRootView.findViewById(R.id.sv_tools_left);
            }
            // Phones scroll the tool list by one item when the clicked item's bottom comes within
            // 1.5 item heights of the board's bottom. Example: item height 100, board height 1000,
            // y 800 and scroll 0 give 900 > 850, so the list scrolls by 100.
            if (v.getY() + v.getHeight() - sv_tools_left.getScrollY() > boardView.getHeight() - v.getHeight() * 1.5) {
                sv_tools_left.setScrollY(sv_tools_left.getScrollY() + v.getHeight());
            }
        }

        if (v.getId() == R.id.iv_pencil) {
            boolean isPPTPencil = false;
            // Clicking the pencil when it is already checked on a PPT page toggles PPT touch. This
            // needs the anchor, or a student the adapter allows for the current URL.
            if (!mIsLiveStudentExceptWeb && RTSService.getInstance().mIsPPT && iv_pencil.isChecked()) {
                if (OnlineManager.getInstance().getOnlineInfo().isAnchor() || mPPTAdapter.isStudentTouch(RTSService.getInstance().mUrl)) {
                    isTouchPPT = !isTouchPPT;
                    setPPTTouchMode(isTouchPPT);
                    isPPTPencil = studentPreIsTouchPPT = isTouchPPT;
                }
            }
            // In PPT touch only the pencil stays usable. In drawing mode the pencil type returns
            // to 1 and all tools open.
            if (isPPTPencil) {
                touchPPT(false);
                iv_pencil.clickAlpha(true);
            } else {
                boardView.setPencilType(1);
                touchPPT(true);
            }
            setAlpha(v);
        } else if (v.getId() == R.id.iv_mark) {
            //记号笔
            boardView.setPencilType(8);
            setAlpha(v);
        } else if (v.getId() == R.id.iv_geometric) {
            mOnlineToolsPopup.geometricPopup(v);
        } else if (v.getId() == R.id.fl_paint_type) {
            mOnlineToolsPopup.paintPopup(v, boardView.isThickPencilType());
        } else if (v.getId() == R.id.iv_increase) {
            boolean canDrag = false;
            // The added tools can be dragged only in screen live that is not the Mac variant.
            if (OnlineManager.getInstance().getOnlineInfo().isScreenLive() && !OnlineManager.getInstance().getOnlineInfo().isScreenLiveMac()) {
                canDrag = true;
            }
            mOnlineToolsPopup.addToolsPopup(v, canDrag);
        } else if (v.getId() == R.id.iv_delete) {
            mOnlineToolsPopup.deletePopup(v);
        } else if (v.getId() == R.id.iv_album) {
            usePicker();
        } else if (v.getId() == R.id.iv_undo) {
            boardView.undoPathBack();
        }


    }

    private void usePicker() {

        // Keyed by this class name, which onCreate checks to resume the picker. The result clears
        // drawAgain, reopens double-video video and uploads only the first picked file.
        RxPicker.of().camera(true)
                .start(mActivity, this.getClass().getName())
                .subscribe(
                        list -> {
                            drawAgain = false;
                            if (OnlineManager.getInstance().getOnlineInfo().isDoubleVideo()) {
                                VideoCallManager.Companion.getInstance().openVideo(true);
                            }
                            if (!Check.isEmpty(list)) {
                                boardView.setPencilType(9);
                                mPresenter.uploadFile(list.get(0).getPath());
                            }
                        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CameraClickEvent event) {
        if (OnlineManager.getInstance().getOnlineInfo().isDoubleVideo()) {
            VideoCallManager.Companion.getInstance().openVideo(false);
        } else if (mIsLiveStudent) {
            ((ScreenLivePlayActivity) mActivity).mRTCManager.openCameraCapture(false);
        }
    }

    @OnClick({R2.id.iv_mute_All, R2.id.iv_voice, R2.id.iv_camera})
    public void rightToolsClick(View v) {
        if (v.getId() == R.id.iv_mute_All) {
            //全员禁言
            if (!checkAnchorPermission()) return;
            // While voteMutePause is set, the mute-all icon does nothing.
            if (IMSend.getInstance().voteMutePause) {
                return;
            }
            // A checked icon means the group is muted now, so the click unmutes it.
            if (iv_mute_All.isChecked()) {
                new OnlineMuteGroupBiz().unMute(true);
            } else {
                new OnlineMuteGroupBiz().setMute(true);
            }
        } else if (v.getId() == R.id.iv_voice) {
            // Only a speaker or the anchor may change the mic. The icon's checked state is passed
            // as the mute flag.
            if (!OnlineManager.getInstance().isSpeaking() && !OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
                showMsg(getString(R.string.no_per));
                return;
            }
            muteAudio(iv_voice.isChecked());
        } else if (v.getId() == R.id.iv_camera) {
            //开关摄像头
            if (!checkAnchorPermission()) return;
            cameraCheck(!iv_camera.isChecked());
        }
    }

    private int getTotalPage() {
        // HTML-type PPT counts pages inside the adapter. Every other page counts through
        // RTSService's current mode.
        if (isPPTHtmlType()) {
            return mPPTAdapter.getPPTHtmlTotalPage();
        } else {
            return RTSService.getInstance().getCurModePageSize();
        }
    }

    private int getCurPage() {
        if (isPPTHtmlType()) {
            return mPPTAdapter.getPPTHtmlCurPage();
        } else {
            return RTSService.getInstance().getCurModePage();
        }
    }

    private void setPage(Board board) {
        // Leaving PPT stops the previous page's video before the pager is hidden.
        if (RTSService.getInstance().mIsPPT) {
            vp_ppt.setVisibility(View.VISIBLE);
        } else {
            videoState(true, -1);
            vp_ppt.setVisibility(View.GONE);
        }
        if (board.getBoardType() == WebSocketPb.BoardType.PPT) {
            setQuestionWebView(null);
            setPPT();
        } else if (board.getBoardType() == WebSocketPb.BoardType.EXAM) {
            // For an exam board the URL holds the question id. A fetched question is shown only if
            // the first result's id still matches the board's URL.
            if (OnlineManager.getInstance().getQuestion(board.getUrl()) == null) {
                //需要重新获取题目详情
                mPresenter.getQuestionById(board.getUrl(), list -> {
                    if (board.getUrl().equals(list.get(0).getId() + "")) {
                        setQuestionWebView(list.get(0));
                    }
                    return null;
                });
            } else {//在缓存中获取
                setQuestionWebView(OnlineManager.getInstance().getQuestion(board.getUrl()));
            }
        } else {
            setQuestionWebView(null);
        }
        // Writes the "cur / total" label that changePage parses.
        tv_page.setText(String.format("%d / %d", getCurPage(), getTotalPage()));
        boardView.toPage(board.getBoardKey());

        // Board data is fetched only when the board asks for it, and never for non-web live
        // students.
        if (board.isNeedRequestBoardData() && !mIsLiveStudentExceptWeb) {
            RTSService.getInstance().getBoardInfo(board);
        }
        EventBus.getDefault().post(new VoteEvent(2));
        // Runs last, so the touch mode is computed for the page now shown.
        setControlTools(2);
    }

    private void whitePPTSyncState(int videoState, float pptTime, int curPage, String path) {
        // Only the anchor sends PPT actions, and only until the class is over.
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor() && !OnlineManager.getInstance().isOver()) {
            RTSSend.getInstance().pptAction(videoState, pptTime, curPage, path);
        }
    }

    /**
     * Swaps the pencil icon and stores the mode in its tag. setControlTools(2) compares against
     * this tag.
     */
    public void setPPTTouchMode(boolean b) {
        iv_pencil.setSelectDrawable(ContextCompat.getDrawable(mActivity, b ? R.drawable.pencil_ppt : R.drawable.pencil_size_h));
        iv_pencil.setTag(b);
    }

    //检测当前操作是不是主共讲权限
    private boolean checkAnchorPermission() {
        return OnlineManager.getInstance().getOnlineInfo().checkAnchorPermission();
    }

    /**
     * Set in onStop so onResume redraws the board. The picker result and onActivityResult clear
     * it, so returning from those screens skips the redraw.
     */
    boolean drawAgain;

    @Override
    public void onResume() {
        super.onResume();
        if (drawAgain) {
            drawAgain = false;
            boardView.drawPage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        drawAgain = true;
    }

    @OnClick({R2.id.iv_pageLeft, R2.id.iv_pageRight, R2.id.tv_page})
    public void pageClick(View v) {
        // Paging needs the anchor permission. HTML PPT steps inside the adapter page at
        // prePosition, and the label opens the jump popup.
        if (!checkAnchorPermission()) return;
        if (v.getId() == R.id.iv_pageLeft) {
            if (isPPTHtmlType()) {
                mPPTAdapter.setPPTHtmlGoPrev(prePosition);
            } else {
                RTSService.getInstance().prePage();
            }
        } else if (v.getId() == R.id.iv_pageRight) {
            if (isPPTHtmlType()) {
                mPPTAdapter.setPPTHtmlGoNext(prePosition);
            } else {
                RTSService.getInstance().nextPage();
            }
        } else if (v.getId() == R.id.tv_page) {
            mOnlineToolsPopup.pagePopup(v, getTotalPage(), getCurPage(), isPPTHtmlType());
        }
    }

    private boolean isPPTHtmlType() {
        // False when not in PPT mode or after destroyPPT has cleared the adapter.
        if (RTSService.getInstance().mIsPPT && mPPTAdapter != null) {
            return mPPTAdapter.isPPTHtmlType();
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // Cleared before checking the result, so any return from a started activity skips the
        // onResume redraw.
        drawAgain = false;
        if (resultCode != Activity.RESULT_OK) return;

        // Only request 688 with RESULT_OK is handled. It loads the courseware id from the
        // "Intent_args_00" extra.
        if (requestCode == 688) {
            String pptId = data.getStringExtra("Intent_args_00");
            mPresenter.getCourseFileById(pptId);
        }
    }

    @Override
    public void getFilePath(String path) {
        // The progress dialog stays up until the board reports the photo added. The move tool is
        // selected so the photo can be placed.
        showProgressDialog();
        setAlpha(iv_move);
        boardView.addPhoto(path, v -> {
            dismissProgressDialog();
            return null;
        });
    }

    @Override
    public void onSpeakResponseState(boolean isLive) {
        // Non-web clients open or close the mic to match the live state and refresh the
        // raised-hand icon. Tool rule 1 is always re-applied.
        if (!mIsLiveStudentExceptWeb) {
            muteAudio(!isLive);
            iv_answer.updatePutUpState();
        }
        setControlTools(1);
    }

    private void destroyPPT() {
        if (mPPTAdapter != null) {
            // The listener is detached before destroyAll, and the adapter is nulled so
            // isPPTHtmlType returns false afterwards.
            mPPTAdapter.setListener(null);
            mPPTAdapter.destroyAll();
            mPPTAdapter = null;
            vp_ppt.setAdapter(null);
        }
        vp_ppt.destroyDrawingCache();
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorChangedNoticeEvent(AnchorChangedNoticeEvent event) {
        boolean is = event.isAnchor();
        // A teacher on Mac screen live loses the camera on an anchor change. A user who is no
        // longer anchor gets the PPT video stopped and the mic unmuted.
        if (!mIsLiveStudent && OnlineManager.getInstance().getOnlineInfo().isScreenLiveMac() && iv_camera.isChecked()) {
            // 屏幕直播的老师端,Mac端的摄像头关闭
            cameraCheck(false);
        }
        if (!is) {
            videoState(true, -1);
            if (OnlineManager.getInstance().isMuteLocalAudio()) {//当前为静音状态时取消静音
                muteAudio(false);
            }
        }
        EventBus.getDefault().post(new VoteEvent(2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnlineMuteChangedEvent onlineMuteChangeEvent) {
        setMuteChanged();
    }

    @Override
    protected void doDestroy() {
        // Teardown runs in the reverse order of initWhiteBoard: RTS control, the PPT adapter,
        // doodle observers, then the board view, before the base class.
        mPresenter.rtsServiceControl(false);
        destroyPPT();
        mPresenter.registerdoodleObservers(false);
        boardView.destroy();
        super.doDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnlineEvent event) {
        // Only mode 7 events are handled. They enable the raise-hand control.
        if (event.getMode() == 7) {
            iv_answer.setPutUpControl(true);
        }
    }

    @Override
    public WhiteBoardPresenter initPresenter() {
        return new WhiteBoardPresenter();
    }
}
