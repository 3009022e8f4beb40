/*
 * Connects IM room events to the online-people view. Two anonymous observers receive member
 * enter/leave and hand/speak events from IMReceive and forward them to mView. Each hand change is
 * first recorded in the OnlineManager singleton, and the student count is then refreshed.
 * registerObservers must run with true before events arrive; mView is used without a null check in
 * every callback.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.response.EmptyBean;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople.code.InteractionCode;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OnlinePeoplePresenter extends OnlinePeopleContract.Presenter {

    private IMReceive.RoomMemberChangedObserver roomMemberChangedObserver = new IMReceive.RoomMemberChangedObserver() {
        @Override
        public void onRoomTeacherMemberEnter(List<IMGroupMemberInfo> enterList) {
            mView.onRoomTeacherMemberEnter(enterList);
            mView.setStudentCount();
        }

        @Override
        public void onRoomMemberEnter(List<IMGroupMemberInfo> enterList) {
            mView.onRoomMemberEnter(enterList);
            mView.setStudentCount();
        }

        @Override
        public void onRoomMemberLeave(String userId) {
            mView.onRoomMemberLeave(userId);
            // A departing member with a raised hand is cleared first; putUpHandsControl already
            // refreshes the student count, so only the cancel-answer button is updated here.
            if (OnlineManager.getInstance().isHansUp(userId)) {
                putUpHandsControl(userId, false);
                mView.controlCancelAnswerButton();
            } else {
                //更新学生数
                mView.setStudentCount();
            }
        }
    };
    private IMReceive.OnlineSpeakObserver onlineSpeakObserver = new IMReceive.OnlineSpeakObserver() {
        @Override
        public void onSpeakRequestHand(String userId, String action) {
            //存储手举数组
            putUpHandsControl(userId, action.equals(InteractionCode.PUT_HANDS_UP));
            // Any code except "0", including "2" (called to speak), goes to onHandsUp.
            if (action.equals(InteractionCode.PUT_HANDS_DOWN)) {
                mView.onHandsDown(userId, false);
            } else {
                mView.onHandsUp(userId, null, action);
            }
        }

        @Override
        public void onSpeakResponseState(boolean speak) {
            mView.onSpeakResponseState(speak);
        }
    };

    /**
     * Each presenter creates its own model instance.
     */
    OnlinePeopleContract.Model mModel = new OnlinePeopleModel();

    @Override
    public void registerObservers(boolean register) {
        IMReceive.getInstance().registerRoomMemberChangedObserver(roomMemberChangedObserver, register);
        IMReceive.getInstance().registerOnlineSpeakObserver(onlineSpeakObserver, register);
    }

    @Override
    public void putUpHandsControl(String memberId, boolean isUp) {
        OnlineManager.getInstance().saveMemberHandsUpDown(memberId, isUp);
        mView.setStudentCount();
    }

    @Override
    public void agreeHandsUp(String userId, String assistantId) {
        // The success callback is empty; the request's only effect is server-side. Its Disposable
        // is handed to addDisposable.
        Disposable agreeHandsUp = mModel.agreeHandsUp(userId, assistantId, new BaseObserver<EmptyBean>(bean ->
        {
        }));
        addDisposable(agreeHandsUp);
    }

    @Override
    public void toggleSpeakControl() {
        // Speaking sends "0" (hands down); not speaking sends CALL_SPEAK, which is "2".
        if (OnlineManager.getInstance().isSpeaking()) {
            IMSend.getInstance().speakRequestHand(InteractionCode.PUT_HANDS_DOWN);
        } else {
            IMSend.getInstance().speakRequestHand(InteractionCode.CALL_SPEAK);
        }
        // The negated current speaking state is passed, so true becomes false and false becomes
        // true.
        IMReceive.getInstance().speakControl(!OnlineManager.getInstance().isSpeaking(), "1", false);
    }


}
