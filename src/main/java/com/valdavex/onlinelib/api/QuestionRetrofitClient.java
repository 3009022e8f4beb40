/*
 * Wraps QuestionService in a lazily created singleton, so screens for past wrong questions and
 * chapter practice can request data with a BaseObserver and get back a Disposable. The constructor
 * builds one Retrofit instance on the inherited HTTP client builder, with Gson conversion and an
 * RxJava 2 call adapter, then creates the QuestionService proxy from it. Each public method
 * forwards its arguments, fills in fixed paging, version and user-type values where the endpoint
 * needs them, and hands the resulting Observable to the inherited toSubscribe. A token query
 * parameter is added through the overridden addDefaultQueryParameter hook.
 */
package com.valdavex.onlinelib.api;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.BaseRetrofitClient;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.valdavex.onlinelib.entity.CollectionType;
import com.valdavex.onlinelib.entity.Homework;
import com.valdavex.onlinelib.entity.HomeworkGroup;
import com.valdavex.onlinelib.entity.PageInfo;
import com.valdavex.onlinelib.entity.QTypeInfo;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.QuestionTreeBean;
import com.valdavex.onlinelib.entity.StudentAllQuestionsBean;
import com.valdavex.onlinelib.entity.SubjectBean;
import com.valdavex.onlinelib.entity.WrongCollections;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 历史上的错题/本章练习的Retrofit
 */
public class QuestionRetrofitClient extends BaseRetrofitClient {

    /**
     * Base address used when the inherited isDebug flag is set.
     */
    private static final String REQUEST_QUESTION_URL_DEBUG = "https://hw-test.edu-platform.example/me2";
    /**
     * Base address used when isDebug is not set.
     */
    private static final String REQUEST_QUESTION_URL_RELEASE = "https://hw.edu-platform.example/me2";
    /**
     * Chosen once, when this class is initialised, from isDebug. Changing isDebug at run time
     * afterwards does not change it. Because it is public, other code can read the same host.
     */
    public static final String REQUEST_QUESTION_URL = isDebug ? REQUEST_QUESTION_URL_DEBUG : REQUEST_QUESTION_URL_RELEASE ;

    /**
     * Proxy created once in the constructor; every public method below calls through it.
     */
    protected QuestionService questionService;
    /**
     * Built once in the constructor and kept alongside the questionService it produced.
     */
    protected Retrofit mQuestionRetrofit;
    /**
     * Fixed page size sent by the paged chapter-practice calls. Callers of those methods cannot
     * change it, unlike getWrongQuestions, which takes pageSize as an argument.
     */
    private final int mPageSize = 20;
    /**
     * Version string sent as the version field by historyHomeworkList and
     * getExamPaperQuestionList.
     */
    private final String mVersion = "a9.9.9";
    /**
     * User type, fixed at 1, sent by historyHomeworkList, getKnowledgeQuestionList and
     * getExamPaperQuestionList.
     */
    private final int mUserType = 1;

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private QuestionRetrofitClient() {
        // Retrofit requires a base URL that ends in a slash, which the appended /api/ provides;
        // relative paths such as student/collections then resolve beneath it. Gson decodes the
        // responses, and the RxJava 2 adapter lets the QuestionService methods return Observable.
        mQuestionRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(REQUEST_QUESTION_URL + "/api/")
                .build();
        // Created after build, so the proxy carries the converter and adapter configured above.
        questionService = mQuestionRetrofit.create(QuestionService.class);
    }

    /**
     * The first call loads InstanceHolder, which runs the constructor exactly once; later calls
     * return that same object.
     */
    public static QuestionRetrofitClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM initialises this nested class only on first use. The Retrofit setup
     * therefore waits until getInstance is called, not until QuestionRetrofitClient itself loads.
     */
    private static class InstanceHolder {
        private static QuestionRetrofitClient instance = new QuestionRetrofitClient();
    }

    /**
     * Adds the token parameter first, then lets the base implementation finish the builder and
     * produce the HttpUrl.
     */
    @Override
    protected HttpUrl addDefaultQueryParameter(HttpUrl.Builder builder) {
        // The result of getRemoteData is cast to String, so a non-String value would throw
        // ClassCastException here.
        builder.addQueryParameter("token", (String) LocalInfo.getRemoteData("BOOK_TOKEN", ""));
        return super.addDefaultQueryParameter(builder);
    }

    /**
     * 获取题型
     *
     * @param observer
     * @return
     */
    public Disposable getQuestionType(BaseObserver<List<QTypeInfo>> observer) {
        // Takes no request arguments. The returned Disposable comes from toSubscribe, and callers
        // can use it to dispose of the subscription.
        return toSubscribe(questionService.getQuestionType(), observer);
    }

    //===============================================================历史上的错题===============================================================//

    /**
     * 获取一级年级下的所有科目
     *
     * @param collectionType 类型
     * @param observer
     * @return
     */
    public Disposable getSubjectList(int collectionType, BaseObserver<SubjectBean> observer) {
        // Passes collectionType straight through as a form field.
        return toSubscribe(questionService.getSubjectList(collectionType), observer);
    }

