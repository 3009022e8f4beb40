/*
 * Drives the IM chat-room side of an online class. On joining, it caches the group info, starts
 * OnlineManager and loads initial sync data from the group's custom data, and the anchor then
 * writes that custom data. roomOut handles leaving. It shows a confirm dialog with a reason text
 * and starts a 2-second timer, and either one posts OnlineEvent(1). roomOutDisposable acts as a
 * guard, so once a delayed exit has started, later roomOut calls on the same instance return at
 * once. destroyInstance disposes the timer and clears the group cache.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.service;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.DialogUtil;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.im.entity.IMGroupInfo;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.IMInitialSync;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class IMService {

    private static volatile IMService mInstance;
    /**
     * Reason codes for roomOut select the dialog text. Any code not listed falls through to the
     * class-closed text, the same as ROOM_OUT_OVER.
     */
    public static final int ROOM_OUT_OVER = 0;
    public static final int ROOM_OUT_KICK = 1;
    public static final int ROOM_OUT_FIRST_CHECK_BOARD = 2;
    public static final int ROOM_OUT_CHECK_BOARD_TEACHER = 3;
    public static final int ROOM_OUT_CHECK_BOARD_ERROR = 4;

    /**
     * Holds the timer of a pending delayed exit. It is set once and never reset to null here, so
     * it stays non-null for the rest of the instance's life.
     */
    Disposable roomOutDisposable = null;

    public static IMService getInstance() {
        if (mInstance == null) {
            synchronized (IMService.class) {
                if (mInstance == null) {
                    L.e(IMService.class.getSimpleName(), "Create");
                    mInstance = new IMService();
                }
            }
        }
        return mInstance;
    }

    public static void destroyInstance() {
        if (mInstance != null) {
            L.e(IMService.class.getSimpleName(), "Destroy");
            // destroy runs before the reference is dropped, so the pending timer is disposed and
            // the group cache emptied.
            mInstance.destroy();
            mInstance = null;
        }
    }

    private void destroy() {
        clearRoomOutDisposable();
        IMGroupDataCache.Companion.getInstance().clear();
    }

    public void chatRoomSuccess(IMGroupInfo imGroupInfo, OnlineInfo onlineInfo) {
        IMGroupDataCache.Companion.getInstance().addOrUpdateRoom(imGroupInfo);
        // begin must run before getOnlineInfo is read below to decide whether this user is the
        // anchor.
        OnlineManager.getInstance().begin(onlineInfo);
        String initialData = imGroupInfo.getCustomData();
        // Only non-empty custom data replaces IMSend's initial sync; otherwise the existing one is
        // kept.
        if (!Check.isEmpty(initialData)) {
            IMInitialSync imInitialSync = IMInitialSync.parse(initialData);
            // Makes sure the IMSend singleton exists before its static setter runs.
            IMSend.getInstance();
            IMSend.setInitialSync(imInitialSync);
        }
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
            // Only the anchor writes the group's custom data, passing whether this join is a
            // reconnect.
            IMSend.getInstance().getInitialSync().initGroupCustomData(onlineInfo.isReconnectState());
        }
    }

    /**
     * 退出
     */
    public void roomOut(int errorCode) {
        roomOut(errorCode, false);
    }

    /**
     * 退出
     */
    public void roomOut(int errorCode, boolean now) {
        // A delayed exit is already under way, so no second dialog or timer is started.
        if (roomOutDisposable != null) {
            return;
        }
        // An immediate exit skips the dialog and timer and does not set the guard, so repeated
        // immediate calls each post an event.
        if (now) {
            EventBus.getDefault().post(new OnlineEvent(1));
            return;
        }
        String str;
        // For example, roomOut(1) shows the kick-out text, while roomOut(7) falls to the default
        // class-closed text.
        switch (errorCode) {
            case ROOM_OUT_KICK:
                str = BaseApp.getAppContext().getString(R.string.you_have_kick_out);
                break;
            case ROOM_OUT_FIRST_CHECK_BOARD:
                str = BaseApp.getAppContext().getString(R.string.join_room_fail);
                break;
            case ROOM_OUT_CHECK_BOARD_TEACHER:
                str = "课堂已断开，请重新开课";
                break;
            case ROOM_OUT_CHECK_BOARD_ERROR:
                str = "课堂连接异常，请稍后再试";
                break;
            default:
                str = BaseApp.getAppContext().getString(R.string.class_closed);
                break;
        }
        Activity activity = ActivityUtils.getTopActivity();
        // The dialog appears only if the top activity is alive; otherwise it is null and only the
        // timer ends the session.
        Dialog dialog = ActivityUtils.isActivityAlive(activity)
                ? OnlineDialogUtils.showConfirmDialog(activity, str, v -> {
                    // Confirming disposes the timer first, so the exit event is posted once from
                    // the button instead of again after 2 seconds.
                    clearRoomOutDisposable();
                    EventBus.getDefault().post(new OnlineEvent(1));
                }) : null;
        roomOutDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(aLong -> {
                    // When the timer fires, it dismisses the dialog if one was shown and posts the
                    // exit event.
                    DialogUtil.dismiss(dialog);
                    EventBus.getDefault().post(new OnlineEvent(1));
                });
    }

    /**
     * 清除Disposable
     */
    private void clearRoomOutDisposable() {
        // The field keeps its reference after disposal, so the guard in roomOut stays set.
        DisposableManager.dispose(roomOutDisposable);
    }

}
