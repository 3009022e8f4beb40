/*
 * Holds share-type codes and web page addresses used across the app, plus static builders that
 * format page URLs with the current session token. Most builders read the token when called,
 * through Token.getValue() or OrangeLocalInfo, so a URL carries whatever token is current at that
 * moment. Debug and release builds get different hosts, and BuildUtil.isApkInDebug() picks between
 * them once, when the class initializes.
 */
package com.valdavex.orange.api;

import com.zenbetor.me2.library.utils.BuildUtil;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.valdavex.onlinelib.api.OnlineHttp;
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo;

/**
 * Has only static members and is never instantiated; it is used as a namespace.
 */
public class Http {

    //微信公众号前缀
    private static final String RELEASE_HTTP = "http://www.company.example/yunke/";
    /**
     * These private prefixes are joined to the help-page and knowledge-map paths below, so
     * changing one moves every URL built from it.
     */
    private static final String BASE_VR168_CN = "https://portal.example/";
    private static final String BASE_YUN_KE_VR168_CN = "https://cloud.portal.example/";
    //链接分享
    public static final int SHARE_URL = 0;
    //机构参数
    public static final String ADD_ORG_ID = "org_id=0";

    //老师扫码链接
    public static final int TEACHER_SHARE = 1;
    //资源扫码链接
    public static final int SOURCE_SHARE = 2;
    //机构扫码链接
    public static final int ORG_SHARE = 3;
    //课程扫码链接
    public static final int LESSON_SHARE = 4;
    //课堂号分享扫码链接
    public static final int LESSON_CODE_SHARE = 5;
    //支付扫码
    public static final int QRCODE_PAY = 6;
    //机构消息分享
    public static final int NEWS_SHARE = 7;
    //邀请好友
    public static final int INVITE_FRIEND = 8;
    //分享课程领取现金
    public static final int LESSON_SHARE_TO_GET = 9;
    //邀请好友 接口分享
    public static final int SHARE_FRIENDS_REGISTER = 10;

    //使用说明

    public static final String PC = "http://www.portal.example/help/app2pc.html";
    /**
     * Constants made only by joining string literals are compile-time constants, and Java copies
     * their values into the classes that read them.
     */
    public static final String KA_CHA_STUDENT = "http://www.portal.example/help/kacha.html";
    //图片识别结果有错误，怎么反馈
    public static final String KA_CHA_TAKE_IDENTIFY_PICTURE_FAIL = BASE_VR168_CN + "help/appbaocuo.html";
    //学生怎样进行一对一辅导
    public static final String KA_CHA_TAKE_ONE_TO_ONE = BASE_VR168_CN + "help/app1to1.html";
    //分享课程给你的好友，领取红包
    public static final String VIDEO = "http://www.company.example/coupon/download/index3.html";
    //知识图谱如何购买商品
    public static final String KA_CHA_KNOWLEDGE_MAP_SHOP = BASE_VR168_CN + "help/app2taobao.html";
    //拍照试例
    public static final String KA_CHA_TAKE_PHOTO_EXAMPLE = BASE_VR168_CN + "help/appsili.html";
    //使用微信的警告
    public static final String WE_CHAT_WARN = BASE_VR168_CN + "help/weixinwarn.html";
    //意见与反馈教师扫码跳转
    public static final String MIZHU_URL = RELEASE_HTTP + "kefu.html?" + ADD_ORG_ID;
    //讲师如何线上授课
    public static final String CREATE_ONLINE = BASE_VR168_CN + "help/teachertoone.html";
    /**
     * A method call sets this value, so it is not a compile-time constant; the debug or release
     * host is chosen once, when the class loads.
     */
    public static final String WEB_LOGIN_URL = BuildUtil.isApkInDebug() ? "http://dev.company.example:8080/webapp/" : "http://www.company.example/yunke";
    //web服务弹框页面
    public static final String WEB_SERVICE = "http://www.portal.example/yunke";
    /**
     * The query string becomes org_id=0 through ADD_ORG_ID.
     */
    public static final String PRIVACY_POLICY_URL = RELEASE_HTTP + "privacy.html?" + ADD_ORG_ID;
    /**
     * Built from OnlineHttp.WEB_PATH, which belongs to another library, so this value depends on
     * that class.
     */
    public static final String USER_AGREEMENT_URL = OnlineHttp.WEB_PATH + "mzAppPages/UserAgreement.html?" + ADD_ORG_ID;
    //今日新闻扫码跳转h5页面
    public static final String ORG_URL = OnlineHttp.WEB_URL + "orgappmsg/#/?page=%d&" + ADD_ORG_ID;
    //web登录二维码
    public static final String WEB_LOGIN_QR_CODE = "code001122";
    //微信扫码邀好友加跳转页面
    public static final String WEB_INVITE_FRIEND = OnlineHttp.WEB_URL + "shareRegister/?userId=%s&type=%d&" + ADD_ORG_ID;
    //试卷
    public static final String WEB_ANSWER_CARD = OnlineHttp.WEB_BASE_URL + "ansCard?answerCardId=%d&lessonId=%s&classroomId=%s&appToken=%s";

