/*
 * Displays the online classroom's member list and a horizontal strip of members who are currently
 * interacting, and lets the anchor answer raised hands, start or stop calls, pick a random member,
 * like, mute or kick members. The shared state lives in OnlineManager: its interaction map
 * (account to a video-call flag) and its hand-up records. Handlers update that state first, send
 * the matching IM message through IMSend, then redraw the affected rows through itemChanged.
 * Main-thread EventBus events and OnlinePeoplePresenter callbacks feed membership and hand-up
 * changes into the same methods. Row layout depends on the member's role, the local anchor status
 * and which row is currently selected.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.customView.RTextView;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.zenbetor.me2.library.customView.SwipeItemLayout;
import com.zenbetor.me2.library.customView.recycler.XAdapter;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.StringUtils;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.zenbetor.me2.library.utils.glideutils.GlideUtil;
import com.valdavex.im.IMManager;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.im.listener.IMRequestCallback;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.base.OnlineBasePFragment;
import com.valdavex.onlinelib.biz.OnlineMuteGroupBiz;
import com.valdavex.onlinelib.custom_view.GoodView;
import com.valdavex.onlinelib.custom_view.RecyclerViewNoBugLinearLayoutManager;
import com.valdavex.onlinelib.entity.eventbus.AnchorChangedNoticeEvent;
import com.valdavex.onlinelib.entity.eventbus.AnimationForOnlinePeopleEvent;
import com.valdavex.onlinelib.entity.eventbus.AnswerFirstEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.mode.onlineLive.OnlineClassroomActivity;
import com.valdavex.onlinelib.trtc.video.VideoCallManager;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Observers registered in initView are unregistered in doDestroy. Most methods assume that
 * initView has already created mCommonAdapter.
 */
