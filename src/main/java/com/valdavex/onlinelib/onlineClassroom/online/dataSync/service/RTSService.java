/*
 * Keeps the client-side model of a classroom whiteboard and syncs it with a board server and the
 * other participants. The model is two ordered page lists, one for ordinary and question pages and
 * one for courseware slides, plus the 1-based current page in each mode and the active board key.
 * getRoomInfo loads the room over HTTP through BoardRetrofitClient, rebuilds both lists, selects
 * the server's current page and then connects the socket. Local edits are stored on the server
 * first and, only on success, announced to others through RTSSend. Received strokes and images are
 * turned into Transaction lists for the registered SyncRTSBoardObserver, while page display goes
 * through BoardControlListener.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.service;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.GsonUtil;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.zenbetor.me2.library.utils.ToastUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.api.BoardRetrofitClient;
import com.valdavex.onlinelib.entity.Board;
import com.valdavex.onlinelib.entity.CoursewareChildBean;
import com.valdavex.onlinelib.entity.DeleteBoardObject;
import com.valdavex.onlinelib.entity.eventbus.OnlineEvent;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineOptCommand;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.send.RTSSend;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.listener.BoardControlListener;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.listener.SyncRTSBoardObserver;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.helper.StringUtil;

import pb.WebSocketPb;

import websocketPb.WebSocketRe;

/**
 * 白板处理类
 */

public class RTSService {

    /**
     * URL of the courseware slide last shown; set only when changePage(int) shows a slide, and
     * cleared by initData.
     */
    public String mUrl;
    public boolean mIsPPT = false;
    /**
     * Position of the current page counted across both lists, ordinary pages first and then
     * slides. For example, with 3 ordinary pages and slide 2 shown it is 5. createBoard uses it to
     * find the page a new page goes after.
     */
    private int mCurByAllPage = 1;
    /**
     * 1-based current ordinary page; 0 means none is selected. changePage(int) rejects 0, so
     * nothing is shown until this is moved to at least 1.
     */
    public int mWhiteCur = 0;
    /**
     * 1-based current slide. prePage and nextPage change it before calling changePage, which then
     * copies the value into mShowPPTCur.
     */
    public int mPPTCur = 1;
    public int mShowPPTCur = 1;
    /**
     * Receives parsed strokes and images, and server keys for uploaded objects; each use is
     * skipped while it is null.
     */
    SyncRTSBoardObserver transactionObserver;
    private BoardControlListener mBoardControlListener;
    /**
     * Ordinary and question pages, kept in server order when loaded; pages created later are
     * inserted right after mWhiteCur.
     */
    public List<Board> boardPages = new ArrayList<>();
    /**
     * Key of the page currently shown, in either mode; sendPath draws onto this page and refuses
     * to draw while it is empty.
     */
    private String boardKey;//当前白板页
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private volatile static RTSService mInstance = null;

