/*
 * Holds the state of one live classroom session as a single shared instance: session identifiers,
 * the local user's flags, and in-memory caches for questions, likes, votes, raised hands,
 * interacting members and the batch call-sign schedule. begin() first calls exit() to reset
 * everything, then stores the session info and initialises IMReceive; destroy() calls exit() and
 * then tears down the video, IM and socket service singletons. Question and vote caches are filled
 * from server results, and each change is announced through EventBus events carrying numeric codes
 * for the UI to act on. The call-sign timer runs on an RxJava interval, marks one batch as started
 * per tick, and asks the server to start a sign-in whose batch number is then pushed over IM. The
 * collection fields are created lazily and stay null until first use, so the readers here check
 * for null or empty before touching them.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync;

import androidx.collection.ArrayMap;

import com.blankj.utilcode.util.TimeUtils;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.Database.DBUtil;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.onlinelib.api.OnlineRetrofitClient;
import com.valdavex.onlinelib.api.QuestionRetrofitClient;
import com.valdavex.onlinelib.entity.Board;
import com.valdavex.onlinelib.entity.CallSignBean;
import com.valdavex.onlinelib.entity.OnlineInfo;
import com.valdavex.onlinelib.entity.QTypeInfo;
import com.valdavex.onlinelib.entity.QuestionBean;
import com.valdavex.onlinelib.entity.VoteBean;
import com.valdavex.onlinelib.entity.VoteListResponse;
import com.valdavex.onlinelib.entity.eventbus.CallSignEvent;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.entity.eventbus.VoteEvent;
import com.valdavex.onlinelib.onlineClassroom.extend.call_sign.CallSignActivity;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.IMService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.SocketService;
import com.valdavex.onlinelib.trtc.video.VideoCallManager;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 课堂教学管理，包含房间基础数据的初始化，互动音视频的开启和退出，数据的传递和接收。
 */
public class OnlineManager {
    //课堂教学信息
    private OnlineInfo mOnlineInfo;
    /**
     * These three are empty until setOnlineInfo runs, and exit() never resets them, so after
     * leaving a class they still hold the last session's values.
     */
    private String mGroupId = "";
    private String mRoom = "";
    private String mUserId = "";
    /**
     * Rebuilt from the OnlineInfo on every setOnlineInfo call and null before the first one.
     */
    private OnlineConfig config;

    /**
     * exit() resets these public fields: the grade comes from local settings with 0 turned into 1,
     * and the question type and homework id are set to 1.
     */
    public int mGrade_id;
    public int mLessonId;
    public int mQuestionType;
    public int mHomeworkId;
    // 下课时间
    public long classTime;

    /**
     * Only the local user's raised hand; other users' hands are kept in handsUpMemCache.
     */
    private boolean myHandsUpCache = false; //我举手状态缓存
    private boolean isSpeaking = false;//我的互动视频是否开启
    private boolean isRTSOpen = false;
    private boolean isMuteLocalAudio = false;
    public boolean mAnswerIn;
    /**
     * Starts as true, so no session counts as running until begin() sets it to false; exit() sets
     * it back to true.
     */
    private boolean isOver = true;

    private List<String> likeBarrage;//点赞的弹幕
    private Map<Integer, Boolean> mQueLikes;//点赞map
    /**
     * Keyed by the integer question id, while getQuestion takes the id as a String and parses it.
     */
    private Map<Integer, QuestionBean> mQuestionList;//授课中的问答题
    /**
     * A LinkedHashMap once created, so iteration follows the order in which vote ids were first
     * saved; getVoteNotEnd depends on this.
     */
    private Map<String, VoteBean> mVoteList;//授课中的投票题
    /**
     * Maps a board key to a vote id, which is then looked up in mVoteList.
     */
    private Map<String, String> mVoteKeys;//授课中的PPT 投票页面Key
    private Map<String, Boolean> handsUpMemCache;//缓存举手的成员
    public String questionFontSize;//教学中问答题的字体大小
    //分批齐语相关
    private List<CallSignBean> callSignData;
    /**
     * The live interval subscription from setCallSignTimer, released by stopCallSignTimer.
     */
    private Disposable callSignDisposable;
    //正在互动中的成员
    private Map<String, Boolean> interactionMembers;

    /**
     * Singleton
     */
    public static OnlineManager getInstance() {
        // The holder class is loaded on the first call, which is when the single instance gets
        // built.
        return OnlineManager.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static OnlineManager instance = new OnlineManager();
    }