public class OnlinePeopleFragment extends OnlineBasePFragment<OnlinePeoplePresenter> implements OnlinePeopleContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.click_deputyAnchorSpeak)
    TextView click_deputyAnchorSpeak;
    @BindView(R.id.group_deputyAnchor)
    Group group_deputyAnchor;

    @BindView(R.id.group_interaction)
    Group group_interaction;
    @BindView(R.id.rv_interaction)
    RecyclerView rv_interaction;
    @BindView(R.id.click_randomCall)
    View click_randomCall;
    @BindView(R.id.click_cancelAllAnswer)
    View click_cancelAllAnswer;
    /**
     * Holds every room member. The code expects owners and administrators to sit in a run at the
     * front of this list: random() and onRoomTeacherMemberEnter depend on that order.
     */
    private XAdapter<IMGroupMemberInfo> mCommonAdapter;
    /**
     * Starts empty. New interacting members are inserted at index 0, so the newest one shows
     * first.
     */
    private XAdapter<IMGroupMemberInfo> mInteractionAdapter;

    /**
     * These labels are read once from resources. The control button's click handler decides what
     * to do by comparing the button's current text with them, so the four strings must differ from
     * one another.
     */
    final String HAND = BaseApp.getAppContext().getString(R.string.agree);//同意举手
    final String STOP = BaseApp.getAppContext().getString(R.string.stop);//停止通话;
    final String CALL = BaseApp.getAppContext().getString(R.string.call);//发起通话
    final String ANCHOR_CALL = BaseApp.getAppContext().getString(R.string.anchor_call);//主播通话

    /**
     * Account of the row that is highlighted and shows action buttons; an empty string means no
     * row is selected. mClickedLastAccount keeps the previous selection so that row can be redrawn
     * without its buttons.
     */
    String mClickedAccount = "";
    String mClickedLastAccount = ""; //上一次点击的account
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnchorChangedNoticeEvent(AnchorChangedNoticeEvent changedNoticeEvent) {
        // The random-call button is shown only to the anchor, and the deputy-anchor group only to
        // non-anchors. The cancel-all button is hidden here and shown again later by
        // controlCancelAnswerButton. The selection and every interaction are reset.
        boolean anchor = changedNoticeEvent.isAnchor();
        click_randomCall.setVisibility(anchor ? View.VISIBLE : View.GONE);
        click_cancelAllAnswer.setVisibility(View.GONE);
        group_deputyAnchor.setVisibility(anchor ? View.GONE : View.VISIBLE);
        mClickedAccount = "";
        mClickedLastAccount = "";
        interactionClear();
     }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnlineEvent event) {
        // Mode 10 drops all hands and interactions. Mode 7 flips the local speaking state through
        // the presenter.
        if (event.getMode() == 10) {
            interactionClear();
        } else if(event.getMode() == 7){
            mPresenter.toggleSpeakControl();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnswerFirstEvent event) {
        // Answers with type "3" only if the account is found in the member list; its row index is
        // passed so the row gets redrawn.
        if(!Check.isEmpty(event)){
            for (int i = 0; i < mCommonAdapter.getData().size(); i++) {
                IMGroupMemberInfo info = mCommonAdapter.getData().get(i);
                if (info.getAccount().equals(event.getAccount())) {
                    answer(event.getAccount(), null, "3",i);
                    break;
                }
            }
        }
    }
    //抖动动画
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AnimationForOnlinePeopleEvent event){
        if(rv_list!=null){
            // Moves the list 10 px down and back, three times over 500 ms, because
            // CycleInterpolator(3) turns the single translation into a sine wave.
            TranslateAnimation shakeAni = new TranslateAnimation(0, 0, 0, 10);
            shakeAni.setInterpolator(new CycleInterpolator(3));
            shakeAni.setDuration(500);
            rv_list.startAnimation(shakeAni);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_online_people;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        initAdapter();
        initInteractionAdapter();
        // Paired with registerObservers(false) in doDestroy.
        mPresenter.registerObservers(true);
        if(mActivity instanceof OnlineClassroomActivity){
            ((OnlineClassroomActivity)mActivity).onlineGroupView.hideNoAnimation();
        }
        // Uses a freshly built event, so whatever isAnchor() returns for a new event sets the
        // starting button visibility.
        onAnchorChangedNoticeEvent(new AnchorChangedNoticeEvent());

    }

    private void initAdapter() {
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
        rv_list.setAdapter(mCommonAdapter = new XAdapter<IMGroupMemberInfo>(R.layout.adapter_online_people, IMGroupDataCache.Companion.getInstance().getRoomMembers(OnlineManager.getInstance().getGroupId(), true)) {
            @Override
            protected void convert(XViewHolder holder, IMGroupMemberInfo item) {

                // Rows are recycled, so each call starts from initItemBtn's hidden state and then
                // turns on only what this member needs.
                ViewGroup item_onlineMember = (ViewGroup)holder.getView(R.id.item_onlineMember);
                ImageView iv_op_photo = holder.getView(R.id.iv_op_photo);
                iv_op_photo.setEnabled(false);
                TextView tv_op_name = holder.getView(R.id.tv_op_name);
                ImageView iv_op_state = holder.getView(R.id.iv_op_state);
                View iv_memberMuted = holder.getView(R.id.iv_memberMuted);
                SelectorImageView iv_idState = holder.getView(R.id.iv_idState);
                View btn_item = (View)holder.getView(R.id.btn_item);
                RTextView bt_op_control = (RTextView)holder.getView(R.id.bt_op_control);
                View bt_inviteAnchor = (View)holder.getView(R.id.bt_inviteAnchor);

                initItemBtn(btn_item,bt_op_control,bt_inviteAnchor);

                SelectorImageView iv_op_like = holder.getView(R.id.iv_op_like);
                View icon_voice_anchor = holder.getView(R.id.icon_voice_anchor);
                icon_voice_anchor.setVisibility(View.GONE);
                Button btn_muteMember = holder.getView(R.id.btn_muteMember);
                Button btn_kickOutMember = holder.getView(R.id.btn_kickOutMember);

                btn_muteMember.setText(item.isMuted() ? "解除禁言" : "禁言");

                boolean isOwnerRole = item.isOwnerRole();
                boolean isAdministratorRole = item.isAdministratorRole();
                boolean isMaster = isOwnerRole || isAdministratorRole;
                // Becomes false when the member is already interacting or has a hand raised. In
                // those cases the STOP or HAND button takes the slot, and no call button is
                // offered.
                boolean canAcceptInteraction = true;

                // Owners and muted members get no state icon. Muted members show the muted marker
                // instead.
                iv_op_state.setVisibility(isOwnerRole || item.isMuted() ? View.GONE : View.VISIBLE);
                iv_memberMuted.setVisibility(item.isMuted() ? View.VISIBLE : View.GONE);

                GlideUtil.loadUserHeadWithBorder(mActivity, item.getFaceUrl(), iv_op_photo,false,1f, ContextCompat.getColor(mActivity, R.color.C_E1E1E1));
                tv_op_name.setText(item.getNickName());

                if (isOwnerRole || isAdministratorRole) {
                    // Checked for owners and unchecked for administrators, so the selector shows a
                    // different badge for each role.
                    iv_idState.setChecked(isOwnerRole);
                    iv_idState.setVisibility(View.VISIBLE);
                    if(OnlineManager.getInstance().getOnlineInfo().isAnchor(item.getAccount())){
                        icon_voice_anchor.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_idState.setVisibility(View.GONE);
                }


                // Clears any highlight left on a recycled view from another member.
                item_onlineMember.setBackground(null);

                // Order of priority: an interacting member shows the call or stop icon and a STOP
                // button. Otherwise a member without a raised hand shows the default icon.
                // Otherwise the hand icon and the HAND (agree) button are shown.
                if (OnlineManager.getInstance().isInteractionMemberExists(item.getAccount())) {
                    iv_op_state.setImageDrawable(getAnswerTypeIcon(item.getAccount()));
                    canAcceptInteraction = false;
                    setButtonContext(btn_item,bt_op_control, STOP);
                } else if(!OnlineManager.getInstance().isHansUp(item.getAccount())){
                    iv_op_state.setImageDrawable(ContextCompat.getDrawable(mActivity,R.mipmap.online_member_default));
                }else{

                    iv_op_state.setImageDrawable(ContextCompat.getDrawable(mActivity,R.mipmap.online_member_hand));
                    setButtonContext(btn_item,bt_op_control, HAND);
                    canAcceptInteraction = false;
                }
                // Only the selected row gets the highlight and the extra buttons. A master who is
                // the local user or the current anchor gets none.
                if(mClickedAccount.equals(item.getAccount())){
                    item_onlineMember.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.C_EBF5FF));
                    if(isMaster && (item.isMe() || OnlineManager.getInstance().getOnlineInfo().isAnchor(item.getAccount()))){
                        //自己或当前主播不显示操作按钮
                    }else{
                        if(canAcceptInteraction){
                            if(isMaster){
                                setButtonContext(btn_item,bt_op_control, ANCHOR_CALL);
                            }else{
                                setButtonContext(btn_item,bt_op_control, CALL);
                            }
                        }
                        if(isMaster){
                            showItemInviteAnchor(btn_item,bt_op_control,bt_inviteAnchor);
                            // The invite button does nothing while an answer is in progress;
                            // isAnswerIn shows a message in that case.
                            bt_inviteAnchor.setOnClickListener(view -> {
                                if(isAnswerIn()){
                                    return;
                                }
                                IMSend.getInstance().anchorNewInviteOrAgreed(item.getAccount(),"0");
                            });
                        }

                    }

                }

                // item 点击
                item_onlineMember.setOnClickListener(view -> {
                    // Only the anchor can select rows, and tapping the row that is already
                    // selected does nothing. The old row is looked up by account, since its
                    // position may have shifted, and the new row is redrawn by its current layout
                    // position.
                    if(!isAnchor()) return;
                    if(!mClickedAccount.equals(item.getAccount())){
                        mClickedAccount = item.getAccount();
                        if(!Check.isEmpty(mClickedLastAccount)){
                            itemChanged(mClickedLastAccount,false);
                        }
                        mClickedLastAccount = item.getAccount();
                        itemChanged(holder.getLayoutPosition());
                    }
                });



                //响应事件
                bt_op_control.setOnClickListener(view -> {
                    // canAsk refuses while live pushing is required or an answer is in progress.
                    if(!canAsk()){
                        return;
                    }
                    String text = bt_op_control.getText().toString();
                    // The label decides the answer type. HAND gives "1"; CALL or ANCHOR_CALL give
                    // "4" for masters and "2" for others. For example, a student row showing CALL
                    // produces "2", which answer turns into a video-call interaction.
                    if (text.equals(HAND) || text.equals(CALL)|| text.equals(ANCHOR_CALL)) {
                        if (!item.checkInteractionPermission()) {
                            ToastUtil.show(R.string.web_not_call);
                            return;
                        }
                        answer(item.getAccount(), item.getNickName(),!text.equals(HAND)? (isMaster? "4": "2"):"1",holder.getLayoutPosition());


                    } else if (text.equals(STOP)) {
                        //学生下麦
                        IMSend.getInstance().speakResponseState(item.getAccount(), item.getNickName(), false, "1");
                        // Stopping ends the member's interaction locally and redraws the row, so
                        // it falls back to the default or hand state.
                        interactionChanged(item.getAccount(), false, false);
                        itemChanged(holder.getLayoutPosition());
                    }
                });
                // Kick and mute are offered only for non-master members, and only when the local
                // user is the anchor.
                if(!isMaster && isAnchor()){
                    btn_kickOutMember.setVisibility(View.VISIBLE);
                    btn_kickOutMember.setOnClickListener(view -> {
                        IMManager.INSTANCE.getGroupManager().kickGroupMember(item.getGroupID(),item.getAccount());
                    });
                    btn_muteMember.setVisibility(View.VISIBLE);
                    // Asks for the opposite of the current mute state. On success, the local item
                    // takes the state that came back and the row is redrawn. A success with a null
                    // member changes nothing, and a failure shows the error code.
                    btn_muteMember.setOnClickListener(view -> new OnlineMuteGroupBiz().setMuteMemberState(!item.isMuted(), item.getAccount(), new IMRequestCallback<IMGroupMemberInfo>() {
                            @Override
                            public void onResult(boolean success, int code, IMGroupMemberInfo memberInfo, Throwable tr) {
                                if (success) {
                                    if (memberInfo != null) {
                                        ToastUtil.show(memberInfo.isMuted() ? "禁言成功" : "已取消禁言");
                                        item.setMuted(memberInfo.isMuted());
                                        itemChanged(holder.getLayoutPosition());
                                    }
                                } else {
                                    ToastUtil.show("操作失败，错误码：" + code);
                                }
                            }
                        }));
                }else{
                    btn_kickOutMember.setVisibility(View.GONE);
                    btn_muteMember.setVisibility(View.GONE);
                }
                // INVISIBLE rather than GONE keeps the like button's space in the layout.
                if(isMaster || !isAnchor()){
                    iv_op_like.setVisibility(View.INVISIBLE);
                }else{
                    iv_op_like.setVisibility(View.VISIBLE);
                    iv_op_like.setChecked(item.getLocalIsLikedUser());
                    iv_op_like.setOnClickListener(view -> {
                        if(isAnswerIn()){
                            return;
                        }
                        // The item is marked liked only once, but every tap still plays the
                        // animation and sends a like message.
                        if(!iv_op_like.isChecked()){
                            item.setLocalIsLikedUser(true);
                            iv_op_like.setChecked(true);
                        }
                        showLikeAnimation(view);
                        IMSend.getInstance().whiteSpotLikeUser(OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomId(),tv_op_name.getText().toString(),"",item.getAccount(),true);
                    });
                }
            }
        });
        // Passes list touches to SwipeItemLayout so rows can be swiped.
        rv_list.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mActivity));
        // Sets the header count to match the freshly loaded list.
        setStudentCount();
    }

    final void showLikeAnimation(View targetView){
        // A new floating like image is created on each tap and shown over the tapped view.
        GoodView goodView = new GoodView(getContext());
        goodView.setImage(R.mipmap.like_h);
        goodView.show(targetView);

    }
    final void initItemBtn(View btn_item, View bt_op_control, View bt_inviteAnchor) {

        ((ConstraintLayout.LayoutParams) btn_item.getLayoutParams()).horizontalWeight = 1;
        // Restores the default row: chain weight 1, every action view hidden, and the control
        // button's right constraint detached so that it is free when shown alone.
        btn_item.setVisibility(View.GONE);
        bt_op_control.setVisibility(View.GONE);
        ((ConstraintLayout.LayoutParams) bt_op_control.getLayoutParams()).rightToRight = ConstraintLayout.LayoutParams.UNSET;
        bt_inviteAnchor.setVisibility(View.GONE);
    }

    final void showItemInviteAnchor(View btn_item, View bt_op_control, View bt_inviteAnchor){
        ((ConstraintLayout.LayoutParams) btn_item.getLayoutParams()).horizontalWeight = 2;
        ((ConstraintLayout.LayoutParams) bt_op_control.getLayoutParams()).rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // With the invite button present, btn_item's weight becomes 2 and the control button is
        // pinned to the parent's right edge so both fit in the row.
        bt_inviteAnchor.setVisibility(View.VISIBLE);
        btn_item.setVisibility(View.VISIBLE);

    }

    final boolean isAnchor(){
        return OnlineManager.getInstance().getOnlineInfo().isAnchor();
    }

    /**
     * The map value is the isVideoCall flag stored by addInteractionMember: true gives the call
     * icon, false the stop icon. Callers must pass an account that is in the interaction map,
     * because the value is cast straight to boolean.
     */
    final Drawable getAnswerTypeIcon(String account) {
        boolean boolAnswerType = (boolean) OnlineManager.getInstance().getInteractionMembers().get(account);
        return ContextCompat.getDrawable(mActivity,boolAnswerType ? R.mipmap.online_member_call :R.mipmap.online_member_stop);
    }

    /**
     * Colour rules: STOP and HAND get a red background, CALL a blue one, both with white text.
     * ANCHOR_CALL gets a white background with blue text. The button and its container are always
     * made visible.
     */
    final void setButtonContext(View btn_item,RTextView bt_op_control,String text){
        bt_op_control.setTextColor(ContextCompat.getColor( mActivity, (text.equals(ANCHOR_CALL) ? R.color.blue: R.color.white)));
        if(text.equals(STOP) || text.equals(HAND)){
            bt_op_control.setBackgroundColorNormal( ContextCompat.getColor( mActivity,R.color.C_FF5A5A));
        }else if(text.equals(CALL) ){
            bt_op_control.setBackgroundColorNormal( ContextCompat.getColor( mActivity,R.color.blue));
        }else if(text.equals(ANCHOR_CALL)){
            bt_op_control.setBackgroundColorNormal( ContextCompat.getColor( mActivity,R.color.white));
        }
        bt_op_control.setText(text);
        bt_op_control.setVisibility(View.VISIBLE);
        btn_item.setVisibility(View.VISIBLE);
    }
    private void initInteractionAdapter() {
        // Hidden until interactionChanged adds the first member.
        group_interaction.setVisibility(View.GONE);
        rv_interaction.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_interaction.setLayoutManager(layoutManager);
        rv_interaction.setAdapter(mInteractionAdapter = new XAdapter<IMGroupMemberInfo>(R.layout.adapter_online_people_interaction) {
            @Override
            protected void convert(XViewHolder holder, IMGroupMemberInfo item) {
                ImageView iv_op_photo = holder.getView(R.id.iv_op_photo);
                iv_op_photo.setEnabled(false);
                GlideUtil.loadUserHeadWithBorder(mActivity, item.getFaceUrl(), iv_op_photo,false, 1, ContextCompat.getColor(mActivity, R.color.C_E1E1E1));

                holder.setText(R.id.tv_op_name, item.getNickName());
                holder.setImageDrawable(R.id.iv_op_state, getAnswerTypeIcon(item.getAccount()));
            }
        });
        // Only the delete icon is registered for child clicks.
        mInteractionAdapter.addChildClickViewIds(R.id.iv_op_del);
        mInteractionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Deleting from the strip sends a stop response, removes the interaction, and redraws
            // the member's main row by account.
            if (view.getId() == R.id.iv_op_del) {
                IMGroupMemberInfo memberInfo = mInteractionAdapter.getItem(position);
                IMSend.getInstance().speakResponseState(memberInfo.getAccount(), memberInfo.getNickName(), false, "1");
                interactionChanged(memberInfo.getAccount(), false, false);
                itemChanged(memberInfo.getAccount(), false);
            }
        });

    }

    /**
     * 互动成员变化
     */
    final void interactionChanged(String account, boolean isAdd, boolean isVideoCall) {
        // For removal, nothing happens if the account is not interacting. The map entry goes
        // first, then the first matching strip entry, if there is one.
        if (!isAdd) {
            if (!OnlineManager.getInstance().isInteractionMemberExists(account)) {
                return;
            }
            OnlineManager.getInstance().removeInteractionMember(account);
            int removePosition = -1;
            for (int i = 0; i < mInteractionAdapter.getData().size(); i++) {
                IMGroupMemberInfo info = mInteractionAdapter.getData().get(i);
                if (info.getAccount().equals(account)) {
                    removePosition = i;
                    break;
                }
            }
            if (removePosition != -1) {
                mInteractionAdapter.remove(removePosition);
            }
        } else {
            // For addition, duplicates are ignored. The map entry is added even when the cache has
            // no member info, and in that case the strip does not show the member.
            if (OnlineManager.getInstance().isInteractionMemberExists(account)) {
                return;
            }
            OnlineManager.getInstance().addInteractionMember(account,isVideoCall);
            IMGroupMemberInfo memberInfo = IMGroupDataCache.Companion.getInstance().getRoomMember(OnlineManager.getInstance().getGroupId(), account);
            if (memberInfo != null) {
                mInteractionAdapter.addData(0, memberInfo);
            }
        }
        // Strip visibility follows its item count. For example, removing the last entry hides the
        // group.
        if (mInteractionAdapter.getData().size() > 0) {
            if (group_interaction.getVisibility() != View.VISIBLE) {
                group_interaction.setVisibility(View.VISIBLE);
            }
        } else {
            View group_interaction = this.group_interaction;
            if (group_interaction.getVisibility() != View.GONE) {
                group_interaction.setVisibility(View.GONE);
            }
        }
        controlCancelAnswerButton();
        // In double-video mode the video target is set only when exactly one member is
        // interacting; its account is the map's first key. With 0 or 2 or more members, null is
        // passed.
        if(OnlineManager.getInstance().getOnlineInfo().isDoubleVideo()){
            String specifiedUserId = "";
            Iterator<String> iterator = OnlineManager.getInstance().getInteractionMembers().keySet().iterator();
            if(iterator.hasNext()){
                specifiedUserId = iterator.next();
            }
            int interactionMembersSize =  OnlineManager.getInstance().getInteractionMembersSize();
            specifiedUserId = (interactionMembersSize ==0 || interactionMembersSize >1) ? null: specifiedUserId;
            VideoCallManager.Companion.getInstance().specifiedUserId(specifiedUserId );
        }
    }

    /**
     * 控制取消全部互动按钮的显示
     */
    @Override
    public void controlCancelAnswerButton(){
        // The cancel-all button is visible while any hand is raised or anyone is interacting. The
        // visibility checks avoid setting a value that is already in place.
        if(OnlineManager.getInstance().getHandUpCount() > 0 || OnlineManager.getInstance().getInteractionMembersSize()  > 0){
            if (click_cancelAllAnswer.getVisibility() != View.VISIBLE) {
                click_cancelAllAnswer.setVisibility(View.VISIBLE);
            }
        }else{
            if (click_cancelAllAnswer.getVisibility() != View.GONE) {
                click_cancelAllAnswer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets hand-ups and interactions both in OnlineManager and in the two lists. The adapters
     * are null-checked, but group_interaction is not, so the views must already be bound.
     */
    private void interactionClear() {
        OnlineManager.getInstance().clearAllHandsUp();
        OnlineManager.getInstance().clearInteractionMembers();
        if (mInteractionAdapter != null) {
            mInteractionAdapter.getData().clear();
            mInteractionAdapter.notifyDataSetChanged();
        }
        group_interaction.setVisibility(View.GONE);
        if (mCommonAdapter != null) {
            mCommonAdapter.notifyDataSetChanged();
        }
        setStudentCount();
        controlCancelAnswerButton();
        if(OnlineManager.getInstance().getOnlineInfo().isDoubleVideo()){
            VideoCallManager.Companion.getInstance().specifiedUserId( null );
        }
    }


    /**
     * Has the side effect of showing a message when it returns true.
     */
    final boolean isAnswerIn(){
        if (OnlineManager.getInstance().mAnswerIn) {
            showMsg(getString(R.string.submitType_one));
            return true;
        }
        return false;
    }

    final boolean canAsk(){
        //发起通话之前判断当前是否有操作权限
        if (OnlineManager.getInstance().getOnlineInfo().mustLivePushing()) {
            // Mandatory live pushing blocks the request silently; the answer-in-progress check
            // shows a message.
            return false;
        }
        return !isAnswerIn();
    }


    /**
     * An account that is missing from the cache counts as not a master.
     */
    public boolean isMasterOrAssistantByAccount(String account) {
        IMGroupMemberInfo memberInfo = IMGroupDataCache.Companion.getInstance().getRoomMember(OnlineManager.getInstance().getGroupId(), account);
        return isMasterOrAssistant(memberInfo);
    }

    public boolean isMasterOrAssistant(IMGroupMemberInfo memberInfo){
        // A null member counts as not a master.
        return memberInfo != null && (memberInfo.isOwnerRole()||memberInfo.isAdministratorRole());
    }
    /**
     * 是否达到互动人数极限(4),不算主助教
     */
    private boolean interactionMemberMax() {
        // Counts interacting members who are not owners or admins; the limit is 4. For example, a
        // teacher plus four students gives a count of 4, so the method shows the limit message and
        // returns true.
        int count = 0;
        Iterator<String> iterator = OnlineManager.getInstance().getInteractionMembers().keySet().iterator();
        while (iterator.hasNext()) {
            String account = iterator.next();
            if (!isMasterOrAssistantByAccount(account)) {
                count++;
            }
        }
        if (count >= 4) {
            showMsg(getString(R.string.interactive_ceiling));
            return true;
        }
        return false;
    }
    /**
     * 判断是否有可操作的
     */
    private boolean hasCanInteractionByRan(int masterSize) {
        // Quick checks before scanning: there must be a non-master row, and size − 1 must differ
        // from the interaction count. For example, 5 rows and 4 interacting members gives 4 == 4,
        // so it returns false. Otherwise it returns true as soon as any row passes
        // canInteractionByRan.
        if (mCommonAdapter.getData().size() > masterSize && mCommonAdapter.getData().size() - 1 != OnlineManager.getInstance().getInteractionMembersSize()) {
            for (int i = 0; i < mCommonAdapter.getData().size(); i++) {
                IMGroupMemberInfo item = mCommonAdapter.getData().get(i);
                if (canInteractionByRan(item)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Eligible means: not owner or admin, allowed to interact, and not already interacting.
     */
    private boolean canInteractionByRan(IMGroupMemberInfo item) {
        return !isMasterOrAssistant(item) && item.checkInteractionPermission() && !OnlineManager.getInstance().isInteractionMemberExists(item.getAccount());

    }

    /**
     * Random call checks permission and the member limit first. Cancel-all only sends a message
     * and changes no local state here. Applying for anchor is blocked while an answer is in
     * progress. Deputy speak toggles through the presenter after canAsk passes.
     */
    @OnClick({R.id.click_randomCall, R.id.click_cancelAllAnswer, R.id.click_applyAnchor, R.id.click_deputyAnchorSpeak})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.click_randomCall) {
            if(!canAsk()) return;

            if(interactionMemberMax()) return;
            random();

        } else if (view.getId() == R.id.click_cancelAllAnswer) {
            //清除全部同意
            IMSend.getInstance().speakCancelAllInteraction(1);

        } else if (view.getId() == R.id.click_applyAnchor) {
            if(isAnswerIn()) return;
            //申请主播
            IMSend.getInstance().anchorNewApply();

        } else if (view.getId() == R.id.click_deputyAnchorSpeak) {

            //切换发言状态
            if(!canAsk()) return;
            mPresenter.toggleSpeakControl();

        }
    }

    @Override
    public void onSpeakResponseState(boolean speaking) {
        // The label switches between starting and cancelling deputy speech to match the state
        // reported by the presenter.
        click_deputyAnchorSpeak.setText(getString(speaking ? R.string.click_cancelDeputyAnchorSpeak : R.string.click_deputyAnchorSpeak));
    }


    /**
     * 随机幸运儿
     */
    public void random() {
        // masterSize counts only the masters at the head of the list. If the first row is not a
        // master, it stays 0 and nothing is picked.
        int masterSize = 0;
        for (int i = 0; i < mCommonAdapter.getData().size(); i++) {
            IMGroupMemberInfo item = mCommonAdapter.getData().get(i);
            if (isMasterOrAssistant(item)) {
                masterSize++;
            } else {
                break;
            }
        }
        if (masterSize == 0) return;
        if (!hasCanInteractionByRan(masterSize)) return;
        // Picks an index in [masterSize, size). For example, with 10 rows and 2 masters,
        // nextInt(8) + 2 gives 2 to 9. Non-masters all lie in this range and
        // hasCanInteractionByRan found an eligible one, so the recursive retry keeps drawing until
        // it hits an eligible row.
        int position = new Random().nextInt(mCommonAdapter.getData().size() - masterSize) + masterSize;
        IMGroupMemberInfo item = mCommonAdapter.getData().get(position);
        if (!canInteractionByRan(item)) {
            random();
        } else {
            // A member with a raised hand is answered as a hand-up ("1"); otherwise as a video
            // call ("2").
            String type = OnlineManager.getInstance().isHansUp(item.getAccount()) ? "1" : "2";
            answer(item.getAccount(), item.getNickName(), type,position);
            rv_list.smoothScrollToPosition(position);
        }
    }

    /**
     * 同意发言权回复
     */
    public void answer(String account, String nickName, String type, int position) {
        //学生上麦

        if(position != -1){
            // A position of -1 marks a call the member started themselves (from onHandsUp). It
            // skips the limit check, the outgoing response, the row redraw and agreeHandsUp.
            // Masters are never limited.
            if (!OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant(account)) {
                if(interactionMemberMax()) {
                    return;
                }
            }
        }

        // A hand-up answer lowers the hand first. onHandsDown with isAnswer true only updates the
        // cancel-all button and redraws the row.
        if(type.equals("1")){
            onHandsDown(account,true);
        }
        if(position != -1){
            //去掉主动响应群成员举手的权限
            mPresenter.putUpHandsControl(account, false);
            // Sent only after hand-up rights are withdrawn through the presenter.
            IMSend.getInstance().speakResponseState(account, nickName, true, type);
        }
        // Only type "2" is recorded as a video call, which decides the icon from
        // getAnswerTypeIcon.
        interactionChanged(account, true, type.equals("2"));

        // The row is redrawn after interactionChanged, so it shows the STOP state.
        if(position != -1) {
            itemChanged(position);
            mPresenter.agreeHandsUp(OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomId(), account);
        }
    }

    /**
     * 通知列表某个item改变状态
     */
    public void itemChanged(int position) {
        // Ignores positions past the end of the list. Exceptions from notifyItemChanged are
        // printed and swallowed.
        if (position >= mCommonAdapter.getData().size()) {
            return;
        }
        try {
            mCommonAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first row with this account. A missing account does nothing; otherwise the row is
     * either removed or redrawn.
     */
    public void itemChanged(String account, boolean isRemove) {
        int position = -1;
        for (int i = 0; i < mCommonAdapter.getData().size(); i++) {
            IMGroupMemberInfo item = mCommonAdapter.getData().get(i);
            if (item.getAccount().equals(account)) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            if (isRemove) {
                mCommonAdapter.remove(position);
            } else {
                itemChanged(position);
            }
        }
    }

    @Override
    public void setStudentCount() {
        // Shows "hand-up count / member count" with the first number in blue and
        // non-breaking-space padding. For example, 3 raised hands and 25 rows render as "3 / 25".
        if(((OnlineClassroomActivity)mActivity).onlineGroupView != null){
            ((OnlineClassroomActivity)mActivity).onlineGroupView.setTextContent(StringUtils.html(String.format("&nbsp%s / %d&nbsp", "<font color='#0099ff' >" + OnlineManager.getInstance().getHandUpCount() + "</font>", mCommonAdapter.getData().size())));
        }

    }

    @Override
    protected void doDestroy() {
        // Unregisters before the base class tears down.
        mPresenter.registerObservers(false);
        super.doDestroy();
    }

    @Override
    public OnlinePeoplePresenter initPresenter() {
        return new OnlinePeoplePresenter();
    }

    @Override
    public void onRoomTeacherMemberEnter(List<IMGroupMemberInfo> imGroupMemberInfo) {
        // An owner goes to index 0. An administrator goes right after the leading run of masters;
        // for example, [owner, admin, s1] gives index 2. Other roles are ignored here. This keeps
        // masters at the front, which random() relies on.
        if (mCommonAdapter == null) {
            return;
        }
        for (IMGroupMemberInfo item : imGroupMemberInfo) {
            if (item.isOwnerRole()) {
                mCommonAdapter.addData(0, item);
            } else if (item.isAdministratorRole()) {
                int index = 0;
                for (int i = 0; i < mCommonAdapter.getData().size(); i++) {
                    IMGroupMemberInfo info = mCommonAdapter.getData().get(i);
                    if (isMasterOrAssistant(info)) {
                        index = i + 1;
                    } else {
                        break;
                    }
                }
                mCommonAdapter.addData(index, item);
            }
        }
    }

    @Override
    public void onRoomMemberEnter(List<IMGroupMemberInfo> imGroupMemberInfo) {
        if (mCommonAdapter == null) {
            return;
        }

        // Ordinary members are appended after everyone else.
        mCommonAdapter.addData(imGroupMemberInfo);
    }

    @Override
    public void onRoomMemberLeave(String account) {
        // The interaction is dropped before the row, so the strip and the video target are updated
        // for a member who is leaving.
        interactionChanged(account, false, false);
        itemChanged(account, true);
    }

    @Override
    public void onHandsUp(String account, String nickName, String anchorCall) {
        //对方主动发起通话
        if(anchorCall.equals("2")){
            // With "2", the member's call is accepted locally as a hand-up answer with position
            // -1, so no response is sent back.
            answer(account, nickName, "1",-1);
        }

        itemChanged(account, false);
        controlCancelAnswerButton();
    }

    @Override
    public void onHandsDown(String account,boolean isAnswer) {
        // If an interacting member lowers a hand without an answer, their interaction ends.
        // Otherwise only the cancel-all button is updated.
        if (isAnswer || !OnlineManager.getInstance().isInteractionMemberExists(account)) {
            controlCancelAnswerButton();
        } else {
            interactionChanged(account, false, false);
        }

        // Always redraws the member's row so its icon and buttons match the new hand state.
        itemChanged(account, false);
    }

}
