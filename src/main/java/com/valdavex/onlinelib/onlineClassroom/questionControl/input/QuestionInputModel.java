/*
 * Passes each of the three Model requests straight to the shared QuestionRetrofitClient instance,
 * handing over the observer and returning the Disposable it gives back, with no caching or change
 * to the arguments.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input;

import com.zenbetor.me2.library.api.BaseObserver;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;

import io.reactivex.disposables.Disposable;

public class QuestionInputModel implements QuestionInputContract.Model {
    @Override
    public Disposable getQuestionType(BaseObserver observer) {
        return QuestionRetrofitClient.getInstance().getQuestionType(observer);
    }

    @Override
    public Disposable getKnowledgeQuestionList(int grade_id, int subject_id, int keyPtType, int page, String knowledgeId, int questionType, BaseObserver observer) {
        return QuestionRetrofitClient.getInstance().getKnowledgeQuestionList(grade_id,subject_id,keyPtType,page,knowledgeId,questionType,observer);
    }

    @Override
    public Disposable getExamPaperQuestionList(String knowledgeId, int page, BaseObserver observer) {
        return QuestionRetrofitClient.getInstance().getExamPaperQuestionList(knowledgeId,page,observer);
    }
}