    /**
     * 互动退出
     */
    public void destroy(boolean isLand) {
        // Caches are cleared and the call-sign timer stopped before the services are destroyed;
        // isLand is passed only to SocketService.
        exit();
        serviceShut(isLand);
    }

    private void serviceOpen() {
        // Only IMReceive is initialised here, although serviceShut destroys five service
        // singletons.
        IMReceive.getInstance().init();
    }

    private void serviceShut(boolean isLand) {
        VideoCallManager.Companion.destroyInstance();
        IMService.destroyInstance();
        IMSend.destroyInstance();
        IMReceive.destroyInstance();
        SocketService.destroyInstance(isLand);
    }

    /**
     * 保存课堂信息
     *
     * @param onlineInfo
     */
    public void setOnlineInfo(OnlineInfo onlineInfo) {
        // onlineInfo must be non-null because its getters are called directly. The user id is
        // turned into a String by appending "", so a numeric id of 42 becomes "42".
        mOnlineInfo = onlineInfo;
        mGroupId = mOnlineInfo.getGroupID();
        mUserId = OnlineLocalInfo.getUserId() + "";
        mRoom = mOnlineInfo.getClassroomId();
        config = new OnlineConfig(mOnlineInfo);
    }

    /**
     * 课堂数据初始化
     *
     * @param onlineInfo 课堂教学必备信息
     */
    public void begin(OnlineInfo onlineInfo) {
        // exit() runs first so the previous session's caches, timer and flags are cleared before
        // the new info is stored. It also loads a lesson id from remote data, which the lines
        // below then overwrite with the lesson type id; a type id of 0 becomes 1.
        exit();
        setOnlineInfo(onlineInfo);
        //课堂必备信息（上课科目和课程）
        mLessonId = onlineInfo.getClassroomInfo().getLessonTypeId();
        //如果是0默认为 1全部
        if (0 == mLessonId) mLessonId = 1;
        // Must come after exit(), which has just set this flag to true.
        isOver = false;//授课未结束
        //初始化问答题的字体大小
        questionFontSize = (String) OnlineLocalInfo.getRemoteData(
                "QUESTION_FONT_SIZE", IMInitialSync.QUESTION_FONT_SIZE_SMALL);
        //启动IM服务接收从服务器数据推送的指令
        serviceOpen();
    }

    /**
     * 退出课堂的数据初始化
     */
    public void exit() {
        classTime = 0;
        isOver = true;//即将退出课程
        isSpeaking = false;//互动视频
        mAnswerIn = false;//初始化教学中的抢答
        // The caches are cleared rather than set to null, so any collection handed out earlier by
        // a getter stays the same object and is now empty.
        if (mQueLikes != null) mQueLikes.clear();//点赞缓存
        if (likeBarrage != null) likeBarrage.clear();//点赞弹幕列表
        if (mQuestionList != null) mQuestionList.clear();//问答题缓存
        clearAllHandsUp();//举手的所有成员缓存
        clearInteractionMembers();//互动视频中的成员
        // Also posts CallSignEvent(false), so any call-sign view is told to close.
        stopCallSignTimer();//停止自动签到
        if (mVoteList != null) mVoteList.clear();//投票题缓存
        if (mVoteKeys != null) mVoteKeys.clear();//PPT投票缓存
        myHandsUpCache = false;//举手
        setRTSOpen(false);//RTS
        setMuteLocalAudio(false);//互动音频
        //初始年级
        mGrade_id = OnlineLocalInfo.getGradeId();//用户设置的 年级ID
        // A stored grade of 0 is treated as grade 1.
        if (0 == mGrade_id) mGrade_id = 1;
        CallSignActivity.Companion.reSetSignCount();
        //初始科目
        mLessonId = (Integer) OnlineLocalInfo.getRemoteData("SUBJECT_ID", 1);
        mQuestionType = 1;//问答题
        mHomeworkId = 1;//作业
        //删除问答题相关
        DBUtil.getInstance().deleteAll(QTypeInfo.class);
    }

    /**
     * Losing anchor permission stops only the call-sign timer; all other session state is kept.
     */
    public void lossAnchorPermission() {
        // 清除自动签到定时器
        stopCallSignTimer();
    }

    public boolean isRTSOpen() {
        return isRTSOpen;
    }

