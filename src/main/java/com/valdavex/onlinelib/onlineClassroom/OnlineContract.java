/*
 * Defines the MVP contract for the online classroom screen. The view offers only leaving the room
 * and showing the class clock. The model turns each classroom request into a call that reports
 * through a BaseObserver and returns a Disposable. The presenter, typed to that view, drives the
 * clock, reminders, voting, exit and photo upload by calling the model and pushing results to the
 * view.
 */
package com.valdavex.onlinelib.onlineClassroom;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.mvp.BaseModel;
import com.zenbetor.me2.library.mvp.BasePresenter;
import com.zenbetor.me2.library.mvp.BaseView;
import com.valdavex.onlinelib.custom_view.BarrageLikeView;
import com.valdavex.onlinelib.entity.ClassroomStatus;
import com.valdavex.onlinelib.entity.TimeSwitchResponse;
import com.valdavex.onlinelib.entity.VoteListResponse;
import com.valdavex.onlinelib.entity.request.TimeSwitchRequest;

import io.reactivex.disposables.Disposable;

public interface OnlineContract {

    interface View extends BaseView {
        void exitRoom();

        /**
         * Receives the clock already formatted as text, so the view does no time arithmetic.
         */
        void setCurTime(String s);
    }

    interface Model extends BaseModel {


        Disposable checkClassroomStatus(String classroomId, BaseObserver<ClassroomStatus> baseObserver);

        Disposable classroomEnd(String classroomId,String videoId,String imAccount, BaseObserver<EmptyBean> baseObserver);

        Disposable classroomRemoveUser(long userId, String classroomId, BaseObserver<EmptyBean> baseObserver);

        Disposable getVoteList(String classroomId,BaseObserver<VoteListResponse> baseObserver);

        Disposable timeSwitch(TimeSwitchRequest request,BaseObserver<TimeSwitchResponse> baseObserver);

        /**
         * Takes attendance records already serialised to a JSON string; building that string is
         * the caller's job.
         */
        Disposable reviseAttendance(String json,BaseObserver<EmptyBean> baseObserver);
    }

    abstract class Presenter extends BasePresenter<View> {


        abstract void init();


        abstract void checkClassroomStatus();

        abstract void livePushControl(boolean live);

        abstract void likeUsers(BarrageLikeView barrageLikeView);


        abstract void getVoteList();


        abstract void exitRoom();

        /**
         * Two-flag form of exit; the no-argument exitRoom is expected to route here with fixed
         * flags.
         */
        abstract void exitRoom(boolean bought,boolean teacherLeave);

        abstract void goBack();

        abstract void uploadTakeUserPicture(String path,String fileName);
    }
}
