package com.valdavex.onlinelib.onlineClassroom.online.dataSync;

/**
 * 课堂教学中的所有命令枚举
 *
 */
public enum OnlineOptCommand {
    /**
     * Returned by statusOfValue for any code without a constant, including the gaps between
     * values.
     */
    NONE(-1),

    /**
     * Values are message codes, not ordinals. Declaration order differs from numeric order, and
     * each value must stay unique.
     */
    WHITE_START(1),//直播投屏，PPT,手写板，涂鸦
    WHITE_MOVE(2),//直播投屏，PPT,手写板，涂鸦
    WHITE_END(3),//直播投屏，PPT,手写板，涂鸦
    WHITE_REVOKE_LINE(4),//直播投屏，PPT,手写板，涂鸦
    WHITE_CLEAR(6),//直播投屏，PPT,手写板，涂鸦
    WHITE_SYNC_REQUEST(8),//直播投屏，PPT,手写板，涂鸦
    WHITE_SYNC(9),//直播投屏，PPT,手写板，涂鸦
    WHITE_SYNC_PAGE_LINE(14),//直播投屏，PPT,手写板，涂鸦
    WHITE_SYNC_PAGE_PHOTO(29),//直播投屏，PPT,手写板，涂鸦
    WHITE_ADD_PHOTO(20),//直播投屏，PPT,手写板，涂鸦
    WHITE_MOVE_PHOTO(21),//直播投屏，PPT,手写板，涂鸦
    WHITE_COPY_PHOTO(22),//直播投屏，PPT,手写板，涂鸦
    WHITE_DEL_PHOTO(23),//直播投屏，PPT,手写板，涂鸦
    WHITE_RESET_PHOTO(24),//直播投屏，PPT,手写板，涂鸦

    WHITE_CHANGE_PAGE(30),//PPT页码控制

    WHITE_PPT_SYNC_STATE(31),//PPT同步开关

    WHITE_LOCK_SCREEN(36),//屏幕锁定
    WHITE_ADD_PAGE(37),//增加页

    SPEAK_CANCEL_INTERACTION(39),//关闭学生视频互动
    SPEAK_REQUEST_HAND(40),//举手
    SPEAK_RESPONSE_STATE(41),//互动

    WHITE_CAMERA_STUDENT(42),//学生实物投影仪

    WHITE_SPOT_LIKE_USER(43),//随机点赞

    WHITE_QUESTION_FONT_SIZE(44),//问答题字体大小切换

    WHITE_INITIATE_ANSWER_FIRST(45),//抢答
    WHITE_STUDENT_ANSWER_FIRST(46),//抢答记录

    WHITE_VOTE_INSERT(47),//发起投票
    WHITE_VOTE_END(48),//投票结束
    WHITE_VOTE_ANSWER(49),//刷新投票实时结果

    WHITE_QUESTION_ANSWER_STATE(52),//问答题单个答案统计

    //分批齐语
    INTERACTION_CALL_SIGN(80),//分批齐语
    INTERACTION_CALL_SIGN_SUCCESS(103),//有学生签到成功

    ANCHOR_NEW_APPLY(100),//收到学生申请连麦
    ANCHOR_NEW_INVITE_OR_AGREED(101),//老师取消申请，学生取消申请
    ANCHOR_NEW_NOTICE(102),//老师呼叫学生连麦，学生连麦成功

    LIVE_PUSHING(302),//直播投屏，PPT,手写板，涂鸦
    WEB_VIDEO_PUSHING(303),//老师端插线
    LIVE_PUSH_BREAK(305),//结束教学，退出教室

    WEB_LIVE_MODE(400),//多媒体，手写板，PPT开关

    // 拉取学生图片
    INTERACTION_TAKE_USER_PICTURE(410),//批量照相
    INTERACTION_TAKE_USER_PICTURE_CALLBACK(411),//批量照相
    ;
    private int value;

    OnlineOptCommand(int value) {
        this.value = value;
    }

    /**
     * Linear scan over all constants. Unknown codes yield NONE, never null.
     */
    public static OnlineOptCommand statusOfValue(int value) {
        for (OnlineOptCommand command : OnlineOptCommand.values()) {
            if (command.getValue() == value) {
                return command;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
