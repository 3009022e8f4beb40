package com.valdavex.orange.api;

import android.os.Build;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.BaseRetrofitClient;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.valdavex.orange.model.entity.MemoryStateBean;
import com.valdavex.orange.model.request.CertificationRequest;
import com.valdavex.orange.model.request.FindPasswordRequest;
import com.valdavex.orange.model.request.FreeLessonRequest;
import com.valdavex.orange.model.request.GetPingXXRequest;
import com.valdavex.orange.model.request.GetQuestionByImgRequest;
import com.valdavex.orange.model.request.GetVerCodeRequest;
import com.valdavex.orange.model.request.GetVerImageCodeRequest;
import com.valdavex.orange.model.request.LessonListBySubjectRequest;
import com.valdavex.orange.model.request.LoginRequest;
import com.valdavex.orange.model.request.ModifyUserInfoRequest;
import com.valdavex.orange.model.request.MyCollectRequest;
import com.valdavex.orange.model.request.MyLessonRequest;
import com.valdavex.orange.model.request.OrgListRequest;
import com.valdavex.orange.model.request.OtherLoginRequest;
import com.valdavex.orange.model.request.PhoneRequest;
import com.valdavex.orange.model.request.SearchAllRequest;
import com.valdavex.orange.model.request.SendWXNoticeRequest;
import com.valdavex.orange.model.request.SerLessonListByOrgRequest;
import com.valdavex.orange.model.request.SetPasswordRequest;
import com.valdavex.orange.model.request.UpdateVideoTimeRequest;
import com.valdavex.orange.model.request.UploadWrongQuestionRequest;
import com.valdavex.orange.model.request.WithdrawApplyRequest;

import io.reactivex.disposables.Disposable;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton entry point for the app's HTTP API. Each public method maps its arguments onto one
 * ApiService call and subscribes the given BaseObserver through toSubscribe. The returned
 * Disposable can be kept by the caller to stop listening, for example when a screen closes.
 * Methods that take a request object read its getters before anything is sent, so a null request
 * throws NullPointerException in the caller's thread.
 */
public class ApiRetrofit extends BaseRetrofitClient {
    /**
     * Created once in the constructor and shared by every request method below.
     */
    private ApiService apiService;

    /**
     * Sent by otherLogin and getPayUrl, so changing it changes both requests.
     */
    private final int MADE_TYPE = 1;

    /**
     * Every call below goes through the same Retrofit and OkHttp instances.
     */
    public static ApiRetrofit getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM initialises InstanceHolder, and so creates the single ApiRetrofit,
     * only on the first getInstance() call. Class initialisation makes that creation thread-safe
     * without explicit locking.
     */
    private static class InstanceHolder {
        private static ApiRetrofit instance = new ApiRetrofit();
    }

    /**
     * Private so getInstance() is the only way to obtain a client. The OkHttp client is built once
     * from the inherited httpClientBuilder. Changes made to that builder after this point do not
     * reach the client in use.
     */
    private ApiRetrofit() {
        super(true);
        // Gson converts request and response bodies. RxJava2CallAdapterFactory lets ApiService
        // methods return RxJava 2 types for toSubscribe. The base URL ends in "/" as Retrofit
        // requires. Endpoint paths without a leading "/" resolve under app/api/, while a leading
        // "/" would drop that prefix.
        apiService = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://cloud.service.example/app/api/")//生产
                .build()
                .create(ApiService.class);
    }

    /**
     * Runs for every request built through the base client, so each call here carries the session
     * token and an orgId even though the ApiService methods do not declare them.
     */
    @Override
    protected HttpUrl addDefaultQueryParameter(HttpUrl.Builder httpUrlBuilder) {
        // Token.getValue() is read on each call of this method, so a new login or logout shows up
        // in the next request built. The cast throws ClassCastException if the stored value is not
        // a String. OkHttp adds a null value as a bare "token" name with no value.
        httpUrlBuilder.addQueryParameter("token", (String) Token.getValue());
        // build() here only inspects the URL so far. An orgId already set by the endpoint is kept,
        // and "0" is added only when none is present. Without the check, endpoints that pass their
        // own orgId would send two values.
        if (httpUrlBuilder.build().queryParameter("orgId") == null) {
            httpUrlBuilder.addQueryParameter("orgId", "0");
        }
        // Hands the builder on to the base class so its own default parameters are applied after
        // the token and orgId.
        return super.addDefaultQueryParameter(httpUrlBuilder);
    }

