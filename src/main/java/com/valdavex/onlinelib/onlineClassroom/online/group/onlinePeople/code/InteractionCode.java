/*
 * String codes exchanged for hand-raise and roll-call messages, plus two mappers that turn a code
 * into an integer notification type.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople.code;

import androidx.annotation.StringDef;

import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InteractionCode {

  /* 手举
    0:初始化或者放下
    1:手举
    2:允许上台
    */
  public static final String PUT_HANDS_DOWN = "0";
  /**
   * AGREE_UP_HAND below has the same value "1", so the mappers cannot tell a raised hand from an
   * approval.
   */
  public static final String PUT_HANDS_UP = "1";
  //助教点名,老师点名
  /**
   * 同意上台
   */
  public static final String AGREE_UP_HAND = "1";
  public static final String PUT_HANDS_SPEAK = "2";
  /**
   * 抢答成功
   */
  public static final String ANSWER_FIRST_SUCCESS = "3";

  /**
   * 助教点名
   */
  public static final String CALL_ASSISTANT = "4";
  /**
   * 老师点名
   */
  public static final String CALL_SPEAK = PUT_HANDS_SPEAK;

  /**
   * 老师获取消息互动通知类型
   * 助教点名/老师点名
   */
  public static int getTeacherNotificationType(boolean isStudent, String type) {
    // For example, a student with "4" or "2" gets 2, a student with "1" gets 0, and a non-student
    // always gets 1, whatever the type. A null type throws.
    if (isStudent) {
      if (type.equals(CALL_ASSISTANT) || type.equals(InteractionCode.PUT_HANDS_SPEAK)) {
        return 2;
      }
      return 0;
    }
    return 1;
  }

  //获取学生互动通知提示
  //  允许发言、 举手、 已有学生代王、 放下手
  public static int getStudentNotificationType(String memberId, String type) {
    if (type.equals(PUT_HANDS_SPEAK)) {
      return 7;
    } else if (type.equals(AGREE_UP_HAND)) {
      return 4;
    } else if (type.equals(PUT_HANDS_DOWN)) {
      // For "0", the result depends on whether the member is in the interaction list: 6 if
      // present, 5 if not. Codes "3" and "4" fall through to -1.
      return OnlineManager.getInstance().isInteractionMemberExists(memberId) ? 6 : 5;
    }
    return -1;
  }

  /**
   * Only "0", "1" and "2" are allowed by this annotation, and only at compile time.
   */
  @StringDef({PUT_HANDS_DOWN, PUT_HANDS_UP, PUT_HANDS_SPEAK})
  @Retention(RetentionPolicy.SOURCE)
  public @interface InteractionMode {}



}
