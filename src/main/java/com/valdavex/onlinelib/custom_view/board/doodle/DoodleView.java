/*
 * Turns touches into doodle strokes, stores and broadcasts finished strokes, and repaints a page's
 * saved strokes into an offscreen bitmap. A touch passes down, move and up through
 * onPaintActionStart, onPaintActionMove and onPaintActionEnd, which drive the shared DoodlePaint's
 * current Action. On up, the action is wrapped in an ActionLine, saved through the
 * BoardPageListener and sent as normalized transactions, while strokes from others come back
 * through syncPathData. onDraw clears the bitmap each frame and redraws either the live manager's
 * jobs or the listener's saved lines, plus an eraser in progress, while DrawView renders other
 * shapes in progress. init(Context, DrawView) must run before the first touch.
 */
package com.valdavex.onlinelib.custom_view.board.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.zenbetor.me2.library.utils.Check;
import com.valdavex.onlinelib.custom_view.board.BoardPageListener;
import com.valdavex.onlinelib.custom_view.board.doodle.action.Action;
import com.valdavex.onlinelib.custom_view.board.doodle.action.ActionLine;
import com.valdavex.onlinelib.custom_view.board.doodle.action.ActionTypeEnum;
import com.valdavex.onlinelib.custom_view.board.doodle.action.MyEraser;
import com.valdavex.onlinelib.custom_view.board.doodle.draw.DrawManager;
import com.valdavex.onlinelib.custom_view.board.doodle.draw.LiveDrawDelayRemoveManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦筆劃專屬的面板
 */
public class DoodleView extends SurfaceView {

    /**
     * Shared with DrawView, which reads this field directly to draw the stroke in progress; it is
     * created during construction, so it is non-null unless reassigned.
     */
    public DoodlePaint paintChannel; // 畫筆
    /**
     * Touch coordinates are divided by this value; at 1 they pass through unchanged.
     */
    private int drawDensity = 1; // 畫圖density

    private float curX; // 畫筆當前X座標
    private float curY; // 畫筆當前Y座標

    private BoardPageListener boardPageListener; // 頁面監聽器
    private DrawManager drawManager; // 繪畫管理器
    private LiveDrawDelayRemoveManager liveDrawManager; // 直播繪畫管理器