    /**
     * 上传课件
     *
     * @param page      当前页
     * @param roomId    房间号
     * @param folder    文件夹名称
     * @param fileHash  md5文件校验码
     * @param callback
     * @return
     */
    public Disposable uploadPpt(final String page, final String roomId, final String folder, final String fileHash,
                                BaseObserver callback) {
        return toSubscribe(apiService.uploadPpt(page, roomId, folder, fileHash), callback);
    }

    /**
     * 上传课件文件
     *
     * @param roomId           roomId
     * @param classroomVideoId 视频id
     * @param fileType         文件类型
     * @param fileUrl          文件访问路径
     * @param callback
     * @return
     */
    public Disposable uploadFile(final String roomId, final String classroomVideoId, final int fileType,
                                 final String fileUrl, BaseObserver callback) {
        return toSubscribe(apiService.uploadFile(roomId, classroomVideoId, fileType, fileUrl), callback);
    }

    /**
     * 机构加入
     *
     * @param orgId
     * @return
     */
    public Disposable joinOrg(long orgId, BaseObserver callback) {
        return toSubscribe(apiService.joinOrg(orgId), callback);
    }

    /**
     * 安全退出登录
     *
     * @param callback
     * @return
     */
    public Disposable userLoginOut(BaseObserver callback) {
        return toSubscribe(apiService.userLoginOut(), callback);
    }

    /**
     * 根据token登录
     *
     * @param token
     * @param callback
     * @return
     */
    public Disposable tokenLogin(String token, BaseObserver callback) {
        return toSubscribe(apiService.tokenLogin(token), callback);
    }

    public Disposable loginWeb(String orderId, BaseObserver callback) {
        return toSubscribe(apiService.loginWeb(orderId), callback);
    }

    /**
     * 第三方登录接口
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable otherLogin(OtherLoginRequest request, BaseObserver callback) {
        // Besides the fields from the request, sends MADE_TYPE, the device model from Build.MODEL
        // and the fixed tag "yk".
        return toSubscribe(apiService.otherLogin(request.getAccess_token(), request.getOpenId(), request.getType(),
                MADE_TYPE, Build.MODEL, "yk"), callback);
    }


    /**
     * 登录接口
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable doLogin(LoginRequest request, BaseObserver callback) {
        // Sends the same device model and "yk" tag as otherLogin. The login mode is 1 for account
        // and password, 2 for phone and code.
        return toSubscribe(apiService.doLogin(request.getAccount(), request.getPassword(), request.getPhone(),
                request.getVerifyCode(), request.isPhoneLogin() ? 2 : 1, Build.MODEL, "yk"), callback);
    }

    /**
     * 获腾讯云视频上传token
     *
     * @param callback
     * @return
     */
    public Disposable getTXToken(BaseObserver callback) {
        return toSubscribe(apiService.getTXToken(), callback);
    }

    /**
     * 获取手机验证码的图形验证码
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable getVerifyImgCode(GetVerImageCodeRequest request, BaseObserver callback) {
        return toSubscribe(apiService.getVerifyImgCode(request.getUuid(), request.getType(), request.getImgW(),
                request.getImgH()), callback);
    }

    /**
     * 获取验证码
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable getVerifyCode(GetVerCodeRequest request, BaseObserver callback) {
        return toSubscribe(apiService.getVerifyCode(request.getPhone(), request.getType(), request.getImgCode(), request.getUuid()), callback);
    }

    /**
     * 获取全部年级
     *
     * @param callback
     * @return
     */
    public Disposable getGradeAll(BaseObserver callback) {
        return toSubscribe(apiService.getGradeAll(), callback);
    }

    /**
     * 获取广告
     * <p>
     * 广告播放位置（1：首页，2：我的课程）
     */
    public Disposable advertList(int type, BaseObserver callback) {
        return toSubscribe(apiService.advertList(type), callback);
    }

