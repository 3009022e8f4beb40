/*
 * Defines the contract for the question-answer screen. The Model issues the two network calls and
 * returns their Disposable. The Presenter drives the Model and the upload. The View receives the
 * loaded question, the submission result, or an uploaded file key.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.answer;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.mvp.BaseModel;
import com.zenbetor.me2.library.mvp.BasePresenter;
import com.zenbetor.me2.library.mvp.BaseView;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.StudentAnswerResultBean;

import io.reactivex.disposables.Disposable;

public interface QuestionAnswerContract {
    interface Model extends BaseModel {

        /**
         * 提交问题答案
         * @param questionId    问题的id
         * @param studentId     学生的id
         * @param submitAnswer  学生的答案
         * @param takesTime     答题所用时间
         * @param observer      传参的结果
         */
        Disposable studentAnswer(String questionId, int questionType, long studentId, String submitAnswer, long takesTime, int id, String faq, boolean in, String info,
            BaseObserver observer);

        /**
         * 依据id 获取问题
         * @param id 问题id
         * @param observer  返回的问题结果
         */
        Disposable getQuestionById(String id, BaseObserver observer);
    }

    abstract class Presenter extends BasePresenter<QuestionAnswerContract.View> {

        /**
         * 依据id 获取问题
         * @param id 问题id
         */
        abstract void getQuestionById(String id);

        /**
         * 提交答案
         */
        abstract void studentAnswer(String id, long takesTime, int isChoice, String submitAnswer, String filePath, boolean solved, String information);

        /**
         * The result comes back asynchronously, not as a return value: in QuestionAnswerPresenter
         * it arrives through View.getFilePath on success or View.studentAnswerFail on failure.
         */
        abstract void uploadFile(String filePath, boolean isCamera);
    }

    interface View extends BaseView {
        /**
         * Receives the answer string that was submitted along with the server's result, so the
         * view knows which answer the result belongs to.
         */
        void studentAnswerSuccess(String submitAnswer, StudentAnswerResultBean info);
        void setContent(QuestionBean info);
        void studentAnswerFail();
        /**
         * In QuestionAnswerPresenter, filePath here is the key returned by the upload, not the
         * local path that was passed in.
         */
        void getFilePath(String filePath, boolean isCamera);
    }
}
