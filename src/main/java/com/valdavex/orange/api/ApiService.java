/*
 * Declares the client's server endpoints as a Retrofit interface: each method names a relative
 * POST path and the request parameters, and Retrofit builds the implementation at runtime. Methods
 * marked @FormUrlEncoded send their @Field arguments as form body pairs. getLessonListByOrg and
 * getResourceListByOrg also add @Query and @QueryMap values to the URL, so their sort and filter
 * options go in the query string and not the form. Each call returns an RxJava Observable of
 * HttpResult wrapping the typed payload. The request is not sent until a subscriber attaches.
 */
package com.valdavex.orange.api;

import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.api.response.HttpResult;
import com.valdavex.onlinelib.entity.GradeBean;
import com.valdavex.orange.model.entity.MemoryStateBean;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.orange.model.response.AdvertResponse;
import com.valdavex.orange.model.response.ChargeRecordResponse;
import com.valdavex.orange.model.response.ClassroomResponse;
import com.valdavex.orange.model.response.CollectionResponse;
import com.valdavex.orange.model.response.GetQuestionByImgResponse;
import com.valdavex.orange.model.response.GetVerImageCodeResponse;
import com.valdavex.orange.model.response.GetVideoRecordResponse;
import com.valdavex.orange.model.response.HomePageResponse;
import com.valdavex.orange.model.response.LessonDirectoryChildrenResponse;
import com.valdavex.orange.model.response.LessonResponse;
import com.valdavex.orange.model.response.LivingLessonListResponse;
import com.valdavex.orange.model.response.NewsDetailsResponse;
import com.valdavex.orange.model.response.NewsOrgListResponse;
import com.valdavex.orange.model.response.OrgResponse;
import com.valdavex.orange.model.response.PayUrlResponse;
import com.valdavex.orange.model.response.ProvinceCityResponse;
import com.valdavex.orange.model.response.RateResponse;
import com.valdavex.orange.model.response.ResourcesResponse;
import com.valdavex.orange.model.response.SearchAllResponse;
import com.valdavex.orange.model.response.TXTokenResponse;
import com.valdavex.orange.model.response.UserAuthenResponse;
import com.valdavex.orange.model.response.WeekScheduleResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * 发送图片验证码
     */
    @FormUrlEncoded
    @POST("mobile/getImgCode")
    Observable<HttpResult<GetVerImageCodeResponse>> getVerifyImgCode(@Field("uuid") String uuid, @Field("type") int type,
                                                                     @Field("width") int width, @Field("height") int height);


    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("mobile/phoneCode")
    Observable<HttpResult<Object>> getVerifyCode(@Field("phone") String phone, @Field("type") int type,
                                                 @Field("imgCode") String imgCode, @Field("uuid") String uuid);

    /**
     * 验证手机号
     */
    @FormUrlEncoded
    @POST("mobile/verifyPhoneCodeByOrgName")
    Observable<HttpResult<EmptyBean>> checkPhone(@Field("phone") String phone, @Field("phoneCode") String phoneCode);

    /**
     * 登录
     *
     * @param type 1:账号登录,2 手机验证码登录
     */
    @FormUrlEncoded
    @POST("mobile/login")
    Observable<HttpResult<UserInfoBean>> doLogin(@Field("account") String account, @Field("password") String password,
                                                 @Field("phone") String phone, @Field("verifycode") String verifycode,
                                                 @Field("loginMode") int type, @Field("machine") String cid, @Field("proType") String proType);

    /**
     * 网页登录验证
     *
     * @param uflag web扫码信息
     */
    @FormUrlEncoded
    @POST("mobile/login2")
    Observable<HttpResult<Object>> loginWeb(@Field("uflag") String uflag);

    /**
     * 第三方登录
     *
     * @param accessToken 第三方登录返回的acces_token
     * @param openId      第三方登录返回的open_id(qq登录)或者union_id(微信登录)
     * @param type        第三方类型：0.微信，1.QQ
     */
    @FormUrlEncoded
    @POST("mobile/otherLogin")
    Observable<HttpResult<UserInfoBean>> otherLogin(@Field("access_token") String accessToken, @Field("openId") String openId,
                                                    @Field("type") int type, @Field("loginMode") int type1,
                                                    @Field("machine") String cid, @Field("proType") String proType);

    /**
     * 绑定账户
     */
    @FormUrlEncoded
    @POST("mobile/bingPhone")
    Observable<HttpResult<EmptyBean>> bingPhone(@Field("phone") String phone, @Field("verifycode") String verifyCode);


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("mobile/updatePassword")
    Observable<HttpResult<EmptyBean>> resetPwd(@Field("oldPassword") String oldPwdStr,
                                               @Field("newPassword") String newPwdStr);

    /**
     * 退出登录
     */
    @POST("mobile/loginOut")
    Observable<HttpResult<EmptyBean>> userLoginOut();


    /**
     * 免登录
     */
    @FormUrlEncoded
    @POST("mobile/tokenLogin")
    Observable<HttpResult<UserInfoBean>> tokenLogin(@Field("machine") String cid);


    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("mobile/updateUserInfo")
    Observable<HttpResult<EmptyBean>> modifyUserInfo(@Field("nickname") String nickname, @Field("sex") String sex,
                                                     @Field("userPhone") String phone, @Field("schoolId") int schoolId,
                                                     @Field("gradeId") int gradeId, @Field("context") String context,
                                                     @Field("photoPath") String photoPath);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("mobile/findPassword")
    Observable<HttpResult<EmptyBean>> findPassword(@Field("phone") String phone, @Field("verifycode") String verifycode,
                                                   @Field("password") String password);

    /**
     * 获取用户实名认证列表
     */
    @POST("usrAuthen/list")
    Observable<HttpResult<List<UserAuthenResponse>>> userAuthenList();


    /**
     * 查询所有的年级
     */
    @POST("grade/gradelist")
    Observable<HttpResult<List<GradeBean>>> getGradeAll();

    /**
     * 查询所有的地区
     */
    @POST("compartment/alllist")
    Observable<HttpResult<List<ProvinceCityResponse>>> getProvinceCityList();

    /**
     * 全站搜索
     */
    @FormUrlEncoded
    @POST("fullsch/searchAll2")
    Observable<HttpResult<SearchAllResponse>> searchAll(@Field("page") int type, @Field("type") int subType,
                                                        @Field("keyword") String keyword,
                                                        @Field("gradeId") int gradeId,
                                                        @Field("grade") String grade);

    /**
     * 获取app 顶部广告栏
     */
    @FormUrlEncoded
    @POST("top/advertList")
    Observable<HttpResult<List<AdvertResponse>>> advertList(@Field("type") int type);


    /**
     * 首页数据
     */
    @FormUrlEncoded
    @POST("top/v2topList")
    Observable<HttpResult<HomePageResponse>> reqHomePage(@Field("gradeId") int gradeId, @Field("madeType") int madeType);

    /**
     * 首页更多课程
     */
    @FormUrlEncoded
    @POST("top/v2LessonList")
    Observable<HttpResult<HomePageResponse>> reqMoreHomeLessonList(@Field("page") int page, @Field("gradeId") int gradeId,
                                                                   @Field("madeType") int madeType);

    /**
     * 获取所有的组织机构 -- 不鉴权
     *
     * @param orgName 如果参数为空就获取所有的
     */
    @FormUrlEncoded
    @POST("org/list")
    Observable<HttpResult<List<OrgResponse>>> orgList(@Field("provinceId") int provinceId, @Field("cityId") int cityId,
                                                      @Field("longitude") String longitude,
                                                      @Field("latitude") String latitude, @Field("orgName") String orgName,
                                                      @Field("page") int page);

    /**
     * 获取更多机构消息列表
     */
    @FormUrlEncoded
    @POST("top/v2OrgMsgList")
    Observable<HttpResult<NewsOrgListResponse>> newsOrgList(@Field("page") int page);


    /**
     * 获取机构信息详情 -- 鉴权
     */
    @FormUrlEncoded
    @POST("org/msgInfo")
    Observable<HttpResult<NewsDetailsResponse>> msgInfo(@Field("msgId") String id);


    /**
     * 获取机构老师 - 鉴权
     */
    @FormUrlEncoded
    @POST("mobile/orgUserList")
    Observable<HttpResult<List<UserInfoBean>>> reqTeachersByOrg(@Field("userId") long userId);

    /**
     * 获取机构课件 - 鉴权
     */
    @FormUrlEncoded
    @POST("mobile/orgCourseList")
    Observable<HttpResult<List<ResourcesResponse>>> reqResourceByUser(@Field("userId") long userId,
                                                                       @Field("page") int page);

    /**
     * 获取机构讲座 --鉴权
     */
    @FormUrlEncoded
    @POST("lessonInfo/usrLesson")
    Observable<HttpResult<List<LessonResponse>>> reqLessonByUser(@Field("userId") long userId,
                                                                 @Field("page") int page);

    /**
     * 获取个人信息 -- 个人中心 -- 鉴权
     */
    @POST("mobile/userInfo")
    Observable<HttpResult<UserInfoBean>> getUserInfo();

    /**
     * 机构详情页面获取个人信息
     */
    @FormUrlEncoded
    @POST("mobile/userInfoById")
    Observable<HttpResult<UserInfoBean>> reqUserInfo(@Field("userId") long userId);

    /**
     * 获取时间段内的课程表
     *
     * @param studyType 学习类型0.今日课程1.预习课程
     */
    @FormUrlEncoded
    @POST("classInfo/dayRoom")
    Observable<HttpResult<List<WeekScheduleResponse>>> getScheduleForWeek(@Field("studyType") int studyType,
                                                                          @Field("startTime") String startDateTime,
                                                                          @Field("endTime") String endDateTime);

    /**
     * 获取近两周的讲座课件
     *
     * @param studyType 0.本周课程1.下週課程
     */
    @FormUrlEncoded
    @POST("classInfo/weekRoom")
    Observable<HttpResult<List<WeekScheduleResponse>>> getTowWeekLessons(@Field("studyType") int studyType);

    /**
     * 今日开班、今日直播课程--鉴权
     */
    @POST("classInfo/roomToday")
    Observable<HttpResult<List<ClassroomResponse>>> roomToday();

    /**
     * 获取更多讲座集合
     *
     * @param id 学科id
     */
    @FormUrlEncoded
    @POST("top/topMore")
    Observable<HttpResult<List<LessonResponse>>> lessonListBySubject(@Field("gradeId") int gradeId,
                                                                     @Field("topId") int id,
                                                                     @Field("hotTop") int hotTop,
                                                                     @Field("page") int page);

    /**
     * 免费课程列表
     */
    @FormUrlEncoded
    @POST("lessonInfo/freeList")
    Observable<HttpResult<List<LessonResponse>>> freeLessonList(@Field("page") int page, @Field("gradeId") int gradeId);

    /**
     * 视频播放记录
     */
    @FormUrlEncoded
    @POST("lessonInfo/getVideoRecord")
    Observable<HttpResult<GetVideoRecordResponse>> getVideoRecord(@Field("classroomId") String classroomId,
                                                                  @Field("classroomVideoId") String classroomVideoId);

    /**
     * 课程信息详情
     */
    @FormUrlEncoded
    @POST("lessonInfo/lessonInfo")
    Observable<HttpResult<LessonResponse>> getLessonInfo(@Field("lessonId") String lessonId);


    /**
     * 课程信息列表
     */
    @FormUrlEncoded
    @POST("lessonInfo/list")
    Observable<HttpResult<List<LessonResponse>>> getLessonListByOrg(@Field("lessonName") String lessonName,
                                                                    @Field("page") int page,
                                                                    @Query("orgId") int orgId,
                                                                    @QueryMap Map<String, String> sortAndFilter);


    /**
     * 个人中心-资源管理-我购买的课件
     */
    @FormUrlEncoded
    @POST("course/myBuy")
    Observable<HttpResult<List<ResourcesResponse>>> myBoughtResources(@Field("page") int page);

    /**
     * 个人中心-资源管理-我创建的课件
     */
    @FormUrlEncoded
    @POST("course/myCreate")
    Observable<HttpResult<List<ResourcesResponse>>> myCreateResources(@Field("page") int page);

    /**
     * 个人中心-资源管理-我创建的课程
     */
    @FormUrlEncoded
    @POST("lessonInfo/myCreateLesson")
    Observable<HttpResult<List<LessonResponse>>> myCreateLessonList(@Field("page") int page,
                                                                    @Field("lessonName") String name,
                                                                    @Field("lessonTerm") int term);

    /**
     * 个人中心-资源管理-我购买的课程
     */
    @FormUrlEncoded
    @POST("lessonInfo/myLesson")
    Observable<HttpResult<List<LessonResponse>>> myBoughtLessonList(@Field("page") int page,
                                                                    @Field("lessonName") String name,
                                                                    @Field("lessonTerm") int term);

    /**
     * 个人中心-收藏 搜索
     *
     * @param collectionType 收藏类型0、课件 1、讲座课程 2.通知 4.机构
     */
    @FormUrlEncoded
    @POST("usrColl/list")
    Observable<HttpResult<List<CollectionResponse>>> userCollectionList(@Field("collectionName") String collectionName,
                                                                        @Field("collectionType") int collectionType,
                                                                        @Field("page") int page);

    /**
     * 收藏课件
     */
    @FormUrlEncoded
    @POST("course/keepCourse")
    Observable<HttpResult<EmptyBean>> keepResource(@Field("coursewareId") String resourceId);

    /**
     * 取消收藏课件
     */
    @FormUrlEncoded
    @POST("course/rmkeepCourse")
    Observable<HttpResult<EmptyBean>> rmKeepResource(@Field("coursewareId") String resourceId);


    /**
     * 收藏课程
     */
    @FormUrlEncoded
    @POST("lessonInfo/keepLesson")
    Observable<HttpResult<EmptyBean>> keepLesson(@Field("lessonId") String lessonId);

    /**
     * 取消收藏课程
     */
    @FormUrlEncoded
    @POST("lessonInfo/rmkeepLesson")
    Observable<HttpResult<EmptyBean>> rmKeepLesson(@Field("lessonId") String lessonId);

    /**
     * 取消搜藏老师
     */
    @FormUrlEncoded
    @POST("mobile/rmkeepUser")
    Observable<HttpResult<EmptyBean>> rmKeepUser(@Field("userId") long id);

    /**
     * 搜藏老师
     */
    @FormUrlEncoded
    @POST("mobile/keepUser")
    Observable<HttpResult<EmptyBean>> keepUser(@Field("userId") long id);

    /**
     * 微信登录组织码获取信息并创建关系
     */
    @FormUrlEncoded
    @POST("org/joinOrg")
    Observable<HttpResult<EmptyBean>> joinOrg(@Field("orgUserId") long id);

    /**
     * 用户实名认证信息
     */
    @FormUrlEncoded
    @POST("usrAuthen/addAuthen")
    Observable<HttpResult<EmptyBean>> setUserAuthen(@Field("cardPhoto") String cardPhoto,
                                                    @Field("userPhoto") String userPhoto,
                                                    @Field("cardNum") String cardNum, @Field("userName") String userName);

    /**
     * 学习资源-课件搜索
     */
    @FormUrlEncoded
    @POST("course/list")
    Observable<HttpResult<List<ResourcesResponse>>> getResourceListByOrg(@Field("coursewareName") String coursewareName,
                                                                         @Field("page") int page, @Query("orgId") int orgId,
                                                                         @QueryMap Map<String, String> sortAndFilter);

    /**
     * 课件信息
     */
    @FormUrlEncoded
    @POST("course/coursewareInfo")
    Observable<HttpResult<ResourcesResponse>> courseWareInfo(@Field("coursewareId") String viewId);

    /**
     * 课件子列表
     */
    @FormUrlEncoded
    @POST("course/childList")
    Observable<HttpResult<ResourcesResponse>> getCourseWareChildList(@Field("coursewareId") String coursewareId);

    /**
     * 学习资源课件学习赠送积分
     */
    @FormUrlEncoded
    @POST("credit/addByCourse")
    Observable<HttpResult<EmptyBean>> courseWareLookCredits(@Field("coursewareId") String viewId);

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("lessonInfo/refundApply")
    Observable<HttpResult<EmptyBean>> refundApply(@Field("lessonId") String lessonId, @Field("refundMsg") String refundMsg);

    /**
     * 调整播放进度：
     */
    @FormUrlEncoded
    @POST("lessonInfo/updateVideoTime")
    Observable<HttpResult<EmptyBean>> updateVideoTime(@Field("timeLong") long timeLong, @Field("lessonId") String lessonId,
                                                      @Field("classroomId") String classroomId,
                                                      @Field("classroomVideoId") String classroomVideoId);

    /**
     * 通过课堂号查询课堂列表
     */
    @FormUrlEncoded
    @POST("classInfo/lessonByCode")
    Observable<HttpResult<List<LessonResponse>>> searchLessonByCode(@Field("classroomCode") String classCode);


    /**
     * 发送微信通知
     */
    @FormUrlEncoded
    @POST("mobile/sendWXInfo")
    Observable<HttpResult<EmptyBean>> sendWXNotice(@Field("type") int shareType, @Field("sTime") String lessonId,
                                                   @Field("eTime") String classroomId, @Field("lessonId") String lessonName,
                                                   @Field("classroomId") String date);

    /**
     * 获取年级可以搜索的科目
     */
    @FormUrlEncoded
    @POST("top/getSearchCem")
    Observable<HttpResult<List<String>>> getSearchCem(@Field("gradeId") int type);

    /**
     * 充值
     */
    @POST("pay/rateList")
    Observable<HttpResult<List<RateResponse>>> rateList();

    /**
     * 通过微信支付
     */
    @FormUrlEncoded
    @POST("pay/getPingxx")
    Observable<HttpResult<String>> getPingCharge(@Field("rateId") String rateId, @Field("channel") String type,
                                                 @Field("rateType") int isClassroom);

    /**
     * 获取微信H5支付链接
     *
     * @param userCode 机构邀请码
     */
    @FormUrlEncoded
    @POST("pay/getPingxxScan")
    Observable<HttpResult<PayUrlResponse>> getPayScan(@Field("userCode") String userCode, @Field("rateType") int isClassroom,
                                                      @Field("rateId") String rateId, @Field("platform") int platform);

    /**
     * 充值消费记录
     *
     * @param action 1充值 2提成 3消费 0仅用于查询
     */
    @FormUrlEncoded
    @POST("pay/userTrans")
    Observable<HttpResult<List<ChargeRecordResponse>>> userChargeRecord(@Field("page") int page, @Field("action") int action);

    /**
     * 后台知识图谱图片识别
     *
     * @param imgUrl     图片地址
     * @param searchType 0 图片查询 1 标签查询
     */
    @FormUrlEncoded
    @POST("knowbas/getQuestionByImg")
    Observable<HttpResult<GetQuestionByImgResponse>> getQuestionByImg(@Field("imgs") String imgUrl, @Field("num") int searchType);

    /**
     * 上传错题识别图片
     * { "subjectId": 1, "width": 100, "height": 100, "img":
     * "/1.jpg", "questionId": 12345678 }
     */
    @FormUrlEncoded
    @POST("knowbas/uploadWrongQuestion")
    Observable<HttpResult<EmptyBean>> uploadWrongQuestion(@Field("subjectId") int subjectId,
                                                          @Field("width") int width, @Field("height") int height,
                                                          @Field("img") String img,
                                                          @Field("questionId") int questionId);


    /**
     * 获取讲座课程目录子集
     */
    @FormUrlEncoded
    @POST("classInfo/optionList")
    Observable<HttpResult<LessonDirectoryChildrenResponse>> getLessonDirectoryChildren(@Field("classroomId") String classroomId);

    /**
     * 保存课程到网盘
     */
    @FormUrlEncoded
    @POST("course/uploadFile")
    Observable<HttpResult<EmptyBean>> uploadFile(@Field("coursewareName") String coursewareName,
                                                 @Field("sourceUrl") String sourceUrl, @Field("coursewareType") int option,
                                                 @Field("faceImg") String faceImg);

    /**
     * 保存课程到网盘
     */
    @FormUrlEncoded
    @POST("course/uploadPpt")
    Observable<HttpResult<EmptyBean>> uploadPpt(@Field("coursewareName") String coursewareName,
                                                @Field("sourceUrl") String sourceUrl, @Field("md5") String md5,
                                                @Field("faceImg") String faceImg);


    /**
     * 获取直播课程
     *
     * @param madeType 1.获取非免费课程 0.获取免费课程
     */
    @FormUrlEncoded
    @POST("top/v2playList")
    Observable<HttpResult<LivingLessonListResponse>> livingLessons(@Field("page") int page,
                                                                   @Field("gradeId") int gradeId,
                                                                   @Field("madeType") int madeType);

    /**
     * 设置消息推送
     */
    @FormUrlEncoded
    @POST("mobile/playbackNotification")
    Observable<HttpResult<MemoryStateBean>> setMemoryStateNotification(@Field("status") int statue);


    /**
     * 获取腾讯云视频签名
     */
    @POST("mobile/getTxSign")
    Observable<HttpResult<TXTokenResponse>> getTXToken();

    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("bank/drawApplyV2")
    Observable<HttpResult<EmptyBean>> withdrawApply(@Field("bankType") int bankType,
                                                    @Field("userName") String userName,
                                                    @Field("bankAccount") String bankAccount,
                                                    @Field("amount") int amount,
                                                    @Field("verifycode") String verifycode);


}
