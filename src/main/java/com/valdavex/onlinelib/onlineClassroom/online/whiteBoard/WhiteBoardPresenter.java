/*
 * Drives the whiteboard screen's server and real-time work. It asks the Model for courseware and
 * questions, hands the results to the shared RTSService and OnlineManager singletons, and reports
 * back through the View. Network calls are registered with addDisposable, while photo uploads
 * instead poll a flag that cancelRequest sets. joinQuestions reads the exam ids from RTSService's
 * board pages. It reads their objective or subjective codes from questions that getQuestionById
 * stored in OnlineManager earlier.
 */
package com.valdavex.onlinelib.onlineClassroom.online.whiteBoard;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.upload.UploadUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.entity.Board;
import com.valdavex.onlinelib.entity.CoursewareBean;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.RTSReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.RTSSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.utils.OnlineDialogUtils;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jsoup.helper.StringUtil;

import pb.WebSocketPb;

public class WhiteBoardPresenter extends WhiteBoardContract.Presenter {
    WhiteBoardContract.Model mModel;
    /**
     * Id of the courseware applied most recently. getCourseware skips any bean whose id equals it,
     * so fetching the same courseware again does not re-check the PPT boards.
     */
    private String mCoursewareId = "";

    public WhiteBoardPresenter() {
        mModel = new WhiteBoardModel();
    }

    /**
     * Read by the upload's cancellation signal. cancelRequest sets it and nothing in this class
     * clears it, so uploads started after a cancel are reported as cancelled too.
     */
    private boolean isCancelledPhotoUp = false;

    @Override
    public void cancelRequest() {
        isCancelledPhotoUp = true;
        super.cancelRequest();
    }

    @Override
    public void rtsServiceControl(Boolean status) {
        // A null status throws when it is unboxed. true initialises the RTS session and then the
        // receiver; false destroys the service, sender and receiver singletons.
        if (status) {
            RTSService.getInstance().initRTSSession();
            RTSReceive.getInstance().init();
        } else {
            RTSService.destroyInstance();
            RTSSend.destroyInstance();
            RTSReceive.destroyInstance();
        }
    }

    @Override
    public void init() {
        // Only the anchor loads courseware at start; for other roles this call does nothing.
        if(OnlineManager.getInstance().getOnlineInfo().isAnchor()){
            getCourseFile();
        }
    }

    /**
     * Forwards speak on or off to the View and ignores hand-raise requests. It receives events
     * only after registerdoodleObservers has registered it.
     */
    IMReceive.OnlineSpeakObserver onlineSpeakObserver = new IMReceive.OnlineSpeakObserver() {
        @Override
        public void onSpeakResponseState(boolean openSpeak) {
            mView.onSpeakResponseState(openSpeak);
        }

        @Override
        public void onSpeakRequestHand(String name, String avatar) {
        }
    };

    public void getCourseware(CoursewareBean bean) {
        // Example: two fetches that both return courseware A apply A once. A later B replaces
        // mCoursewareId and runs the board check again.
        if (mCoursewareId.equals(bean.getCoursewareId())) {
            return;
        }
        mCoursewareId = bean.getCoursewareId();
        RTSService.getInstance().checkDeletePPTBoard(bean.getChildList());
    }

    @Override
    public void getCourseFile() {
        addDisposable(mModel.getCourseFile(OnlineManager.getInstance().getOnlineInfo().getClassroomInfo().getClassroomId(), new BaseObserver<>(bean -> {
            // Null or empty courseware is dropped silently here, unlike getCourseFileById, which
            // shows a failure message.
            if (Check.isNull(bean) || Check.isEmpty(bean.getChildList())) {
                return;
            }
            getCourseware(bean);
        })));
    }

