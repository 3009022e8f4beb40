/*
 * Declares the Retrofit endpoints behind QuestionRetrofitClient for wrong-question collections,
 * homework history, knowledge trees, practice question lists and question types. Every path is
 * relative, so requests go to whatever base URL the creating Retrofit instance holds;
 * QuestionRetrofitClient supplies one ending in /api/. Methods with arguments are @FormUrlEncoded
 * and send each @Field in a POST body, while methods without arguments post with no form body.
 * Each returns an Observable of HttpResult, which sends nothing until it is subscribed to. The
 * interface keeps no state and needs no particular call order.
 */
package com.valdavex.onlinelib.api;

import com.zenbetor.me2.library.api.response.HttpResult;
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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QuestionService {

    //===============================================================历史上的错题app===============================================================//

    /**
     * 获取一级年级下的所有科目
     *
     * @param collectionType 类型
     * @return
     */
    @POST("student/collectionSubjects")
    @FormUrlEncoded
    Observable<HttpResult<SubjectBean>> getSubjectList(@Field("collectionType") int collectionType);

    /**
     * 获取某个科目错题数量
     *
     * @param subjectId
     * @param collectionType
     * @return
     */
    @POST("student/collectionTypes")
    @FormUrlEncoded
    Observable<HttpResult<CollectionType>> getCollectionTypes(@Field("subjectId") int subjectId,
                                                              @Field("collectionType") int collectionType);


    /**
     * 获取所有错题
     *
     * @return
     */
    @POST("student/getFinishQuestionCountWithAllSubject")
    Observable<HttpResult<List<StudentAllQuestionsBean>>> getFinishQuestionCountWithAllSubject();

    /**
     * 获取错题列表
     *
     * @param subjectId      科目id
     * @param collectionType 类型id
     * @param page           页数
     * @param pageSize       一页有多少条数据
     * @return
     */
    @FormUrlEncoded
    @POST("student/collections")
    Observable<HttpResult<WrongCollections>> getWrongQuestions(@Field("subjectId") int subjectId,
                                                               @Field("collectionType") Integer collectionType,
                                                               @Field("page") int page, @Field("pageSize") int pageSize);

    //===============================================================章节练习===============================================================//

    /**
     * 获取所有历史作业
     *
     * @param groupId  年级
     * @param page     页数
     * @param pageSize 一页有多少条数据
     * @param version
     * @param userType
     * @return
     */
    @POST("teacher/historyHomeworkList")
    @FormUrlEncoded
    Observable<HttpResult<PageInfo<Homework>>> historyHomeworkList(@Field("groupId") String groupId,
                                                                   @Field("page") int page, @Field("pageSize") int pageSize,
                                                                   @Field("version") String version, @Field("userType") int userType);

    /**
     * 获取所有题型所关联的年级
     *
     * @return
     */
    @POST("teacher/homeworkGroupList")
    Observable<HttpResult<List<HomeworkGroup>>> homeworkGroupList();

    /**
     * 获取知识点列表
     *
     * @param gradeId
     * @param subjectId
     * @param wayId
     * @return
     */
    @POST("teacher/getHomeworkSelected")
    @FormUrlEncoded
    Observable<HttpResult<List<QuestionTreeBean>>> getKnowledgeList(@Field("gradeId") int gradeId, @Field("subjectId") int subjectId, @Field("wayId") int wayId);

    /**
     * 知识点类型 公有和私人
     *
     * @param gradeId
     * @param subjectId
     * @return
     */
    @POST("teacher/getAllCatalogsWithDouble")
    @FormUrlEncoded
    Observable<HttpResult<List<QuestionTreeBean>>> questionPrivateList(@Field("gradeId") int gradeId, @Field("subjectId") int subjectId);

    /**
     * 获取某个知识点下的题目
     *
     * @param gradeId 年级id
     * @param subjectId
     * @param wayId
     * @param page
     * @param pageSize 一页有多少条数据
     * @param knowledgeId 知识点id
     * @param orderType   排序
     * @return
     */
    @POST("teacher/getKnowledgeQuestionList")
    @FormUrlEncoded
    Observable<HttpResult<PageInfo<QuestionBean>>> getKnowledgeQuestionList(@Field("gradeId") int gradeId,
                                                                            @Field("subjectId") int subjectId,
                                                                            @Field("wayId") int wayId,
                                                                            @Field("page") int page,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("knowledgeId") String knowledgeId,
                                                                            @Field("qyid") int qyid,
                                                                            @Field("orderType") int orderType);

    /**
     * 某个题目
     *
     * @param knowledgeId 测试题目id
     * @return
     */
    @POST("teacher/knowledgeQuestionList")
    @FormUrlEncoded
    Observable<HttpResult<PageInfo<QuestionBean>>> getExamPaperQuestionList(@Field("knowledgeId") String knowledgeId,
                                                                            @Field("orderType") int orderType,
                                                                            @Field("qyid") int qyid,
                                                                            @Field("page") int page,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("version") String version,
                                                                            @Field("userType") int userType);

    /**
     * 根据id获取题目信息
     *
     * @param questionIds 测试题目id
     * @return
     */
    @POST("teacher/chosenQuestionList")
    @FormUrlEncoded
    Observable<HttpResult<List<QuestionBean>>> getQuestionById(@Field("questionIds") String questionIds);

    /**
     * 获取所有题型
     *
     * @return
     */
    @POST("mobile/getAllQuestionType")
    Observable<HttpResult<List<QTypeInfo>>> getQuestionType();
}
