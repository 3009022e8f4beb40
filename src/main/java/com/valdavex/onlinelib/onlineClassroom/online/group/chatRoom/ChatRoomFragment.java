/*
 * Runs the classroom chat room: a message list, a compact inline input bar, and a larger input
 * area owned by the hosting activity that opens over the bar. Tapping the inline bar copies its
 * text into the activity's field and shows that area with the keyboard. Hiding it copies the text
 * back and, after a short delay, restores the inline bar. Outgoing messages pass through
 * sendMessage, while incoming ones arrive through the IMReceive observer that findFullViews sets
 * and doDestroy clears. For users who are neither master nor assistant, a mute label follows the
 * room's mute state on each OnlineMuteChangedEvent, and their first message is reported once to
 * the server.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group.chatRoom;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.utils.KeyBoardUtils;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.TVUtil;
import com.valdavex.im.IMManager;
import com.valdavex.im.custom_view.listview.IMMessageListView;
import com.valdavex.im.entity.IMGroupMessage;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.im.message.session.actions.IMBaseAction;
import com.valdavex.im.message.session.actions.IMImageAction;
import com.valdavex.im.message.session.module.IMContainer;
import com.valdavex.im.message.session.module.IMModuleProxy;
import com.valdavex.im.message.session.module.list.IMMessageListPanel;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.base.OnlineBaseFragment;
import com.valdavex.onlinelib.entity.eventbus.OnlineMuteChangedEvent;
import com.valdavex.onlinelib.onlineClassroom.OnlineActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.group.chatRoom.panel.ChatRoomInputPanel;
import com.valdavex.onlinelib.onlineClassroom.online.mode.OnlineVideoActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description：聊天室
 */

public class ChatRoomFragment extends OnlineBaseFragment implements IMModuleProxy, IMReceive.IncomingMessageObserver {
    @BindView(R2.id.messageListView)
    IMMessageListView messageListView;
    /**
     * Shown only to users who are neither master nor assistant. It is checked when the user or the
     * whole room is muted.
     */
    @BindView(R2.id.check_studentMute)
    CheckedTextView check_studentMute;
    //学生第一次发言时上报一次，之后不再上报
    boolean firstSend = true;

    //input panel
    @BindView(R2.id.textMessageLayout)
    RelativeLayout textMessageLayout;
    @BindView(R2.id.fl_message)
    FrameLayout fl_message;
    @BindView(R2.id.view_online_et)
    View view_online_et;
    @BindView(R2.id.messageActivityBottomLayout)
    LinearLayout messageActivityBottomLayout;
    @BindView(R2.id.switchLayout)
    FrameLayout switchLayout;
    @BindView(R2.id.editTextMessage)
    EditText editTextMessage;
    @BindView(R2.id.buttonSendMessage)
    TextView buttonSendMessage;
    /**
     * The activity's larger input field, looked up lazily and cached by getFullEditText. It stays
     * null when the host is not an OnlineActivity.
     */
    EditText chat_et;

    /**
     * The container of the activity's input area, cached in the same way by getFullInputRoomView.
     */
    View mInputRoomView;
    /**
     * Created once in findFullViews. It is paused, resumed and destroyed along with the fragment.
     */
    private IMMessageListPanel messageListPanel;
    private ChatRoomInputPanel inputPanel;
    /**
     * Created once in initListener and unregistered in doDestroy.
     */
    private KeyBoardUtils mKeyBoardUtils;

