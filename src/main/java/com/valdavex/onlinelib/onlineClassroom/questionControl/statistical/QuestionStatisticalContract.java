/*
 * Declares the three roles of the question statistics screen. The view receives the answer list
 * and the choice statistics. The model starts the two requests and returns a Disposable for each.
 * The presenter takes one call that decides which of the two requests to run.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.statistical;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.mvp.BaseModel;
import com.zenbetor.me2.library.mvp.BasePresenter;
import com.zenbetor.me2.library.mvp.BaseView;
import com.valdavex.onlinelib.entity.QuestionAnswerBean;
import com.valdavex.onlinelib.entity.QuestionAnswerChoice;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface QuestionStatisticalContract {

  interface View extends BaseView {
    void questionAnswerList(List<QuestionAnswerBean> answerList);

    void questionChoiceSuccess(List<QuestionAnswerChoice> choiceList);
  }

  interface Model extends BaseModel {
    Disposable questionChoiceStatistics(String qp_id, int choice, BaseObserver observer);

    Disposable questionAnswerList(String qp_id, int choice,
        BaseObserver observer);
  }

  abstract class Presenter extends BasePresenter<View> {
    abstract void questionAnswerResult(boolean status,int choice, String qp_id);
  }
}
