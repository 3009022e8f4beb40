/*
 * Connects the answer screen's View to QuestionAnswerModel and the photo upload utility. Network
 * calls are registered with addDisposable, and their results are sent to the View through its
 * callbacks. Photo uploads are not registered that way; they are stopped only through the
 * isCancelledPhotoUp flag.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.answer;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.upload.UploadUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.StudentAnswerResultBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.List;

public class QuestionAnswerPresenter extends QuestionAnswerContract.Presenter {

    QuestionAnswerContract.Model mModel = new QuestionAnswerModel();
    /**
     * Read by the upload's cancellation signal. Once cancelRequest sets it, it stays true for the
     * rest of this presenter's life.
     */
    private boolean isCancelledPhotoUp = false;

    @Override
    public void cancelRequest() {
        // The upload in uploadFile is not registered with addDisposable, so this flag is the only
        // way cancelRequest reaches it.
        isCancelledPhotoUp = true;
        super.cancelRequest();
    }

    @Override
    public void getQuestionById(String id) {

        addDisposable(mModel.getQuestionById(id, new BaseObserver<List<QuestionBean>>(result -> {
            // An empty result leaves the view unchanged.
            if (Check.isEmpty(result)){
                return;
            }
            // The whole list is cached in OnlineManager, but only the first question is shown.
            OnlineManager.getInstance().putQuestionAll(result);
            mView.setContent(result.get(0));
        })));
    }

    @Override
    public void studentAnswer(String questionId, long takesTime, int id, String submitAnswer, String filePath, boolean solved, String information) {

        // The user id is read from local storage at call time. solved fills two slots:
        // studentHasQuestionId becomes 1 when solved is true and 2 when it is false, and
        // isModelQuestion gets solved itself.
        addDisposable(mModel.studentAnswer(questionId, id, OnlineLocalInfo.getUserId(), submitAnswer, takesTime, solved ? 1 : 2, filePath, solved, information,
            new BaseObserver<StudentAnswerResultBean>( mView,result -> {
                mView.studentAnswerSuccess(submitAnswer, result);
            }, throwable -> {
                // On failure the view is first told the submission failed and then shown the
                // submit_error message.
                mView.studentAnswerFail();
                mView.showMsg(mView.getVActivity().getString(R.string.submit_error));
            })));
    }

    @Override
    public void uploadFile(String filePath, boolean isCamera) {
        // Passes the photo upload callback, with the cancellation signal defined below.
        UploadUtil.INSTANCE.uploadPhoto(true, filePath, (key, info, res) -> {
            // A null info counts as a failure, just like a response that is not OK.
            if (info != null && info.isOK()) {
                // Passes on the key the upload returned, not the local filePath.
                mView.getFilePath(key, isCamera);
            } else {
                mView.studentAnswerFail();
                // After reporting the failure, the presenter also closes the view's progress
                // dialog.
                mView.dismissProgressDialog();
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelledPhotoUp;
            }
        }, -1, false);
    }
}