    /**
     * Delivered on the main thread because setMuteChanged writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnlineMuteChangedEvent event) {
        setMuteChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chat_room;
    }

    @Override
    protected void initView() {
        super.initView();
        //input panel
        LinearLayout.LayoutParams fl_Params = (LinearLayout.LayoutParams) textMessageLayout.getLayoutParams();
        // Fixes the inline input row at 36dp tall.
        fl_Params.height = ScreenUtil.dp2px(mActivity, 36);
        textMessageLayout.setLayoutParams(fl_Params);

        RelativeLayout.LayoutParams rl_Params = (RelativeLayout.LayoutParams) fl_message.getLayoutParams();
        // setMargins takes raw pixels, so these margins are not scaled by screen density, unlike
        // the 36dp height above.
        rl_Params.setMargins(10, 7, 10, 7);
        fl_message.setLayoutParams(rl_Params);

        FrameLayout.LayoutParams fl2_Params = (FrameLayout.LayoutParams) buttonSendMessage.getLayoutParams();
        fl2_Params.setMargins(0, 5, 0, 5);
        buttonSendMessage.setLayoutParams(fl2_Params);

        // view_online_et is shown so that taps on it open the larger input area (see
        // initListener), and switchLayout is hidden.
        view_online_et.setVisibility(View.VISIBLE);
        TVUtil.INSTANCE.setFocusListener(view_online_et);
        switchLayout.setVisibility(View.GONE);
        // findFullViews uses the bound views and the mute label, so it runs after they are set up
        // here.
        findFullViews();
    }

    @Override
    protected void initListener() {
        super.initListener();
        view_online_et.setOnClickListener(v -> {
            view_online_et.setAlpha(0.5f);
            // INVISIBLE keeps the inline bar's space while the larger area is open.
            // hideInputLayout makes the bar VISIBLE again.
            messageActivityBottomLayout.setVisibility(View.INVISIBLE);
            showInputLayout();
            view_online_et.setAlpha(0.3f);
        });
        // The null check keeps a single keyboard listener even if initListener runs again.
        if (mKeyBoardUtils == null) {
            mKeyBoardUtils = new KeyBoardUtils();
            mKeyBoardUtils.registerKeyboardListener(mActivity, new KeyBoardUtils.OnKeyboardListener() {
                @Override
                public void onKeyboardShow(int keyboardHeight) {

                }

                @Override
                public void onKeyboardHide(int keyboardHeight) {
                    // The input area closes only while inputPanel reports a shown keyboard.
                    // Because the keyboard has already closed here, the shorter 200 ms delay is
                    // used.
                    if (isKeyBoardShow())
                        hideInputLayout(false);
                }
            });
        }
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // inTouch is true while a finger is down or moving on the list, and false on up,
                // cancel or any other action. Returning false leaves scrolling and clicks to the
                // list itself.
                if (MotionEvent.ACTION_DOWN == action || MotionEvent.ACTION_MOVE == action) {
                    inTouch = true;
                } else
                    inTouch = false;
                return false;
            }
        });
    }

    public void findFullViews() {
        // The mute label only applies to users who are neither master nor assistant.
        if (!OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            check_studentMute.setVisibility(View.VISIBLE);
            setMuteChanged();
        }
        //初始化聊天的listView等布局
        IMContainer container = new IMContainer(getActivity(), OnlineManager.getInstance().getGroupId(), SessionTypeEnum.ChatRoom, this);
        // The panels are created only once, so later calls reuse them.
        if (messageListPanel == null)
            messageListPanel = new IMMessageListPanel(container, messageListView);
        //聊天输入框
        if (inputPanel == null)
            inputPanel = new ChatRoomInputPanel(container, mRootView, getActionList());

        // From this point, incoming messages reach onIncomingMessage until doDestroy clears the
        // observer.
        IMReceive.getInstance().setIncomingMessageObserver(this);

        getFullHideView().setOnClickListener((v) -> hideInputLayout(true));
        View fullSendBtn = getFullSendBtn();
        // Sending from the larger area copies its text into the inline field, clears the larger
        // field, and clicks the inline send button, reusing whatever send path is bound to that
        // button. The area then closes with the longer 280 ms wait.
        fullSendBtn.setOnClickListener((v) -> {
            editTextMessage.setText(getFullEditText().getText());
            getFullEditText().setText("");
            buttonSendMessage.performClick();
            hideInputLayout(true);

        });
        // The keyboard's Send action goes to the same send button. Returning false leaves the
        // default IME handling in place.
        getFullEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                fullSendBtn.performClick();
            }
            return false;
        });
    }

    /**
     * Looked up only when the host is an OnlineActivity, then cached in chat_et. Otherwise it
     * returns null, and callers skip the text transfer.
     */
    private EditText getFullEditText() {
        if (chat_et == null && mActivity instanceof OnlineActivity) {
            chat_et = mActivity.findViewById(R.id.chat_et);
        }
        return chat_et;
    }

    private View getFullInputRoomView() {
        if (mInputRoomView == null && mActivity instanceof OnlineActivity) {
            mInputRoomView = mActivity.findViewById(R.id.rl_bottom_layout);
        }

        return mInputRoomView;
    }

    /**
     * Unlike the field and the container, this view is looked up on every call and returns null
     * for other hosts.
     */
    private View getFullSendBtn() {
        if (mActivity instanceof OnlineActivity) {
            return mActivity.findViewById(R.id.chat_send);
        }

        return null;
    }


    private View getFullHideView() {

        if (mActivity instanceof OnlineActivity) {
            return mActivity.findViewById(R.id.view_chat_hide);
        }

        return null;
    }


    /**
     * Steps in order: tell the video activity, close the emoji and action panels, show the area,
     * then move the text and caret to the larger field and open the keyboard on it. For example,
     * "hi" in the inline field becomes "hi" in the larger field with the caret at 2.
     */
    public void showInputLayout() {

        if (mActivity instanceof OnlineVideoActivity) {
            ((OnlineVideoActivity) mActivity).chatInput(true);
        }

        hideMoreEmojiLayout();

        if (getFullInputRoomView() != null) {
            getFullInputRoomView().setVisibility(View.VISIBLE);
        }

        if (getFullEditText() != null) {
            getFullEditText().setText(editTextMessage.getText());
            getFullEditText().setSelection(getFullEditText().getText().length());
            editTextMessage.clearFocus();
            getFullEditText().requestFocus();
            KeyBoardUtils.openKeybord(getFullEditText(), mActivity);
        }

    }

