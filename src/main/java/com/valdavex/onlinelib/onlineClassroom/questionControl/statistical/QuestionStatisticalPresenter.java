/*
 * Turns one questionAnswerResult call into one or two model requests and hands each result to the
 * view. The answer list is always requested, and the choice statistics only when the boolean is
 * true. Each Disposable is registered through addDisposable. Each observer casts mView to the
 * contract's View before it delivers its list.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.statistical;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.entity.QuestionAnswerBean;
import com.valdavex.onlinelib.entity.QuestionAnswerChoice;

import java.util.List;

public class QuestionStatisticalPresenter extends QuestionStatisticalContract.Presenter {

  QuestionStatisticalContract.Model mModel = new QuestionStatisticalModel();

  @Override
  public void questionAnswerResult(boolean choice, int n, String qp_id) {
    if (choice) {
      questionAnswerStatistics(n, qp_id);
    }
    questionAnswerList( n, qp_id);
  }

  public void questionAnswerStatistics(int n, String qp_id) {
    addDisposable(mModel.questionChoiceStatistics(qp_id, n,
        new BaseObserver<List<QuestionAnswerChoice>>(cks -> ((QuestionStatisticalContract.View) mView).questionChoiceSuccess(cks))));
  }

  public void questionAnswerList(int n, String qp_id) {
    addDisposable(mModel.questionAnswerList(qp_id, n,
        new BaseObserver<List<QuestionAnswerBean>>(quest -> ((QuestionStatisticalContract.View) mView).questionAnswerList(quest))));
  }


}