    // wallet
    public static final String getPayWX(String id, int isClassroom) {
        String pay;
        String urlWeb;
        // OnlineHttp.PROGRESS becomes the first path segment after the wxpub base.
        pay = OnlineHttp.PROGRESS;
        urlWeb = "https://api.company.example/wxpub";
        // Example: id "12" and isClassroom 1 give
        // .../PROGRESS/paytest?rateId=12&rateType=1&token=T, where T is the stored token. The
        // values are not URL-encoded.
        return String.format(urlWeb + "/%s/paytest?rateId=%s&rateType=%d&token=%s",
                pay, id, isClassroom, Token.getValue());
    }
    public static final String getPayAli(String id, int isClassroom) {
        String pay;
        String urlWeb;
        pay = OnlineHttp.PROGRESS;
        urlWeb = "https://api.company.example/wxpub";
        // Same as getPayWX, except that fromType=2 is added at the end.
        return String.format(urlWeb + "/%s/paytest?rateId=%s&rateType=%d&token=%s&fromType=2",
                pay, id, isClassroom, Token.getValue());
    }

    // KNOWLEDGE
    //知识图谱搜索页
    public static final String getKnowledgeMapWebUrl(String knowledge) {
        String knowledgeUrl;
        knowledgeUrl = BASE_YUN_KE_VR168_CN + "neo4j/search.html";
        // The knowledge string goes in unchanged as knowledIds, so any & or spaces in it are not
        // escaped.
        return String.format(knowledgeUrl + "?knowledIds=%s", knowledge);
    }
    //我的知识图谱
    public static final String getMyKnowledgeMap(int grade) {
        String knowledgeHttp;
        knowledgeHttp = BASE_YUN_KE_VR168_CN + "neo4j/home.html";
        // The grade argument is sent as subjectId, loading=true is fixed, and the token is read at
        // call time.
        return String.format(knowledgeHttp + "?token=%s&subjectId=%d&loading=true",
                Token.getValue(), grade);
    }

    // KA CHA
    //咔叉的域名
    private static final String KA_CHA_URL = BuildUtil.isApkInDebug() ? "https://test.quiz.example/static/book_h5/#/pages/" :
            "https://test.quiz.example/static/book_h5_api/#/pages/";
    //咔叉域名上线地址
    public static final String KA_CHAT = "http://quiz.example/";
    //咔叉在线头地址
    public static final String KA_CHA_ONLINE = "https://login.quiz.example/static/kachaOnline/";
    //咔叉教师指引地址
    public static final String KA_CHA_TEACHER = "https://login.quiz.example/static/kachaGuide/";

    //资源默认背景图
    public static final String RESOURCE_DEF_BG_URL = "https://images.company.example/android_resource_def_bg.png";

    //咔叉知识点错题本地址
    public static final String getKaChaWrongBook(){
        String errorBook;
        errorBook = KA_CHA_URL + "bookpackage/book/index";
        // KA_CHA_URL contains '#', so the path and ?token come after the fragment marker. They are
        // read by the page's client-side router and are not sent to the server.
        return String.format(errorBook+"?token=%s",OrangeLocalInfo.INSTANCE.geKaChaToken());
    }
    //咔叉题库首页
    public static final String getKaChaHomeBook(){
        String bookHome;
        bookHome = KA_CHA_URL;
        // KA_CHA_URL already ends with '/', so the page path is appended with no leading slash.
        return String.format(bookHome+"subjectsPage/main?workType=2&token=%s",OrangeLocalInfo.INSTANCE.geKaChaToken());
    }
    //咔叉个人报告
    public static final String getKaChaReport(){
        String report;
        report = KA_CHA_URL + "personalpackage/questionReport/index";
        // Built like getKaChaWrongBook, with a different page path and a fresh quiz token.
        return String.format(report+"?token=%s",OrangeLocalInfo.INSTANCE.geKaChaToken());
    }

    /**
     * Starts with '?', so it only fits image URLs that have no query string yet.
     */
    public static final String LOADTHUMBNAIL = "?imageView2/2/w/400/h/320";
}