    /**
     * Rebuilt lazily in onDraw whenever null, so recycling it is enough to force a new one at the
     * current view size.
     */
    private Bitmap drawBitmap = null; // 繪圖Bitmap
    private Canvas dCanvas; // 繪畫內容Canvas

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DoodleView(Context context) {
        super(context);
        init();
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 清除資料
     */
    public void clearData() {
        // Live jobs are dropped, but the paint's action is kept unless it has ended, so a stroke
        // still under the finger survives.
        if (liveDrawManager != null) {
            liveDrawManager.clearJob();
        }

        if (paintChannel != null && paintChannel.action != null) {

            if (paintChannel.action.isEnd()) {
                paintChannel.action = null;
            }
        }
    }

    private DoodlePaint getPaintChannel() {

        if (paintChannel == null) {
            paintChannel = new DoodlePaint();
        }
        return paintChannel;
    }

    /**
     * 初始化
     */
    private void init() {

        // Ensures paintChannel exists before any setter or touch runs.
        getPaintChannel();


        setBackgroundColor(0);
        // The surface is stacked above the window and uses a translucent format, so its
        // transparent pixels let the content beneath show through.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * 設置觸發事件
     */
    public void setBoardPageListener(BoardPageListener boardPageListener) {

        this.boardPageListener = boardPageListener;
    }

    /**
     * Must be called before the first touch, because the paint-action handlers call drawManager
     * without a null check.
     */
    public void init(Context context, DrawView dv) {
        drawManager = new DrawManager(context, dv);
    }

    /**
     * Once this is called, onDraw draws from the live manager instead of the listener's saved
     * lines, and each finished stroke is also queued there.
     */
    public void useLiveDrawMode() {

        liveDrawManager = new LiveDrawDelayRemoveManager(getContext(), this);
    }

    public void destroy() {

        if (drawManager != null) {
            drawManager.destroy();
        }

        if (liveDrawManager != null) {
            liveDrawManager.destroy();
        }

        recycleBitmap();
    }

    /**
     * Without a listener, the view's own size is used; these sizes scale transactions to and from
     * 0..1 coordinates.
     */
    private int getDrawSizeW() {

        return boardPageListener != null ? boardPageListener.getDrawSizeW() : getWidth();
    }

    private int getDrawSizeH() {

        return boardPageListener != null ? boardPageListener.getDrawSizeH() : getHeight();
    }

    private String getBoardKey() {

        return boardPageListener != null ? boardPageListener.getBoardKey() : "";
    }

    private void savePathData(ActionLine action) {

        if (boardPageListener != null) {
            boardPageListener.savePathData(action);
        }
    }

    private void sendPathData(String pathKey, List<Transaction> tarnsactionData) {
        if (boardPageListener != null) {
            boardPageListener.sendPathData(pathKey, tarnsactionData);
        }
    }

    /**
     * 設置顏色
     */
    public void setPaintColor(String color) {

        // 設置顏色
        getPaintChannel().setColor(color);
    }

    /**
     * 設置大小
     */
    public void setPaintSize(int size) {

        // Non-positive sizes become 2 here, because DoodlePaint.setSize would otherwise ignore
        // them and keep the old size.
        if (size > 0) {
            // 設置大小
            getPaintChannel().setSize(size);
        }
        else {
            getPaintChannel().setSize(2);
        }
    }

    /**
     * 設置畫筆模式
     */
    public void setPaintType(int paintType) {
        // 設置模式
        getPaintChannel().setType(paintType);
    }

    public int getPaintType() {
        return getPaintChannel().type;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // In photo mode the event is not consumed, so other handlers can receive it.
        if (getPaintChannel().type == ActionTypeEnum.PHOTO) {
            return false;
        }

        int action = event.getAction();
        // A cancelled gesture never reaches onPaintActionEnd, so nothing is saved or sent; the
        // next down replaces the leftover action.
        if (action == MotionEvent.ACTION_CANCEL) {
            return false;
        }

        curX = event.getX() / drawDensity;
        curY = event.getY() / drawDensity;

        // 除了抬起以外，都不讓父容器攔截TOUCH
        this.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);

        // Other actions, such as secondary-pointer events, match no case but are still consumed.
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                onPaintActionStart(curX, curY);
                break;
            case MotionEvent.ACTION_MOVE:
                onPaintActionMove(curX, curY);
                break;
            case MotionEvent.ACTION_UP:
                onPaintActionEnd(curX, curY);
                break;
        }

        return true;
    }

    /**
     * 開始作畫
     */
    private void onPaintActionStart(float x, float y) {

        DoodlePaint paint = getPaintChannel();
        if (paint != null) {
            // A new down always replaces any earlier action, whether or not it has ended.
            paint.createAction(x, y);
            drawManager.drawJob(); // 繪圖中
        }
    }

    /**
     * 作畫中
     */
    private void onPaintActionMove(float x, float y) {

        final DoodlePaint paint = getPaintChannel();
        if (paint != null) {

            // 防呆
            if (paint.action == null) {
                // Covers a move that arrives without a prior down, for example after an ended
                // action was dropped, so paint.action is non-null on the next line.
                onPaintActionStart(x, y);
            }

            // 動作中
            paint.action.onMove(x, y, true);

            drawManager.drawJob(); // 繪圖中
        }
    }

