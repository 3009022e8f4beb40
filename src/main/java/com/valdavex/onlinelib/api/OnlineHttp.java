/*
 * Holds the web addresses and API endpoint paths for the online classroom. The build type picks a
 * one-letter path segment that puts WEB_URL, WEB_BASE_URL and RESOURCE_URL under a test or
 * production tree. The remaining strings are relative endpoint paths, which OnlineRetrofitClient
 * passes to OnlineService as the first argument of each call.
 */
package com.valdavex.onlinelib.api;

import com.zenbetor.me2.library.utils.BuildUtil;

public class OnlineHttp {

    public static final String PROGRESS = BuildUtil.isApkInDebug() ? "t" : "p";
    public static final String WEB_URL = "https://api.vendor.example/" + PROGRESS + "/";
    /**
     * WEB_PATH, SHARE_PATH, QUESTION_CSS and QUESTION_JS are not final but are concatenated only
     * at class load, so reassigning WEB_PATH later leaves the values derived from it unchanged.
     */
    public static String WEB_PATH = WEB_URL + "pages/";
    public static String SHARE_PATH = WEB_PATH + "share/";

   public static final String WEB_BASE_URL = "https://lessons.vendor.example/newlesson/" + PROGRESS + "/index.html#/";
    public static final String RESOURCE_URL = "https://lessons.vendor.example/mediashower/" + PROGRESS + "/index.html";

    /**
     * Ends in scale= so the caller appends the scale value directly.
     */
    public static String QUESTION_CSS = WEB_PATH + "imgholder/css/question.css?scale=";
    public static String QUESTION_JS = WEB_PATH + "imgholder/main.js";

    /**
     * Ends in token= so the token string is appended directly; debug builds switch to a different
     * host rather than a different path segment.
     */
    public static String KACHA = BuildUtil.isApkInDebug() ? "https://test.vendor.example/static/app/#/login?token=" : "https://login.partner.example/#/login?token=";
    /**
     * From here on the paths are relative and get resolved against the base URL that
     * OnlineRetrofitClient.initUrl sets.
     */
    public static String GET_CODE = "classInfo/getCode";//获取用户该课堂签到码
    public static String JOIN_QUESTIONS = "ques/joinQuestions";//加入抢答/答题卡
    public static String STUDENT_ANSWER = "ques/studentAnswer";//抢答 答题 提交答案
    public static String QUESTION_ANSWER_STATISTICS = "ques/questionAnswerStatistics";//问答统计
    public static String QUESTION_ANSWER_LIST = "ques/questionAnswerList";//抢答排名
    public static String HANDS_UP = "classInfo/handsUp";//举手
    public static String AGREE_HANDS_UP = "classInfo/agreeHandsUp";//同意发言
    public static String LAUD_STUDENT = "classInfo/laudStudent";//夸奖学生
    public static String QUICK_START = "classInfo/quickStart";//快速上课
    public static String CLASSROOM_CODE_ADD_USER = "classInfo/classroomCodeAddUser";//课堂码加入课堂
    public static String CLASSROOM_START = "classInfo/classroomStart";//上课接口
    public static String CLASSROOM_ADD_USER = "classInfo/classroomAddUser";//加入课堂
    public static String CLASSROOM_END = "classInfo/classroomEnd";//结束课堂
    public static String CLASSROOM_REMOVE_USER = "classInfo/classroomRemoveUser";//用户离开课堂
    public static String MY_LIST = "course/mylist";//我的研课列表
    public static String GET_COURSE = "classInfo/getCourse";
    public static String INFO_BY_CLASSROOM = "course/infoByClassroom";
    public static String MUTET_LIST_ALL = "classInfo/muteTlistAll";//全员禁言
    public static String VOTE_INSERT = "vote/insert";
    public static String VOTE_GET_LIST = "vote/getList";
    public static String VOTE_SUB_OPTION = "vote/subOption";//投票答题
    public static String VOTE_GET_OPTION_USER = "vote/getOptionUser";//投票结果
    public static String VOTE_END = "vote/voteEnd";//结束投票
    public static String GET_QUESTION_BY_IDS = "ques/getQuestionByIds";//获取学生答题结果


}
