/*
 * Takes a user into an online classroom, whether by creating one, reconnecting to one or joining
 * one. Each public entry stores the listener, shows a blocking progress dialog and checks the
 * network (and the API level for some interaction values). It may then run the first-use guide and
 * request whiteboard permission before calling a server endpoint. The server's OnlineInfo reply
 * goes to onlineBegin, which logs into IM, then RTS, then joins the cloud group, in that order,
 * before launching OnlineActivity. Every failure path goes through cancel, which dismisses the
 * dialog and reports false. Success reports true to the listener that was stored last.
 */
package com.valdavex.onlinelib.onlineClassroom.begin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.exception.ApiException;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.Database.DBUtil;
import com.zenbetor.me2.library.utils.DialogUtil;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.zenbetor.me2.library.utils.activityResultUtil.StartForResultManager;
import com.valdavex.im.IMManager;
import com.valdavex.im.entity.IMGroupInfo;
import com.valdavex.im.listener.IMRequestCallback;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.entity.NotEndClassroom;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.ReviseAttendance;
import com.valdavex.onlinelib.entity.eventbus.OnlineOpenLessonDetailsEvent;
import com.valdavex.onlinelib.onlineClassroom.OnlineActivity;
import com.valdavex.onlinelib.onlineClassroom.firstCreateCLassGuide.OperateGuideActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.IMService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;
import com.valdavex.onlinelib.utils.OnlinePermissionHelper;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;

public class OnlineBeginUtil {
    /**
     * Sent with the start and reconnect requests.
     */
    public static final String appId = "YOUR_APP_ID";
    /**
     * getRecordedCode maps the recordedMode flag onto this value or OFF_RECORDED.
     */
    public static final int ON_RECORDED = 1;
    public static final int OFF_RECORDED = 2;
    /**
     * Created lazily on the first show and set to null on hide, so the next show builds a fresh
     * dialog for its own context.
     */
    private Dialog mProgressDialog;
    /**
     * Every public entry overwrites this, so success and cancel report only to the most recent
     * caller.
     */
    private OnlineBeginListener mListener;

    public interface OnlineBeginListener {
        void result(boolean success);
    }

    /**
     * The context is read only when showing; the hide calls in success and cancel pass null.
     */
    private void progressDialog(Context context, boolean show) {
        //显示旋转框，当前页无法操作，防止二次点击
        if (show) {
            // If the activity is no longer alive, no dialog is shown, but the caller's flow still
            // continues.
            if (!ActivityUtils.isActivityAlive(context)) return;
            if (mProgressDialog == null) {
                mProgressDialog = DialogUtil.createLoadingDialog(context, false);
            }
            mProgressDialog.show();
        } else {
            DialogUtil.dismiss(mProgressDialog);
            mProgressDialog = null;
        }
    }

    private boolean isFail(Context context, Throwable t) {
        // Non-API throwables get -1, which matches no branch, so showThrowableHint falls back to a
        // toast for them.
        int errorCode = t instanceof ApiException ? ((ApiException) t).getResultCode() : -1;
        boolean result = true;
        if (errorCode == 206) {
            //需要充值
            OnlineDialogUtils.INSTANCE.showNeedRecharge(context);
        } else if (errorCode == 220) {
            //需要认证
            OnlineDialogUtils.INSTANCE.showNeedCertification(context);
        } else if (errorCode == 233) {
            //人数达到上限
            OnlineDialogUtils.INSTANCE.showNumberReached(context);
        } else result = false;
        // A true result tells showThrowableHint that a dialog already informed the user, so no
        // toast is added.
        if (result) {
            //已弹出相应的提示框
            cancel();
        }
        return result;
    }

    /**
     * Runs once the cloud group join succeeds. The dialog is dismissed before the listener hears
     * true.
     */
    final void success() {
        progressDialog(null, false);
        if (mListener != null) {
            mListener.result(true);
        }
    }

    /**
     * Reached from every failure path, directly or through showToastError.
     */
    private void cancel() {
        progressDialog(null, false);
        if (mListener != null) {
            mListener.result(false);
        }
    }

