/*
 * Holds the live-class state for the current user: stream URLs, classroom info and the list of
 * teachers with their master, anchor and assistant flags. init() supplies a default teacher list
 * when none was given, then initId() scans the list to record the anchor's id and account and the
 * local user's own flags. The role and mode checks read those cached flags and the interaction and
 * channel values of classroomInfo. The resetTeacherList methods change the list or its anchor
 * flags, and resetAnchor() recomputes the flags and posts an event when the local user's anchor
 * status flips. init() must run before any role query, because the flags stay false and
 * teacherList may be null until it does.
 */
package com.valdavex.onlinelib.entity;

import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.zenbetor.me2.library.utils.TVUtil;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.api.OnlineHttp;
import com.valdavex.onlinelib.entity.eventbus.AnchorChangedNoticeEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.IMSend;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;
import com.tencent.liteav.demo.play.utils.TCUrlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播信息
 */

public class OnlineInfo implements Serializable {
    // 直播播放信息
    private String faceUrl; // 头像地址 http协议的图片地址
    private String playUrl;
    private String publishUrl;
    // 课堂信息
    private ClassroomInfo classroomInfo;
    // 课堂视频id
    private String classroomVideoId;
    /**
     * Set only by initId() from the teacher entry flagged as anchor; isAnchor(String) compares
     * against it and anchorId.
     */
    private String anchorCloudUsrAccount;
    private long anchorId;
    /**
     * The local user's own role flags, copied by initId() from the teacher entry whose id equals
     * LocalInfo.getUserId().
     */
    private boolean isMaster;
    private List<AnchorUser> teacherList;
    private boolean isAnchor;
    private boolean isAssistant;
    private int result;
    private boolean isReconnectState;
    // result code code
    public static final int ONLINE_RESULT_USER_NOT_IN = 205;
    public static final int ONLINE_RESULT_LACKTIME = 206;
    public static final int ONLINE_RESULT_ONLINE_FULL = 233;
    public static final int ONLINE_RESULT_UNAUTHORIZED = 220;
    // 课堂模式
    public static final int DOUBLE_VIDEO = 0;
    public static final int INDOOR_MODEL = 2; // 面教模式
    public static final int SCREEN_LIVE = 3; // 直播
    public static final int SCREEN_LIVE_MAC = 4; // mac os 直播


    /**
     * A non-empty list from the server is kept as is. Otherwise a one-entry list is built from the
     * classroom's teacher, marked both master and anchor, so a single-teacher class still has an
     * anchor. Requires classroomInfo to be set.
     */
    public void init() {
        if (!Check.isEmpty(teacherList)) {
            initId();
            return;
        }
        teacherList = new ArrayList<>();
        AnchorUser me = new AnchorUser();
        me.setTeacherId(getClassroomInfo().getTeacherId());
        me.setCloudUsrAccount(getClassroomInfo().getTeacherCloudeAccount());
        me.setMaster(true);
        me.setAnchor(true);
        teacherList.add(me);
        initId();
    }

    public void initId() {
        // If several entries are flagged anchor, the last one wins. The local flags change only
        // when an entry matches the local user id; with no match they keep their previous values.
        for (AnchorUser teacher : teacherList) {
            if (teacher.isAnchor()) {
                anchorId = teacher.getTeacherId();
                anchorCloudUsrAccount = teacher.getCloudUsrAccount();
            }
            if (teacher.getTeacherId() == LocalInfo.getUserId()) {
                isMaster = teacher.isMaster();
                isAnchor = teacher.isAnchor();
                isAssistant = teacher.isAssistant();
            }
        }
    }

    public boolean isAssistantModeOfOnline() {
        // More than one entry means assistant mode; for example master plus one assistant gives
        // size 2, so true.
        return teacherList != null && teacherList.size() > 1;
    }

    private void resetAnchor() {
        // The old flag must be read before initId() overwrites it. Losing the anchor role also
        // revokes anchor permission in OnlineManager; a change in either direction posts
        // AnchorChangedNoticeEvent; no change does nothing.
        boolean oldAnchor = isAnchor();
        initId();
        if (isAnchor() != oldAnchor) {
            if (oldAnchor) OnlineManager.getInstance().lossAnchorPermission();
            EventBus.getDefault().post(new AnchorChangedNoticeEvent());
        }
    }