    /**
     * 停止作畫
     */
    private void onPaintActionEnd(float x, float y) {

        // An up without a started action saves and sends nothing.
        if (getPaintChannel().action == null) {
            return;
        }

        // 以當前時間作為路徑Key
        String pathKey = String.valueOf(System.currentTimeMillis());

        // 建立繪畫路徑
        ActionLine line = ActionLine.createAction(OnlineManager.getInstance().getUserId(), getBoardKey(), pathKey, getPaintChannel().action);
        // ActionLine.createAction has already marked the action ended; because paint.action is the
        // same object, the next onDraw or clearData removes it from the paint.
        savePathData(line); // 保存路徑資料
        // The transaction list built below empties the action's recorded moves, so it is built
        // once, after the line is saved and queued. Coordinates are divided by the draw size; for
        // example, x 200 on an 800-wide board becomes 0.25.
        postInvalidate();   // 重整畫面

        // 繪畫
        drawManager.drawJob();

        // 直播間繪畫
        if (liveDrawManager != null) {
            // 繪畫
            liveDrawManager.addDrawJob(line.getAction());
        }

        // 傳送繪畫資訊
        sendPathData(pathKey, line.getAction().createTransaction(getBoardKey(), pathKey, getDrawSizeW(), getDrawSizeH()));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // On first draw or after recycling, a bitmap is created at the view's size; createBitmap
        // throws if the width or height is zero, so the view must be laid out first.
        if (drawBitmap == null) {
            drawBitmap = getNewBM();
            dCanvas = new Canvas(drawBitmap);
        }

        Paint clPaint = new Paint();
        clPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clears every pixel each frame, because all strokes are redrawn from data rather than
        // accumulated.
        dCanvas.drawPaint(clPaint);

        clPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        // 繪畫
        if (liveDrawManager != null) {

            // 載入線上繪圖資料
            liveDrawManager.drawJob(dCanvas);

            // 繪圖中
            drawPaintAction(dCanvas, getPaintChannel());
        }
        else {
            // 載入資料
            if (loadPageData(dCanvas)) {
                // 繪圖中
                drawPaintAction(dCanvas, getPaintChannel());
            }
        }

        // An identity matrix and a default paint place the bitmap at the view's origin, unscaled.
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, new Matrix(), null);
        }
    }

    /**
     * 回收舊Bitmap並建立與View同尺寸的新Bitmap
     */
    private Bitmap getNewBM() {

        recycleBitmap();

        // ARGB_4444 stores 4 bits per channel, using half the memory of ARGB_8888 at lower color
        // precision.
        return Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
    }

    /**
     * 尺寸變更後重建繪圖Bitmap
     */
    public void resetWH() {
        // The returned bitmap is discarded; the recycle inside getNewBM sets drawBitmap to null,
        // so the next onDraw builds one at the new size.
        getNewBM();
        postInvalidate();
    }

    /**
     * 回收BitMap
     */
    private void recycleBitmap() {

        // The canvas is dropped together with the bitmap, so the two are always rebuilt as a pair.
        if (drawBitmap != null && drawBitmap.isRecycled() == false) {
            dCanvas = null;
            drawBitmap.recycle();
            drawBitmap = null;
        }
    }

    /**
     * 讀取路徑資料
     */
    private boolean loadPageData(Canvas canvas) {

        // Returns true only when the listener supplied a non-empty list (null entries are skipped
        // but still count); the caller draws the eraser in progress only in that case.
        boolean success = false;

        if (boardPageListener != null) {

            // 取得路徑資訊
            List<ActionLine> lineList = boardPageListener.getPathData();

            // 交易動作群集
            if (Check.isEmpty(lineList) == false) {
                // Iterates a copy so the listener's list can change during drawing without
                // disturbing the loop.
                List<ActionLine> copyList = new ArrayList<>(lineList);
                for (ActionLine line : copyList) {

                    if (line != null) {
                        // 畫出來
                        line.onDraw(canvas);
                    }
                }

                success = true;
            }
        }

        return success;
    }

    /**
     * 畫圖
     */
    private void drawPaintAction(Canvas canvas, DoodlePaint paintChannel) {

        // Ended actions are removed from the paint here; of the live ones, only an eraser is drawn
        // into this bitmap, on top of the saved strokes, while DrawView draws every other shape.
        if (paintChannel.action != null) {

            if (paintChannel.action.isEnd()) {
                paintChannel.action = null;
            }
            else {

                // Eraser特別處理
                if (paintChannel.action instanceof MyEraser) {
                    paintChannel.action.onDraw(canvas);
                }
            }
        }
    }

    /**
     * Rebuilds a received stroke at this view's draw size and tags it with the first transaction's
     * board and path keys. Returns null when the list holds no start command, and repaints only
     * when the stroke belongs to the page shown. The list must be non-null.
     */
    public ActionLine syncPathData(String userKey, List<Transaction> tarnsactionData) {

        ActionLine result = null;

        // 交易群集化為路徑資訊
        Action action = Action.createAction(tarnsactionData, getDrawSizeW(), getDrawSizeH());
        if (action != null) {

            // 取得路徑資訊
            Transaction line = tarnsactionData.get(0);

            // 建立路徑資訊
            result = ActionLine.createAction(userKey, line.getBoardKey(), line.getPathKey(), action);

            // 是這個頁面才需要Invalidate
            if (line.getBoardKey() != null && line.getBoardKey().equals(getBoardKey())) {
                // 重整畫面
                postInvalidate();
            }
        }

        return result;
    }
}
