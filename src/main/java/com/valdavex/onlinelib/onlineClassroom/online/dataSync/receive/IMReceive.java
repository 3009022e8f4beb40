/*
 * Turns incoming instant-messaging group events for an online classroom into local state changes,
 * dialogs and EventBus posts. A single shared instance is created through getInstance, and init
 * must run once the group id is known, because registerObservers subscribes the private
 * imMsgEventListener to that group and then fetches the member list. Custom command messages go
 * through customMessageReceive, which handles each command one of four ways: it updates
 * OnlineManager or IMSend state, posts an EventBus event, calls the registered observers, or opens
 * a dialog or activity. Chat messages and member joins and leaves are tagged with teacher roles,
 * cached, and passed to the observer interfaces declared at the end. destroyInstance clears the
 * hand-raise, anchor and roll-call timers and dialogs before it unsubscribes the listener.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.DialogUtil;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.valdavex.im.IMManager;
import com.valdavex.im.entity.IMCustomMessage;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.im.entity.IMGroupMessage;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.im.group.modle.IMGroupOutEvent;
import com.valdavex.im.listener.IMMsgEventListener;
import com.valdavex.im.listener.IMRequestCallback;
import com.valdavex.im.message.attachment.IMCustomMessageAttachment;
import com.valdavex.im.utils.IMTimeUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.VoteAnswer;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.VoteOption;
import com.valdavex.onlinelib.entity.eventbus.LivePushBreakEvent;
import com.valdavex.onlinelib.entity.eventbus.LivePushEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineMuteChangedEvent;
import com.valdavex.onlinelib.entity.eventbus.TakeUserPictureEvent;
import com.valdavex.onlinelib.entity.eventbus.VoteEvent;
import com.valdavex.onlinelib.entity.eventbus.WebFullScreenEvent;
import com.valdavex.onlinelib.entity.eventbus.WebVideoPushEvent;
import com.valdavex.onlinelib.onlineClassroom.extend.answerFirst.AnswerFirstActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.IMService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.valdavex.onlinelib.onlineClassroom.questionControl.answer.QuestionAnswerActivity;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class IMReceive extends Receive {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile IMReceive mInstance;
    /**
     * Created lazily on the first registration, so every read of it is guarded by a null check.
     */
    private List<RoomMemberChangedObserver> mRoomMemberChangedObserver;
    private IncomingMessageObserver mIncomingMessageObserver;
    private NewMessageNoticeObserver mNewMessageNoticeObserver;
    /**
     * Created eagerly, so registration never needs a null check, although the dispatch paths still
     * test it.
     */
    private List<OnlineSpeakObserver> mOnlineSpeakObservers = new ArrayList<>();
    private AnswerFirstObserver mAnswerFirstObserver;


    /**
     * The outer null check skips locking once the instance exists, and the inner check under the
     * class lock stops two racing threads from each building one.
     */
    public static IMReceive getInstance() {
        if (mInstance == null) {
            synchronized (IMReceive.class) {
                if (mInstance == null) {
                    L.e(IMReceive.class.getSimpleName(), "Create");
                    mInstance = new IMReceive();
                }
            }
        }
        return mInstance;
    }

    /**
     * Calls destroy on the existing instance, which ends its timers, dialogs and listener
     * subscription; nothing happens when no instance was created.
     */
    public static void destroyInstance() {
        if (mInstance != null) {
            L.e(IMReceive.class.getSimpleName(), "Destroy");
            mInstance.destroy();
        }
    }

    /**
     * 初始化注册监听
     */
    public void init() {
        // Subscribes to group messages and, because the flag is true, also requests the current
        // room members.
        registerObservers(true);
    }

    /**
     * 结束时反注册监听
     */
    private void destroy() {
        // 清楚举手消息
        clearAnswerControl();
        // The teardown runs in this order: the hand-raise debounce, then the anchor prompts, then
        // the roll-call countdown. The listener is unregistered last, so a late callback cannot
        // create new timers or dialogs after their cleanup.
        clearAnchorView();
        clearCallSign();
        // 反注册用户监听
        registerObservers(false);
    }

    /**
     * 清楚答疑控制
     */
    private void clearAnswerControl() {
        // 取消检测是否抢了举手权限
        DisposableManager.dispose(speakSubscribe, speakOutSubscribe);
        // Resets both strings to empty, so the next interaction message is never mistaken for one
        // already handled.
        speakContent = checkedSpeakContent = "";
    }

    /**
     * @param submit  下课推流、学生答题结果、点赞消息(Json格式)、通知选择学生用户拍照
     * @param content 消息内容、是否结束投票
     */
    public void customMessageReceive(OnlineOptCommand submit, String content, String sender) {
        // The command comes from the message attachment through statusOfValue, the content is the
        // attachment text, and the sender is the account of the user who sent the message.
        switch (submit) {
            // Every registered speak observer receives the sender account and the raw content.
            case SPEAK_REQUEST_HAND:   // 请求举手互动
                if (mOnlineSpeakObservers != null) {
                    for (OnlineSpeakObserver mOnlineSpeakObserver : mOnlineSpeakObservers) {
                        mOnlineSpeakObserver.onSpeakRequestHand(sender, content);
                    }
                }
                break;
            // When the list is present, this case falls through on purpose into the cancel branch
            // below, so both commands share the one debounce path.
            case SPEAK_RESPONSE_STATE: // 互动响应状态
                if (mOnlineSpeakObservers == null) {
                    return;
                }
            case SPEAK_CANCEL_INTERACTION: // 取消互动
                // 当取消互动,主动修改成[ss=0,1,:1]
                if (submit == OnlineOptCommand.SPEAK_CANCEL_INTERACTION) {
                    // A cancel is rewritten as "0,1", so the debounce below handles it like a
                    // response saying speaking is not allowed, with type 1.
                    content = String.format("%s,%s", "0", "1");
                }
                // When the new content is part of the last content received, the handled marker is
                // cleared, so a repeat such as "1,2" after "1,2" is acted on again rather than
                // skipped.
                if (speakContent.contains(content)) {
                    checkedSpeakContent = "";
                }
                // Only the latest content is kept, so when several messages arrive inside the
                // window the last one wins.
                speakContent = content;
                if (DisposableManager.isDisposed(speakSubscribe)) {
                    // A new check starts only when none is pending. It runs at once if no 1-second
                    // window is open, and after 1 second otherwise. A completed RxJava timer
                    // subscription reports itself disposed, so the next message can start a new
                    // check.
                    speakSubscribe = Observable.timer(DisposableManager.isDisposed(speakOutSubscribe) ? 0 : 1, TimeUnit.SECONDS)
                            .compose(RxJavaUtils.applySchedulers())
                            .subscribe(number -> {
                                // 取消检测是否抢了举手权限
                                DisposableManager.dispose(speakOutSubscribe);
                                // [ss=0,1,:1] 本次消息检测时间 1s
                                speakOutSubscribe = Observable.timer(1, TimeUnit.SECONDS)
                                        .compose(RxJavaUtils.applySchedulers())
                                        .subscribe();
                                // 已经逻辑处理了抢答移出,后续不需要再处理
                                if (checkedSpeakContent.equals(speakContent)) {
                                    return;
                                }
                                checkedSpeakContent = speakContent;
                                // Example: "1,2" gives allowSpeak true and speakType "2". "0" has
                                // no second field, so speakType falls back to "1".
                                String[] speakCommand = checkedSpeakContent.split(",");
                                boolean allowSpeak = speakCommand[0].equals("1");
                                String speakType = speakCommand.length > 1 ? speakCommand[1] : "1";
                                // The toast is always requested here. Other callers can pass false
                                // to change the speaking state without any message.
                                speakControl(allowSpeak, speakType, true);
                            });
                }
                break;
            case WHITE_QUESTION_ANSWER_STATE: // 在线答疑
                questionAnswer(content);
                break;
            case WHITE_SPOT_LIKE_USER: // 点赞用户列表
                // account:发送命令时间：点赞用户列表
                // 弹出点赞消息并上报点赞用户人数
                // Json转实体
                Transaction transaction1 = unSinglePack(submit, content);
                // The vote-end and answer-first cases also stop here when unpacking gives an empty
                // result.
                if (Check.isEmpty(transaction1)) {
                    return;
                }
                // 绘制点赞控件
                // 新的点赞用户
                if (!Check.isEmpty(transaction1.getLikeUsers())) {
                    // Each comma-separated name adds its own barrage entry and its own
                    // OnlineEvent(4). For example, "a,b" with barrage type t queues "a:t" and
                    // "b:t" and posts two events.
                    String[] names = transaction1.getLikeUsers().split(",");
                    for (String name : names) {
                        // 点赞消息
                        OnlineManager.getInstance().getLikeBarrage().add(name + ":" + transaction1.getBarrageType());
                        EventBus.getDefault().post(new OnlineEvent(4));
                        L.e("点赞" + transaction1.getLikeUsers());
                    }
                }
                break;
            case WHITE_QUESTION_FONT_SIZE: // 设置答疑字体大小 0-6
                resetQuestionFontSize(content);
                break;
            case WHITE_INITIATE_ANSWER_FIRST: // 发起答题王
                initiateAnswerFirst(content);
                break;
            case WHITE_STUDENT_ANSWER_FIRST: //  上屏学生答题王排名
                // Rankings are dropped when no answer-first screen has registered an observer.
                if (mAnswerFirstObserver == null) {
                    return;
                }
                Transaction transaAnswerFirst = unSinglePack(submit, content);
                if (!Check.isEmpty(transaAnswerFirst)) {
                    mAnswerFirstObserver.studentAnswerFirst(transaAnswerFirst.getAccount(), transaAnswerFirst.getStudentAnswerFirst());
                }
                break;
            case WHITE_VOTE_INSERT:  // 投票信息
                // 教师已发起投票,通知所有学生
                IMSend.getInstance().voteInsert(GsonUtil.GsonToBean(content, VoteBean.class), false);
                break;
            case WHITE_VOTE_END:     // 结束投票
                // 所有学生结束投票
                Transaction transactionVoteEnd = unSinglePack(submit, content);
                if (Check.isEmpty(transactionVoteEnd)) {
                    return;
                }
                // The vote id inside the unpacked transaction selects the stored vote, and an
                // unknown id is ignored.
                VoteBean voteBean = OnlineManager.getInstance().getVote(transactionVoteEnd.getVoteId());
                if (Check.isEmpty(voteBean)) {
                    return;
                }
                // The stored bean is changed in place, so any screen holding the same object sees
                // the ended state once VoteEvent(3) arrives.
                voteBean.setVoteEnd(1);
                EventBus.getDefault().post(new VoteEvent(3));
                break;
            case WHITE_VOTE_ANSWER:  // 所有人都更新投票数量
                // 知道是选择的哪个，判断选的是否是自己的
                VoteAnswer voteAnswer = GsonUtil.GsonToBean(content, VoteAnswer.class);
                if (Check.isEmpty(voteAnswer)) {
                    return;
                }
                VoteBean voteBeanAnswer = OnlineManager.getInstance().getVote(voteAnswer.getVoteId());
                if (Check.isEmpty(voteBeanAnswer)) {
                    return;
                }
                // The counts of the stored vote are raised even when it is not the vote currently
                // on screen.
                voteAnswerNum(voteAnswer.getOptionId(), voteBeanAnswer);
                VoteBean currentVote = OnlineManager.getInstance().getVote();
                // VoteEvent(5) is posted only when the answered vote is the one OnlineManager
                // reports as current, so screens for other votes are not refreshed.
                if (currentVote != null && currentVote.getVoteId().equals(voteAnswer.getVoteId())) {
                    EventBus.getDefault().post(new VoteEvent(5));
                }
                break;
            case LIVE_PUSHING:
                // 推流地址
                IMSend.getInstance().getInitialSync().setLivePushing(content);
                EventBus.getDefault().post(new LivePushEvent());
            case LIVE_PUSH_BREAK:
                // 修改学生用户为上麦状态
                EventBus.getDefault().post(new LivePushBreakEvent());
                break;
            case WHITE_LOCK_SCREEN:
                // 锁屏
                IMSend.getInstance().getInitialSync().setLockScreen(content);
                break;
            case WEB_LIVE_MODE:
                IMSend.getInstance().getInitialSync().setWebFullScreen(content);
                EventBus.getDefault().post(new WebFullScreenEvent());
                break;
            case WEB_VIDEO_PUSHING:
                IMSend.getInstance().getInitialSync().setWebVideoPushing(content);
                EventBus.getDefault().post(new WebVideoPushEvent());
                break;
            case ANCHOR_NEW_APPLY: // 接收学生申请成为主播提示框
                anchorNewApply(sender, content);
                break;
            case ANCHOR_NEW_INVITE_OR_AGREED:// 接收老师-同意/邀请申请成为主播 [ANCHOR_NEW_INVITE_OR_AGREED:account,1]
                // The content is "first,second". The first field decides invite versus agreement,
                // and the second, which may be missing, becomes an empty string.
                String[] data = content.split(",");
                anchorNewInviteOrAgreed(data[0], data.length > 1 ? data[1] : "");
                break;
            case ANCHOR_NEW_NOTICE:// 接收学生接管了课堂 [ANCHOR_NEW_NOTICE:]
                clearAnchorView();
                // The sender of the notice becomes the teacher, so any pending anchor dialogs and
                // timers are cleared first.
                OnlineManager.getInstance().getOnlineInfo().resetTeacherList(0L, sender);
                break;
            case INTERACTION_CALL_SIGN:// 点名
                callSign(content);
                break;
            case INTERACTION_TAKE_USER_PICTURE:// 点人头
                // Only students are asked to take a picture. The content travels unchanged inside
                // the event.
                if (OnlineManager.getInstance().getOnlineInfo().isStudent()) {
                    EventBus.getDefault().post(new TakeUserPictureEvent(content));
                }
                break;
            default:
                break;
        }
    }

    private String speakContent = "", checkedSpeakContent = "";
    // 是否检测举手的消息订阅
    private Disposable speakSubscribe = null;
    // 互动消息检测间隔
    private Disposable speakOutSubscribe = null;


    /**
     * 上麦状态控制
     *
     * @param allowSpeak 进入互动模式时上麦或者下麦
     * @param speakType  上麦类型,决定上麦时提示的消息
     * @param showToast  是否弹出提示消息
     */
    public void speakControl(boolean allowSpeak, String speakType, boolean showToast) {
        // The list is created at construction and only items are added or removed, so this guard
        // returns only when something else has reset the field.
        if (mOnlineSpeakObservers == null) {
            return;
        }
        // 互动模式上麦,互动结束取消上麦
        boolean isSpeakMic;
        int message;
        if (allowSpeak) {
            isSpeakMic = true;
            // speakType "1" gives interaction_approved, and "2" or "4" gives
            // you_are_selected_by_the_teacher. Any other value, for example "3", gives
            // responder_successful.
            message = speakType.equals("1") ? R.string.interaction_approved
                    : !speakType.equals("2") && !speakType.equals("4") ? R.string.responder_successful
                    : R.string.you_are_selected_by_the_teacher;
        } else {
            // 只有上麦状态才需要修改音视频和UI
            if (!OnlineManager.getInstance().isMyHandsUp() && !OnlineManager.getInstance().isSpeaking()) {
                return;
            }
            isSpeakMic = false;
            message = R.string.cancel_speak;
        }
        if (showToast) {
            ToastUtil.show(message);
        }

        // 可能在管后面抢答
        OnlineManager.getInstance().setSpeaking(isSpeakMic);

        // 下麦时重置举手状态
        if (!isSpeakMic) {
            // Leaving the mic also lowers the saved hand, so a later stop-speaking command returns
            // early at the guard above.
            OnlineManager.getInstance().saveMyHandsUpDown(false);
        }

        // 切换上/下麦状态
        for (OnlineSpeakObserver observer : mOnlineSpeakObservers) {
            observer.onSpeakResponseState(isSpeakMic);
        }
    }

    /**
     * 在线答疑的一些命令
     *
     * @param command
     */
    public void questionAnswer(String command) {
        // Empty commands are ignored before unpacking.
        if (Check.isEmpty(command)) {
            return;
        }
        String questionCommand = command;
        Transaction whiteSwitch = IMReceive.getInstance().unSinglePack(OnlineOptCommand.WHITE_QUESTION_ANSWER_STATE, questionCommand);
        // Results whose command type is not the question-answer state are rejected, in case the
        // unpacked transaction is of another type.
        if (Check.isEmpty(whiteSwitch) || whiteSwitch.getCommandType() != OnlineOptCommand.WHITE_QUESTION_ANSWER_STATE) {
            return;
        }
        // 是否在答疑
        OnlineManager.getInstance().mAnswerIn = whiteSwitch.getStartAnswer() == 1;
        // 只有学生支持
        if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            return;
        }
        // 老师启动
        if (OnlineManager.getInstance().mAnswerIn) {
            // With answering switched on, students open the answer screen; with it switched off,
            // the transaction itself is posted so an open answer screen can close.
            questionAnswer(whiteSwitch);
        } else {
            // 拿到这个类,如果是在在线答疑界面,则退出在线答疑
            EventBus.getDefault().post(whiteSwitch);
        }
    }

    private void questionAnswer(Transaction whiteSwitch) {
        //课堂需要用到答疑功能,老师点击答疑后,全体学生都需要收到url信息,然后开启答疑page传入给Pdf来加载
        // 在线答疑url
        ArrayList<String> questionAnswerUrls = new ArrayList<>();
        // The URL field is a comma-separated list; for example, "u1,u2" gives two entries, in the
        // same order.
        String[] questionPaths = whiteSwitch.getUrl().split(",");
        // 老师ppt数据
        for (String questionPath : questionPaths) {
            questionAnswerUrls.add(questionPath);
        }
        // The top activity hosts the new screen, along with the page from the transaction and the
        // classroom and teacher ids of the current session.
        QuestionAnswerActivity.start(
                ActivityUtils.getTopActivity(),
                questionAnswerUrls,
                whiteSwitch.getPage(),
                OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomId(),
                OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getTeacherId(),
                "");
    }

    /**
     * 设置答疑字体大小 0-6
     *
     * @param command
     */
    public void resetQuestionFontSize(String command) {
        if (Check.isEmpty(command)) {
            return;
        }
        // A command that unpacks to an empty result leaves the stored size unchanged and posts no
        // event.
        Transaction questionFontSizeTransaction = unSinglePack(OnlineOptCommand.WHITE_QUESTION_FONT_SIZE, command);
        if (!Check.isEmpty(questionFontSizeTransaction)) {
            // The size is stored on OnlineManager before OnlineEvent(9) is posted, so subscribers
            // read the new value.
            OnlineManager.getInstance().questionFontSize = questionFontSizeTransaction.getQuestionFontSize();
            EventBus.getDefault().post(new OnlineEvent(9));
        }
    }

    /**
     * 答题王
     *
     * @param command
     */
    public void initiateAnswerFirst(String command) {
        // 只有学生支持
        if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            return;
        }
        if (Check.isEmpty(command)) {
            return;
        }
        Transaction initiateAnswerFirstTansaction = unSinglePack(OnlineOptCommand.WHITE_INITIATE_ANSWER_FIRST, command);
        if (!Check.isEmpty(initiateAnswerFirstTansaction)) {
            // 排除0,那么1就是开启答题王
            // 0,0:停止答题王
            if (initiateAnswerFirstTansaction.getInitiateAnswerFirst().contains("1")) {
                AnswerFirstActivity.startActivity(ActivityUtils.getTopActivity(), false);
            } else {
                ActivityUtils.finishActivity(AnswerFirstActivity.class);
            }
        }
    }


    /**
     * Changes the counts inside the given VoteBean in place. An empty option id does nothing, and
     * so does a vote that is neither objective nor subjective.
     */
    public void voteAnswerNum(String optionId, VoteBean vote) {
        if (Check.isEmpty(optionId)) {
            return;
        }
        // 刷新投票次数，看时客观题还是主观题，修改相应次数值
        if (vote.isObjectiveType()) {
            // Example: "A,C" adds one to both A and C. An id listed twice is counted twice, and
            // ids with no matching option are skipped.
            String[] optionIds = optionId.split(",");
            for (String string : optionIds) {
                for (VoteOption option : vote.getVoteOptionList()) {
                    // 选中的选项id
                    if (string.equals(option.getOptionId())) {
                        // 提交成功后 显示的投票数量 每个选项选择的数量
                        option.setVoteNumber(option.getVoteNumber() + 1);
                    }
                }
            }
        } else if (vote.isSubjectiveType()) {
            // 提交成功后 显示的投票数量  总共的选择次数
            vote.setVoteNumber(vote.getTotalAnswerCount() + 1);
        }
    }

    /**
     * The three anchor dialogs reset these fields to null in their dismiss listeners, so a null
     * field means that no dialog of that kind is on screen.
     */
    Dialog anchorApplyDialog;
    Dialog anchorInviteDialog;
    Dialog anchorExitDialog;
    Disposable anchorInviteSubscribe;
    Disposable anchorExitSubscribe;

    /**
     * Apply requests that arrive while the apply dialog is showing wait here, keyed by account, so
     * a second request from the same account is not added again.
     */
    Map<String, String> anchorApplyMaps;

    /**
     * Called before any new anchor state is set up. It cancels both anchor timers, drops the
     * queued requests and dismisses every anchor dialog.
     */
    private void clearAnchorView() {
        clearDisposable();
        if (anchorApplyMaps != null) {
            anchorApplyMaps.clear();
            anchorApplyMaps = null;
        }
        DialogUtil.dismiss(anchorApplyDialog, anchorInviteDialog, anchorExitDialog);
    }

    private void clearDisposable() {
        DisposableManager.dispose(anchorInviteSubscribe, anchorExitSubscribe);
    }

    /**
     * Time in milliseconds of the last agreement from this device, with 0 meaning none. It blocks
     * new apply dialogs for 2 seconds.
     */
    long lastAgreedApplyTime = 0;

    /**
     * 主播申请 -> 检测是否接管课堂
     *
     * @param account
     * @param name
     */
    private void anchorNewApply(String account, String name) {
        // 是否有接管课堂的权限会
        if (!OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
            return;
        }
        // 2秒内不能再次同意
        if (lastAgreedApplyTime != 0 && Math.abs(TimeUtils.getTimeSpanByNow(lastAgreedApplyTime, TimeConstants.MSEC)) <= 2000) {
            return;
        }
        // 是否主播对话框
        if (anchorApplyDialog != null && anchorApplyDialog.isShowing()) {
            // A request that arrives while a dialog is open is stored rather than shown, and it
            // comes back up only if the current request is declined.
            if (anchorApplyMaps == null) {
                anchorApplyMaps = new ArrayMap<>();
            }
            // 存储下来,等对话框处理完后检测
            if (!anchorApplyMaps.containsKey(account)) {
                anchorApplyMaps.put(account, name);
            }
            return;
        }
        // Any earlier agreement time is cleared once a new dialog is actually shown.
        lastAgreedApplyTime = 0;
        // 存在主播
        anchorApplyDialog = OnlineDialogUtils.showDialog(
                ActivityUtils.getTopActivity(),
                String.format("%s申请主播权限，是否同意？", name),
                "是",
                "否",
                v -> {
                    if (anchorApplyMaps != null) {
                        anchorApplyMaps.remove(account);
                    }
                    // The agreement time is recorded before clearAnchorView runs. That call also
                    // empties the waiting map, so the other applicants are dropped rather than
                    // prompted.
                    lastAgreedApplyTime = TimeUtils.getNowMills();
                    // 清除老师邀请
                    clearAnchorView();
                    // 同意
                    IMSend.getInstance().anchorNewInviteOrAgreed(account, "1");
                },
                v -> {
                    if (anchorApplyMaps != null) {
                        anchorApplyMaps.remove(account);
                    }
                    // After a refusal, if requests are still waiting, only the first entry from
                    // the map's iterator goes back through anchorNewApply; the loop breaks after
                    // that one entry.
                    if (Check.isEmpty(anchorApplyMaps)) {
                        clearAnchorView();
                    } else {
                        Iterator<Map.Entry<String, String>> iterator = anchorApplyMaps.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry = iterator.next();
                            anchorNewApply(entry.getKey(), entry.getValue());
                            break;
                        }
                    }
                }
        );
        // 对话框消失、重置对话框
        anchorApplyDialog.setOnDismissListener(dialog -> {
            // Clearing the field is what lets the next apply request open a fresh dialog.
            anchorApplyDialog = null;
        });
    }

    /**
     * Despite the parameter names, the first field of the command arrives as interactive and the
     * second as account, and the second field is the value shown in the dialog text. A first field
     * of "0" opens an invitation dialog; any other value sends the takeover notice at once.
     */
    private void anchorNewInviteOrAgreed(String interactive, String account) {
        // 接管课堂
        if (interactive.equals("0")) {
            // 是否主播对话框
            if (anchorInviteDialog != null && anchorInviteDialog.isShowing()) {
                // Only one invitation can be open at a time, and later invitations are ignored
                // until it closes.
                return;
            }
            // 存在主播
            anchorInviteDialog = OnlineDialogUtils.showDialog(
                    ActivityUtils.getTopActivity(),
                    String.format("%s邀请您上讲台，是否同意？", account),
                    "是",
                    "否",
                    v -> {
                        // Accepting clears every anchor prompt before announcing through IMSend
                        // that this user has taken over the classroom.
                        clearAnchorView();
                        IMSend.getInstance().anchorNewNotice();
                    },
                    v -> {
                        clearAnchorView();
                    }
            );
            // 3分钟后无操作自动忽略
            anchorInviteSubscribe = Observable.timer(3, TimeUnit.MINUTES)
                    .compose(RxJavaUtils.applySchedulers())
                    .subscribe(t -> {
                        DialogUtil.dismiss(anchorInviteDialog);
                        clearAnchorView();
                    });
            // 对话框消失、重置对话框
            anchorInviteDialog.setOnDismissListener(dialog -> {
                anchorInviteDialog = null;
            });
        } else {
            // 同意后,立即取消邀请和申请
            IMSend.getInstance().anchorNewNotice();
        }
    }

    /**
     * Only teachers and assistants receive takeover prompts. An anchor rejoining cancels any
     * pending prompt, and an anchor leaving schedules a new one.
     */
    private void anchorInExit(boolean isIn) {
        if (!OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            return;
        }
        if (isIn) {
            L.e("主播已上线，取消接管课堂提示");
            clearAnchorView();
        } else {
            clearAnchorView();
            // nextInt(5) returns 0 to 4, so the delay is 6 to 10 seconds; for example, a draw of 2
            // waits 8 seconds.
            int time = 5 + new Random().nextInt(5) + 1;
            L.e("将提示接管课堂(秒)：" + time);
            // If the anchor comes back before the delay ends, anchorInExit(true) disposes this
            // timer and the dialog never appears.
            anchorExitSubscribe = Observable.timer(time, TimeUnit.SECONDS)
                    .compose(RxJavaUtils.applySchedulers())
                    .subscribe(t -> {
                        anchorExitDialog = OnlineDialogUtils.showDialog(
                                ActivityUtils.getTopActivity(),
                                "当前教师已断线，是否接管课堂",
                                "是",
                                "否",
                                v -> {
                                    // Only the yes button has an action. The no button is passed
                                    // null and gets no handler here.
                                    IMSend.getInstance().anchorNewNotice();
                                }, null
                        );
                        // 对话框消失、重置对话框
                        anchorExitDialog.setOnDismissListener(dialog -> {
                            anchorExitDialog = null;
                        });
                    });
        }
    }


    /**
     * The roll-call dialog currently on screen, which is either the check-in prompt or the dialog
     * shown after a missed check-in.
     */
    Dialog callSignDialog;
    private CountDownTimer callSignTimer = null;

    /**
     * Cancels the countdown but keeps the timer reference. The dialog is dismissed and set to
     * null, so a later clear makes no second dismiss call on it.
     */
    private void clearCallSign() {
        if (callSignTimer != null) {
            callSignTimer.cancel();
        }
        DialogUtil.dismiss(callSignDialog);
        callSignDialog = null;
    }

    /**
     * 老师点名后，开始点名倒计时
     *
     * @param account
     */
    private void callSign(String account) {
        // Only students are asked to check in, so teacher and assistant roles skip it.
        if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
            return;
        }

        // 清楚名字对话框和漂浮倒计时
        clearCallSign();

        callSignDialog = OnlineDialogUtils.showConfirmDialog(ActivityUtils.getTopActivity()
                , ""
                , "我在"
                , v -> {
                    callSignConfirm(account);
                });

        // The dialog cannot be cancelled, so the countdown ends only when the user confirms or the
        // timer finishes.
        callSignDialog.setCancelable(false);
        Window window = callSignDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        //随机x，y坐标
        lp.x = (int) (Math.random() * ScreenUtil.getScreenWidth(window.getContext()));
        lp.y = (int) (Math.random() * ScreenUtil.getScreenHeight(window.getContext()));
        window.setAttributes(lp);

        // A 16-second countdown that ticks every second. l/1000 truncates, so 15999 ms remaining
        // shows 15.
        callSignTimer = new CountDownTimer(16000L, 1000L) {
            @Override
            public void onTick(long l) {
                OnlineDialogUtils.changeDialogContent(callSignDialog, String.format("点名签到正在进行，倒计时%d秒", l / 1000));

            }

            @Override
            public void onFinish() {
                // 签到失败
                callSignFailed();
            }
        };

        callSignTimer.start();
    }

    /**
     * 点击“我在”
     *
     * @param account
     */
    private void callSignConfirm(String account) {
        // Submits the check-in for the current room and account. Only a success callback is given
        // here: it reports the check-in over IM and then closes the dialog and timer.
        OnlineRetrofitClient.getInstance().studentSign(
                OnlineManager.getInstance().getRoom(),
                account,
                new BaseObserver<EmptyBean>(baseBean -> {
                    IMSend.getInstance().callSignSuccess(account);
                    clearCallSign();
                }));
    }

    /**
     * 签到失败
     */
    private void callSignFailed() {
        // Clears the first dialog and its timer before the dialog reporting the missed check-in
        // replaces them.
        clearCallSign();
        callSignDialog = OnlineDialogUtils.showConfirmDialog(ActivityUtils.getTopActivity()
                , ""
                , v -> {
                    // Pressing the button dismisses the dialog and cancels the countdown, so the
                    // user is not removed from the classroom.
                    clearCallSign();
                });
        // Counts down 181 seconds. Each tick shows the time left in mm:ss form inside HTML-styled
        // text.
        callSignTimer = new CountDownTimer(181000L, 1000L) {
            @Override
            public void onTick(long l) {
                String string = String.format("<font color=\"#333333\">刚才点名了，你没签到哦</font><br/><br/><font color=\"#373438\"><small>点名签到已经结束，准备退出课堂，倒计时%s</small></font>", IMTimeUtil.getDateTimeString(l, "mm:ss"));
                OnlineDialogUtils.changeDialogContent(callSignDialog, Html.fromHtml(string));
            }

            @Override
            public void onFinish() {
                clearCallSign();
                // 退出课堂
                IMService.getInstance().roomOut(0, true);
            }
        };
        callSignTimer.start();
    }


    // 注册在线互动观察者
    public void registerOnlineSpeakObserver(OnlineSpeakObserver observer, boolean register) {
        // Adding an observer that is already registered does nothing, so each one is called at
        // most once per dispatch.
        if (register) {
            if (!mOnlineSpeakObservers.contains(observer))
                mOnlineSpeakObservers.add(observer);
        } else {
            mOnlineSpeakObservers.remove(observer);
        }
    }

    /**
     * 注册答题王监听
     *
     * @param observer
     */
    public void setAnswerFirstObserver(AnswerFirstObserver observer) {
        // Only one answer-first observer is kept. A new one replaces the previous one, and passing
        // null stops ranking delivery.
        mAnswerFirstObserver = observer;
    }

    /**
     * 注册消息监听
     *
     * @param observer
     */
    public void setIncomingMessageObserver(IncomingMessageObserver observer) {
        // History is fetched only when a non-null observer is set, so the fetched messages always
        // have a receiver; passing null stops delivery without fetching.
        mIncomingMessageObserver = observer;
        // 设置监听后,再主动拉取历史消息
        if (mIncomingMessageObserver != null) {
            // 拉取历史消息
            pullMessageHistory();
        }
    }

    /**
     * 注册是否定在最底部通知
     *
     * @param observer
     */
    public void setNewMessageNoticeObserver(NewMessageNoticeObserver observer) {
        mNewMessageNoticeObserver = observer;
    }

    /**
     * 注册成员进出观察者(包含老师)
     *
     * @param observer
     */
    public void registerRoomMemberChangedObserver(RoomMemberChangedObserver observer, boolean register) {
        // The list is created only on the first registration, and unregistering before any
        // registration does nothing.
        if (register) {
            if (mRoomMemberChangedObserver == null) {
                mRoomMemberChangedObserver = new ArrayList<>();
            }
            if (!mRoomMemberChangedObserver.contains(observer))
                mRoomMemberChangedObserver.add(observer);
        } else {
            if (mRoomMemberChangedObserver != null)
                mRoomMemberChangedObserver.remove(observer);
        }
    }

    /**
     * 注册监听
     */
    private void registerObservers(boolean register) {
        // The same listener object is used to subscribe and to unsubscribe, under the group id
        // OnlineManager holds at the time of the call.
        IMManager.INSTANCE.getMessageManager().observeIMMsgListener(
                OnlineManager.getInstance().getGroupId(),
                imMsgEventListener,
                register);

        if (register)
            requestRoomMembers();
    }

    /**
     * 请求房间成员
     */
    public void requestRoomMembers() {
        // 拉取房间成员列表
        IMManager.INSTANCE.getGroupManager().getGroupMembers(
                OnlineManager.getInstance().getGroupId(),
                new IMRequestCallback<List<IMGroupMemberInfo>>() {
                    @Override
                    public void onResult(boolean success, int code, List<IMGroupMemberInfo> result, Throwable exception) {
                        // Only a successful result is used, and the full list goes through the
                        // same path as members joining.
                        if (success) {
                            L.e("成员列表查询成功 Total：" + result.size());
                            // 保存所有的房间成员
                            onRoomMemberEnter(result);
                        }
                    }
                });
    }

    /**
     * 拉取历史消息
     */
    private void pullMessageHistory() {
        IMManager.INSTANCE.getMessageManager().getGroupHistoryMessageList(
                OnlineManager.getInstance().getGroupId(),
                new IMRequestCallback<List<IMGroupMessage>>() {
                    @Override
                    public void onResult(boolean success, int code, List<IMGroupMessage> result, Throwable exception) {
                        // Only a successful result is used, and it goes through the same role
                        // tagging as live messages.
                        if (success) {
                            messageReceive(result);
                        }
                    }
                });
    }

    /**
     * 接收普通消息,可能是补齐的历史消息
     *
     * @param newMessageList
     */
    private void messageReceive(List<IMGroupMessage> newMessageList) {
        // 标识老师/管理员身份
        for (IMGroupMessage item : newMessageList) {
            // Messages without a sender role get one here: the master's messages become CREATOR
            // and an assistant's become ADMIN. Senders who are neither keep their existing value.
            if (!item.checkSenderMemberType()) {
                if (OnlineManager.getInstance().getOnlineInfo().isMaster(item.getSenderAccount())) {
                    item.setSenderMemberType(MemberType.CREATOR);
                } else if (OnlineManager.getInstance().getOnlineInfo().isAssistant(item.getSenderAccount())) {
                    item.setSenderMemberType(MemberType.ADMIN);
                }
            }
        }

        // The whole list, history included, goes to the observer in one call.
        if (mIncomingMessageObserver != null) {
            mIncomingMessageObserver.onIncomingMessage(newMessageList);
        }
    }

    /**
     * 房间成员刷新
     *
     * @param memberList
     */
    private void onRoomMemberEnter(List<IMGroupMemberInfo> memberList) {
        if (Check.isEmpty(memberList)) {
            return;
        }

        List<IMGroupMemberInfo> teachers = null;
        List<IMGroupMemberInfo> members = null;

        OnlineInfo info = OnlineManager.getInstance().getOnlineInfo();
        // 系统设置房间属性
        for (IMGroupMemberInfo item : memberList) {
            // 主播上线
            if (OnlineManager.getInstance().getOnlineInfo().isAnchor(item.getAccount())) {
                anchorInExit(true);
            }
            // 已经缓存过了,不再执行
            if (IMGroupDataCache.Companion.getInstance().isExist(item)) {
                // Members already in the cache are skipped completely, so observers hear of each
                // member once, even when the full member list is requested again.
                continue;
            }
            boolean isTeacher = info.isMasterOrAssistant(item.getAccount());
            // 判断是否是教师，是的话设置成员类型
            if (isTeacher) {
                // Teachers get a role before they are cached: CREATOR for the master and ADMIN for
                // an assistant.
                item.setMemberType(info.isMaster(item.getAccount()) ? MemberType.CREATOR : MemberType.ADMIN);
            }
            // 差异通知
            if (mRoomMemberChangedObserver != null) {
                if (isTeacher) {
                    if (teachers == null) {
                        teachers = new ArrayList<>();
                    }
                    teachers.add(item);
                } else {
                    // 隐身进房的学生不通知
                    if (!item.isPrivateMember()) {
                        if (members == null) {
                            members = new ArrayList<>();
                        }
                        members.add(item);
                    }
                }
            }
            // Every member not skipped as cached is stored, whether or not it was reported, so the
            // next member list skips it.
            IMGroupDataCache.Companion.getInstance().addOrUpdateRoomMember(item);
        }
        if (mRoomMemberChangedObserver != null) {
            // Each observer gets teachers before students, and an empty group produces no call.
            for (RoomMemberChangedObserver observer : mRoomMemberChangedObserver) {
                if (!Check.isEmpty(teachers))
                    observer.onRoomTeacherMemberEnter(teachers);
                if (!Check.isEmpty(members))
                    observer.onRoomMemberEnter(members);
            }
        }
    }


    /**
     * 房间成员刷新
     *
     * @param account
     */
    private void onRoomMemberLeave(String account) {
        // Observers hear of every departure. A departing anchor also starts the delayed takeover
        // prompt for teachers and assistants.
        if (mRoomMemberChangedObserver != null) {
            for (RoomMemberChangedObserver observer : mRoomMemberChangedObserver) {
                observer.onRoomMemberLeave(account);
            }
        }
        // 主播下线
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor(account)) {
            anchorInExit(false);
        }
    }

    /**
     * 房间消息监听
     */
    private IMMsgEventListener imMsgEventListener = new IMMsgEventListener() {

        @Override
        public void onReC2COrGroupCustomMessage(IMCustomMessage message) {
            // The attachment carries the command code, which is mapped to an OnlineOptCommand, and
            // the text that becomes the content.
            IMCustomMessageAttachment attachment = message.getCustomContent();
            customMessageReceive(OnlineOptCommand.statusOfValue(attachment.getMeetingOptCommand()), attachment.getContents(), message.getSenderAccount());
        }

        @Override
        public void onReGroupMessageShowToList(List<IMGroupMessage> mShowList, boolean isNew) {
            messageReceive(mShowList);
            // The new-message notice fires only when the library marks the batch as new, after the
            // list has been delivered.
            if (isNew) {
                if (mNewMessageNoticeObserver != null) {
                    mNewMessageNoticeObserver.newMessageNotice();
                }
            }
        }

        @Override
        public void onMemberEnter(List<IMGroupMemberInfo> groupMembers) {
            onRoomMemberEnter(groupMembers);
        }

        @Override
        public void onMemberLeaveOrKicked(String account) {
            onRoomMemberLeave(account);
        }

        @Override
        public void onGroupSelfOut(IMGroupOutEvent groupOutEvent) {
            // Leaving the group on the server side also leaves the classroom, with the reason code
            // passed on.
            IMService.getInstance().roomOut(groupOutEvent.getReason().getValue());
        }

        @Override
        public void onGroupAllMuteChanged(boolean muteAll) {
            // Group-wide and personal mute changes post the same event, so subscribers must read
            // the current mute state themselves.
            EventBus.getDefault().post(new OnlineMuteChangedEvent());
        }

        @Override
        public void onSelfMuteChanged(boolean muteSelf) {
            EventBus.getDefault().post(new OnlineMuteChangedEvent());
        }
    };

    // 互动通道业务
    // 上麦状态监听器：修改自己的UI和音视频状态
    public interface OnlineSpeakObserver {

        /**
         * Called with the sender account as title and the raw hand-raise content.
         */
        void onSpeakRequestHand(String title, String content);

        /**
         * True when the user goes on mic and false when the user leaves it.
         */
        void onSpeakResponseState(boolean allowSpeak);
    }

    /**
     * 新的消息接收监听
     */
    public interface IncomingMessageObserver {
        /**
         * Receives the whole batch, live or fetched history, with sender roles already filled in.
         */
        void onIncomingMessage(List<IMGroupMessage> item);
    }

    /**
     * 是否定在最底部通知
     */
    public interface NewMessageNoticeObserver {
        void newMessageNotice();
    }


    /**
     * 房间成员进出接口(老师和学生都通知)
     */
    public interface RoomMemberChangedObserver {
        // 房间成员
        void onRoomMemberEnter(List<IMGroupMemberInfo> members);

        // 老师成员
        void onRoomTeacherMemberEnter(List<IMGroupMemberInfo> teachers);

        /**
         * Receives only the account of the member who left.
         */
        void onRoomMemberLeave(String account);
    }

    /**
     * 答题王回调
     */
    public interface AnswerFirstObserver {
        /**
         * Receives the account and the ranking text from the unpacked transaction.
         */
        void studentAnswerFirst(String account, String ranking);
    }

}