    public void resetTeacherList(List<AnchorUser> teacherList) {
        // A null or empty list is ignored, so the current list and roles stay.
        if (Check.isEmpty(teacherList))
            return;
        this.teacherList = teacherList;
        resetAnchor();
    }

    /**
     * @param teacherId      主播id
     * @param teacherAccount 主播账号
     */
    public void resetTeacherList(long teacherId, String teacherAccount) {
        // An entry becomes anchor if either its id or its cloud account matches, and every other
        // entry is cleared. teacherAccount must be non-null because equals is called on it, and
        // teacherList must already exist.
        for (AnchorUser teacher : teacherList) {
            teacher.setAnchor(teacherId == teacher.getTeacherId() || teacherAccount.equals(teacher.getCloudUsrAccount()));
        }
        resetAnchor();
    }

    public String getWebUrl() {
        // Every value goes in through %s, and "liveLesson" is appended directly to WEB_BASE_URL,
        // so the base must end with its own path separator. The app token is part of the query.
        return String.format("%sliveLesson?lessonId=%s&classroomId=%s&cloudGroupId=%s&classroomCode=%s" +
                        "&webStartLesson=true&appToken=%s&appUserId=%s",
                OnlineHttp.WEB_BASE_URL, getClassroomInfo().getLessonId(), getClassroomId(), getGroupID(),
                getClassroomInfo().getClassroomCode(), Token.getValue(), OnlineLocalInfo.getUserId());
    }

    public boolean isMaster() {
        return isMaster;
    }

    /**
     * 是否是主讲老师
     */
    public boolean isMaster(String account) {
        // Matches the classroom teacher by cloud account or by user id; both getters must return
        // non-null, since equals is called on them.
        return getClassroomInfo().getTeacherCloudeAccount().equals(account) ||
                getClassroomInfo().getTeacherUserID().equals(account);
    }

    /**
     * 主讲老师或者是助教
     */
    public boolean isMasterOrAssistant() {
        return isMaster() || isAssistant();
    }

