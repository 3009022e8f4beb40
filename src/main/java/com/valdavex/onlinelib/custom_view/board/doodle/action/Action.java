/*
 * Base for one doodle stroke, keeping its start, previous and stop points, color, size and an end
 * flag, from which subclasses draw. A stroke is built either from a touch, through
 * createAction(type, ...) followed by onMove calls, or from a received transaction list, through
 * createAction(list, ...). createTransaction turns a local stroke into start, move and end
 * commands with coordinates divided by the screen size, and the list factory multiplies them back,
 * so a stroke replays at the receiver's scale.
 */
package com.valdavex.onlinelib.custom_view.board.doodle.action;

import android.graphics.Canvas;
import android.graphics.Point;

import com.zenbetor.me2.library.utils.Check;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

/*************************************
 * 塗鴉動作
 */
abstract public class Action {

    /**
     * Set only by the type-based factory, and carried in every transaction so the receiver builds
     * the same subclass.
     */
    private int type; // 畫筆模式
    private float startX, startY;
    private float preX, preY;
    private float stopX, stopY;
    private int color = 0xff000000;
    private int size;
    private boolean end;
    /**
     * Only touch moves are recorded here; the list stays null until the first one and is emptied
     * by createTransaction.
     */
    private List<Point> moveList = null; // 移動事件座標

    Action(float startX, float startY, int color, int size) {

        this.startX = startX;
        this.startY = startY;

        preX = startX;
        preY = startY;

        stopX = startX;
        stopY = startY;

        this.color = color;
        this.size = size;
        this.end = false;
    }

    /**
     * 移動中
     */
    public void onMove(float x, float y, boolean recoord) {

        // 移動事件，由子類實作
        onMove(x, y);

        // 記錄座標
        preX = x;
        // After each move, both the pre and stop fields hold the latest point; the subclass hook
        // above ran before these updates, while they still held the previous point.
        preY = y;
        stopX = x;
        stopY = y;

        // 記錄move事件
        if(recoord){
            if (moveList == null) {
                moveList = new ArrayList<>();
            }

            // Coordinates are truncated to whole pixels, so 12.7 becomes 12; replayed strokes pass
            // recoord false and are not recorded.
            moveList.add(new Point((int) x, (int) y));
        }
    }

    abstract protected void onMove(float x, float y);

    abstract public void onDraw(Canvas canvas);

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getPreX() {
        return preX;
    }

    public float getPreY() {
        return preY;
    }

    public float getStopX() {
        return stopX;
    }

    public float getStopY() {
        return stopY;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isEnd() {
        return end;
    }

    /**
     * 是否為連續動作(橡皮擦、自由曲線)
     */
    public boolean isSequentialAction() {

        return false;
    }

    /**
     * 傳入繪圖模式
     */
    static public Action createAction(int type, float startX, float startY, int color, int size) {

        // Any type not matched below, including PATH, UN_KNOW and PHOTO, produces a free-line
        // MyPath.
        Action action;

        // 圓形
        if (type == ActionTypeEnum.CIRCLE) {
            action = new MyCircle(startX, startY, color, size);
        }
        // 直線
        else if (type == ActionTypeEnum.LINE) {
            action = new MyLine(startX, startY, color, size);
        }
        // 方形
        else if (type == ActionTypeEnum.RECT) {
            action = new MyRect(startX, startY, color, size);
        }
        // 三角形
        else if (type == ActionTypeEnum.TRIANGLE) {
            action = new MyTriangle(startX, startY, color, size, false);
        }
        // 直角三角
        else if (type == ActionTypeEnum.RIGHT_TRIANGLE) {
            action = new MyTriangle(startX, startY, color, size, true);
        }
        // 標記筆
        else if (type == ActionTypeEnum.MARK) {
            action = new MyPath(startX, startY, color, size, true);
        }
        // 橡皮擦
        else if (type == ActionTypeEnum.ERASER) {
            action = new MyEraser(startX, startY, color, size);
        }
        // 自由曲線
        else {
            // 自由曲線
            action = new MyPath(startX, startY, color, size, false);
        }

        // Stored after construction because the subclass constructors do not take the type.
        action.type = type;
        return action;
    }

    /**
     * 傳入事件陣列
     */
    static public Action createAction(List<Transaction> transactionDataList, int screenW, int screenH) {

        // Each WHITE_START replaces the action, so only the last start counts; moves and ends
        // before any start are ignored, and an empty list or one without a start returns null. For
        // example, x 0.25 on a 400-wide screen becomes 100.
        Action action = null;

        // 取得交易動作群集
        for (Transaction data : transactionDataList) {

            float x = data.getX() * (float) screenW;
            float y = data.getY() * (float) screenH;

            switch (data.getCommandType()) {

                case WHITE_START:
                    // Incoming colors are forced to full opacity.
                    action = createAction(data.getType(), x, y, Action.convertRGBToARGB(data.getRgb()), data.getSize());

                    break;
                case WHITE_MOVE:
                    if (action != null) {
                        // Passing false keeps replayed points out of moveList.
                        action.onMove(x, y, false);
                    }

                    break;
                case WHITE_END:
                    if (action != null) {
                        action.setEnd(true);
                    }

                    break;
            }
        }

        return action;
    }

    /**
     * 建立交易動作群集
     *
     * @param boardKey 頁面Key
     * @param pathKey  路徑Key
     * @param screenW  來源畫面寬
     * @param screenH  來源畫面高
     */
    public List<Transaction> createTransaction(String boardKey, String pathKey, int screenW, int screenH) {

        // The order is one start, each recorded move, then one end; for example, startX 200 with
        // screenW 800 gives 0.25. A zero width or height divides to infinity or NaN.
        List<Transaction> transactionDataList = new ArrayList<>();

        // 開始事件
        transactionDataList.add(new Transaction(OnlineOptCommand.WHITE_START, startX / (float) screenW,
                startY / (float) screenH, color, size, type, boardKey, pathKey));

        // 移動事件
        if (Check.isEmpty(moveList) == false) {
            for (Point point : moveList) {
                transactionDataList.add(new Transaction(OnlineOptCommand.WHITE_MOVE, point.x
                        / (float) screenW, point.y / (float) screenH, color, size, type, boardKey, pathKey));
            }

            // Consumes the recorded moves, so a second call yields only a start and an end.
            moveList.clear();
            moveList = null;
        }

        // 關閉事件
        transactionDataList.add(new Transaction(OnlineOptCommand.WHITE_END, stopX / (float) screenW,
                stopY / (float) screenH, color, size, type, boardKey, pathKey));

        return transactionDataList;
    }

    /**
     * 將RGB顏色碼轉換為ARGB顏色碼，並Alpha為255
     *
     * @param color 原RGB顏色碼
     */
    public static int convertRGBToARGB(int color) {

        // For example, 0x80123456 becomes 0xFF123456: the input's high byte is discarded and alpha
        // is set to 255.
        int temp = 0xFF000000; // Alpha為255

        temp |= ((color >> 0x10) & 0xFF) << 0x10; // Red
        temp |= ((color >> 0x08) & 0xFF) << 0x08; // Green
        temp |= ((color >> 0x00) & 0xFF); // Blue

        return temp;
    }
}
