/*
 * Mutes or unmutes the whole current group through the server API, and single members through the
 * IM group manager. Both act on the group id that OnlineManager holds at call time.
 */
package com.valdavex.onlinelib.biz;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.valdavex.im.IMManager;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.im.listener.IMRequestCallback;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

public class OnlineMuteGroupBiz {

    public void setMute(boolean isShowTips) {
        setMuteGroupState(true, isShowTips);
    }

    public void unMute(boolean isShowTips) {
        setMuteGroupState(false, isShowTips);
    }

    private void setMuteGroupState(boolean isMute, boolean isShowTips) {
        // The flag is sent to the API as 1 to mute and 0 to unmute. On success a toast is shown
        // only when isShowTips is true, but any error always shows its message as a toast.
        OnlineRetrofitClient.getInstance()
                .muteTlistAll(OnlineManager.getInstance().getGroupId(), isMute ? 1 : 0,
                        new BaseObserver<>(o -> {
                            if (isShowTips) {
                                if (isMute) ToastUtil.show(R.string.cb_mute_All);
                                else ToastUtil.show(R.string.cb_cancel_mute_All);
                            }
                        }, e -> {
                            ToastUtil.show(e.getMessage());
                        }));
    }

    /** 设置群成员禁言状态 */
    public void setMuteMemberState(boolean isMute, String userId,
            IMRequestCallback<IMGroupMemberInfo> callback) {
        // Member mute goes straight to the IM SDK without a server call, and its result is
        // reported only through the caller's callback.
        IMManager.INSTANCE.getGroupManager()
                .muteGroupMember(isMute, OnlineManager.getInstance().getGroupId(), userId, callback);
    }

}