    /**
     * Three nested async steps enforce the order IM login, then RTS login, then group join. A
     * failure at any step ends in showToastError, which also cancels.
     */
    private void onlineBegin(Context context, OnlineInfo info) {
        L.e("课堂信息：" + GsonUtil.GsonString(info));
        IMManager.INSTANCE.login(new IMRequestCallback<LoginInfo>() {
            @Override
            public void onResult(boolean success, int code, LoginInfo result, Throwable e) {
                if (success) {
                    RTSService.getInstance().login(loginSuccess -> {
                            if (loginSuccess) {
                                // The group to join is the cloud group id carried in the server's
                                // classroom info.
                                IMManager.INSTANCE.getGroupManager().joinGroup(info.getClassroomInfo().getCloudGroupId(), new IMRequestCallback<IMGroupInfo>() {
                                    @Override
                                    public void onResult(boolean success, int code, IMGroupInfo result, Throwable e) {
                                        if (success){
                                            // The listener is told about success before info.init
                                            // runs and before the activity starts.
                                            OnlineBeginUtil.this.success();
                                            info.init();
                                            if (info.isAssistant()) {
                                                // Only assistants make this call, and its reply is
                                                // ignored by the empty observer.
                                                OnlineRetrofitClient.getInstance().setManager(info.getClassroomInfo().getClassroomId(), new BaseObserver<>(data -> {
                                                }));
                                            }
                                            // IMService gets the joined group info before
                                            // OnlineActivity is started with the same info.
                                            IMService.getInstance().chatRoomSuccess(result, info);
                                            OnlineActivity.startActivity(context, info);
                                            // When the config enables attendance, a row keyed by
                                            // lesson id and classroom id is stored locally.
                                            if (OnlineManager.getInstance().getConfig().isRecordAttendance()) {
                                                DBUtil.getInstance().insert(new ReviseAttendance(info.getClassroomInfo().getLessonId(), info.getClassroomInfo().getClassroomId()));
                                            }
                                        } else {
                                            L.e("进入聊天室失败" + code);
                                            showToastError("加入聊天室失败，错误码：" + code + "，错误描述：" + e.getMessage());
                                        }
                                    }
                                });
                            } else {
                                showToastError("通道登录失败");
                            }
                        }
                    );
                } else {
                    showToastError("账号登录异常，错误码：" + code + "，错误描述：" + e.getMessage());
                }
            }
        });
    }

    /**
     * The user sees either the dialog chosen in isFail or a toast carrying the throwable's
     * message, never both.
     */
    private void showThrowableHint(Context context, Throwable t) {
        if (!isFail(context, t)) {
            showToastError(t.getMessage());
        }
    }

    /**
     * cancel runs first, so the dialog is gone and the listener has heard false before the toast
     * appears.
     */
    final void showToastError(String error) {
        cancel();
        ToastUtil.show(error);
        L.e(error);
    }