    /**
     * 获取充值金额列表
     *
     * @param callback
     * @return
     */
    public Disposable rateList(BaseObserver callback) {
        return toSubscribe(apiService.rateList(), callback);
    }

    /**
     * 获取ping++收费标识
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable getPingCharge(GetPingXXRequest request, BaseObserver callback) {
        return toSubscribe(apiService.getPingCharge(request.getRateId(), request.getChannel(), request.getRateType()), callback);
    }

    /**
     * 获取充值的收费点结果
     *
     * @param orderId
     * @param chargeKey
     * @param callback
     * @return
     */
    public Disposable getPayUrl(String orderId, String chargeKey, BaseObserver callback) {
        // Calls getPayScan rather than a method named after this one. MADE_TYPE and the fixed
        // value 2 are added around the caller's order id and charge key.
        return toSubscribe(apiService.getPayScan(orderId, MADE_TYPE, chargeKey, 2), callback);
    }

    /**
     * 用户充值记录
     *
     * @param page
     * @param pageSize
     * @param callback
     * @return
     */
    public Disposable userChargeRecord(int page, int pageSize, BaseObserver callback) {
        return toSubscribe(apiService.userChargeRecord(page, pageSize), callback);
    }

    /**
     * 请求个人信息
     *
     * @param callback
     * @return
     */
    public Disposable getUserInfo(BaseObserver callback) {
        return toSubscribe(apiService.getUserInfo(), callback);
    }

    /**
     * 获取其他用户个人信息
     *
     * @param callback
     * @return
     */
    public Disposable reqUserInfo(long userId, BaseObserver callback) {
        return toSubscribe(apiService.reqUserInfo(userId), callback);
    }

    /**
     * 获取近期课程
     *
     * @param callback
     * @return
     */
    public Disposable getTowWeekLessons(int dayNum, BaseObserver callback) {
        return toSubscribe(apiService.getTowWeekLessons(dayNum), callback);
    }

    /**
     * 我创建的课程
     *
     * @param callback
     * @return
     */
    public Disposable myCreateLessonList(MyLessonRequest request, BaseObserver callback) {
        return toSubscribe(apiService.myCreateLessonList(request.getPage(), request.getLessonName(), request.getLessonTerm()), callback);
    }

    /**
     * 我购买的课程
     *
     * @param callback
     * @return
     */
    public Disposable myBoughtLessonList(MyLessonRequest request, BaseObserver callback) {
        return toSubscribe(apiService.myBoughtLessonList(request.getPage(), request.getLessonName(), request.getLessonTerm()), callback);
    }

    /**
     * 我创建的资源
     *
     * @param page
     * @param callback
     * @return
     */
    public Disposable myCreateResources(int page, BaseObserver callback) {
        return toSubscribe(apiService.myCreateResources(page), callback);
    }

    /**
     * 我购买的资源
     *
     * @param page
     * @param callback
     * @return
     */
    public Disposable myBoughtResources(int page, BaseObserver callback) {
        return toSubscribe(apiService.myBoughtResources(page), callback);
    }

    /**
     * 获取用户收藏的资源
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable userCollectionList(MyCollectRequest request, BaseObserver callback) {
        return toSubscribe(apiService.userCollectionList(request.getCollectionName(), request.getCollectionType(), request.getPage()), callback);
    }

    /**
     * 提交用户实名认证
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable setUserAuthen(CertificationRequest request, BaseObserver callback) {
        // The second argument is always an empty string. Only the card photo, card number and user
        // name come from the request.
        return toSubscribe(apiService.setUserAuthen(request.getCardPhoto(), "", request.getCardNum(), request.getUserName()), callback);
    }

    /**
     * 获取用户认证状态
     *
     * @param callback
     * @return
     */
    public Disposable getUsrAuthenInfo(BaseObserver callback) {
        // Goes to the userAuthenList endpoint even though this method reports the authentication
        // state.
        return toSubscribe(apiService.userAuthenList(), callback);
    }

