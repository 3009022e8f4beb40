/*
 * Holds the current tool settings (shape type, ARGB color, stroke size) and the stroke being
 * drawn; createAction copies those settings into a new Action, so later setting changes affect
 * only the next stroke.
 */
package com.valdavex.onlinelib.custom_view.board.doodle;

import android.graphics.Color;

import com.valdavex.onlinelib.custom_view.board.doodle.action.Action;
import com.valdavex.onlinelib.custom_view.board.doodle.action.ActionTypeEnum;

/**
 * 涂鸦的画笔
 */
public class DoodlePaint {

    public int type = ActionTypeEnum.PATH; // 画笔动作
    public int paintColor = Color.parseColor("#ed5565"); // 颜色
    public int paintSize = 10; // 画笔大小
    public Action action; // 动作

    public DoodlePaint() {

    }

    /**
     * 设置画笔动作
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置画笔颜色
     */
    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string,
        // leaving the previous color in place.
        this.paintColor = Color.parseColor(color);
    }

    public void setColor(int color) {
        this.paintColor = color;
    }

    /**
     * 设置画笔大小
     */
    public void setSize(int size) {
        if (size > 0) {
            paintSize = size;
        }
    }

    public void createAction(float startX, float startY) {

        action = Action.createAction(type, startX, startY, paintColor, paintSize);
    }
}
