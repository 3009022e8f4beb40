/*
 * Ties together the model, view and presenter of the homework-group screen. The model starts each
 * network request and returns its Disposable. The presenter turns the results into view callbacks.
 * The view receives either the group list or one page of a group's homework, with a success flag.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionHomework;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.mvp.BaseModel;
import com.zenbetor.me2.library.mvp.BasePresenter;
import com.zenbetor.me2.library.mvp.BaseView;
import com.valdavex.onlinelib.entity.Homework;
import com.valdavex.onlinelib.entity.HomeworkGroup;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface QuestionHomeworkContract {
    interface Model extends BaseModel {
        Disposable homeworkGroupList(BaseObserver baseObserver);

        Disposable historyHomeworkList(String workGroupId, int page, BaseObserver baseObserver);
    }

    interface View extends BaseView {
        void responseGroupData(List<HomeworkGroup> list);

        void responseChildData(List<Homework> list, boolean isSuccess);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void homeworkGroupList();

        abstract void historyHomeworkList(String workGroupId, int page);
    }
}