    /**
     * 个人信息修改
     *
     * @param callback
     * @return
     */
    public Disposable modifyUserInfo(ModifyUserInfoRequest request, BaseObserver callback) {
        return toSubscribe(apiService.modifyUserInfo(request.getNickname(), request.getSex(),
                request.getUserPhone(), request.getSchoolId(), request.getGradeId(), request.getContext(), request.getPhotoPath()), callback);
    }

    /**
     * 修改密码
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable resetPwd(SetPasswordRequest request, BaseObserver callback) {
        return toSubscribe(apiService.resetPwd(request.getOldPassword(), request.getNewPassword()), callback);
    }

    /**
     * 找回密码
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable findPassword(FindPasswordRequest request, BaseObserver callback) {
        return toSubscribe(apiService.findPassword(request.getPhone(), request.getVerifyCode(), request.getPassword()), callback);
    }

    /**
     * 绑定手机
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable bingPhone(PhoneRequest request, BaseObserver callback) {
        return toSubscribe(apiService.bingPhone(request.getPhone(), request.getVerCode()), callback);
    }

    /**
     * 请求首页信息
     *
     * @param page
     * @param callback
     * @return
     */
    public Disposable reqHomePage(int page, BaseObserver callback) {
        // The second argument is fixed at 1 for every home-page request. reqMoreHomeLessonList,
        // lessonListBySubject and livingLessons send the same fixed 1.
        return toSubscribe(apiService.reqHomePage(page, 1), callback);
    }

    /**
     * 请求首页更多课程
     *
     * @param callback
     * @return
     */
    public Disposable reqMoreHomeLessonList(int page, int pageSize, BaseObserver callback) {
        return toSubscribe(apiService.reqMoreHomeLessonList(page, pageSize, 1), callback);
    }

    /**
     * 请求免费课程
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable freeLessonList(FreeLessonRequest request, BaseObserver callback) {
        return toSubscribe(apiService.freeLessonList(request.getPage(), request.getGradeId()), callback);
    }

    /**
     * 按学科查询课程列表
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable lessonListBySubject(LessonListBySubjectRequest request, BaseObserver callback) {
        // The fixed 1 sits between the subject id and the page. Here the page comes last, unlike
        // the other paged list calls.
        return toSubscribe(apiService.lessonListBySubject(request.getGradeId(), request.getSubjectId(), 1, request.getPage()), callback);
    }

    /**
     * 获取消息系统消息信息总数
     *
     * @param id
     * @param callback
     * @return
     */
    public Disposable msgInfo(String id, BaseObserver callback) {
        return toSubscribe(apiService.msgInfo(id), callback);
    }

    /**
     * 正在直播的课程
     *
     * @param page
     * @param callback
     * @return
     */
    public Disposable livingLessons(int page, int pageSize, BaseObserver callback) {
        return toSubscribe(apiService.livingLessons(page, pageSize, 1), callback);
    }

    /**
     * 获取机构分页
     *
     * @param page
     * @param callback
     * @return
     */
    public Disposable newsOrgList(int page, BaseObserver callback) {
        return toSubscribe(apiService.newsOrgList(page), callback);
    }

    /**
     * 用户个人主页的课程
     *
     * @param page
     * @param callback
     * @return
     */
    public Disposable reqLessonByUser(long userId, int page, BaseObserver callback) {
        return toSubscribe(apiService.reqLessonByUser(userId, page), callback);
    }

    /**
     * 用户个人主页的资源
     *
     * @param page
     * @param callback
     * @return
     */
    public Disposable reqResourceByUser(long userId, int page, BaseObserver callback) {
        return toSubscribe(apiService.reqResourceByUser(userId, page), callback);
    }

    /**
     * 获取机构老师列表
     *
     * @param orgId
     * @param callback
     * @return
     */
    public Disposable reqTeachersByOrg(long orgId, BaseObserver callback) {
        return toSubscribe(apiService.reqTeachersByOrg(orgId), callback);
    }

    /**
     * 关注用户
     *
     * @param userId
     * @param callback
     * @return
     */
    public Disposable keepUser(long userId, BaseObserver callback) {
        return toSubscribe(apiService.keepUser(userId), callback);
    }

