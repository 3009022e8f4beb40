/*
 * Fulfils the classroom model by forwarding each request unchanged to the shared
 * OnlineRetrofitClient instance and returning the Disposable it produces. It holds no state and
 * maps nothing, so the observer passed in sees exactly what the client delivers. Cancelling a
 * request is left to whoever keeps the returned handle.
 */
package com.valdavex.onlinelib.onlineClassroom;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.response.EmptyBean;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.entity.ClassroomStatus;
import com.valdavex.onlinelib.entity.TimeSwitchResponse;
import com.valdavex.onlinelib.entity.VoteListResponse;
import com.valdavex.onlinelib.entity.request.TimeSwitchRequest;

import io.reactivex.disposables.Disposable;

public class OnlineModel implements OnlineContract.Model {
    @Override
    public Disposable checkClassroomStatus(String classroomId, BaseObserver<ClassroomStatus> baseObserver) {
        return OnlineRetrofitClient.getInstance().getClassroomStatus(classroomId, baseObserver);
    }


    @Override
    public Disposable classroomEnd(String classroomId,String videoId,String imAccount, BaseObserver<EmptyBean> baseObserver) {
        // The end call carries three identifiers (classroom, video and IM account), all passed
        // straight through.
        return OnlineRetrofitClient.getInstance().classroomEnd(classroomId,videoId,imAccount, baseObserver);
    }

    @Override
    public Disposable classroomRemoveUser(long userId, String classroomId, BaseObserver<EmptyBean> baseObserver) {
        return OnlineRetrofitClient.getInstance().classroomRemoveUser(userId, classroomId, baseObserver);
    }

    @Override
    public Disposable getVoteList(String classroomId, BaseObserver<VoteListResponse> baseObserver) {
        return OnlineRetrofitClient.getInstance().getVoteList(classroomId,baseObserver);
    }

    @Override
    public Disposable timeSwitch(TimeSwitchRequest request, BaseObserver<TimeSwitchResponse> baseObserver) {
        // The request object is built by the caller, here from the room and the live flag, and is
        // not inspected before sending.
        return OnlineRetrofitClient.getInstance().timeSwitch(request,baseObserver);
    }

    @Override
    public Disposable reviseAttendance(String json, BaseObserver<EmptyBean> baseObserver) {
        // The JSON body is sent as given; any empty or malformed list is handled only by the
        // server.
        return OnlineRetrofitClient.getInstance().reviseAttendance(json,baseObserver);
    }
}