    /**
     * 抢麦 true成功 false失败
     *
     * @param stsOpen
     */
    public void setRTSOpen(boolean stsOpen) {
        isRTSOpen = stsOpen;
    }

    public boolean isMuteLocalAudio() {
        return isMuteLocalAudio;
    }

    public void setMuteLocalAudio(boolean muteLocalAudio) {
        isMuteLocalAudio = muteLocalAudio;
    }

    ///////////////////////////////////////////教学当中的数据缓存处理///////////////////////////////////////////////////////////////
    /**
     * 缓存问答题数据
     *
     * @param questionBean 问答题的数据
     */
    public void putQuestion(QuestionBean questionBean) {
        // Wraps the single bean in a one-element list so it goes through the same
        // dedupe-and-notify path as a batch.
        List<QuestionBean> questionBeans = new ArrayList<>(1);
        questionBeans.add(questionBean);
        putQuestionAll(questionBeans);
    }

    /**
     * 1,保存问答题到缓存 2，发送消息到页面刷新ui
     *
     * @param questionBeans
     */
    public void putQuestionAll(List<QuestionBean> questionBeans) {
        // A null or empty list returns without posting an event.
        if (Check.isEmpty(questionBeans)) {
            return;
        }
        //Map 创建
        if (mQuestionList == null) {
            mQuestionList = new ArrayMap<>();
        }
        for (QuestionBean item : questionBeans) {
            //不包含的写入数据
            if (!mQuestionList.containsKey(item.getId())) {
                mQuestionList.put(item.getId(), item);
            }
        }
        // OnlineEvent(2) is posted once per call, even when every id was already cached.
        EventBus.getDefault().post(new OnlineEvent(2));
    }

    /**
     * 查询问答题数据
     *
     * @param questionId 问答题ID
     * @return 问答题数据
     */
    public QuestionBean getQuestion(String questionId) {
        if (!Check.isEmpty(mQuestionList) && !Check.isEmpty(questionId)) {
            // The String id is parsed into the Integer key, so "12" looks up key 12; a non-numeric
            // id makes Integer.parseInt throw.
            return mQuestionList.get(Integer.parseInt(questionId));
        } else {
            return null;
        }
    }

    /**
     * 获取所有的问答题数据
     *
     * @return
     */
    public Map<Integer, QuestionBean> getQuestionAll() {
        // Returns the live map, or null before any question has been put, so callers share and can
        // change the cache.
        return mQuestionList;
    }

    /**
     * 获取举手的人数
     *
     * @return 举手人数
     */
    public int getHandUpCount() {
        // Every entry in this map is true, because saveMemberHandsUpDown only stores true and
        // removes entries when a hand is lowered.
        return Check.isEmpty(handsUpMemCache) ? 0 : handsUpMemCache.size();
    }

    /**
     * 互动列表加载人他用户是否有举手，只能作为发出同意或者拒绝指令的依据
     *
     * @param userId 用户id
     * @return true 举手  false 放下
     */
    public boolean isHansUp(String userId) {
        if (Check.isEmpty(handsUpMemCache)) {
            return false;
        }
        // Users who are not in the map count as not raising a hand.
        if (handsUpMemCache.containsKey(userId)) {
            return handsUpMemCache.get(userId);
        } else
            return false;
    }

    /**
     * 保存其他用户举手操作
     *
     * @param userId 用户id
     * @param up     true举手 false 落下
     */
    public void saveMemberHandsUpDown(String userId, boolean up) {
        if (handsUpMemCache == null)
            handsUpMemCache = new HashMap<>();
        // Raising a hand stores true. Lowering removes the entry only when it is present, so a
        // lower for an unknown user does nothing.
        if (up)
            handsUpMemCache.put(userId, true);
        else if (isHansUp(userId)) {
            handsUpMemCache.remove(userId);
        }
    }

    /**
     * 保存自己是否有举手
     *
     * @param up true 举手 false 落下
     */
    public void saveMyHandsUpDown(boolean up) {
        // exit() resets this flag to false.
        myHandsUpCache = up;
    }

    /**
     * 获取自己是否有举手
     *
     * @return true 举手  false 落下
     */
    public boolean isMyHandsUp() {
        return myHandsUpCache;
    }
    ///////////////////////////////举手状态处理///////////////////////////////////////////////////////

    /**
     * 我的互动视频是否开启
     *
     * @return
     */
    public boolean isSpeaking() {
        return isSpeaking;
    }