    /**
     * 获取某个科目错题数量
     *
     * @param subjectId
     * @param collectionType
     * @param observer
     * @return
     */
    public Disposable getCollectionTypes(int subjectId, int collectionType, BaseObserver<CollectionType> observer) {
        // Forwards both ids unchanged as form fields.
        return toSubscribe(questionService.getCollectionTypes(subjectId, collectionType), observer);
    }

    /**
     * 获取所有错题
     *
     * @param observer
     * @return
     */
    public Disposable getFinishQuestionCountWithAllSubject(BaseObserver<List<StudentAllQuestionsBean>> observer) {
        // Takes no request fields; the observer receives the per-subject list.
        return toSubscribe(questionService.getFinishQuestionCountWithAllSubject(), observer);
    }

    /**
     * 获取错题列表
     *
     * @param subjectId      科目id
     * @param page           页数
     * @param pageSize       一页有多少条数据
     * @param observer
     * @return
     */
    public Disposable getWrongQuestions(int subjectId, int page, int pageSize, BaseObserver<WrongCollections> observer) {
        // The collection type is fixed at 2 here instead of being a parameter.
        int type = 2;
        // Example: subjectId 5, page 1 and pageSize 20 send subjectId=5, collectionType=2, page=1
        // and pageSize=20; the int 2 is boxed to the Integer the service declares.
        return toSubscribe(questionService.getWrongQuestions(subjectId, type, page, pageSize), observer);
    }


    //===============================================================章节练习===============================================================//

    /**
     * 获取历史作业列表
     *
     * @param groupId
     * @param page
     * @param observer
     * @return
     */
    public Disposable historyHomeworkList(String groupId, int page, BaseObserver<PageInfo<Homework>> observer) {
        // Only groupId and page come from the caller; pageSize 20, the fixed version and userType
        // 1 are filled in. A call with page 3 therefore sends page=3 and pageSize=20.
        return toSubscribe(questionService.historyHomeworkList(groupId, page, mPageSize, mVersion, mUserType), observer);
    }

    /**
     * 获取所有题型所关联的年级
     *
     * @param observer
     * @return
     */
    public Disposable homeworkGroupList(BaseObserver<List<HomeworkGroup>> observer) {
        // Sends no fields.
        return toSubscribe(questionService.homeworkGroupList(), observer);
    }

    /**
     * 获取知识点列表
     *
     * @param gradeId
     * @param subjectId
     * @param wayId
     * @param observer
     * @return
     */
    public Disposable getKnowledgeList(int gradeId, int subjectId, int wayId, BaseObserver<List<QuestionTreeBean>> observer) {
        // Forwards the three ids unchanged.
        return toSubscribe(questionService.getKnowledgeList(gradeId, subjectId, wayId), observer);
    }

    /**
     * 知识点类型 私人和公有
     *
     * @param gradeId
     * @param subjectId
     * @param observer
     * @return
     */
    public Disposable questionPrivateList(int gradeId, int subjectId, BaseObserver<List<QuestionTreeBean>> observer) {
        // Takes the same grade and subject ids as getKnowledgeList but no wayId, and calls a
        // different endpoint.
        return toSubscribe(questionService.questionPrivateList(gradeId, subjectId), observer);
    }

    /**
     * 获取某个知识点下的题目
     *
     * @param gradeId
     * @param subjectId
     * @param wayId         题型
     * @param page          页数
     * @param knowledgeId   知识点id
     * @param orderType
     * @param observer
     * @return
     */
    public Disposable getKnowledgeQuestionList(int gradeId, int subjectId, int wayId, int page,
                                               String knowledgeId, int orderType,
                                               BaseObserver<PageInfo<QuestionBean>> observer) {
        // Page size is the fixed 20 rather than an argument. The remaining values are passed by
        // position into the service method, so its parameter order decides which form field each
        // one lands in.
        return toSubscribe(questionService.getKnowledgeQuestionList(gradeId, subjectId, wayId, page, mPageSize,
                knowledgeId, orderType, mUserType), observer);
    }

    /**
     * 某个题目
     *
     * @param knowledgeId     测试卷id
     * @param page            页数
     * @param observer
     * @return
     */
    public Disposable getExamPaperQuestionList(String knowledgeId, int page, BaseObserver<PageInfo<QuestionBean>> observer) {
        // Besides knowledgeId and page, the call fixes orderType to 1 and qyid to -1, with
        // pageSize 20, the fixed version and userType 1. Page 2 therefore sends page=2 and
        // pageSize=20.
        return toSubscribe(questionService.getExamPaperQuestionList(knowledgeId, 1, -1, page, mPageSize, mVersion, mUserType), observer);
    }

    /**
     * 根据id获取题目信息
     *
     * @param questionIds     题目id，多个以逗号分隔
     * @param observer
     * @return
     */
    public Disposable getQuestionById(String questionIds, BaseObserver<List<QuestionBean>> observer) {
        // The ids arrive already joined by commas and are sent as one form field without
        // splitting.
        return toSubscribe(questionService.getQuestionById(questionIds), observer);
    }
}
