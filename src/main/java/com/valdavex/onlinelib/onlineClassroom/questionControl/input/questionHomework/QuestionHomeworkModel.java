/*
 * Forwards both requests to the shared QuestionRetrofitClient instance. It passes the observer
 * through and returns the subscription's Disposable so the presenter can track it.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionHomework;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;

import io.reactivex.disposables.Disposable;

public class QuestionHomeworkModel implements QuestionHomeworkContract.Model {

    @Override
    public Disposable homeworkGroupList(BaseObserver baseObserver) {
        return QuestionRetrofitClient.getInstance().homeworkGroupList(baseObserver);
    }

    @Override
    public Disposable historyHomeworkList(String workGroupId, int page, BaseObserver baseObserver) {
        return QuestionRetrofitClient.getInstance().historyHomeworkList(workGroupId, page, baseObserver);
    }
}