    /**
     * Creates the single shared instance lazily, locking only on the first calls, while the field
     * is still null.
     */
    public static RTSService getInstance() {
        if (mInstance == null) {
            synchronized (RTSService.class) {
                if (mInstance == null) {
                    L.e(RTSService.class.getSimpleName(),"Create");
                    mInstance = new RTSService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Resets the instance rather than discarding it: mInstance stays set, so a later getInstance
     * returns the same object with empty data.
     */
    public static void destroyInstance(){
        if (mInstance != null) {
            L.e(RTSService.class.getSimpleName(),"Destroy");
            mInstance.destroy();
        }
    }

    /**
     * Courseware slides, separate from boardPages; each slide's content is its URL.
     */
    public List<Board> pptBoardPages = new ArrayList<>();

    /**
     * Pending requests are cancelled first so none of their callbacks can refill the lists after
     * they are cleared. The listener is dropped last so that initData can still ask it to clear
     * its pages.
     */
    private void destroy() {
        cancelRequest();
        initData();
        setBoardControlListener(null);
    }

    /**
     * Every request is filed under this class's simple name, so cancelRequest disposes all of them
     * together.
     */
    private void addDisposable(Disposable sd) {
        DisposableManager.getInstance().add(getClass().getSimpleName(), sd);
    }

    private void cancelRequest() {
        DisposableManager.getInstance().dispose(getClass().getSimpleName());
    }


    /**
     * Clears page data but leaves the page counters as they are; initRTSSession resets those.
     */
    private void initData() {
        boardPages.clear();
        pptBoardPages.clear();
        boardKey = null;
        mIsPPT = false;
        mUrl = null;
        if (mBoardControlListener != null) {
            mBoardControlListener.clearPageData();
        }
        OnlineManager.getInstance().removeVoteOfPPT();
    }

    /**
     * With the flag true the observer is stored; with it false the stored observer is cleared. A
     * null argument leaves the current one unchanged.
     */
    public void registerObserver(SyncRTSBoardObserver observer, boolean remove) {
        if (observer == null){
            return;
        }
        transactionObserver = remove ? observer : null;
    }


    private boolean checkSendPermission() {
        return checkSendPermission(false);
    }

    /**
     * Sending is allowed only while the socket is connected. Passing true also shows a toast when
     * it is not connected.
     */
    private boolean checkSendPermission(boolean isShowTips) {
        boolean isLinked = SocketManager.getInstance().isSocketConnect();
        if (isShowTips && !isLinked) {
            ToastUtil.show("服务连接异常，请稍后再试！");
        }
        return isLinked;
    }

    public void setBoardControlListener(BoardControlListener l) {
        mBoardControlListener = l;
    }

    /**
     * Both counters are 1-based, so the result is an index into the mode's list plus one.
     */
    public int getCurModePage() {
        return mIsPPT ? mPPTCur : mWhiteCur;
    }

    public int getCurModePageSize() {
        return (mIsPPT ? pptBoardPages : boardPages).size();
    }

    /**
     * 切换问题 or 课件 -页
     */
    public void changePage(String boardKey) {
        this.boardKey = boardKey;
        int index = 0;
        boolean isFind = false;
        for (Board board : boardPages) {
            // Incremented before the comparison, so a match on the first element yields 1.
            index++;
            if (board.getBoardKey().equals(boardKey)) {
                isFind = true;
                mIsPPT = false;
                break;
            }
        }
        if (!isFind) {
            index = 0;
            for (Board board : pptBoardPages) {
                index++;
                if (board.getBoardKey().equals(boardKey)) {
                    isFind = true;
                    mIsPPT = true;
                    break;
                }
            }
        }
        if (isFind) {
            changePage(index);
        }
    }

    /**
     * 刷新当前页
     */
    public void changePage() {
        changePage(getCurModePage());
    }

    /**
     * 切换问题 or 课件 -页
     */
    public void changePage(int position) {
        if (mBoardControlListener == null) {
            return;
        }
        if (position <= 0 || getCurModePageSize() < position) {
            return;
        }

        if (mIsPPT) {
            mPPTCur = position;
            mShowPPTCur = position;
        } else {
            mWhiteCur = position;
        }
        Board boardPage = getPageBoard();
        boardKey = boardPage.getBoardKey();
        if (mIsPPT){
            mUrl = boardPage.getUrl();
        }
        // A slide's combined position is offset by the number of ordinary pages; for example, with
        // 4 pages, slide 1 becomes 5.
        mCurByAllPage = mIsPPT ? mPPTCur + boardPages.size() : mWhiteCur;
        mBoardControlListener.changePage(boardPage, position);
        RTSSend.getInstance().sendPageAction(boardKey);
    }

    /**
     * 获取当前页数据
     */
    public Board getPageBoard() {
        return mIsPPT ? pptBoardPages.get(getCurModePage() - 1) :
                boardPages.get(getCurModePage() - 1);
    }

    /**
     * 上一页
     */
    public void prePage() {
        if (getCurModePage() == 1) {
            return;
        }
        if (mIsPPT) {
            mPPTCur--;
        } else {
            mWhiteCur--;
        }
        changePage();
    }

    /**
     * 下一页
     */
    public void nextPage() {
        if (getCurModePage() == getCurModePageSize()) {
            return;
        }
        if (mIsPPT) {
            mPPTCur++;
        } else {
            mWhiteCur++;
        }
        changePage();
    }

    /**
     * 快速切换白板页 - 发送
     */
    public void fastChangePage(int position) {
        if (position == getCurModePage()) {
            return;
        }
        if (mIsPPT) {
            mPPTCur = position;
        } else {
            mWhiteCur = position;
        }
        changePage();
    }


    /**
     * PPT模式 or 白板模式
     */
    public void changePageMode(boolean isPPT) {
        mIsPPT = isPPT;
        if (!OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()){
            return;
        }
        if (mBoardControlListener != null) {
            mBoardControlListener.changePageMode(isPPT);
        }
        changePage();
    }

    /**
     * Shows the message and posts OnlineEvent(1) to the event bus.
     */
    private void fail(String tip){
        ToastUtil.show(tip);
        EventBus.getDefault().post(new OnlineEvent(1));
    }


    /**
     * 初始化白板数据
     */
    public void initRTSSession() {
        mCurByAllPage = 1;
        mWhiteCur = 0;
        mPPTCur = 1;
        mShowPPTCur = 1;
        getRoomInfo();
    }

    /**
     * 白板token
     */
    public void login(RTSLoginCallBack l) {
        if (!Check.isEmpty(OnlineLocalInfo.getBoardToken())) {
            L.e("白板通道已登录...");
            if (l != null) {
                l.responseLogin(true);
            }
            return;
        }
        WebSocketPb.Login login = WebSocketPb.Login.newBuilder()
                .setToken((String) Token.getValue())
                .setUser(WebSocketPb.Person.newBuilder()
                        .setName(OnlineLocalInfo.getUserId() + "")
                        .setTypeValue(2)
                        .build())
                .build();
        addDisposable(BoardRetrofitClient.getInstance().login(login.toByteArray(),
                new BaseObserver<>(bytes -> {
                    WebSocketPb.Response response = BoardRetrofitClient.getInstance().parseWebSocketPb(bytes);
                    if (response != null && response.getSuccess()) {
                        L.e("白板通道登录成功");
                        OnlineLocalInfo.saveBoardToken(response.getKey());
                        if (l != null) {
                            l.responseLogin(true);
                        }
                    } else {
                        L.e("白板通道登录失败" + (response != null ? response.getMessage() : ""));
                        if (l != null) {
                            l.responseLogin(false);
                        }
                    }
                }, throwable -> {
                    L.e("白板通道登录失败" + throwable.getMessage());
                    if (l != null) {
                        l.responseLogin(false);
                    }
                })));

    }


    /**
     * Reached only from queryRoomError for the anchor. A successful create connects the socket
     * just as a successful room load does. Both a failed response and a request error go through
     * fail.
     */
    private void createRoom(){
        L.e("开始创建课堂房间");
        WebSocketPb.Room room = WebSocketPb.Room.newBuilder()
                .setName(OnlineManager.getInstance().getRoom())
                .build();
        addDisposable(BoardRetrofitClient.getInstance().createRoom(room.toByteArray(), new BaseObserver<>(bytes -> {
            WebSocketPb.Response response = BoardRetrofitClient.getInstance().parseWebSocketPb(bytes);
            if (response != null && response.getSuccess()) {
                ToastUtil.show(R.string.tv_create_room_success);
                L.e("创建课堂成功");
                SocketService.getInstance().connectSocket(false);
            } else {
                L.e("创建课堂失败" + (response != null ? response.getMessage() : ""));
                fail("创建课堂失败");
            }
        }, throwable -> {
            L.e("创建课堂失败" + throwable.getMessage());
            fail("创建课堂失败");
        })));
    }


    public interface RTSLoginCallBack {
        void responseLogin(boolean success);
    }

    /**
     * 白板链接
     */
    public boolean checkRoomExists(WebSocketPb.Response response) {
        return response != null && response.getSuccess()
                && response.getRoom().getBasic().getName().length() > 0;
    }

    public void getRoomInfo() {
        addDisposable(BoardRetrofitClient.getInstance().
                getRoomInfo(OnlineManager.getInstance().getRoom(), new BaseObserver<>(bytes -> {
                    WebSocketPb.Response response = BoardRetrofitClient.getInstance().parseWebSocketPb(bytes);
                    if (checkRoomExists(response)) {
                        // Set before initData, which does not reset the counter, so the anchor
                        // starts on ordinary page 1.
                        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()){
                            mWhiteCur = 1;
                        }

                        // initData also clears boardKey, so the server's current key must be
                        // assigned after this call.
                        initData();
                        L.e("获取房间信息成功：" + GsonUtil.GsonString(response));
                        // The server reports which mode is current and keeps a separate current
                        // key for each mode.
                        switch (response.getRoom().getBasic().getCurrent()) {
                            case PPT:
                                boardKey = response.getRoom().getBasic().getPptCurrent();
                                break;
                            default:
                                boardKey = response.getRoom().getBasic().getBoardCurrent();
                                break;
                        }
                        List<String> questionIds = new ArrayList<>();
                        List<WebSocketPb.BoardMap> boardList = response.getRoom().getBoardsList();
                        // When the room has no pages, both lists stay empty and no page is
                        // selected, but the socket is still connected below.
                        if (!Check.isEmpty(boardList)) {
                            List<Object> pptList = new ArrayList<>();
                            // Only the first non-slide page with oldTime still 0 sets the class
                            // timer.
                            long oldTime = 0;
                            for (WebSocketPb.BoardMap aBoardList : boardList) {
                                String conetnt = null;
                                // Pages of other types, such as NORMAL, match no case and keep
                                // null content.
                                switch (aBoardList.getBoard().getType()) {
                                    case EXAM:
                                        conetnt = aBoardList.getBoard().getExam();
                                        questionIds.add(conetnt);
                                        break;
                                    case PPT:
                                        conetnt = aBoardList.getBoard().getPpt();
                                        pptList.add(conetnt);
                                        break;
                                }
                                if (aBoardList.getBoard().getType() == WebSocketPb.BoardType.PPT) {
                                    pptBoardPages.add(new Board(WebSocketPb.BoardType.PPT,
                                            aBoardList.getKey(), conetnt, true));
                                } else {
                                    if (!OnlineManager.getInstance().getOnlineInfo().isScreenLiveMac() && oldTime == 0) {
                                        // createTime is in nanoseconds, so dividing by 1 000 000
                                        // gives milliseconds. For a page created 90 s ago,
                                        // startTime is 90 000 and netClassTime is 90.
                                        oldTime = aBoardList.getBoard().getCreateTime() / 1000000;//单位为ns(纳秒)
                                        long startTime = System.currentTimeMillis() - oldTime;
                                        int netClassTime = (int) startTime / 1000;
                                        if (netClassTime > 0) {
                                            OnlineManager.getInstance().classTime = netClassTime;
                                        }
                                    }
                                    boardPages.add(new Board(aBoardList.getBoard().getType(),
                                            aBoardList.getKey(), conetnt, true));
                                }
                            }

                            if (!Check.isEmpty(pptList)) {
                                // Slide URLs are sent to the listener in server order.
                                mBoardControlListener.changePPT(pptList);
                            }

                            if (!Check.isEmpty(questionIds)) {
                                // All question ids go in one comma-joined sync call.
                                OnlineManager.getInstance().syncQuestions(StringUtil.join(questionIds, ","), true);
                            }
                            // Selects the mode and page matching the server's current key.
                            changePage(boardKey);
                        }
                        SocketService.getInstance().connectSocket(false);
                    } else {
                        // A failed response and a request error both end here; a request error
                        // passes an empty message.
                        queryRoomError(response != null ? response.getMessage() : "");
                    }
                }, throwable -> queryRoomError(""))));
    }

    /**
     * 收到房间错误通知
     * @param message
     */
    private void queryRoomError(String message) {
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
            createRoom();
        } else {
            L.e("获取白板房间信息失败" + message);
            IMService.getInstance().roomOut(2);
        }
    }


    /**
     * 添加新页 - 发送
     * type {@link WebSocketPb.BoardType#EXAM @PPT ..}
     */
    public void createBoard(WebSocketPb.BoardType type, String content) {
        if (!checkSendPermission(true)) {
            return;
        }
        int pos = mCurByAllPage - 1;
        WebSocketPb.Board board = WebSocketPb.Board.newBuilder()
                .setBefore((type == WebSocketPb.BoardType.EXAM || type == WebSocketPb.BoardType.NORMAL)
                        && boardPages.size() > pos
                        ? boardPages.get(pos).getBoardKey() : "")
                .setType(type)
                .setExam(type == WebSocketPb.BoardType.EXAM ? content : "")
                .setPpt(type == WebSocketPb.BoardType.PPT ? content : "")
                .build();
        addDisposable(BoardRetrofitClient.getInstance().createBoard(OnlineManager.getInstance().getRoom(),
                board.toByteArray(), new BaseObserver<>(bytes -> {
                    WebSocketPb.Response response = BoardRetrofitClient.getInstance().parseWebSocketPb(bytes);
                    if (response != null && response.getSuccess() && !Check.isEmpty(response.getKey())) {
                        L.e("新建页SUCCESS key" + response.getKey());
                        // The new page is broadcast before it is added locally, and both use the
                        // server's key.
                        RTSSend.getInstance().createBoardPage(type, response.getKey(), content);
                        // Passing null makes createBoardToPage infer the type from the content.
                        createBoardToPage(null, response.getKey(), content);
                    } else {
                        L.e("新建页FAIL" + response.getMessage());
                        ToastUtil.show(R.string.create_fail);
                    }
                }, throwable -> ToastUtil.show(throwable.getMessage()))));
    }

    /**
     * 添加新页 - 收到
     * key {@link Board#getBoardKey()}
     * type {@link WebSocketPb.BoardType#EXAM @PPT ..}
     */
    public void createBoardToPage(WebSocketPb.BoardType type, String key, String content) {
        if (Check.isEmpty(key)) {
            return;
        }
        if (type == null) {
            if (Check.isEmpty(content)) {
                type = WebSocketPb.BoardType.NORMAL;//新白板页
            } else {
                if (content.toLowerCase().contains("http")) {
                    type = WebSocketPb.BoardType.PPT;
                } else {
                    type = WebSocketPb.BoardType.EXAM;
                }
            }
        }
        if (type == WebSocketPb.BoardType.NORMAL) {
            // Inserted at index mWhiteCur, which is just after the current 1-based page. On page 2
            // of 3, the new page becomes page 3.
            boardPages.add(getInstance().mWhiteCur, new Board(type, key, null, false));
        } else {
            if (Check.isEmpty(content)) {
                return;
            }
            // Mismatched counts, such as 3 keys and 2 contents, drop the whole update.
            String[] keys = key.split(",");
            String[] contents = content.split(",");
            if (keys.length != contents.length) {
                return;
            }
            // A new slide set replaces the old one on the listener, and PPT votes are removed
            // first.
            if (type == WebSocketPb.BoardType.PPT) {
                OnlineManager.getInstance().removeVoteOfPPT();
                mBoardControlListener.deletePPTALLBoardSuccess();
            }
            for (int i = 0; i < keys.length; i++) {
                if (type == WebSocketPb.BoardType.EXAM) {
                    // Question pages go in order right after the current page; slides go in order
                    // at the front of pptBoardPages.
                    boardPages.add(getInstance().mWhiteCur + i, new Board(type,
                            keys[i], contents[i], false));
                } else if (type == WebSocketPb.BoardType.PPT) {
                    pptBoardPages.add(i, new Board(type,
                            keys[i], contents[i], false));
                }
            }
        }

        // Only the anchor moves onto a new ordinary or question page, and the counter moves by one
        // even when several keys were added. Other users load a new question by its content. A new
        // slide set restarts at slide 1.
        switch (type) {
            case NORMAL://新白板页
                if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
                    mWhiteCur++;
                }
                break;
            case EXAM://新题目
                if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
                    if (type == WebSocketPb.BoardType.EXAM) {
                        EventBus.getDefault().post(new OnlineEvent(2));
                    }
                    mWhiteCur++;
                    mBoardControlListener.upLoadQuestions();
                } else if (type == WebSocketPb.BoardType.EXAM) {
                    mBoardControlListener.getQuestionById(content);
                }
                break;
            case PPT:
                mPPTCur = 1;
                List<Object> pptList = new ArrayList<>();
                String[] ppts = content.split(",");
                for (String url : ppts) {
                    pptList.add(url);
                }
                mBoardControlListener.changePPT(pptList);
                break;
        }
        // Only the anchor redisplays. After new slides it does so only when already in slide mode,
        // so an ordinary page stays in view.
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
            if (type == WebSocketPb.BoardType.PPT) {
                if (mIsPPT) {
                    changePage();
                }
            } else {
                changePage();
            }
        }
    }

    /**
     * 验证ppt删除 - 发送
     */
    public void checkDeletePPTBoard(List<CoursewareChildBean> pptPages) {
        if (!checkSendPermission()) {
            return;
        }
        //获取课件内容
        List<String> pptContents = new ArrayList<>();
        for (CoursewareChildBean bean : pptPages) {
            pptContents.add(bean.getCoursewareContext());
        }
        if (pptBoardPages.size() == 0) {
            createBoard(WebSocketPb.BoardType.PPT, StringUtil.join(pptContents, ","));
        } else {
            List<String> pptKeys = new ArrayList<>();
            for (Board board : pptBoardPages) {
                pptKeys.add(board.getBoardKey());
            }
            String pptkeys = StringUtil.join(pptKeys, ",");
            L.e(String.format("删除PPT页keys:%s", pptkeys));
            addDisposable(BoardRetrofitClient.getInstance().deleteBoard(OnlineManager.getInstance().getRoom(),
                    pptkeys, new BaseObserver<>(bytes -> {
                        WebSocketPb.Response response = BoardRetrofitClient.getInstance().parseWebSocketPb(bytes);
                        if (response != null && response.getSuccess()) {
                            L.e("删除PPT页SUCCESS");
                            createBoard(WebSocketPb.BoardType.PPT, StringUtil.join(pptContents, ","));
                        } else {
                            L.e("删除PPT页FAIL");
                            ToastUtil.show(R.string.change_fail);
                        }
                    })));
        }
    }

    /**
     * 强回白板，获取当前页数据 - 发送
     */
    public void getBoardInfo(Board board) {
        addDisposable(BoardRetrofitClient.getInstance().getBoardInfo(OnlineManager.getInstance().getRoom(),
                board.getBoardKey(), new BaseObserver<>(bytes -> {
                    WebSocketPb.Response response = BoardRetrofitClient.getInstance().parseWebSocketPb(bytes);
                    if (response != null && response.getSuccess()) {
                        board.setNeedRequestBoardData(false);
                        L.e("获取白板页数据SUCCESS" + GsonUtil.GsonString(response));
                        List<WebSocketPb.ObjectMap> list = response.getBoard().getObjsList();
                        if (Check.isEmpty(list)) {
                            return;
                        }
                        for (WebSocketPb.ObjectMap objectMap : list) {
                            switch (objectMap.getObj().getDataCase()) {
                                case PATH:
                                    getPath(null, board.getBoardKey(), objectMap.getObj().getPath());
                                    break;
                                case IMAGE:
                                    getPhoto(null, board.getBoardKey(), objectMap.getObj().getImage(),
                                            WebSocketRe.ObjectAction.ActionType.ADD);
                                    break;
                                default:
                            }
                        }
                    } else {
                        L.e("获取白板页数据FAIL");
                    }
                })));
    }

    /**
     * 获取笔迹 - 收到
     */
    public void getPath(String sender, String boardKey, WebSocketPb.Path path) {
        List<String> points = path.getPathList();
        if (Check.isEmpty(points)) {
            return;
        }
        List<Transaction> transactions = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            String[] point = points.get(i).split(",");
            float x = Float.valueOf(point[0]);
            float y = Float.valueOf(point[1]);
            if (i == 0) {
                transactions.add(new Transaction(OnlineOptCommand.WHITE_START, x, y,
                        Integer.parseInt(path.getStroke()), (int) path.getStrokeWidth(),
                        Integer.valueOf(path.getType()), boardKey, path.getKey()));
            } else if (i == points.size() - 1) {
                transactions.add(new Transaction(OnlineOptCommand.WHITE_END, x, y,
                        Integer.parseInt(path.getStroke()), (int) path.getStrokeWidth(),
                        Integer.valueOf(path.getType()), boardKey, path.getKey()));
            } else {
                transactions.add(new Transaction(OnlineOptCommand.WHITE_MOVE, x, y,
                        Integer.parseInt(path.getStroke()), (int) path.getStrokeWidth(),
                        Integer.valueOf(path.getType()), boardKey, path.getKey()));
            }
        }
        if (transactionObserver != null) {
            transactionObserver.onSyncPathTransaction(sender, transactions);
        }
    }

    /**
     * 获取图片 - 收到
     */
    public void getPhoto(String sender, String boardKey, WebSocketPb.Image image, WebSocketRe.ObjectAction.ActionType cmdType) {
        String[] matrix = (image.getMatrix().split(","));
        if (Check.isEmpty(matrix)) {
            return;
        }
        OnlineOptCommand cmd = cmdType == WebSocketRe.ObjectAction.ActionType.ADD ?
                OnlineOptCommand.WHITE_ADD_PHOTO : OnlineOptCommand.WHITE_MOVE_PHOTO;
        List<Transaction> transactions = new ArrayList<>(1);
        transactions.add(new Transaction(cmd, image.getSrc(), image.getKey(),
                Float.valueOf(matrix[0]), Float.valueOf(matrix[1]),
                Float.valueOf(matrix[2]), Float.valueOf(matrix[3]),
                Float.valueOf(matrix[4]), Float.valueOf(matrix[5]),
                Float.valueOf(matrix[6]), Float.valueOf(matrix[7]),
                boardKey, sender));
        if (transactionObserver != null) {
            transactionObserver.onSyncPhotoTransaction(sender, transactions);
        }
    }


    /**
     * 发送笔迹 - 发送
     */
    public void sendPath(String sid, List<Transaction> points) {
        if (Check.isEmpty(boardKey)) {
            return;
        }
        float size = 0;
        int color = 0;
        int type = 0;
        List<String> path = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                color = points.get(i).getRgb();
                size = points.get(i).getSize();
                type = points .get(i).getType();
            }
            path.add(points.get(i).getX() + "," + points.get(i).getY());
        }
        WebSocketPb.Path webPath = WebSocketPb.Path.newBuilder()
                .setStrokeWidth(size) //线宽
                .setStroke(String.valueOf(color))
                .setType(String.valueOf(type))
                .addAllPath(path).build();

        WebSocketPb.CreateObject createPath = WebSocketPb.CreateObject.newBuilder()
                .setRoom(OnlineManager.getInstance().getRoom())
                .setBoard(boardKey)
                .setPath(webPath)
                .build();
        createObject(createPath.toByteArray(), boardKey, sid, true);
    }

    /**
     * 发送图片 - 发送
     */
    public void sendPhoto(Transaction photo, OnlineOptCommand cmd) {
        WebSocketPb.Image image = WebSocketPb.Image.newBuilder().setKey(photo.getPhotoKey())
                .setSrc(photo.getFileSrc())
                .setMatrix(String.format(Locale.US, "%f,%f,%f,%f,%f,%f,%f,%f",
                        photo.getWidth(), photo.getHeight(), photo.getA(), photo.getB(),
                        photo.getC(), photo.getD(), photo.getTx(), photo.getTy()))
                .build();

        WebSocketPb.CreateObject createImage = WebSocketPb.CreateObject.newBuilder()
                .setRoom(OnlineManager.getInstance().getRoom())
                .setBoard(photo.getBoardKey())
                .setImage(image)
                .build();
        switch (cmd) {
            case WHITE_MOVE_PHOTO:
                updatePhotoObject(createImage.toByteArray(), photo.getBoardKey(), photo.getPhotoKey());
                break;
            case WHITE_COPY_PHOTO:
            case WHITE_ADD_PHOTO:
                createObject(createImage.toByteArray(), photo.getBoardKey(), photo.getPhotoKey(), false);
                break;
        }
    }

    /**
     * 在服务端记录笔迹或图片 - 发送(传输)
     */
    public void createObject(byte[] bytes, String boardKey, String sid, boolean isPath) {
        if (!checkSendPermission()) {
            return;
        }
        addDisposable(BoardRetrofitClient.getInstance().createBoardObject(bytes, new BaseObserver<>(response -> {
            WebSocketPb.Response res = BoardRetrofitClient.getInstance().parseWebSocketPb(response);
            if (res != null && res.getSuccess()) {
                if (transactionObserver != null) {
                    if (isPath) {
                        transactionObserver.onPathUpLoadSuccess(boardKey, sid, res.getKey());
                    } else {
                        transactionObserver.onPhotoUpLoadSuccess(boardKey, sid, res.getKey());
                    }
                }
                RTSSend.getInstance().controlObjectToBoard(WebSocketRe.ObjectAction.ActionType.ADD,
                        boardKey, res.getKey());
            } else {
                L.e("发送失败" + (res != null ? res.getMessage() : ""));
            }
        })));
    }

    /**
     * 移动图片 - 发送(传输)
     */
    public void updatePhotoObject(byte[] bytes, String boardKey, String sid) {
        if (!checkSendPermission()) {
            return;
        }
        addDisposable(BoardRetrofitClient.getInstance().updateBoardObject(bytes, sid, new BaseObserver<>(response -> {
            WebSocketPb.Response res = BoardRetrofitClient.getInstance().parseWebSocketPb(response);
            if (res != null && res.getSuccess()) {
                RTSSend.getInstance().controlObjectToBoard(WebSocketRe.ObjectAction.ActionType.MODIFY,
                        boardKey, res.getKey());
            } else {
                L.e("修改图片失败" + (res != null ? res.getMessage() : ""));
            }
        })));
    }

    /**
     * 清空当前页数据 - 发送
     */
    public void clearBoard(String boardKey) {
        if (!checkSendPermission()) {
            return;
        }
        addDisposable(BoardRetrofitClient.getInstance().clearBoard(OnlineManager.getInstance().getRoom(), boardKey,
                new BaseObserver<>(bytes -> {
                    WebSocketPb.Response response = BoardRetrofitClient.getInstance().parseWebSocketPb(bytes);
                    if (response != null && response.getSuccess()) {
                        L.e("清空当前页数据SUCCESS");
                        RTSSend.getInstance().clearBoardContent(boardKey);
                    } else {
                        ToastUtil.show(R.string.clear_data_fail);
                        L.e("清空当前页数据FAIL" + response.getMessage());
                    }
                })));
    }


    /**
     * 删除截图 - 发送
     */
    public void deleteObjectByBoard(String boardKey, String objectKey) {
        List<String> objectKeys = new ArrayList<>(1);
        objectKeys.add(objectKey);
        deleteObjectsByBoard(boardKey, objectKeys);
    }


    /**
     * 删除截图 - 发送
     */
    public void deleteObjectsByBoard(String boardKey, List<String> objectKeys) {
        if (!checkSendPermission()) {
            return;
        }
        addDisposable(BoardRetrofitClient.getInstance().deleteBoardObject(boardKey,
                new DeleteBoardObject(objectKeys), new BaseObserver<>(bytes -> {
                    WebSocketPb.Response response = BoardRetrofitClient.getInstance().parseWebSocketPb(bytes);
                    if (response != null && response.getSuccess()) {
                        L.e("删除对象SUCCESS");
                        List<List> subLists = getSubList(objectKeys, 30);
                        for (List list : subLists) {
                            RTSSend.getInstance().controlObjectToBoard(WebSocketRe.ObjectAction.ActionType.DEL,
                                    boardKey, StringUtil.join(list, ","));
                        }
                    } else {
                        ToastUtil.show(R.string.delete_fail);
                        L.e("删除对象FAIL" + response.getMessage());
                    }
                })));
    }


    /**
     * 将一组数据按每组n个进行分组
     *
     * @param source 要分组的数据源
     * @param n      每组的个数
     */
    private static List<List> getSubList(List source, int n) {
        if (source == null || source.size() == 0 || n < 1) {
            return null;
        }
        List<List> result = new ArrayList<>();
        List value = null;
        for (int i = 0; i < source.size(); i++) {
            //当value为null时，新建一个List
            if (value == null) {
                value = new ArrayList();
            }
            if (value.size() < n) {
                //添加数据到list
                value.add(source.get(i));
            }
            //防止最后一组不够n个要单独进行处理
            if (value.size() == n || i == source.size() - 1) {
                result.add(value);
                value = null;
            }
        }
        return result;
    }

    //获取RTS回调接口
    public SyncRTSBoardObserver getTransactionObserver() {
        return transactionObserver;
    }

    public BoardControlListener getBoardControlListener() {
        return mBoardControlListener;
    }

    public String getBoardKey() {
        return boardKey;
    }
}
