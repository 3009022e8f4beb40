/*
 * Fetches one page of the user's courseware by passing the query and the observer to the shared
 * OnlineRetrofitClient instance, and returns the subscription as a Disposable.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.courseware;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;

import io.reactivex.disposables.Disposable;

public class CourseWareModel implements CourseWareContract.Model {
    @Override
    public Disposable getCoursewareList(String keyWord, int subjectId, int pagerIndex, BaseObserver observer) {
        return OnlineRetrofitClient.getInstance().getCoursewareMyList(keyWord, subjectId, pagerIndex, observer);
    }
}
