/*
 * Runs the two homework requests through QuestionHomeworkModel and reports the results to the
 * view. Each subscription is handed to addDisposable.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.questionHomework;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.entity.Homework;
import com.valdavex.onlinelib.entity.HomeworkGroup;
import com.valdavex.onlinelib.entity.PageInfo;

import java.util.List;

public class QuestionHomeworkPresenter extends QuestionHomeworkContract.Presenter {
    QuestionHomeworkContract.Model mModel = new QuestionHomeworkModel();

    @Override
    public void homeworkGroupList() {
        addDisposable(mModel.homeworkGroupList(new BaseObserver<List<HomeworkGroup>>(mView, list -> {
            // A null or empty group list is dropped, so the view is not called and its rows stay
            // as they were.
            if (Check.isEmpty(list)) return;
            mView.responseGroupData(list);
        })));
    }

    @Override
    public void historyHomeworkList(String workGroupId, int page) {
        // Logs the group id before each page request.
        L.e("群作业ID" + workGroupId);
        addDisposable(mModel.historyHomeworkList(workGroupId, page, new BaseObserver<PageInfo<Homework>>(info -> {
            mView.responseChildData(info.getList(), true);
        }, e -> {
            mView.responseChildData(null, false);
        })));
    }
}