    /**
     * Only interaction values 3 and 4 need API 21 or higher; all other values pass. For example, 3
     * on API 19 shows the toast and returns false.
     */
    private boolean checkOpenScreenLiveVersion(int interaction) {
        if (interaction == 3 || interaction == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return true;
            } else {
                ToastUtil.show(R.string.only_five_devices);
                return false;
            }
        }
        return true;
    }

    private boolean isFirstUse(Activity context, View.OnClickListener actionListener) {
        // A missing flag defaults to false, which counts as first use, and the guide is shown.
        boolean isFirstUse = !((boolean) OnlineLocalInfo.getRemoteData("NEED_OPERATE_GUIDE", false));
        if (isFirstUse) {
            // The caller's action continues only after the guide returns RESULT_OK. Any other
            // result, or a launch error, cancels.
            StartForResultManager.get().from(context).to(OperateGuideActivity.class).startForResult(new StartForResultManager.CallbackAdapter() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    super.onActivityResult(resultCode, data);
                    if (resultCode != Activity.RESULT_OK) {
                        OnlineBeginUtil.this.cancel();
                    } else if (actionListener != null) {
                        // A null view is passed; the listeners given by the callers here do not
                        // read it.
                        actionListener.onClick(null);
                    }
                }

                @Override
                public void onResultError() {
                    super.onResultError();
                    OnlineBeginUtil.this.cancel();
                }
            });
        } else if (actionListener != null) {
            actionListener.onClick(null);
        }
        // Callers in this class ignore this return value and continue only through actionListener.
        return isFirstUse;
    }

    /**
     * The network is checked first, and the version check runs only when checkVersion is set. Any
     * failure cancels, which clears the dialog and tells the listener.
     */
    private boolean canUse(Context context, boolean checkVersion, int interaction) {
        boolean canUse = true;
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(context.getString(R.string.no_net));
            canUse = false;
        } else if (checkVersion && !checkOpenScreenLiveVersion(interaction)) {
            canUse = false;
        }
        if (!canUse) {
            cancel();
        }
        return canUse;
    }

    public void createOnline(Context context, OnlineBeginListener listener, String classroomId, int interaction) {
        // Defaults are no title or content, type -1, and recorded mode derived from the
        // interaction value.
        createOnline(context, listener, classroomId, interaction, null, null, -1, OnlineInfo.isRecordedMode(interaction));
    }

    /**
     * The context is cast to Activity for the guide, so callers must pass an Activity. An empty
     * classroomId goes to quickStart with title, content and type; otherwise classroomStart is
     * called for that id.
     */
    public void createOnline(Context context, OnlineBeginListener listener, String classroomId, int interaction, String title, String content, int type, boolean recordedMode) {
        mListener = listener;
        progressDialog(context, true);
        if (canUse(context, true, interaction)) {
            isFirstUse((Activity) context, view -> OnlinePermissionHelper.requestWhiteBoard(true, () -> {
                if (Check.isEmpty(classroomId))
                    OnlineRetrofitClient.getInstance().quickStart(title, content, interaction, type, appId, getRecordedCode(recordedMode), createSubscriberAction(context, false));
                else
                    OnlineRetrofitClient.getInstance().classroomStart(classroomId, appId, getRecordedCode(recordedMode), createSubscriberAction(context, false));
            }, () -> cancel()));
        }
    }

    /**
     * Unlike create and join, this skips the first-use guide and marks the reply as a reconnect.
     */
    public void reConnectOnline(Context context, NotEndClassroom data, OnlineBeginListener listener) {
        mListener = listener;
        progressDialog(context, true);
        if (canUse(context, true, data.getInteraction()))
            OnlinePermissionHelper.requestWhiteBoard(true, () -> OnlineRetrofitClient.getInstance().reConnectClass(data.getClassroomId(), appId, createSubscriberAction(context, true)),
                    () -> cancel());
    }

    /**
     * The reconnect flag is set on the reply before onlineBegin, so later classroom code can tell
     * reconnects apart.
     */
    private BaseObserver<OnlineInfo> createSubscriberAction(Context context, boolean reconnect) {
        return new BaseObserver<>(data -> {
            data.setReconnectState(reconnect);
            onlineBegin(context, data);
        }, t -> showThrowableHint(context, t));
    }

    /**
     * canUse runs without the version check, so the -1 interaction is never examined. When check
     * is true, data goes to classroomCodeAddUser, otherwise to classroomAddUser.
     */
    public void joinOnline(Context context, OnlineBeginListener listener, boolean check,String data) {
        mListener = listener;
        progressDialog(context, true);
        if (canUse(context, false, -1)) {
            isFirstUse((Activity) context, view -> OnlinePermissionHelper.requestWhiteBoard(false, () -> {
                if (check)
                    OnlineRetrofitClient.getInstance().classroomCodeAddUser(data, OnlineLocalInfo.getUserId(), joinSubscriberAction(context));
                else
                    OnlineRetrofitClient.getInstance().classroomAddUser(data, OnlineLocalInfo.getUserId(), joinSubscriberAction(context));
            }, () -> cancel()));
        }
    }

    public BaseObserver<OnlineInfo> joinSubscriberAction(Context context) {
        return new BaseObserver<>(data -> {
            // A reply with result 205 cancels, shows the tv_not_join toast, and posts an event
            // carrying the lesson id instead of entering the classroom.
            if (data.getResult() == 205) {
                cancel();
                ToastUtil.show(context.getString(R.string.tv_not_join));
                EventBus.getDefault().post(new OnlineOpenLessonDetailsEvent(data.getClassroomInfo().getLessonId()));
            } else if (data.needGetPermission() && (data.isMasterOrAssistant() || data.isDoubleVideo())) {
                OnlinePermissionHelper.requestAudio(() -> onlineBegin(context, data), () -> cancel());
            } else onlineBegin(context, data);
        }, t -> {
            showThrowableHint(context, t);
        });
    }

    /**
     * true gives ON_RECORDED (1) and false gives OFF_RECORDED (2).
     */
    private int getRecordedCode(boolean recordedMode) {
        return recordedMode ? ON_RECORDED : OFF_RECORDED;
    }
}
