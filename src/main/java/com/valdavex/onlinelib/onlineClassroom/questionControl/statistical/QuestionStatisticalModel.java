/*
 * Sends both statistics requests through the shared OnlineRetrofitClient instance. It passes
 * qp_id, choice and the observer straight through and returns the client's Disposable, so the
 * caller can cancel the request.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.statistical;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;

import io.reactivex.disposables.Disposable;

public class QuestionStatisticalModel implements QuestionStatisticalContract.Model {
  @Override
  public Disposable questionChoiceStatistics(String qp_id, int choice, BaseObserver observer) {
    return OnlineRetrofitClient.getInstance()
        .questionAnswerStatistics(qp_id, choice, observer);
  }

  @Override
  public Disposable questionAnswerList(String qp_id, int choice,
      BaseObserver observer) {
    return OnlineRetrofitClient.getInstance()
        .questionAnswerList(qp_id, choice, observer);
  }
}
