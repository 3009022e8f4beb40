/*
 * Wraps the classroom JSON API as a lazily created singleton whose Retrofit base URL comes from
 * the static REQUEST_API_URL, so initUrl has to run before the first getInstance. The overridden
 * query hook appends the stored login token as a token parameter, and Gson decodes the JSON
 * responses. Most public methods pass an endpoint path from OnlineHttp plus their arguments to
 * OnlineService. They then hand the resulting Observable and the observer to the inherited
 * toSubscribe and return its Disposable. getClassroomStatus and the methods from
 * requestNotCloseClass on call OnlineService without an OnlineHttp path.
 */
package com.valdavex.onlinelib.api;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.BaseRetrofitClient;
import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.valdavex.onlinelib.entity.ClassroomCodeBean;
import com.valdavex.onlinelib.entity.ClassroomStatus;
import com.valdavex.onlinelib.entity.CoursewareBean;
import com.valdavex.onlinelib.entity.CoursewareResourceBean;
import com.valdavex.onlinelib.entity.NotEndClassroom;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.QuestionAnswerBean;
import com.valdavex.onlinelib.entity.QuestionAnswerChoice;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.StartCallSignResponse;
import com.valdavex.onlinelib.entity.StudentAnswerResultBean;
import com.valdavex.onlinelib.entity.TimeSwitchResponse;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.VoteListResponse;
import com.valdavex.onlinelib.entity.VoteOptionUsers;
import com.valdavex.onlinelib.entity.request.TimeSwitchRequest;
import com.valdavex.onlinelib.entity.request.VoteInsertRequest;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class OnlineRetrofitClient extends BaseRetrofitClient {

    public static final int ANDROID = 1;
    public static final int IOS = 2;
    public static final int PC = 3;
    /**
     * Static and not final so that initUrl can fill it at startup; its value is read only once,
     * when the singleton's Retrofit instance is built.
     */
    public static String REQUEST_API_URL;
    protected Retrofit mRetrofit;
    protected OnlineService onlineService;

    public static OnlineRetrofitClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Must run before the first getInstance: a null REQUEST_API_URL makes Retrofit's baseUrl throw
     * inside the holder's static initializer, so the class fails to initialize, and calling this
     * after that first access does not change the URL requests use.
     */
    public static void initUrl(String url) {
        REQUEST_API_URL = url;
    }

    private OnlineRetrofitClient() {
        super(true);
        // Responses are parsed as JSON by Gson, unlike the board client, which keeps raw bytes.
        mRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(REQUEST_API_URL)
                .build();
        onlineService = mRetrofit.create(OnlineService.class);
    }

    /**
     * Holder idiom: construction waits until the first getInstance call and runs once across
     * threads, and that call is the moment REQUEST_API_URL must already be set.
     */
    private static class InstanceHolder {
        private static OnlineRetrofitClient instance = new OnlineRetrofitClient();
    }

    @Override
    protected HttpUrl addDefaultQueryParameter(HttpUrl.Builder newBuilder) {
        // Adds token=<stored token> before the base class adds its own defaults; the cast requires
        // Token.getValue() to hold a String.
        newBuilder.addQueryParameter("token", (String) Token.getValue());
        return super.addDefaultQueryParameter(newBuilder);
    }

    /**
     * Like the methods from requestNotCloseClass on, this passes no OnlineHttp path constant to
     * OnlineService.
     */
    public Disposable getClassroomStatus(String classroomId, BaseObserver<ClassroomStatus> observer) {
        return toSubscribe(onlineService.getClassroomStatus(classroomId), observer);
    }


    /**
     * Sends nothing besides the endpoint path and the token query parameter that
     * addDefaultQueryParameter adds.
     */
    public Disposable getCode(BaseObserver<ClassroomCodeBean> observer) {
        return toSubscribe(onlineService.getCode(OnlineHttp.GET_CODE), observer);
    }

    public Disposable joinQuestions(String classroomId, String questionId, String student, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.joinQuestions(OnlineHttp.JOIN_QUESTIONS, classroomId, questionId, student), observer);
    }

    /**
     * multiSelect 1是多选，2是单选
     */

    public Disposable studentAnswer(String classroomId, int questionId, long code, String answer, long answerDate, int questionFrom, String student, boolean multiSelect, String userName, BaseObserver<StudentAnswerResultBean> observer) {
        // All values go to OnlineService in the declared order, with the boolean replaced by its
        // numeric code; a single-choice answer therefore sends 2.
        return toSubscribe(onlineService.studentAnswer(OnlineHttp.STUDENT_ANSWER, classroomId, questionId, code, answer, answerDate, questionFrom, student, multiSelect ? 1 : 2, userName), observer);
    }

    public Disposable questionAnswerStatistics(String ClassroomId, int questionid, BaseObserver<List<QuestionAnswerChoice>> observer) {
        return toSubscribe(onlineService.questionAnswerStatistics(OnlineHttp.QUESTION_ANSWER_STATISTICS, ClassroomId, questionid), observer);
    }

    public Disposable questionAnswerList(String questionId, int session, BaseObserver<List<QuestionAnswerBean>> observer) {
        return toSubscribe(onlineService.questionAnswerList(OnlineHttp.QUESTION_ANSWER_LIST, questionId, session), observer);
    }

    public Disposable handsUp(String classroomId, String userId, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.handsUp(OnlineHttp.HANDS_UP, classroomId, userId), observer);
    }

    public Disposable agreeHandsUp(String classroomId, String userId, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.agreeHandsUp(OnlineHttp.AGREE_HANDS_UP, classroomId, userId), observer);
    }

    public Disposable laudStudent(String userId, String classroomId, String content, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.laudStudent(OnlineHttp.LAUD_STUDENT, userId, classroomId, content), observer);
    }

    public Disposable quickStart(String classroomId, String courseId, int courseScenes, int info, String courseName, int from, BaseObserver<OnlineInfo> observer) {
        // A fixed 1 precedes classroomId in the service call; the caller supplies every other
        // value, and from goes last.
        return toSubscribe(onlineService.quickStart(OnlineHttp.QUICK_START, 1, classroomId, courseId, courseScenes, info, courseName, from), observer);
    }

    public Disposable classroomCodeAddUser(String classroomNumber, long userId, BaseObserver<OnlineInfo> observer) {
        return toSubscribe(onlineService.classroomCodeAddUser(OnlineHttp.CLASSROOM_CODE_ADD_USER, classroomNumber, userId), observer);
    }

    public Disposable classroomStart(String classroomId, String courseId, int courseScenes, BaseObserver<OnlineInfo> observer) {
        // Sends the same fixed 1 that quickStart does, ahead of classroomId.
        return toSubscribe(onlineService.classroomStart(OnlineHttp.CLASSROOM_START, 1, classroomId, courseId, courseScenes), observer);
    }

    public Disposable classroomAddUser(String classroomId, long userId, BaseObserver<OnlineInfo> observer) {
        return toSubscribe(onlineService.classroomAddUser(OnlineHttp.CLASSROOM_ADD_USER, classroomId, userId), observer);
    }

    /**
     * Takes userId first and then classroomId, the reverse of classroomAddUser, and the same order
     * is kept for the service call.
     */
    public Disposable classroomRemoveUser(long userId, String classroomId, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.classroomRemoveUser(OnlineHttp.CLASSROOM_REMOVE_USER, userId, classroomId), observer);
    }


    public Disposable classroomEnd(String classroomId, String courseId, String courseType, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.classroomEnd(OnlineHttp.CLASSROOM_END, classroomId, courseId, courseType), observer);
    }

    /**
     * Paging values are passed through as given; no bounds are checked here.
     */
    public Disposable getCoursewareMyList(String userid, int page, int pagenum, BaseObserver<List<CoursewareResourceBean>> observer) {
        return toSubscribe(onlineService.getCoursewareMyList(OnlineHttp.MY_LIST, userid, page, pagenum), observer);
    }

    public Disposable getCourse(String courseId, BaseObserver<CoursewareBean> observer) {
        return toSubscribe(onlineService.getCourse(OnlineHttp.GET_COURSE, courseId), observer);
    }

    public Disposable infoByClassroom(String classroomId, BaseObserver<CoursewareBean> observer) {
        return toSubscribe(onlineService.infoByClassroom(OnlineHttp.INFO_BY_CLASSROOM, classroomId), observer);
    }

    public Disposable muteTlistAll(String identity, int isAllblack, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.muteTlistAll(OnlineHttp.MUTET_LIST_ALL, identity, isAllblack), observer);
    }

    public Disposable voteInsert(VoteInsertRequest request, BaseObserver<VoteBean> observer) {
        // Unpacks seven getters of the request into separate service arguments in this order, so a
        // null request throws before any call is made.
        return toSubscribe(onlineService.voteInsert(OnlineHttp.VOTE_INSERT, request.getVoteKey(), request.getClassroomId(), request.getDuration(), request.getMultiSelect(), request.getVoteEnd(), request.getVoteContent(), request.getOptionContent()), observer);
    }

    public Disposable getVoteList(String identity, BaseObserver<VoteListResponse> observer) {
        return toSubscribe(onlineService.getVoteList(OnlineHttp.VOTE_GET_LIST, identity), observer);
    }

    public Disposable voteAnswer(String identity, String voteKey, String optionContent, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.voteAnswer(OnlineHttp.VOTE_SUB_OPTION, identity, voteKey, optionContent), observer);
    }

    public Disposable getOptionUser(String voteKey, BaseObserver<List<VoteOptionUsers>> observer) {
        return toSubscribe(onlineService.getOptionUser(OnlineHttp.VOTE_GET_OPTION_USER, voteKey), observer);
    }

    public Disposable voteEnd(String voteKey, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.voteEnd(OnlineHttp.VOTE_END, voteKey), observer);
    }

    public Disposable getQuestionAnswerByIds(String classroomId, String questionIds, BaseObserver<List<QuestionBean>> observer) {
        return toSubscribe(onlineService.getQuestionAnswerByIds(OnlineHttp.GET_QUESTION_BY_IDS, classroomId, questionIds), observer);
    }

    /**
     * From here on, methods pass no OnlineHttp path, so their endpoints are set inside
     * OnlineService.
     */
    public Disposable requestNotCloseClass(BaseObserver<List<NotEndClassroom>> observer) {
        return toSubscribe(onlineService.requestNotCloseClass(), observer);
    }

    public Disposable reConnectClass(String classroomId,String userId, BaseObserver<OnlineInfo> observer) {
        // Every reconnect sends a fixed 0 as the third service argument.
        return toSubscribe(onlineService.reConnectClass(classroomId,userId,0), observer);
    }


    public Disposable words(String classroomId, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.words(classroomId), observer);
    }

    public Disposable timeSwitch(TimeSwitchRequest request, BaseObserver<TimeSwitchResponse> observer) {
        // Only the request's classroom id and type are sent.
        return toSubscribe(onlineService.timeSwitch(request.getClassroomId(), request.getType()), observer);
    }

    public Disposable recordAnswerFirst(String classroomId, long studentId, BaseObserver<EmptyBean> observer) {
        // A studentId of 0 selects the one-argument overload, so no student is sent: 0 calls
        // recordAnswerFirst(classroomId), while 1024 calls recordAnswerFirst(classroomId, 1024).
        if (studentId != 0) {
            return toSubscribe(onlineService.recordAnswerFirst(classroomId, studentId), observer);
        } else {
            return toSubscribe(onlineService.recordAnswerFirst(classroomId), observer);
        }
    }

    public Disposable reviseAttendance(String classroomId, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.reviseAttendance(classroomId), observer);
    }

    public Disposable switchAnchorByMenu(String classroomId, long studentId, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.switchAnchorByMenu(classroomId, studentId), observer);
    }

    public Disposable setManager(String classroomId, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.setManager(classroomId), observer);
    }

    public Disposable startCallSign(String classroomId, BaseObserver<StartCallSignResponse> observer) {
        return toSubscribe(onlineService.startCallSign(classroomId), observer);
    }

    public Disposable studentSign(String userId, String classroomId, BaseObserver<EmptyBean> observer) {
        return toSubscribe(onlineService.studentSign(userId, classroomId), observer);
    }

    /**
     * The observer is raw-typed, so the compiler checks no response type for this call.
     */
    public Disposable callSignResult(String classroomId, BaseObserver observer) {
        return toSubscribe(onlineService.callSignResult(classroomId), observer);
    }
}
