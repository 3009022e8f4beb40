/*
 * Posts classroom notices to the current group. createHandsNotification finds a display name,
 * builds the text for a hands control code, and hands it to createNotification, which posts it as
 * the group introduction through IMManager, using the group id that OnlineManager holds at call
 * time.
 */
package com.valdavex.onlinelib.biz;

import androidx.annotation.IntDef;

import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.utils.Check;
import com.valdavex.im.IMManager;
import com.valdavex.im.entity.IMGroupMemberInfo;
import com.valdavex.im.group.cache.IMGroupDataCache;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OnlineGroupNotificationBiz {

    /** 举手/发言 定义类型 */
    public static class HandsControlCode {
        /** 选中取消教授同意的时候,无选中 */
        public static final int NONE = -1;

        /** 老师同意 */
        public static final int TEACHER_AGREE = 0;

        /** 老师取消教授同意的时候,自定义 有选中 */
        public static final int TEACHER_CANCEL = 1;

        /** 老师指定 */
        public static final int TEACHER_ASK = 2;

        /** 老师踢下去 */
        public static final int TEACHER_KICKED_OUT = 3;

        //-------student------//
        /** 教授告知同学举手 */
        public static final int STUDENT_HANDS_UP = 4;

        /** 教授告知同学取消举手 */
        public static final int STUDENT_HANDS_DOWN = 5;

        /** 教授告知同学发言权取消 */
        public static final int STUDENT_SPEAK_CANCEL = 6;

        /** 告知同学发言 */
        public static final int ASSISTANT_SPEAK = 7;

        /**
         * Source-only IntDef that lets lint check integers annotated with HandsControlMode against
         * the constants listed here.
         */
        @IntDef({ NONE, TEACHER_AGREE, TEACHER_CANCEL, TEACHER_ASK, TEACHER_KICKED_OUT,
                STUDENT_HANDS_UP, STUDENT_HANDS_DOWN, STUDENT_SPEAK_CANCEL, ASSISTANT_SPEAK })
        @Retention(RetentionPolicy.SOURCE)
        public @interface HandsControlMode {

        }
    }

    public static void createHandsNotification(String userId, String nickName, int handsControlCode) {
        String nickNameResult;
        // When no nickname is given, the name is looked up in the cached room members for the
        // current group. If the user isn't cached, the method returns and nothing is posted.
        if (Check.isEmpty(nickName)) {
            IMGroupMemberInfo member = IMGroupDataCache.Companion.getInstance()
                    .getRoomMember(OnlineManager.getInstance().getGroupId(), userId);
            if (member == null) return;
            nickNameResult = member.getNickName();
        } else {
            nickNameResult = nickName;
        }

        // Codes not handled by the switch, such as NONE (-1), leave the text empty, and the empty
        // string is still posted.
        String notifyContent = "";
        switch (handsControlCode) {
            case HandsControlCode.TEACHER_AGREE:
                // Each string resource is used as a format string and gets the resolved name as
                // its only argument.
                notifyContent = String.format(
                        BaseApp.getAppContext().getString(R.string.teacher_agreed), nickNameResult);
                break;
            case HandsControlCode.TEACHER_CANCEL:
                notifyContent = String.format(
                        BaseApp.getAppContext().getString(R.string.teacher_cancel), nickNameResult);
                break;
            case HandsControlCode.TEACHER_ASK:
                notifyContent = String.format(
                        BaseApp.getAppContext().getString(R.string.teacher_specified), nickNameResult);
                break;
            case HandsControlCode.TEACHER_KICKED_OUT:
                notifyContent = String.format(
                        BaseApp.getAppContext().getString(R.string.teacher_will), nickNameResult);
                break;
            case HandsControlCode.STUDENT_HANDS_UP:
                notifyContent = String.format(
                        BaseApp.getAppContext().getString(R.string.raise_questions), nickNameResult);
                break;
            case HandsControlCode.STUDENT_HANDS_DOWN:
                notifyContent = String.format(
                        BaseApp.getAppContext().getString(R.string.canceled_hands), nickNameResult);
                break;
            case HandsControlCode.STUDENT_SPEAK_CANCEL:
                notifyContent = String.format(
                        BaseApp.getAppContext().getString(R.string.canceled_speak), nickNameResult);
                break;
            case HandsControlCode.ASSISTANT_SPEAK:
                // This code uses a fixed literal instead of a string resource, so its text isn't
                // localised.
                notifyContent = String.format("%s 在发言", nickNameResult);
                break;
        }

        createNotification(notifyContent);
    }

    public static void createNotification(String content) {
        // The group id is read from the OnlineManager singleton each time, so notices go to
        // whichever group is current at the moment of the call.
        IMManager.INSTANCE.getGroupManager().createGroupIntroduction(OnlineManager.getInstance().getGroupId(), content);
    }

}