    /**
     * 设置我的互动状态
     *
     * @param isSpeaking
     */
    public void setSpeaking(boolean isSpeaking) {
        this.isSpeaking = isSpeaking;
    }

    /**
     * 清除举手的所有人（用于退出教室时）
     */
    public void clearAllHandsUp() {
        // Cleared but kept, for the same reason as the other caches in exit().
        if (handsUpMemCache != null)
            handsUpMemCache.clear();
    }

    ///////////////////////////////互动状态处理///////////////////////////////////////////////////////

    /**
     * 本地存储获取互动中的人员
     *
     * @return
     */
    public Map<String, Boolean> getInteractionMembers() {
        if (interactionMembers == null) {
            // A LinkedHashMap keeps members in the order they were added, and
            // getInteractionMemberByUserId walks them in that order.
            interactionMembers = new LinkedHashMap<>();
        }
        return interactionMembers;
    }

    /**
     * 获取互动中的人数
     *
     * @return
     */
    public int getInteractionMembersSize() {
        // Unlike getInteractionMembers, this does not create the map, so it returns 0 before the
        // first add.
        return interactionMembers == null ? 0 : interactionMembers.size();
    }

    /**
     * 检查缓存中是否包含改用户
     *
     * @param id
     * @return
     */
    public boolean isInteractionMemberExists(String id) {
        return interactionMembers != null && interactionMembers.containsKey(id);
    }

    /**
     * 添加进入缓存
     *
     * @param id
     * @param value
     */
    public void addInteractionMember(String id, boolean value) {
        if (interactionMembers == null) {
            interactionMembers = new LinkedHashMap<>();
        }
        // Adding an id that is already present updates its value but keeps its original position
        // in the order.
        interactionMembers.put(id, value);
    }

    /**
     * 从缓存中删除某个互动用户
     *
     * @param id
     */
    public void removeInteractionMember(String id) {
        if (interactionMembers != null) {
            interactionMembers.remove(id);
        }
    }

    /**
     * 清空互动中成员缓存
     */
    public void clearInteractionMembers() {
        if (interactionMembers != null) {
            interactionMembers.clear();
        }
    }