    @Override
    public void getCourseFileById(String coursewareId) {
        if (Check.isEmpty(coursewareId)) {
            return;
        }
        // Nothing is requested until the confirm callback of the replace prompt runs.
        OnlineDialogUtils.showNormalDialog(mView.getVActivity(), mView.getVActivity().getString(R.string.prompt_courseware_replace), v -> {
            addDisposable(mModel.getCourseFileById(coursewareId, new BaseObserver<>(bean -> {
                // An empty result and a request error both show the same failure message.
                if (Check.isNull(bean) || Check.isEmpty(bean.getChildList())) {
                    mView.showMsg(mView.getVActivity().getString(R.string.getCourseware_fail));
                    return;
                }
                getCourseware(bean);
            }, e -> {
                mView.showMsg(mView.getVActivity().getString(R.string.getCourseware_fail));
            })));
        }, null);

    }

    @Override
    public void uploadFile(String path) {

        // The upload is not tracked with addDisposable; the cancellation signal below is its only
        // stop. On success the returned key1 goes to getFilePath; on failure only the progress
        // dialog is closed.
        UploadUtil.INSTANCE.uploadPhoto(true, path, (key1, info, response) -> {
                    if (info != null && info.isOK()) {
                        mView.getFilePath(key1);
                    } else {
                        mView.dismissProgressDialog();
                    }
                },
                new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return isCancelledPhotoUp;
                    }
                }, -1, true
        );
    }

    @Override
    public void getQuestionById(String exam, Function1<? super List<QuestionBean>, Unit> block) {
        addDisposable(mModel.getQuestionById(exam, new BaseObserver(bean -> {
            List<QuestionBean> questionBeans = (List<QuestionBean>) bean;
            // Questions are stored in OnlineManager before the callback runs, so joinQuestions can
            // later look up isAuto for each id. An empty list stores nothing and skips the
            // callback.
            if (Check.isEmpty(questionBeans)) {
                return;
            }
            OnlineManager.getInstance().putQuestionAll(questionBeans);
            if (block != null) {
                block.invoke(questionBeans);
            }
        })));

    }

    @Override
    public void joinQuestions(String difName) {
        // Each exam id gets a code at the same index. Example: ids q1 and q2 with only q1
        // auto-graded give pageNumbers "q1,q2" and auto "1,2". Every id must already be in
        // OnlineManager, because getQuestion's result is dereferenced.
        ArrayList<String> questionList = getQuestionListID();
        if (Check.isEmpty(questionList)) {
            return;
        }
        ArrayList<Integer> questionType = new ArrayList<>();
        for (String exam : questionList) {
            questionType.add(OnlineManager.getInstance().getQuestion(exam).isAuto() ? 1 : 2);//1:客观题 2：主观题
        }
        String pageNumbers = StringUtil.join(questionList, ",");
        String auto = StringUtil.join(questionType, ",");
        L.e("上传所有试题，序号：" + pageNumbers + "主观与否：" + auto);
        // The response content is not used.
        addDisposable(mModel.joinQuestions(pageNumbers, auto, difName, new BaseObserver(bean -> {
        })));


    }

    @Override
    public ArrayList<String> getQuestionListID() {//获取白板中所有的试题id
        ArrayList<String> questionList = new ArrayList<>();
        // Exam boards keep their question id in the url field. Ids come out in board order, and
        // repeated ids are kept.
        List<Board> pages = RTSService.getInstance().boardPages;
        //获取每张试卷的试题id
        for (Board page : pages) {
            if (page.getBoardType() == WebSocketPb.BoardType.EXAM) {
                questionList.add(page.getUrl());
            }
        }

        return questionList;
    }

    @Override
    public void registerdoodleObservers(boolean register) {
        // Only participants who are neither master or assistant nor on the web channel get the
        // speak observer. For them the flag is passed through unchanged.
        if (!(OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) && !(OnlineManager.getInstance().getOnlineInfo().isWebChannel())) {
            IMReceive.getInstance().registerOnlineSpeakObserver(onlineSpeakObserver, register);
        }
    }

}
