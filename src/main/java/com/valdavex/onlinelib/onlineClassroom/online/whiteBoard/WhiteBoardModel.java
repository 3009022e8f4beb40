/*
 * Implements the whiteboard Model by passing each request directly to a singleton Retrofit client.
 * Question lookups go to QuestionRetrofitClient and the other calls go to OnlineRetrofitClient.
 * The client's Disposable is returned unchanged.
 */
package com.valdavex.onlinelib.onlineClassroom.online.whiteBoard;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;
import com.valdavex.onlinelib.entity.CoursewareBean;

import io.reactivex.disposables.Disposable;

public class WhiteBoardModel implements WhiteBoardContract.Model {

    @Override
    public Disposable getCourseFile(String classroomId, BaseObserver<CoursewareBean> observer) {
        return OnlineRetrofitClient.getInstance().getCourse(classroomId, observer);
    }

    @Override
    public Disposable getCourseFileById(String classroomId, BaseObserver<CoursewareBean> observer) {
        // The presenter passes a courseware id into this parameter, despite its name, and
        // infoByClassroom is asked for it.
        return OnlineRetrofitClient.getInstance().infoByClassroom(classroomId, observer);
    }

    @Override
    public Disposable getQuestionById(String questionId, BaseObserver observer) {
        return QuestionRetrofitClient.getInstance().getQuestionById(questionId, observer);
    }

    @Override
    public Disposable joinQuestions(String questionID, String auto, String difName, BaseObserver baseObserver) {
        return OnlineRetrofitClient.getInstance().joinQuestions(questionID, auto, difName, baseObserver);
    }

}
