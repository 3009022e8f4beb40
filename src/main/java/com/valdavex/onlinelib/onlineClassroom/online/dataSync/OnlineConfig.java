/*
 * Derives the group panel mode, the new-chat notice switch and the attendance switch from the
 * device type, the user's role and the classroom's interaction value. All work is done once in the
 * constructor; the getters only return the stored results.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync;

import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.SharePref.LocalInfo;
import com.valdavex.onlinelib.entity.OnlineInfo;

/**
 * 根据老师的设置，做一些本地配置，
 * 提前将参数统一配置，就不在调用配置的地方每次都做其判断了
 * <p>
 * 包含用户角色，当前设置的互动模式，只可以查看聊天室，只可以查看成员列表等
 * 是否记录用户上下课，是否注册新消息通知等配置
 */

public class OnlineConfig {

    public static final int GROUP_MODE_GONE = -1;
    public static final int GROUP_MODE_ALL = 0;
    public static final int GROUP_MODE_ONLY_CHAT_ROOM = 1;
    public static final int GROUP_MODE_ONLY_MEMBER = 2;

    //互动模式
    private int onlineGroupMode = GROUP_MODE_ALL;
    //是否注册新消息通知
    private boolean registerNewChatNotice;
    //是否需要记录上下课时间
    private boolean recordAttendance;

    public OnlineConfig(OnlineInfo onlineInfo) {

        //是平板设备，还是手机设备
        boolean isTablet = ScreenUtil.isTabletDevice(BaseApp.getAppContext());
        //是否是主讲或助教
        boolean isTeacher = onlineInfo.isMasterOrAssistant();

        //互动模式
        registerNewChatNotice = false;
        // Example: interaction 0 gives a phone student ONLY_CHAT_ROOM with notices on, but a
        // tablet student GONE. Case 2 ignores the device type, and any value other than 0, 2 or 4
        // leaves ALL with notices off.
        switch (onlineInfo.getClassroomInfo().getInteraction()) {
            case 0:
                if (isTablet) {
                    onlineGroupMode = isTeacher ? GROUP_MODE_ONLY_MEMBER : GROUP_MODE_GONE;
                } else {
                    onlineGroupMode = isTeacher ? GROUP_MODE_ALL : GROUP_MODE_ONLY_CHAT_ROOM;
                    registerNewChatNotice = true;
                }
                break;
            case 2:
                onlineGroupMode = isTeacher ? GROUP_MODE_ONLY_MEMBER : GROUP_MODE_GONE;
                break;
            case 4:
                onlineGroupMode = isTeacher ? GROUP_MODE_ALL : GROUP_MODE_ONLY_CHAT_ROOM;
                registerNewChatNotice = true;
                break;
        }

        //是否记录上下课
        recordAttendance = !isTeacher;

        //上下课记录过滤测试账号
        if (recordAttendance) {
            String userId = String.valueOf(LocalInfo.getUserId());
            // Only ids of exactly 11 digits that begin with this prefix are excluded; every other
            // student stays recorded.
            if (userId.length() == 11 && userId.startsWith("941128")) {
                recordAttendance = false;
            }
        }
    }

    public int getOnlineGroupMode() {
        return onlineGroupMode;
    }

    public boolean isRegisterNewChatNotice() {
        return registerNewChatNotice;
    }

    public boolean isRecordAttendance() {
        return recordAttendance;
    }
}
