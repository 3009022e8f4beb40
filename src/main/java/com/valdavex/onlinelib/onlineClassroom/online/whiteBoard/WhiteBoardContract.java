/*
 * Defines the three roles of the whiteboard screen. The View receives an uploaded file's key and
 * the speak permission state. The Presenter, an abstract BasePresenter bound to this View, holds
 * the courseware, upload, real-time session and question operations. The Model starts each request
 * with a BaseObserver and returns its Disposable so the caller can track it.
 */
package com.valdavex.onlinelib.onlineClassroom.online.whiteBoard;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.mvp.BaseModel;
import com.zenbetor.me2.library.mvp.BasePresenter;
import com.zenbetor.me2.library.mvp.BaseView;
import com.valdavex.onlinelib.entity.CoursewareBean;
import com.valdavex.onlinelib.entity.QuestionBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface WhiteBoardContract {

    interface View extends BaseView {
        void getFilePath(String filePath);

        void onSpeakResponseState(boolean open);
    }

    /**
     * The abstract methods have package access, so code outside this package can reach them only
     * through a subclass that widens them, as WhiteBoardPresenter does with public overrides.
     */
    abstract class Presenter extends BasePresenter<WhiteBoardContract.View> {
        abstract void uploadFile(String str);

        abstract void getCourseFile();

        abstract void getCourseFileById(String coursewareId);

        abstract void rtsServiceControl(Boolean status);

        abstract void init();

        /**
         * The results come back through the callback rather than a return value, because the
         * lookup finishes asynchronously.
         */
        abstract void getQuestionById(String exam, Function1<? super List<QuestionBean>, Unit> function1);

        abstract void registerdoodleObservers(boolean status);

        abstract void joinQuestions(String difName);

        abstract ArrayList<String> getQuestionListID();
    }

    interface Model extends BaseModel {
        Disposable getCourseFile(String classroomId, BaseObserver<CoursewareBean> observer);

        Disposable getCourseFileById(String classroomId, BaseObserver<CoursewareBean> observer);

        Disposable getQuestionById(String questionId, BaseObserver observer);

        Disposable joinQuestions(String questionID, String auto, String difName, BaseObserver baseObserver);
    }
}