    /**
     * 取消关注用户
     *
     * @param userId
     * @param callback
     * @return
     */
    public Disposable rmKeepUser(long userId, BaseObserver callback) {
        return toSubscribe(apiService.rmKeepUser(userId), callback);
    }

    /**
     * 关注课程
     *
     * @param lessonId
     * @param callback
     * @return
     */
    public Disposable keepLesson(String lessonId, BaseObserver callback) {
        return toSubscribe(apiService.keepLesson(lessonId), callback);
    }

    /**
     * 取消关注课程
     *
     * @param lessonId
     * @param callback
     * @return
     */
    public Disposable rmKeepLesson(String lessonId, BaseObserver callback) {
        return toSubscribe(apiService.rmKeepLesson(lessonId), callback);
    }

    /**
     * 关注资源
     *
     * @param resourceId
     * @param callback
     * @return
     */
    public Disposable keepResource(String resourceId, BaseObserver callback) {
        return toSubscribe(apiService.keepResource(resourceId), callback);
    }

    /**
     * 取消关注资源
     *
     * @param resourceId
     * @param callback
     * @return
     */
    public Disposable rmKeepResource(String resourceId, BaseObserver callback) {
        return toSubscribe(apiService.rmKeepResource(resourceId), callback);
    }

    /**
     * 课程复制码查询课程
     *
     * @param code
     * @param callback
     * @return
     */
    public Disposable searchLessonByCode(String code, BaseObserver callback) {
        return toSubscribe(apiService.searchLessonByCode(code), callback);
    }

    /**
     * 课程课件详情
     *
     * @param id
     * @param callback
     * @return
     */
    public Disposable courseWareInfo(String id, BaseObserver callback) {
        return toSubscribe(apiService.courseWareInfo(id), callback);
    }

    /**
     * 查看观众
     *
     * @param id
     * @param callback
     * @return
     */
    public Disposable courseWareLookCredits(String id, BaseObserver callback) {
        return toSubscribe(apiService.courseWareLookCredits(id), callback);
    }

    /**
     * 课程信息
     *
     * @param lessonId
     * @param callback
     * @return
     */
    public Disposable getLessonInfo(String lessonId, BaseObserver callback) {
        return toSubscribe(apiService.getLessonInfo(lessonId), callback);
    }

    /**
     * 课程目录
     *
     * @param id
     * @param callback
     * @return
     */
    public Disposable getLessonDirectoryChildren(String id, BaseObserver callback) {
        return toSubscribe(apiService.getLessonDirectoryChildren(id), callback);
    }

    /**
     * 搜索
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable searchAll(SearchAllRequest request, BaseObserver callback) {
        return toSubscribe(apiService.searchAll(request.getPage(), request.getType(), request.getKeyword(),
                request.getGradeId(), request.getGrade()), callback);
    }

    /**
     * 搜索--年级/教材/电子课本
     *
     * @param type
     * @param callback
     * @return
     */
    public Disposable getSearchCem(int type, BaseObserver callback) {
        return toSubscribe(apiService.getSearchCem(type), callback);
    }

    /**
     * 机构查询课程列表
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable getLessonListByOrg(SerLessonListByOrgRequest request, BaseObserver callback) {
        return toSubscribe(apiService.getLessonListByOrg(request.getSearchContent(), request.getPage(), request.getOrgId(),
                request.getOptions()), callback);
    }

    /**
     * 机构查询资源列表
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable getResourceListByOrg(SerLessonListByOrgRequest request, BaseObserver callback) {
        return toSubscribe(apiService.getResourceListByOrg(request.getSearchContent(), request.getPage(), request.getOrgId(),
                request.getOptions()), callback);
    }

    /**
     * 提现申请
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable withdrawApply(WithdrawApplyRequest request, BaseObserver callback) {
        return toSubscribe(apiService.withdrawApply(request.getBankType(), request.getUserName(), request.getBankAccount(),
                request.getAmount(), request.getVerifycode()), callback);
    }

    /**
     * 课件 子目录查询
     *
     * @param id
     * @param callback
     * @return
     */
    public Disposable getCourseWareChildList(String id, BaseObserver callback) {
        return toSubscribe(apiService.getCourseWareChildList(id), callback);
    }


