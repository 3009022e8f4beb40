/*
 * Runs the online classroom session on top of OnlineManager's shared state. init starts per-role
 * timers and restores question state from the IM sync. livePushControl starts and stops the
 * per-second class clock and may adopt the server's elapsed time. Attendance is uploaded once the
 * clock has run past 90 seconds. Exit goes through one guarded path that notifies the server by
 * role, leaves the IM group and tears the session down. Every repeating job is registered with
 * addDisposable, and the photo upload honours cancelRequest through a flag.
 */
package com.valdavex.onlinelib.onlineClassroom;

import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.Database.DBUtil;
import com.zenbetor.me2.library.utils.DialogUtil;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ProcessManage;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.zenbetor.me2.library.utils.upload.QNUploadToken;
import com.zenbetor.me2.library.utils.upload.UploadUtil;
import com.valdavex.im.IMManager;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.biz.OnlineGroupNotificationBiz;
import com.valdavex.onlinelib.custom_view.BarrageLikeView;
import com.valdavex.onlinelib.entity.ClassroomStatus;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.ReviseAttendance;
import com.valdavex.onlinelib.entity.TakeUserPictureCallback;
import com.valdavex.onlinelib.entity.TimeSwitchResponse;
import com.valdavex.onlinelib.entity.VoteListResponse;
import com.valdavex.onlinelib.entity.eventbus.AnimationForOnlinePeopleEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.entity.request.TimeSwitchRequest;
import com.valdavex.onlinelib.onlineClassroom.extend.bluetoothPen.BluWritingUtil;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.IMInitialSync;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.IMService;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.qiniu.android.storage.UpCancellationSignal;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OnlinePresenter extends OnlineContract.Presenter {

    OnlineContract.Model mModel;

    /**
     * Minutes until the next class-length reminder; it may be raised to the time left before the
     * scheduled end, then goes back to 60 after each reminder.
     */
    private int time_point = 60;
    /**
     * Running total of minutes shown in the reminder dialog, e.g. 75 after the first reminder and
     * 135 after the next.
     */
    int minute = 0;
    Disposable timeSubscribe,overSubscribe,likeSubscribe;
    /**
     * Seconds counted since the clock last started; -1 marks that attendance has already been
     * uploaded for this run.
     */
    int joinedSecond;
    /**
     * 防止多次退出
     */
    boolean isExit = true;

    /**
     * 是否取消照片上传
     */
    private boolean isCancelledPhotoUp = false;

    @Override
    public void cancelRequest() {
        // Set before the base cancel so an upload in flight sees the flag on its next cancellation
        // check; nothing resets it afterwards.
        isCancelledPhotoUp = true;
        super.cancelRequest();
    }

    public OnlinePresenter() {
        super();
        mModel = new OnlineModel();
    }

    @Override
    public void checkClassroomStatus() {
        addDisposable(mModel.checkClassroomStatus(OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomId(),
                new BaseObserver<ClassroomStatus>(status -> {
                    L.e("检测课堂是否结束 result:" + status.isEnd());
                    // An ended classroom forces the user out; otherwise the teacher list is
                    // refreshed, and only master or assistant users ask for the room member list.
                    if (status.isEnd()) {
                        IMService.getInstance().roomOut(0);
                    }else {
                        OnlineInfo onlineInfo=OnlineManager.getInstance().getOnlineInfo();
                        onlineInfo.resetTeacherList(status.getTeacherList());
                        if (onlineInfo.isMasterOrAssistant()){
                            IMReceive.getInstance().requestRoomMembers();
                        }
                    }

                })));
    }

    @Override
    public void init() {
        OnlineInfo onlineInfo=OnlineManager.getInstance().getOnlineInfo();
        // Only master or assistant users get the class-end reminders and the 40-minute rest
        // notices.
        if (onlineInfo.isMasterOrAssistant()) {
            continueOnline();
            openEyesHelpPoint();
        }
        // For master or assistant users in screen-live mode, the clock is only set from the stored
        // duration and left still; livePushControl starts it later.
        if (onlineInfo.isMasterOrAssistant() && onlineInfo.isScreenLiveMac()) {
            setOnlineTimeLong();
        } else {
            timer();
        }
        getVoteList();

        IMInitialSync initialSync=IMSend.getInstance().getInitialSync();

        // Replays question, font size and answer-first state from the initial IM sync so a late
        // joiner sees the current state.
        IMReceive.getInstance().questionAnswer(initialSync.getStartQuestion());
        IMReceive.getInstance().resetQuestionFontSize(initialSync.getQuestionFontSize());
        IMReceive.getInstance().initiateAnswerFirst(initialSync.getAnswerFirst());
    }

    private void setOnlineTimeLong() {
        L.e("setOnlineTimeLong");
        // The stored duration is in milliseconds; dividing by 1000 gives the seconds counted by
        // timer().
        OnlineManager.getInstance().classTime = OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getTimeLong()/1000L;
        mView.setCurTime(getStringTime(OnlineManager.getInstance().classTime));
    }

    private String getStringTime(long classTime) {
        // Formats seconds as HH:MM:SS, e.g. 3725 gives 01:02:05.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", classTime / 3600, classTime % 3600 / 60, classTime % 60);
    }

    @Override
    public void livePushControl(boolean isLive) {
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {

            IMSend.getInstance().livePushControl(isLive,true);

            boolean assistantModeOfOnline=OnlineManager.getInstance().getOnlineInfo().isAssistantModeOfOnline();

            // Outside assistant mode the clock restarts immediately. In assistant mode it waits
            // for the server's answer, and restarts only when going live.
            if (!assistantModeOfOnline){
                timer();
            }

            addDisposable(mModel.timeSwitch(new TimeSwitchRequest(OnlineManager.getInstance().getRoom(), isLive),
                    new BaseObserver<TimeSwitchResponse>(response -> {

                if (isLive&&assistantModeOfOnline) {
                    // The server time is adopted only if it is ahead, e.g. 600000 ms gives 600 s,
                    // which beats a local 550 s and shows 00:10:00.
                    if (response != null && response.getTimeLong() / 1000L > OnlineManager.getInstance().classTime) {

                        OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().setTimeLong(response.getTimeLong());
                        setOnlineTimeLong();
                    }
                    timer();
                }
            })));

        }
        // Stopping live halts the clock for every role, including a clock just restarted above.
        if (!isLive) {
            DisposableManager.dispose(timeSubscribe);
        }
    }

    private void continueOnline() {
        String endTime = OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getEndTime();
        if (!Check.isEmpty(endTime)) {
            // Adds a seconds field before TimeUtils parses the end time.
            endTime += ":00";
            long l = 0;
            try {
                // Minutes from now until the scheduled end; on a parse failure it stays 0, so the
                // 60-minute default holds.
                l = TimeUtils.getTimeSpanByNow(endTime, 60000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (l > time_point) {
                time_point = (int) l;
            }
            L.e("第一次课堂结束提醒：（分）" + time_point);
        }
        // The initial delay is read once, here; later changes to time_point only alter the minute
        // count, because the period stays 60. An end 75 minutes away gives reminders at 75 and 135
        // minutes.
        addDisposable(Observable.interval(time_point, 60, TimeUnit.MINUTES)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(aLong -> {
                    minute += time_point;
                    time_point = 60;
                    if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
                        // Confirming the dialog cancels the pending auto-action; otherwise after 5
                        // minutes the dialog closes and OnlineEvent(1) is posted.
                        Dialog dialog = OnlineDialogUtils.showConfirmDialog(mView.getVActivity(),
                                String.format(mView.getVActivity().getString(R.string.you_have_been_class_minutes), minute),
                                v -> DisposableManager.dispose(overSubscribe));
                        addDisposable(overSubscribe = Observable.timer(5, TimeUnit.MINUTES)
                                .compose(RxJavaUtils.applySchedulers())
                                .subscribe(aLong1 -> {
                                    DialogUtil.dismiss(dialog);
                                    EventBus.getDefault().post(new OnlineEvent(1));
                                }));
                    }
                }));
    }

    public void timer() {
        // Any running clock is disposed first, so repeated calls never stack tickers, and the
        // attendance countdown restarts from zero.
        DisposableManager.dispose(timeSubscribe);
        joinedSecond = 0;
        L.e("timer=======================================");
        // The interval starts with no delay, so the clock advances by one second as soon as it
        // starts.
        addDisposable(timeSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    OnlineManager.getInstance().classTime++;
                    mView.setCurTime(getStringTime(OnlineManager.getInstance().classTime));
                    // With the check made before increasing, doSomething runs on the 92nd tick, at
                    // 91 seconds, and only once per run because of the -1 sentinel.
                    if (joinedSecond != -1) {
                        if (joinedSecond > 90) {
                            joinedSecond = -1;
                            doSomething();
                        } else {
                            joinedSecond++;
                        }
                    }
                })
        );

    }

    private void openEyesHelpPoint() {
        // Every 40 minutes the anchor gets a group notice to take a 10-minute break.
        addDisposable(Observable.interval(40, 40, TimeUnit.MINUTES)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(aLong -> {
                    if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
                        OnlineGroupNotificationBiz.createNotification("上课时间已超过40分钟，应适当休息10分钟");
                    }
                }));
    }


    @Override
    public void likeUsers(BarrageLikeView barrageLikeView) {
        // Only one polling loop runs at a time; calls made while it is active just rely on it to
        // drain the queue.
        if (DisposableManager.isDisposed(likeSubscribe)) {
            addDisposable(likeSubscribe = Observable.interval(800, 1000, TimeUnit.MILLISECONDS)
                    .compose(RxJavaUtils.applySchedulers())
                    .subscribe(aLong -> {
                        if (!Check.isEmpty(OnlineManager.getInstance().getLikeBarrage())) {
                            // Each queued entry is read as name:flag; a second part containing 1
                            // shows the answered text, anything else, including an entry without a
                            // colon, shows the praise text. For example, "Tom:1" counts as
                            // answered.
                            String[] arr = OnlineManager.getInstance().getLikeBarrage().get(0).split(":");
                            if (arr.length > 1 && arr[1].contains("1")) {
                                barrageLikeView.addBarrageItemView(mView.getVActivity(), String.format(
                                        mView.getVActivity().getString(R.string.successfully_answered),
                                        arr[0]),"1");
                            } else {
                                barrageLikeView.addBarrageItemView(mView.getVActivity(), String.format(
                                        mView.getVActivity().getString(R.string.the_teacher_praised),
                                        arr[0]),"0");
                            }
                            OnlineManager.getInstance().getLikeBarrage().remove(0);
                        } else {
                            // An empty queue stops the loop, so the next likeUsers call starts a
                            // fresh one.
                            DisposableManager.dispose(likeSubscribe);
                        }

                    }));
        }
    }

    @Override
    public void getVoteList() {
        addDisposable(mModel.getVoteList(OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomId(),
                new BaseObserver<VoteListResponse>(response -> {
                    OnlineManager.getInstance().getVoteAllSuccess(response);
                })));
    }

    /**
     * 上传学生视频上课考勤
     */
    public void doSomething() {
        // Sends every locally stored attendance record as one JSON list and deletes all of them
        // only after the server reports success, so failed sends are kept for a later try.
        if (OnlineManager.getInstance().getConfig().isRecordAttendance()) {
            try {
                addDisposable(mModel.reviseAttendance(GsonUtil.GsonString(DBUtil.saveGetDBList(null, ReviseAttendance.class)),
                        new BaseObserver<EmptyBean>(bean -> {
                            DBUtil.getInstance().deleteAll(ReviseAttendance.class);
                        })));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void goBack() {
        View.OnClickListener listener = v -> exitRoom();
        OnlineInfo onlineInfo=OnlineManager.getInstance().getOnlineInfo();
        // An anchor with other teachers online is offered to close the class or to hand it over;
        // handing over opens the group panel if hidden and posts an animation event.
        if (onlineInfo.isAnchor() && onlineInfo.isTeachersOnline()) {
            OnlineDialogUtils.showDialog(mView.getVActivity(),
                    "还未授权助教老师接管课堂，\n请确认是否关闭课堂",
                    "关闭课堂", "去授权", listener, v -> {
                        if (mView.getVActivity() instanceof OnlineActivity) {
                            OnlineActivity onlineActivity=(OnlineActivity)mView.getVActivity();
                            if (!onlineActivity.onlineGroupView.isGroupVisible()) {
                                onlineActivity.onlineGroupView.show();
                            }
                        }
                        EventBus.getDefault().post(new AnimationForOnlinePeopleEvent());
            });
        } else {
            // Everyone else gets a plain confirmation whose wording depends on whether the user is
            // the anchor.
            OnlineDialogUtils.showNormalDialog(mView.getVActivity(), onlineInfo.isAnchor() ?
                    mView.getVActivity().getString(R.string.tv_exit_classroom) :
                    mView.getVActivity().getString(R.string.tv_out_classroom), listener, null);
        }

    }

    @Override
    public void exitRoom() {
        exitRoom(false,true);
    }

    @Override
    public void exitRoom(boolean isForce, boolean needFinish) {
        // isExit starts true and is cleared on first entry, so the exit sequence runs at most once
        // per presenter.
        if (!isExit) {
            return;
        }
        isExit = false;
        mView.exitRoom();
        OnlineInfo onlineInfo=OnlineManager.getInstance().getOnlineInfo();
        if (onlineInfo.isAnchor()){
            // The anchor ends the classroom only when finishing without force; other users are
            // removed from the classroom whenever needFinish is set.
            if (needFinish&&!isForce) {
                mModel.classroomEnd(onlineInfo.getClassroomInfo().getClassroomId(),
                        onlineInfo.getClassroomVideoId(),
                        IMManager.INSTANCE.getIMAccount(), new BaseObserver<EmptyBean>(bean -> {
                        }));
            }
        } else {
            if (needFinish) {
                mModel.classroomRemoveUser(OnlineLocalInfo.getUserId(), onlineInfo.getClassroomInfo().getClassroomId(), new BaseObserver<EmptyBean>(bean -> {

                }));
            }
        }
        // Leaving the IM group and tearing down happen for every exit, whatever the role or flags.
        IMManager.INSTANCE.getGroupManager().exitGroup(OnlineManager.getInstance().getGroupId());
        finishOnlineAll(needFinish);
    }

    private void finishOnlineAll(boolean isForce) {
        // Skips teardown when OnlineManager already reports the session as over.
        if (OnlineManager.getInstance().isOver())return;
        // Failures while disconnecting the pen or destroying the manager are only logged, so
        // closing the web process and activities still happens.
        try {
            BluWritingUtil.disConnect(true);
            BluWritingUtil.setDrawListener(null, 0, 0);
            OnlineManager.getInstance().destroy(isForce);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ProcessManage().killWebProcess(mView.getVActivity());
        // Closes activities back to and including the current one.
        ActivityUtils.finishToActivity(mView.getVActivity(),true);
    }

    @Override
    public void uploadTakeUserPicture(String filePath, String username) {
        // The upload key is videoVisit/<room>/<userId>_<username>.jpg, so a repeat for the same
        // user and room reuses the same name.
        QNUploadToken token = UploadUtil.INSTANCE.getUploadToken(UploadUtil.INSTANCE.getBASE_YUNSU_PATH(),
                String.format("videoVisit/%s/%s_%s.jpg", OnlineManager.getInstance().getRoom(),
                        LocalInfo.getUserId(),username), false);
        // The photo is compressed to at most 128 by 128 pixels before upload.
        UploadUtil.INSTANCE.uploadPhoto(false, new Compressor(BaseApp.getAppContext())
                        .setMaxWidth(128)
                        .setMaxHeight(128)
                , filePath, token,
                (key, info, response) -> {
                    // Only a successful upload is reported back over IM, with the stored key;
                    // failures send nothing.
                    if (info != null && info.isOK()) {
                        IMSend.getInstance().takeUserPictureCallBack(new TakeUserPictureCallback(username, 1, key));
                    }
                }, null,
                new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return isCancelledPhotoUp;
                    }
                }, -1, true);
    }
}