    public boolean isMasterOrAssistant(String account) {
        return isAssistant(account) || isMaster(account);
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public boolean isAnchor(String accId) {
        // StringUtils.equals tolerates nulls. The numeric id is compared as text, so anchorId 1024
        // matches accId "1024".
        return StringUtils.equals(anchorCloudUsrAccount, accId) || StringUtils.equals(String.valueOf(anchorId), accId);
    }

    public boolean isAssistant() {
        return isAssistant;
    }

    public boolean isAssistant(String account) {
        // Only entries flagged assistant count, matched by cloud account or teacher user id;
        // account must be non-null.
        for (AnchorUser user : teacherList)
            if (user.isAssistant() && (account.equals(user.getCloudUsrAccount()) || account.equals(user.getTeacherUserID())))
                return true;
        return false;
    }

    public boolean isTeacherNotAnchor() {
        return isMasterOrAssistant() && !isAnchor();
    }

    public boolean isStudent() {
        return !isMasterOrAssistant();
    }

    public boolean isTeachersOnline() {
        if (teacherList == null) return false;
        int size = 0;
        for (AnchorUser teacher : teacherList) {
            // A teacher counts as online when the IM group cache holds a member record for their
            // cloud account in this classroom's group.
            if (IMGroupDataCache.Companion.getInstance().getRoomMember(getGroupID(), teacher.getCloudUsrAccount()) != null)
                size++;
        }
        // At least two teachers must be present: master and one assistant gives 2, so true; master
        // alone gives 1, so false.
        return size > 1;
    }

    public boolean isDoubleVideo() {
        return getClassroomInfo().getInteraction() == DOUBLE_VIDEO;
    }

    /**
     * 当前课堂是否web端渠道（主播除外）
     * true：web端
     */
    public boolean isWebChannel() {
        // The Javadoc names channel 4 as the web channel; the anchor never counts as web channel.
        return getClassroomInfo().getClassroomChannel() == 4 && !isAnchor();
    }

    /**
     * 直播模式
     */
    public boolean isScreenLive() {
        return getClassroomInfo().getInteraction() == SCREEN_LIVE || getClassroomInfo().getInteraction() == SCREEN_LIVE_MAC;
    }

    /**
     * 直播录制
     * true：老师/助教 && 系统版本 >= 21 && 要求录制 && 不是mac课程
     */
    public boolean isOpenScreenLive() {
        // LOLLIPOP is API level 21.
        return isMasterOrAssistant() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                getClassroomInfo().getRecorded() == 1 && !isScreenLiveMac();
    }

    /**
     * mac os 直播
     */
    public boolean isScreenLiveMac() {
        return getClassroomInfo().getInteraction() == SCREEN_LIVE_MAC;
    }

    /**
     * mac os 直播的学生端
     */
    public boolean isLiveStudent() {
        return isStudent() && isScreenLiveMac();
    }

    public boolean isLiveStudentExceptWebChannel() {
        return isLiveStudent() && !isWebChannel();
    }

    public static boolean isRecordedMode(int localInterval) {
        // Static check on a raw interaction value; true only for SCREEN_LIVE_MAC (4).
        return localInterval == SCREEN_LIVE_MAC;
    }

    /**
     * 直播模式的学生
     * 有白板数据 && 不是tv && 主播登录方式为 1/2/3
     */
    public boolean supportWhiteModeByLive() {
        // Students in mac live mode only, with a non-empty initial whiteboard frame, on a device
        // that is not a television.
        if (!isLiveStudent() || Check.isEmpty(IMSend.getInstance().getInitialSync().getWhiteBoardFrame()) || TVUtil.INSTANCE.isTelevision())
            return false;
        IMGroupMemberInfo anchor = IMGroupDataCache.Companion.getInstance()
                .getRoomMember(OnlineManager.getInstance().getGroupId(), getAnchorCloudUsrAccount());
        if (anchor != null) {
            int loginMode = anchor.getLoginMode();
            // The anchor's login mode must be 1, 2 or 3; an anchor missing from the IM cache gives
            // false.
            return loginMode == 3 || loginMode == 1 || loginMode == 2;
        } else {
            return false;
        }
    }

    /**
     * @return true：如果必须直播推流
     */
    public boolean mustLivePushing() {
        // Returns true, meaning the action is blocked, while mac live is not pushing yet; the
        // anchor and everyone else get different toasts.
        if (isScreenLiveMac() && !IMSend.getInstance().getInitialSync().isLivePushing()) {
            if (isAnchor())
                ToastUtil.show(R.string.must_live_pushing_please);
            else
                ToastUtil.show("直播未开始，请稍后操作");
            return true;
        } else
            return false;
    }

    public boolean checkAnchorPermission() {
        if (isAnchor())
            return true;
        // Shows the no-permission toast as a side effect of returning false.
        ToastUtil.show(R.string.no_per);
        return false;
    }

    public boolean cantVote() {
        // Same condition as isTeacherNotAnchor().
        return isMasterOrAssistant() && !isAnchor();
    }

    /**
     * 根据互动模式是否需要获取上下麦权限
     */
    public boolean needGetPermission() {
        // Only INDOOR_MODEL (2) skips the permission request; every other interaction value needs
        // it.
        return getClassroomInfo().getInteraction() != INDOOR_MODEL;
    }

    public String getClassroomVideoId() {
        return classroomVideoId;
    }

    public ClassroomInfo getClassroomInfo() {
        return classroomInfo;
    }

    public int getResult() {
        return result;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public String getPullPlayUrl() {
        // 按本地播放模式改写拉流地址
        String livePlayMode = OnlineLocalInfo.getLivePlayMode();

        // Mode "R" rebuilds an RTMP URL from the room id when playUrl is not already RTMP. Mode
        // "F" does the same with an FLV URL: mode "F", an RTMP playUrl and room "abc" give the
        // http URL ending in abc.flv. Any other mode returns playUrl unchanged.
        if (livePlayMode.equals("R") && !TCUrlUtil.isRTMPPlay(playUrl))
            return String.format("rtmp://live.stream.example/live/%s", OnlineManager.getInstance().getRoom());
        if (livePlayMode.equals("F") && !TCUrlUtil.isFLVPlay(playUrl))
            return String.format("http://live.stream.example/live/%s.flv", OnlineManager.getInstance().getRoom());
        return playUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public String getAnchorCloudUsrAccount() {
        return anchorCloudUsrAccount;
    }

    public boolean isReconnectState() {
        return isReconnectState;
    }

    public void setReconnectState(boolean reconnectState) {
        isReconnectState = reconnectState;
    }

    public String getClassroomId() {
        // Dereferences classroomInfo directly, so this needs classroomInfo to be set.
        return classroomInfo.getClassroomId();
    }

    public String getGroupID() {
        return classroomInfo.getCloudGroupId();
    }
}
