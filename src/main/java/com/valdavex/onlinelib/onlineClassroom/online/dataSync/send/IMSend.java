/*
 * Sends classroom control commands as IM custom messages, either point-to-point (mostly to the
 * anchor's account) or to the chat room named by the group id. Many commands also write their
 * state into a shared IMInitialSync snapshot and, when sync is true, push the whole snapshot as
 * group custom data. Some commands also call REST endpoints through OnlineRetrofitClient, ignoring
 * the result, or post EventBus events. Access goes through a lazily created instance, and
 * destroyInstance clears the vote-mute flag and the snapshot.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.send;

import com.blankj.utilcode.util.GsonUtils;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.valdavex.im.IMManager;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.im.message.attachment.IMCustomMessageAttachment;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.biz.OnlineMuteGroupBiz;
import com.valdavex.onlinelib.entity.AnchorNewNotice;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.TakeUserPictureCallback;
import com.valdavex.onlinelib.entity.VoteAnswer;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.entity.eventbus.VoteEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.IMInitialSync;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.valdavex.onlinelib.utils.OnlinePermissionHelper;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class IMSend extends Send {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile IMSend mInstance;
    /**
     * Static, so the snapshot belongs to the class rather than to one instance. It is created on
     * demand by getInitialSync, can be replaced with setInitialSync and is cleared by destroy.
     */
    private static IMInitialSync mInitialSync;
    /**
     * Set when voteInsert lifts a room mute, so voteEnd knows to mute again.
     */
    public boolean voteMutePause = false;

    public static IMSend getInstance() {
        if (mInstance == null) {
            synchronized (IMSend.class) {
                if (mInstance == null) {
                    L.e(IMSend.class.getSimpleName(), "Create");
                    mInstance = new IMSend();
                }
            }
        }
        return mInstance;
    }

    /**
     * Resets state before dropping the reference, and the next getInstance starts clean.
     */
    public static void destroyInstance() {
        if (mInstance != null) {
            L.e(IMSend.class.getSimpleName(), "Destroy");
            mInstance.destroy();
            mInstance = null;
        }
    }

    private void destroy() {
        voteMutePause = false;
        mInitialSync = null;
    }

    public IMInitialSync getInitialSync() {
        if (mInitialSync == null) {
            mInitialSync = new IMInitialSync();
        }
        return mInitialSync;
    }

    public static void setInitialSync(IMInitialSync initialSync) {
        mInitialSync = initialSync;
    }

    public void speakRequestHand(String type) {
        // Only "1" counts as a raised hand; any other value is treated as lowered. The state is
        // saved locally and sent to the anchor, and only a raised hand is also reported to the
        // server.
        boolean up = type.equals(TRUE);
        OnlineManager.getInstance().saveMyHandsUpDown(up);
        sendP2PCustomMsg(OnlineManager.getInstance().getOnlineInfo().getAnchorCloudUsrAccount(), OnlineOptCommand.SPEAK_REQUEST_HAND, type);
        if (up) {
            OnlineRetrofitClient.getInstance().handsUp(OnlineManager.getInstance().getRoom(), IMManager.INSTANCE.getIMAccount(), new BaseObserver<>(baseBean -> {
            }));
        }
    }

    public void speakResponseState(String toAccount, String userName, boolean state, String userId) {
        // Payload is "1,userId" or "0,userId", e.g. true and "42" give "1,42".
        sendP2PCustomMsg(toAccount, OnlineOptCommand.SPEAK_RESPONSE_STATE, String.format("%s,%s", state ? TRUE : FALSE, userId));
    }

    /**
     * IM - type
     * 1	举手
     * 2	直播 或 视频等待
     * 3	连麦
     * 4	抢答
     * 5	点名
     * 6	后台切换
     */
    public void speakCancelAllInteraction(int type) {
        // Sends the type code from the list above as a string, then posts a local OnlineEvent so
        // this client reacts as well.
        sendTeamCustomMsg(OnlineOptCommand.SPEAK_CANCEL_INTERACTION, String.valueOf(type));
        EventBus.getDefault().post(new OnlineEvent(10));
    }

    public void whiteQuestionAnswerStart(int type, String teacherAccount, boolean sync) {
        // Stores and sends the started state packed from (1, type, teacher), then cancels other
        // interactions with code 3 from the list.
        questionAnswerState(pack(Transaction.questionAnswerState(1, type, teacherAccount)), true, sync);
        speakCancelAllInteraction(3);
    }

    public void whiteQuestionAnswerEnd(boolean sync) {
        // The ended state is packed from (0, 0, "").
        questionAnswerState(pack(Transaction.questionAnswerState(0, 0, "")), false, sync);
    }

    /**
     * The snapshot and the mAnswerIn flag are updated before the optional group push and the
     * message, so the group data already holds the new state when the message goes out.
     */
    public void questionAnswerState(String state, boolean inRace, boolean sync) {
        getInitialSync().setStartQuestion(state);
        OnlineManager.getInstance().mAnswerIn = inRace;
        //同步到群
        if (sync)
            updateGroupCustomData();
        sendTeamCustomMsg(OnlineOptCommand.WHITE_QUESTION_ANSWER_STATE, state);
    }

    public void updateGroupCustomData() {
        // Pushes the whole snapshot, not just one field, so every caller must update the snapshot
        // before calling this.
        IMManager.INSTANCE.getGroupManager().updateGroupCustomData(OnlineManager.getInstance().getGroupId(), getInitialSync().getUpdateCustomDataInfo());
    }

    public void whiteBoardWH(int h, int w, boolean sync) {
        // No message is sent here, so other members see the size only through group data when sync
        // is true.
        getInitialSync().setWhiteBoardWH(h + ":" + w);
        if (sync) {
            updateGroupCustomData();
        }
    }

    public void whiteBoardWHFrame(int w, int h, float x, float y, float width, float height, boolean sync) {
        getInitialSync().setWhiteBoardWH(w + ":" + h);
        // Locale.US keeps a dot as the decimal mark on any device, and %f gives six decimals, e.g.
        // 0.5 becomes "0.500000".
        String frame = String.format(Locale.US, "%f:%f:%f:%f", x, y, width, height);
        getInitialSync().setWhiteBoardFrame(frame);
        if (sync) {
            updateGroupCustomData();
        }
    }

    public void whiteSpotLikeUser(String course, String userId, String period, String talePeriod, boolean isLike) {
        // Only a like also records praise on the server, with the course and period values.
        sendTeamCustomMsg(OnlineOptCommand.WHITE_SPOT_LIKE_USER, pack(Transaction.likeUsers(userId, isLike ? FALSE : TRUE)));
        if (isLike) {
            OnlineRetrofitClient.getInstance().laudStudent(course, period, talePeriod, new BaseObserver<>(baseBean -> {
            }));
        }
    }

    public void whiteQuestionFontSize(String size, boolean sync) {
        // The size is saved locally, packed into the snapshot and applied to this client's
        // IMReceive first, so the broadcast payload equals what was applied locally.
        OnlineLocalInfo.saveRemoteData("QUESTION_FONT_SIZE", size);
        getInitialSync().setQuestionFontSize(pack(Transaction.questionFontSize(size)));
        IMReceive.getInstance().resetQuestionFontSize(getInitialSync().getQuestionFontSize());
        //同步到群
        if (sync)
            updateGroupCustomData();
        sendTeamCustomMsg(OnlineOptCommand.WHITE_QUESTION_FONT_SIZE, getInitialSync().getQuestionFontSize());
    }

    public void lockPCScreen(boolean lock, boolean sync) {
        // Stored as "1" or "0". The message goes out before the optional group push.
        getInitialSync().setLockScreen(lock ? "1" : "0");
        sendTeamCustomMsg(OnlineOptCommand.WHITE_LOCK_SCREEN, getInitialSync().getLockScreen());
        //同步到群
        if (sync) {
            updateGroupCustomData();
        }
    }

    /**
     * Stores and broadcasts the packed open or closed state. Opening also cancels other
     * interactions with code 4 and records the start on the server with user id 0.
     */
    public void initiateAnswerFirst(boolean open, boolean sync) {
        //存起来
        getInitialSync().setAnswerFirst(pack(Transaction.initiateAnswerFirst(open ? "1" : "0")));
        //发
        sendTeamCustomMsg(OnlineOptCommand.WHITE_INITIATE_ANSWER_FIRST, getInitialSync().getAnswerFirst());
        //同步到群
        if (sync) {
            updateGroupCustomData();
        }
        //开启抢答
        if (open) {
            speakCancelAllInteraction(4);
            OnlineRetrofitClient.getInstance().recordAnswerFirst(OnlineManager.getInstance().getRoom(), 0L, new BaseObserver<>(bean -> {
            }));
        }
    }

    public void studentAnswerFirst() {
        // When permission is needed, sending happens only inside the granted callback of the audio
        // request.
        if (OnlineManager.getInstance().getOnlineInfo().needGetPermission()) {
            OnlinePermissionHelper.requestAudio(() -> sendStudentAnswerFirst(), null);
        } else {
            sendStudentAnswerFirst();
        }
    }

    private void sendStudentAnswerFirst() {
        //告诉老师
        sendP2PCustomMsg(OnlineManager.getInstance().getOnlineInfo().getAnchorCloudUsrAccount(), OnlineOptCommand.WHITE_STUDENT_ANSWER_FIRST, pack(Transaction.studentAnswerFirst(IMManager.INSTANCE.getIMAccount(), OnlineLocalInfo.getNickName())));
        OnlineRetrofitClient.getInstance().recordAnswerFirst(OnlineManager.getInstance().getRoom(), OnlineLocalInfo.getUserId(), new BaseObserver<>(bean -> {
        }));
    }

    /**
     * A null vote is ignored. Without notify the vote is only saved and the local VoteEvent
     * posted. With notify, a muted room is unmuted first and the flag is set, so members can
     * answer.
     */
    public void voteInsert(VoteBean vote, boolean notify) {
        if (vote == null) {
            return;
        }
        //存起来
        OnlineManager.getInstance().saveVote(vote);
        if (notify) {
            //如果被禁言则解除禁言
            if (IMGroupDataCache.Companion.getInstance().isRoomMuted(OnlineManager.getInstance().getGroupId())) {
                voteMutePause = true;
                new OnlineMuteGroupBiz().unMute(false);
            }
            sendTeamCustomMsg(OnlineOptCommand.WHITE_VOTE_INSERT, GsonUtil.GsonString(vote));
        }
        EventBus.getDefault().post(new VoteEvent(1));
    }

    public void voteEnd(String voteId) {
        // The mute is restored only if voteInsert lifted it, so a room that was never muted stays
        // unmuted.
        if (voteMutePause) {
            voteMutePause = false;
            //重新恢复禁言
            new OnlineMuteGroupBiz().setMute(false);
        }
        sendTeamCustomMsg(OnlineOptCommand.WHITE_VOTE_END, pack(Transaction.voteEnd(voteId)));
    }

    public void voteAnswer(VoteAnswer answer) {
        sendTeamCustomMsg(OnlineOptCommand.WHITE_VOTE_ANSWER, GsonUtil.GsonString(answer));
    }

    public void livePushControl(boolean pushing, boolean sync) {
        // Stopping the push also cancels all interactions with code 2.
        sendTeamCustomMsg(OnlineOptCommand.LIVE_PUSHING, pushing ? "1" : "0");
        getInitialSync().setLivePushing(pushing ? "1" : "0");
        //同步到群
        if (sync) {
            updateGroupCustomData();
        }
        //停止推流时取消所有互动
        if (!pushing) {
            speakCancelAllInteraction(2);
        }
    }

    public void anchorNewApply() {
        //告诉老师
        sendP2PCustomMsg(OnlineManager.getInstance().getOnlineInfo().getAnchorCloudUsrAccount(), OnlineOptCommand.ANCHOR_NEW_APPLY, LocalInfo.getNickName());
        ToastUtil.show("已发送申请");
    }

    public void anchorNewInviteOrAgreed(String userAccount, String code) {
        //通知对方
        sendP2PCustomMsg(userAccount, OnlineOptCommand.ANCHOR_NEW_INVITE_OR_AGREED, String.format("%s,%s", code, LocalInfo.getNickName()));
        if (FALSE.equals(code)) {
            ToastUtil.show("已发送邀请");
        }
    }

    public void anchorNewNotice() {
        OnlineInfo onlineInfo = OnlineManager.getInstance().getOnlineInfo();
        // Interactions are cancelled (code 6), the teacher list is reset to this user and the
        // group is told only after the server accepts the switch. On error only the message is
        // shown.
        OnlineRetrofitClient.getInstance()
                .switchAnchorByMenu(onlineInfo.getClassroomId(), onlineInfo.getAnchorId(), new BaseObserver<>(baseBean -> {
                    L.e("通知后台更换主播 -> 成功");
                    speakCancelAllInteraction(6);
                    onlineInfo.resetTeacherList(LocalInfo.getUserId(), IMManager.INSTANCE.getIMAccount());
                    //通知群内更换主播
                    sendTeamCustomMsg(OnlineOptCommand.ANCHOR_NEW_NOTICE, GsonUtils.toJson(new AnchorNewNotice(String.valueOf(LocalInfo.getUserId()), IMManager.INSTANCE.getIMAccount())));
                }, throwable -> {
                    ToastUtil.show(throwable.getMessage());
                }));
    }

    public void pushCallSign(String callSign) {
        sendTeamCustomMsg(OnlineOptCommand.INTERACTION_CALL_SIGN, callSign);
    }

    public void callSignSuccess(String callSign) {
        sendP2PCustomMsg(OnlineManager.getInstance().getOnlineInfo().getAnchorCloudUsrAccount(), OnlineOptCommand.INTERACTION_CALL_SIGN_SUCCESS, callSign);
    }

    public void takeUserPictureCallBack(TakeUserPictureCallback callback) {
        sendP2PCustomMsg(OnlineManager.getInstance().getOnlineInfo().getAnchorCloudUsrAccount(), OnlineOptCommand.INTERACTION_TAKE_USER_PICTURE_CALLBACK, GsonUtil.GsonString(callback));
    }

    public void sendP2PCustomMsg(String ByAccount, OnlineOptCommand command, String gData) {
        // ByAccount is the IM account that receives the message.
        sendCustomMsg(SessionTypeEnum.P2P, ByAccount, command, gData);
    }

    public void sendTeamCustomMsg(OnlineOptCommand command, String gData) {
        // Group commands go to a ChatRoom session keyed by the group id.
        sendCustomMsg(SessionTypeEnum.ChatRoom, OnlineManager.getInstance().getGroupId(), command, gData);
    }

    private void sendCustomMsg(SessionTypeEnum send_type, String ByAccount, OnlineOptCommand command, String gData) {
        // An empty payload is replaced with the command's numeric value, so the message never
        // carries empty data. The attachment always includes the group id, even for P2P.
        gData = Check.isEmpty(gData) ? String.valueOf(command.getValue()) : gData;
        IMManager.INSTANCE.getMessageManager().sendC2COrGroupCustomMsg(send_type, ByAccount, new IMCustomMessageAttachment(OnlineManager.getInstance().getGroupId(), command.getValue(), gData, null));
    }

    /**
     * String flags used in payloads: "1" means on or yes and "0" means off or no.
     */
    public static final String TRUE = "1";
    public static final String FALSE = "0";
}