    /**
     * 根据 指定的用户id找到IMGroupMemberInfo后返回
     *
     * @param userId
     * @return
     */
    public IMGroupMemberInfo getInteractionMemberByUserId(String userId) {
        // Each key is resolved through the group data cache for the current group, and the match
        // is made on the resolved member's user id, not on the key itself. The first match is
        // returned. Any exception is printed and leads to null.
        try {
            if (!Check.isEmpty(interactionMembers)) {
                for (String id : interactionMembers.keySet()) {
                    IMGroupMemberInfo model = IMGroupDataCache.Companion.getInstance().getRoomMember(getGroupId(), id);
                    if (model != null && userId.equals(model.getUserId())) {
                        return model;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 授课已经结束了
     * @return
     */
    public boolean isOver() {
        return isOver;
    }

    /**
     * 获取点赞缓存
     *
     * @return
     */
    public Map<Integer, Boolean> getQueLikes() {
        if (mQueLikes == null) {
            // Created lazily and returned live, so callers change the shared like cache directly;
            // exit() clears it.
            mQueLikes = new ArrayMap<>();
        }
        return mQueLikes;
    }

    /**
     * 获取点赞弹幕缓存
     *
     * @return
     */
    public List<String> getLikeBarrage() {
        if (likeBarrage == null) {
            likeBarrage = new ArrayList<>();
        }
        return likeBarrage;
    }

    ///////////////////////////////同步问答题列表信息///////////////////////////////////////////////////////

    /**
     * 同步问答题列表
     *
     * @param question 问题ID string 类型
     * @param isTeach  是否教学中
     */
    public void syncQuestions(String question, boolean isTeach) {
        // The fetch is skipped only when more than one question is cached. With zero or exactly
        // one cached question, the list is requested again.
        if (!Check.isEmpty(getQuestionAll()) && getQuestionAll().size() > 1) {
            return;
        }
        //根据问题IDs 获取 问题列表
        QuestionRetrofitClient.getInstance().getQuestionById(question, new BaseObserver<>(questionBeans -> {
            if (Check.isEmpty(questionBeans)) {
                return;
            }
            //刷新问答题缓存，发送消息到页面刷新ui
            getInstance().putQuestionAll(questionBeans);
            // Only during teaching, the user's answers for the same id string are fetched, and
            // every non-empty answer is copied onto the cached bean and marked as submitted.
            if (isTeach) {
                OnlineRetrofitClient.getInstance().getQuestionAnswerByIds(getRoom(), question,
                        new BaseObserver<>(result -> {
                            for (QuestionBean sever : result) {
                                // 服务端返回
                                String userAnswer = sever.getUserAnswer();
                                // 根据ID查找本地数据
                                QuestionBean local = getQuestion(sever.getId() + "");
                                if (local != null && !Check.isEmpty(userAnswer)) {
                                    //选项
                                    local.setUserAnswer(userAnswer);
                                    local.setSubmitAnswer(true);
                                }
                            }
                            // OnlineEvent(18) is posted after the whole result has been processed,
                            // even when no cached bean matched.
                            EventBus.getDefault().post(new OnlineEvent(18));
                        }));
            }
        }));


    }

    ///////////////////////////////////////////以下是PPT中投票数据处理///////////////////////////////////////////////////////////////

    /**
     * 移除PPT中的投票
     * 1，清除缓存中的投票数据
     * 2，发送消息到页面，修改ui
     */
    public void removeVoteOfPPT() {
        // Both maps must be non-empty. For each PPT board page, the vote id is read through the
        // board key before that key is removed; swapping the two removals would make the lookup
        // return null and leave the vote in mVoteList.
        if (!Check.isEmpty(mVoteList) && !Check.isEmpty(mVoteKeys)) {
            for (Board board : RTSService.getInstance().pptBoardPages) {
                mVoteList.remove(mVoteKeys.get(board.getBoardKey()));
                mVoteKeys.remove(board.getBoardKey());
            }
            EventBus.getDefault().post(new VoteEvent(4));
        }
    }

    /**
     * 获取最近未结束的投票
     *
     * @return
     */
    public VoteBean getVoteNotEnd() {
        // Walks the map's value order from the end. The map is a LinkedHashMap, so that order
        // follows the order in which votes were first saved.
        if (!Check.isEmpty(mVoteList)) {
            List<VoteBean> voteBeans = new ArrayList<>(mVoteList.values());
            // For example, with values [A ended, B open, C ended], the loop skips C and returns B.
            for (int i = voteBeans.size() - 1; i >= 0; i--) {
                if (!voteBeans.get(i).isVoteEnd()) {
                    return voteBeans.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 根据当前板块查找投票数据
     *
     * @return 投票数据
     */
    public VoteBean getVote() {
        String voteId;
        if (Check.isEmpty(mVoteKeys)) return null;
        // The current board key is taken from RTSService, and the vote id found for it is then
        // looked up in mVoteList.
        if (!Check.isEmpty((voteId = mVoteKeys.get(RTSService.getInstance().getBoardKey())))) {
            return mVoteList.get(voteId);
        } else
            return null;
    }

    /**
     * 根据votId查找投票数据
     *
     * @param voteId 投票ID
     * @return 投票数据
     */
    public VoteBean getVote(String voteId) {
        return Check.isEmpty(mVoteList) ? null : mVoteList.get(voteId);
    }

    /**
     * 缓存投票（PPT投票页面和投票列表，消息中投票）
     * 1，缓存PPT上的投票的Map，key：boardKey  value：投票ID
     * 2，缓存Socket和历史记录中的投票的Map，key：投票ID  value：投票数据
     *
     * @param voteBean 投票数据
     */
    public void saveVote(VoteBean voteBean) {
        // Both maps are created here together, so a non-empty mVoteKeys means mVoteList also
        // exists.
        if (mVoteKeys == null) {
            mVoteKeys = new ArrayMap<>();
        }
        if (mVoteList == null) {
            mVoteList = new LinkedHashMap<>();
        }

        //根据投票ID存所有的投票
        mVoteList.put(voteBean.getVoteId(), voteBean);
        //根据boardKey存PPT中的投票
        mVoteKeys.put(voteBean.getVoteKey(), voteBean.getVoteId());
    }

    public void getVoteAllSuccess(VoteListResponse response) {
        // A null response or an empty vote list returns without posting an event.
        if (Check.isEmpty(response)) return;
        if (Check.isEmpty(response.getVoteList())) return;
        List<VoteBean> votes = response.getVoteList();
        for (VoteBean bean : votes) {
            // A vote whose answer has already been submitted is marked as ended with the value 1.
            if (bean.isAnswerSubmitted())//已经提交答案的视为投票结束
                bean.setVoteEnd(1);
            // Every vote receives the server time from the same response.
            bean.setSystemTime(response.getSystemTime());
            saveVote(bean);
        }
        // VoteEvent(2) is posted once, after the whole list has been saved.
        EventBus.getDefault().post(new VoteEvent(2));
    }

    /**
     * Any running timer is stopped first, which clears the old schedule. Schedule rows are built
     * only when there is more than one batch or a start delay; otherwise callSignData stays null
     * and ticks skip the marking step. For example, with number 3, interval 5 and between 2, the
     * rows read now+2, now+7 and now+12 minutes in HH:mm, using a 60000 ms unit. interval(between,
     * interval, MINUTES).take(number) emits number ticks, the first one after between minutes.
     */
    public void setCallSignTimer(int number, int interval, int between) {
        stopCallSignTimer();
        if (number > 1 || between > 0) {
            EventBus.getDefault().post(new CallSignEvent(true));
            callSignData = new ArrayList<>();
            for (int i = 0; i < number; i++) {
                callSignData.add(new CallSignBean(i + 1,
                        TimeUtils.getStringByNow(i * interval + between, new SimpleDateFormat("HH:mm"), 60000)));
                //分钟是按照 60 000 毫秒
            }
        }
        // 延迟 between 分钟开始，每隔 interval 分钟执行一次，共 number 次
        //rxjava是后台线程，应需回到主线程
        callSignDisposable = Observable.interval(between, interval, TimeUnit.MINUTES)
                .take(number)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(along -> {
                    //到时间自动播放分批齐语计数器，每次到时间index往下走一个，注意末尾的
                    if (!Check.isEmpty(callSignData)) {
                        // Each tick marks the first batch that has not started yet and then stops.
                        // For three batches, ticks 1 and 2 stop at index 0 and index 1. Tick 3
                        // reaches index 2, posts CallSignEvent(false) to close the countdown, and
                        // then marks that batch.
                        for (int i = 0; i < callSignData.size(); i++) {
                            //最后一次执行回调，关闭倒计时视图
                            if (i == callSignData.size() - 1) {
                                EventBus.getDefault().post(new CallSignEvent(false));
                            }
                            boolean start = callSignData.get(i).getStartSigned();
                            if (!start) {
                                //记录此次已经执行的定时任务
                                callSignData.get(i).setStartSigned(true);
                                break;
                            }
                        }
                    }
                    //每到时间请求服务器开始一次签到，再推送最新的批次号
                    OnlineRetrofitClient.getInstance().startCallSign(mRoom, new BaseObserver<>(response -> {
                        IMSend.getInstance().pushCallSign(response.getClassroomSign().getBatchNo());
                    }));
                });
    }

    /**
     * Returns the first batch that has not started yet, or null when there is no schedule or every
     * batch has started.
     */
    public CallSignBean getNextCallSignData() {
        if (Check.isEmpty(callSignData)) {
            return null;
        }
        for (CallSignBean data : callSignData) {
            if (!data.getStartSigned()) {
                return data;
            }
        }
        return null;
    }

    public void stopCallSignTimer() {
        // Besides releasing the subscription and dropping the schedule, this posts
        // CallSignEvent(false) on every call, even when no timer was running.
        DisposableManager.dispose(callSignDisposable);
        if (callSignData != null) {
            callSignData.clear();
            callSignData = null;
        }
        EventBus.getDefault().post(new CallSignEvent(false));
    }

    /**
     * Checks the disposable held since the last setCallSignTimer, through DisposableManager.
     */
    public boolean isCallSignTimerExists() {
        return !DisposableManager.isDisposed(callSignDisposable);
    }

    public Map<String, VoteBean> getVoteList() {
        // Returns the live map, or null before the first saveVote.
        return mVoteList;
    }

    //******************课堂+用户+的基本信息
    public OnlineInfo getOnlineInfo() {
        return mOnlineInfo;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getRoom() {
        return mRoom;
    }

    public String getUserId() {
        return mUserId;
    }

    public OnlineConfig getConfig() {
        return config;
    }

    /**
     * Returns the live schedule list, or null when no schedule was built or the timer has been
     * stopped.
     */
    public List<CallSignBean> getCallSignData() {
        return callSignData;
    }

}