    /**
     * Copies the text and caret position back to the inline field and closes the keyboard at once.
     * It restores the inline bar and hides the larger area only after a delay: 280 ms when
     * waitKeyboard is true, otherwise 200 ms.
     */
    public void hideInputLayout(boolean waitKeyboard) {

        if (mActivity instanceof OnlineVideoActivity) {
            ((OnlineVideoActivity) mActivity).chatInput(false);
        }
        if (getFullEditText() != null) {
            editTextMessage.setText(getFullEditText().getText());
            editTextMessage.setSelection(getFullEditText().getSelectionStart());
            getFullEditText().clearFocus();
            KeyBoardUtils.closeKeybord(getFullEditText(), mActivity);
        }

        Observable
                .timer(waitKeyboard ? 280 : 200, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe((aLong) -> {
                    // These null checks are needed because the timer can fire after the views were
                    // unbound.
                    if (messageActivityBottomLayout != null) {
                        messageActivityBottomLayout.setVisibility(View.VISIBLE);
                    }
                    if (getFullInputRoomView() != null) {
                        getFullInputRoomView().setVisibility(View.GONE);
                    }

                });
    }

    /**
     * 隐藏更多的表情布局
     */
    public void hideMoreEmojiLayout() {
        if (inputPanel != null) {
            // Marks the keyboard as shown before hiding the panels, so isKeyBoardShow returns true
            // and the next keyboard-hide event closes the input area.
            inputPanel.isKeyboardShowed = true;
            inputPanel.hideActionPanelLayout();
            inputPanel.hideEmojiLayout();
        }
    }

    /**
     * 键盘是否弹起
     */
    public boolean isKeyBoardShow() {
        //判断输入面板是否弹起
        if (inputPanel != null) {
            // Returns false before findFullViews creates the panel and after doDestroy clears it.
            return inputPanel.isKeyboardShowed;
        }
        return false;
    }

    @Override
    public void onPause() {
        // The list panel pauses before the base pause and resumes after the base resume.
        if (messageListPanel != null) {
            messageListPanel.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageListPanel != null) messageListPanel.onResume();
    }

    @Override
    protected void doDestroy() {
        // Unregisters the keyboard listener and detaches the IMReceive observer, so no callbacks
        // reach a destroyed fragment.
        if (mKeyBoardUtils != null) mKeyBoardUtils.unRegister();
        if (messageListPanel != null) messageListPanel.onDestroy();
        IMReceive.getInstance().setIncomingMessageObserver(null);
        inputPanel = null;
        super.doDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void setMuteChanged() {
        if (check_studentMute != null) {
            // A personal mute takes precedence over a room-wide mute, and either one checks the
            // label. For example, a user who is not muted in a muted room gets cb_mute_All,
            // checked, while the personal case shows "已被禁言".
            boolean isStudentMute = IMGroupDataCache.Companion.getInstance().isRoomMemberMute(OnlineManager.getInstance().getGroupId(), IMManager.INSTANCE.getIMAccount());
            boolean isSlowMode = false;
            if (isStudentMute) {
                check_studentMute.setText("已被禁言");
                isSlowMode = true;
            } else if (IMGroupDataCache.Companion.getInstance().isRoomMuted(OnlineManager.getInstance().getGroupId())) {
                check_studentMute.setText(R.string.cb_mute_All);
                isSlowMode = true;
            } else {
                check_studentMute.setText(R.string.cb_not_mute_All);
            }
            check_studentMute.setChecked(isSlowMode);
        }
    }

    @Override
    public boolean sendMessage(IMGroupMessage message) {
        // The message appears in the list first, then goes to the message manager. The method
        // always returns true.
        messageListPanel.onMsgSend(message);
        IMManager.INSTANCE.getMessageManager().sendMessage(message, false, null);
        // Only a master or assistant skips the report. firstSend is reset only by creating a new
        // fragment instance, and the response is ignored.
        if (firstSend && !OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            firstSend = false;
            OnlineRetrofitClient.getInstance().words(IMManager.INSTANCE.getIMAccount(), new BaseObserver<>(bean -> {

            }));
        }
        return true;
    }

    @Override
    public void onInputPanelExpand() {
        // Keeps the newest message in view when the input panel opens.
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        if (inputPanel != null) {
            inputPanel.collapse(false);
        }
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long-press on messages is turned off for this chat room.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the input panel once it exists.
        if (inputPanel != null)
            inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    protected List<IMBaseAction> getActionList() {
        // Image sending is the only extra action offered.
        List<IMBaseAction> actions = new ArrayList<>();
        actions.add(new IMImageAction());
        return actions;
    }

    @Override
    public void onIncomingMessage(List<IMGroupMessage> list) {
        // The second argument is true only when no finger is on the list, based on inTouch. The
        // call is skipped before findFullViews has run.
        if (messageListPanel != null)
            messageListPanel.onIncomingMsg(list, !inTouch);
    }

    /**
     * Written by the list's touch listener and read by onIncomingMessage.
     */
    boolean inTouch;
}
