/*
 * MVP contract for the online-people panel. The Model exposes one cancellable hand-raise approval
 * request. The View receives member enter/leave lists, hand-raise and speak-state events, and
 * refreshes the student count. The abstract Presenter is typed to this View and declares the
 * observer registration, hand-state and speaking-toggle operations.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.mvp.BaseModel;
import com.zenbetor.me2.library.mvp.BasePresenter;
import com.zenbetor.me2.library.mvp.BaseView;
import com.valdavex.im.entity.IMGroupMemberInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface OnlinePeopleContract {

    interface Model extends BaseModel {

        /**
         * Returns the request's Disposable so the caller can cancel it; the outcome is delivered
         * only through the observer.
         */
        Disposable agreeHandsUp(String userId, String assistantId, BaseObserver observer);

    }

    //MARK: -----------------------------------------------------------------------------------------View
    interface View extends BaseView {

        void onSpeakResponseState(boolean state);

        void onRoomTeacherMemberEnter(List<IMGroupMemberInfo> enterList);

        void onRoomMemberEnter(List<IMGroupMemberInfo> enterList);

        void onRoomMemberLeave(String userId);

        void onHandsUp(String userId, String name, String avatar);

        void onHandsDown(String userId, boolean hasSpeak);

        void setStudentCount();

        void controlCancelAnswerButton();
    }

    //MARK: -----------------------------------------------------------------------------------------Presenter
    abstract class Presenter extends BasePresenter<View> {

        abstract void registerObservers(boolean register);

        abstract void putUpHandsControl(String memberId, boolean isUp);

        abstract void agreeHandsUp(String userId, String assistantId);

        abstract void toggleSpeakControl();
    }

}
