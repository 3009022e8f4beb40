/*
 * Wraps a finished Action with the user, board and path keys that identify it, for saving, sending
 * and redrawing.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.action;

import android.graphics.Canvas;

/*************************************
 * 塗鴉動作
 */
public class ActionLine {

    private String userId;
    private String boardKey;
    private String pathKey;
    private Action action;

    /**
     * 建構子
     */
    private ActionLine(){

    }

    /**
     * 建構放法
     */
    static public ActionLine createAction(String userKey, String boardKey, String pathKey, Action action) {

        // Lines can be made only through this factory, which always marks the action ended; a null
        // action throws NullPointerException at setEnd.
        ActionLine line = new ActionLine();
        line.userId = userKey;
        line.boardKey = boardKey;
        line.pathKey = pathKey;

        // 設置action
        line.action = action;
        // Ending the shared action also lets DoodleView drop it from the paint on its next draw.
        line.action.setEnd(true);

        return line;
    }

    /**
     * 取得Action
     */
    public Action getAction() {

        return action;
    }

    /**
     * 取得使用者Key
     */
    public String getUserId() {

        return userId;
    }

    /**
     * 取得頁面Key
     */
    public String getBoardKey() {

        return boardKey;
    }

    /**
     * 取得路徑Key
     */
    public String getPathKey() {

        return pathKey;
    }

    public void setPathKey(String pathKey) {

        this.pathKey = pathKey;
    }

    /**
     * 畫圖
     */
    public void onDraw(Canvas canvas) {

        if (action != null) {
            action.onDraw(canvas);
        }
    }
}
