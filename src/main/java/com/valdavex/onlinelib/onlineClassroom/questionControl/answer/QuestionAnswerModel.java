/*
 * Delegates each call unchanged to a singleton Retrofit client and keeps no state of its own.
 * Submissions go to OnlineRetrofitClient and question lookups to QuestionRetrofitClient.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.answer;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;

import io.reactivex.disposables.Disposable;

public class QuestionAnswerModel implements QuestionAnswerContract.Model {

    /**
     * The parameters match the interface by position: questionType becomes isChoice, id becomes
     * studentHasQuestionId, faq becomes imageUrl and in becomes isModelQuestion.
     */
    @Override
    public Disposable studentAnswer(String questionId, int isChoice, long userId, String submitAnswer, long takesTime, int studentHasQuestionId,
        String imageUrl, boolean isModelQuestion, String info, BaseObserver observer) {
        return OnlineRetrofitClient.getInstance()
            .studentAnswer(questionId, isChoice, userId, submitAnswer, takesTime, studentHasQuestionId, imageUrl, isModelQuestion, info, observer);
    }

    @Override
    public Disposable getQuestionById(String id, BaseObserver observer) {
        return QuestionRetrofitClient.getInstance().getQuestionById(id, observer);
    }
}
