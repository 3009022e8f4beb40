/*
 * Declares the Retrofit contract for live-classroom calls: starting, joining, reconnecting and
 * ending a classroom, adding and removing users, courseware lookup, quick-answer questions, votes,
 * raised hands and mic linking, switching the anchor, sign-in attendance and answer statistics.
 * Each method returns an RxJava Observable of an HttpResult wrapper, so nothing is sent until
 * something subscribes. Calls whose reply carries no useful payload are typed with EmptyBean. The
 * interface holds no state and enforces no order between calls; identifiers such as classroomId
 * are passed in on every request.
 */
package com.valdavex.onlinelib.api;

import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.api.response.HttpResult;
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
import com.valdavex.onlinelib.entity.response.CallSignResultResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OnlineService {

    /**
     * 快速发起课堂
     */
    @POST
    Observable<HttpResult<OnlineInfo>> quickStart(@Url String url,
                                                  @Query("classroomChannel") int classroomChannel,
                                                  @Query("classroomName") String classroomName,
                                                  @Query("classroomCode") String classroomCode,
                                                  @Query("interaction") int interaction,
                                                  @Query("anonymous") int anonymous,
                                                  @Query("appId") String appId,
                                                  @Query("recorded") int recorded);

    /**
     * 老师开始直播
     *
     * @param url              请求地址
     * @param classroomChannel 主播的直播间频道，该参数在主播发起时由服务器根据userId分配，一旦分配不会再变，可以存储在客户端，
     *                         需在获取直播间流、切换直播模式、离开直播间时传入该值
     * @param classroomId      直播间ID
     * @param appId            直播服务器调度平台key
     * @param recorded         是否录制
     * @return
     */
    @POST
    Observable<HttpResult<OnlineInfo>> classroomStart(@Url String url,
                                                      @Query("classroomChannel") int classroomChannel,
                                                      @Query("classroomId") String classroomId,
                                                      @Query("appId") String appId, @Query("recorded") int recorded);

    /**
     * 连接课程
     *
     * @param classroomId 课程id
     * @param appId       直播服务器调度平台key
     * @param vs          课程类型 1：菱形架构 2：会议架构
     */
    @FormUrlEncoded
    @POST("classInfo/reconnect")
    Observable<HttpResult<OnlineInfo>> reConnectClass(@Field("classroomId") String classroomId,
                                                      @Field("appId") String appId, @Field("vs") int vs);

    /**
     * Sends classroomId and an integer type as form fields to a fixed classInfo path, like
     * reConnectClass, so it depends on the base URL rather than one supplied by the caller. The
     * reply is parsed into TimeSwitchResponse. What each type value means is decided by the server
     * and is not fixed in this interface.
     */
    @FormUrlEncoded
    @POST("classInfo/timeSwitch")
    Observable<HttpResult<TimeSwitchResponse>> timeSwitch(@Field("classroomId") String classroomId,
                                                          @Field("type") int type);

    /**
     * 获取要连接的流地址
     *
     * @param url              请求地址
     * @param classroomId      直播间ID
     * @param userId           老师用户id
     * @return
     */
    @POST
    Observable<HttpResult<OnlineInfo>> classroomAddUser(@Url String url,
                                                        @Query("classroomId") String classroomId,
                                                        @Query("userId") long userId);

    /**
     * 老师结束直播
     *
     * @param classroomId 直播间ID
     * @param cloudAccount
     * @return
     */
    @POST
    Observable<HttpResult<EmptyBean>> classroomEnd(@Url String url,
                                                   @Query("classroomId") String classroomId,
                                                   @Query("classroomVideoId") String recodId,
                                                   @Query("cloudAccount") String cloudAccount);
    
    /**
     * 从直播间删除特定用户(通知客服端这个用户已经退出)
     *
     * @param url
     * @param userId      用户id
     * @param classroomId 直播间id
     * @return
     */
    @POST
    Observable<HttpResult<EmptyBean>> classroomRemoveUser(@Url String url,
                                                          @Query("userId") long userId,
                                                          @Query("classroomId") String classroomId);

    /**
     * 老师/学生、加入课堂
     *
     * @param roomCode 课堂码，
     * @param userId   用户id 老师用户id
     * @return
     */
    @POST
    Observable<HttpResult<OnlineInfo>> classroomCodeAddUser(@Url String url,
                                                            @Query("classroomCode") String roomCode,
                                                            @Query("userId") long userId);

    /**
     * 文档列表
     *
     * @param url
     * @param lessonTypeId
     * @return
     */
    @POST
    Observable<HttpResult<List<CoursewareResourceBean>>> getCoursewareMyList(@Url String url,
                                                                             @Query("coursewareName") String coursewareName,
                                                                             @Query("lessonTypeId") int lessonTypeId,
                                                                             @Query("page") int page);

    /**
     * 某个课程的课件
     *
     * @param url
     * @param classroomId 课堂id
     * @return
     */
    @POST
    Observable<HttpResult<CoursewareBean>> getCourse(@Url String url, @Query("classroomId") String classroomId);

    /**
     * 某个资源文档的绑定课件信息
     *
     * @param url
     * @param coursewareId 资源
     * @return
     */
    @POST
    Observable<HttpResult<CoursewareBean>> infoByClassroom(@Url String url, @Query("coursewareId") String coursewareId);

    /**
     * 课程抢答功能
     *
     * @param questionIds
     * @param classroomId
     * @param autos
     * @return
     */
    @POST
    Observable<HttpResult<EmptyBean>> joinQuestions(@Url String url,
                                                    @Query("questionIds") String questionIds,
                                                    @Query("autos") String autos,
                                                    @Query("classroomId") String classroomId);

    /**
     * @param classroomId 课堂id
     * @return
     */
    @POST
    Observable<HttpResult<VoteListResponse>> getVoteList(@Url String url, @Query("classroomId") String classroomId);

    /**
     * 获取课堂码
     *
     * @param url
     * @return
     */
    @POST
    Observable<HttpResult<ClassroomCodeBean>> getCode(@Url String url);


    /**
     * 投票相关接口
     */
    @POST
    Observable<HttpResult<VoteBean>> voteInsert(@Url String url, @Query("voteKey") String voteKey,
                                                @Query("classroomId") String classroomId,
                                                @Query("duration") int duration,
                                                @Query("multiSelect") int multiSelect,
                                                @Query("voteEnd") int voteEnd, @Query("voteContent") String voteContent,
                                                @Query("optionContent") String optionContent);

    /**
     * Ends a vote by id. voteId travels as a query parameter on the caller-supplied URL, and the
     * EmptyBean result means only the HttpResult envelope is of use to the subscriber.
     */
    @POST
    Observable<HttpResult<EmptyBean>> voteEnd(@Url String url, @Query("voteId") String voteId);

    /**
     * Submits a vote selection. optionIds and optionValues are each a single String query
     * parameter, so several chosen options must be joined into one string before the call. Nothing
     * here splits or validates them; Retrofit only URL-encodes the values when it builds the
     * query.
     */
    @POST
    Observable<HttpResult<EmptyBean>> voteAnswer(@Url String url, @Query("voteId") String voteId, @Query("optionIds") String optionIds, @Query("optionValues") String optionValues);

    /**
     * 开始连麦互动
     *
     * @param classroomId
     * @param userId
     * @return
     */
    @POST
    Observable<HttpResult<EmptyBean>> handsUp(@Url String url, @Query("classroomId") String classroomId,
                                              @Query("cloudUsrAccount") String userId);

    /**
     * 同意连麦
     *
     * @param classroomId
     * @param userId
     * @return
     */
    @POST
    Observable<HttpResult<EmptyBean>> agreeHandsUp(@Url String url, @Query("classroomId") String classroomId,
                                                   @Query("cloudUsrAccount") String userId);

    /**
     * 学生开始抢答
     *
     * @param classroomId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("classInfo/answerfirst")
    Observable<HttpResult<EmptyBean>> recordAnswerFirst(@Field("classroomId") String classroomId,
                                                        @Field("studentId") long userId);

    /**
     * 学生开始抢答
     *
     * @param classroomId
     * @return
     */
    @FormUrlEncoded
    @POST("classInfo/answerfirst")
    Observable<HttpResult<EmptyBean>> recordAnswerFirst(@Field("classroomId") String classroomId);

    /**
     * 切换主播
     *
     * @param classroomId
     * @param masterId
     * @return
     */
    @FormUrlEncoded
    @POST("classInfo/switchMasterByManu")
    Observable<HttpResult<EmptyBean>> switchAnchorByMenu(@Field("classroomId") String classroomId,
                                                         @Field("masterId") long masterId);

    /**
     * 获取学生在线状态
     *
     * @param classroomId
     * @return
     */
    @POST("classInfo/getClassroomTeacher")
    Observable<HttpResult<ClassroomStatus>> getClassroomStatus(@Query("classroomId") String classroomId);

    /**
     * 设置管理员
     *
     * @param classroomId
     * @return
     */
    @FormUrlEncoded
    @POST("classInfo/setManager")
    Observable<HttpResult<EmptyBean>> setManager(@Field("classroomId") String classroomId);

    /**
     * 发送一个单词
     *
     * @param cloudUsrAccount
     * @return
     */
    @FormUrlEncoded
    @POST("integ/words")
    Observable<HttpResult<EmptyBean>> words(@Field("cloudUsrAccount") String cloudUsrAccount);

    /**
     * 一键赞成员,某组赞
     *
     * @param classroomId
     * @param userIds
     * @return
     */
    @POST
    Observable<HttpResult<EmptyBean>> laudStudent(@Url String url, @Query("classroomId") String classroomId,
                                                  @Query("userIds") String userIds,
                                                  @Query("accountIds") String accountIds);

    /**
     * 禁言全部老师
     *
     * @return
     */
    @POST
    Observable<HttpResult<EmptyBean>> muteTlistAll(@Url String url, @Query("tid") String tid, @Query("mute") int mute);

    /**
     * Opens a sign-in round for the classroom through a form field and returns a
     * StartCallSignResponse. It shares the classInfo prefix with the other fixed-path methods and
     * therefore the same base URL.
     */
    @FormUrlEncoded
    @POST("classInfo/startSign")
    Observable<HttpResult<StartCallSignResponse>> startCallSign(@Field("classroomId") String classroomId);

    /**
     * The Java parameter is called signId, but it is sent under the form field name batchNo. The
     * annotation value reaches the server, not the parameter name, so renaming the parameter is
     * harmless while changing the string is not.
     */
    @FormUrlEncoded
    @POST("classInfo/studentSign")
    Observable<HttpResult<EmptyBean>> studentSign(@Field("classroomId") String classroomId,
                                                  @Field("batchNo") String signId);

    /**
     * Takes the whole attendance revision as one pre-built JSON string in the revJson field.
     * Because the method is form-encoded, that JSON text is URL-encoded into the form body rather
     * than sent as a JSON body, and the caller owns its format.
     */
    @FormUrlEncoded
    @POST("classInfo/revise")
    Observable<HttpResult<EmptyBean>> reviseAttendance(@Field("revJson") String revJson);

    /**
     * Fetches the sign-in results for a classroom. The reply is typed as CallSignResultResponse
     * from the entity.response package, not from the plain entity package.
     */
    @FormUrlEncoded
    @POST("classInfo/signRep")
    Observable<HttpResult<CallSignResultResponse>> callSignResult(@Field("classroomId") String classroomId);

    /**
     * 查看投票选择人
     *
     * @param url
     * @param name
     * @return
     */
    @POST
    Observable<HttpResult<List<VoteOptionUsers>>> getOptionUser(@Url String url, @Query("voteId") String name);

    /**
     * 学生答题
     *
     * @param url
     * @param classroomId
     * @param questionId
     * @param userId      用户ID
     * @param userAnswer
     * @param teacherId
     * @param answerType
     * @param realAnswer
     * @param auto
     * @return
     */
    @POST
    Observable<HttpResult<StudentAnswerResultBean>> studentAnswer(@Url String url,
                                                                  @Query("classroomId") String classroomId,
                                                                  @Query("questionId") int questionId,
                                                                  @Query("userId") long userId,
                                                                  @Query("userAnswer") String userAnswer,
                                                                  @Query("teacherId") long teacherId,
                                                                  @Query("answerType") int answerType,
                                                                  @Query("realAnswer") String realAnswer,
                                                                  @Query("auto") int auto,
                                                                  @Query("studentAnswerId") String studentAnswerId);

    /**
     * 查看正在进行的课堂
     *
     * @param
     * @return
     */
    @POST("classInfo/notClose")
    Observable<HttpResult<List<NotEndClassroom>>> requestNotCloseClass();

    /**
     * Returns per-choice answer statistics for one question. Here the question is an int
     * questionId, while getQuestionAnswerByIds takes its ids as one String. Which server endpoint
     * answers depends entirely on the URL the caller passes.
     */
    @POST
    Observable<HttpResult<List<QuestionAnswerChoice>>> questionAnswerStatistics(@Url String url,
                                                                  @Query("classroomId") String classroomId,
                                                                  @Query("questionId") int questionId);

    @POST
    Observable<HttpResult<List<QuestionAnswerBean>>> questionAnswerList(@Url String url,
                                                                  @Query("classroomId") String classroomId,
                                                                  @Query("questionId") int questionId);

    /**
     * Looks up several questions at once. questionIds is a single String query value, so a caller
     * with several ids combines them into one string before calling; the reply is a list of
     * QuestionBean.
     */
    @POST
    Observable<HttpResult<List<QuestionBean>>> getQuestionAnswerByIds(@Url String url,
                                                                  @Query("classroomId") String classroomId,
                                                                  @Query("questionIds") String questionIds);
}
