/*
 * Defines the view, model and presenter roles for the question input screen. The presenter pulls
 * data through Model methods, each returning the Disposable of its subscription, and pushes
 * results back through View callbacks: responseData for pages of questions and getScreeningSuccess
 * for filter lists. The Presenter's methods are abstract and package-private, so only classes in
 * this package can implement or call them.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.mvp.BaseModel;
import com.zenbetor.me2.library.mvp.BasePresenter;
import com.zenbetor.me2.library.mvp.BaseView;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.QuestionTypeBean;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;

public interface QuestionInputContract {
    interface View extends BaseView {
        void responseData(List<QuestionBean> datas, boolean isSuccess);

        /**
         * mode tells which filter list arrives; QuestionInputPresenter sends 1 for grades, 2 for
         * subjects and 3 for question types.
         */
        void getScreeningSuccess(int mode, Collection data);
    }

    interface Model extends BaseModel {
        Disposable getQuestionType(BaseObserver observer);

        Disposable getKnowledgeQuestionList(int gradeId, int subjectId, int wayId, int page, String knowledgeId, int questionType, BaseObserver observer);

        Disposable getExamPaperQuestionList(String knowledgeId, int page, BaseObserver observer);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void requestGrades();

        abstract void requestQuestionType();

        abstract List<QuestionTypeBean> getQuestionType();

        abstract void getKnowledgeQuestionList(XRecyclerView rvQueCon, int wayId, String knowledgeId);

        abstract void requestKnowledgeList(XRecyclerView rvQueCon, boolean isMore);

        abstract void getExamPaperQuestionList(XRecyclerView rvQueCon, String knowledgeId);

        abstract void requestExamPaperList(XRecyclerView rvQueCon, boolean isMore);
    }
}
