/*
 * Integer tool codes used as Action types and carried in transactions; the IntDef with source
 * retention lets lint check arguments and has no runtime effect.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.action;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*************************************
 * 塗鴉動作類型
 */
public class ActionTypeEnum {

    public static final int UN_KNOW = 0; // 未知模式
    public static final int PATH = 1; // 路徑模式
    public static final int LINE = 2; // 直線模式
    public static final int CIRCLE = 3; // 圓形模式
    public static final int RECT = 4; // 方形模式
    public static final int TRIANGLE = 5; // 三角形模式
    public static final int RIGHT_TRIANGLE = 6; // 直角三角形模式
    public static final int ERASER = 7; // 橡皮擦模式
    public static final int MARK = 8; // 螢光筆模式
    /**
     * Touches pass through in this mode, and Action.createAction has no case for it or for
     * UN_KNOW.
     */
    public static final int PHOTO = 9; // 移動圖片模式

    @IntDef({UN_KNOW, PATH, LINE, CIRCLE, RECT, TRIANGLE, RIGHT_TRIANGLE, ERASER, MARK, PHOTO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionTypeEnumMode {
    }
}