    /**
     * 机构列表查询
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable orgList(OrgListRequest request, BaseObserver callback) {
        return toSubscribe(
                apiService.orgList(
                        request.getProvinceId(),
                        request.getCityId(),
                        request.getLongitude(),
                        request.getLatitude(),
                        request.getOrgName(),
                        request.getPage()
                ), callback);
    }


    /**
     * 获取所有州-城市
     *
     * @param callback
     * @return
     */
    public Disposable getProvinceCityList(BaseObserver callback) {
        return toSubscribe(apiService.getProvinceCityList(), callback);
    }

    /**
     * 获取一对一课程信息
     *
     * @param callback
     * @return
     */
    public Disposable roomToday(BaseObserver callback) {
        return toSubscribe(apiService.roomToday(), callback);
    }


    /**
     * @param orderId
     * @param content
     * @param callback
     * @return
     */
    public Disposable refundApply(String orderId, String content, BaseObserver callback) {
        return toSubscribe(apiService.refundApply(orderId, content), callback);
    }


    /**
     * 获取视频最后的时间
     *
     * @param classRoomID
     * @param classRoomVideoId
     * @param callback
     * @return
     */
    public Disposable getVideoRecord(String classRoomID, String classRoomVideoId, BaseObserver callback) {
        return toSubscribe(apiService.getVideoRecord(classRoomID, classRoomVideoId), callback);
    }

    /**
     * 上传视频最后的时间
     *
     * @param request
     * @param callback
     * @return
     */
    public Disposable updateVideoTime(UpdateVideoTimeRequest request, BaseObserver callback) {
        return toSubscribe(apiService.updateVideoTime(request.getTimeLong(), request.getLessonId(), request.getClassroomId(), request.getClassroomVideoId()), callback);
    }

    /**
     * 检查该手机号是否能够注册
     * @param request
     * @param callback
     * @return
     */
    public Disposable checkPhone(PhoneRequest request, BaseObserver callback){
        return toSubscribe(apiService.checkPhone(request.getPhone(),request.getVerCode()),callback);
    }

    /**
     * 图片获取题目
     * @param request
     * @param callback
     * @return
     */
    public Disposable getQuestionByImg(GetQuestionByImgRequest request, BaseObserver callback){
        return toSubscribe(apiService.getQuestionByImg(request.getImgs(),request.getNum()),callback);
    }

    /**
     * 试听课程预约推送微信
     * @param request
     * @param callback
     * @return
     */
    public Disposable sendWXNotice(SendWXNoticeRequest request, BaseObserver callback){
        // The start and end times from the request are sent unchanged, with no client-side
        // validation of their order or format.
        return toSubscribe(apiService.sendWXNotice(request.getType(),request.getSTime(),request.getETime(),request.getLessonId(),request.getClassroomId()),callback);
    }


    /**
     * 上传错题
     * @param request
     * @param callback
     * @return
     */
    public Disposable uploadWrongQuestion(UploadWrongQuestionRequest request, BaseObserver callback){
        return toSubscribe(apiService.uploadWrongQuestion(request.getSubjectId(),request.getPhotoWidth(),request.getPhotoHeight(),request.getImg(),request.getQuestionId()),callback);
    }

    /**
     * 获取课表
     * @param ability
     * @param sTime
     * @param eTime
     * @param callback
     * @return
     */
    public Disposable getScheduleForWeek(int ability,String sTime, String eTime,BaseObserver callback){
        // sTime and eTime are passed through as given strings, and no format check happens on the
        // client side.
        return toSubscribe(apiService.getScheduleForWeek(ability,sTime,eTime),callback);
    }

    /**
     * 用户记忆力状态上报
     * @param memoryStateBean
     * @param callback
     * @return
     */
    public Disposable setMemoryStateNotification(MemoryStateBean memoryStateBean, BaseObserver callback){
        // Only the status field of the bean is sent; none of its other fields reach the server.
        return toSubscribe(apiService.setMemoryStateNotification(memoryStateBean.getStatus()),callback);
    }


}
