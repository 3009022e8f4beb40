/*
 * Turns whiteboard socket callbacks into calls on RTSService and its observers. One lazily created
 * instance is subscribed to SocketService by init and unsubscribed by destroyInstance, so no
 * callbacks arrive until init has run. On connect it creates the first board for the anchor, or
 * re-fetches room info after a reconnect. receiveData dispatches on the response's data case:
 * board, object, page and PPT actions. Object adds and modifications carry only keys, so the full
 * object is fetched over HTTP before a path or image goes to RTSService.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.api.BoardRetrofitClient;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.SocketService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketCallBack;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;

import okhttp3.ResponseBody;

import pb.WebSocketPb;

import websocketPb.WebSocketRe;

/**
 * RTS接收指令类
 */
public class RTSReceive extends Receive implements SocketCallBack {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * built instance.
     */
    private static volatile RTSReceive mInstance;

    /**
     * The first null check avoids locking on every call, and the second one inside the lock stops
     * two threads from each creating an instance.
     */
    public static RTSReceive getInstance() {
        if (mInstance == null) {
            synchronized (RTSReceive.class) {
                if (mInstance == null) {
                    L.e(RTSReceive.class.getSimpleName(), "Create");
                    mInstance = new RTSReceive();
                }
            }
        }
        return mInstance;
    }

    /**
     * After this, getInstance builds a fresh instance that is not registered, so init must be
     * called again before it receives anything.
     */
    public static void destroyInstance() {
        if (mInstance != null) {
            L.e(RTSReceive.class.getSimpleName(), "Destroy");
            mInstance.destroy();
            mInstance = null;
        }
    }

    public void init() {
        SocketService.getInstance().registerCallBackObserver(this, true);
    }

    /**
     * Skips unregistering when SocketService reports that it has no instance.
     */
    private void destroy() {
        if (!SocketService.isNull()) {
            SocketService.getInstance().registerCallBackObserver(this, false);
        }
    }

    //连接成功
    @Override
    public void connectSuc() {
        //主播创建画板
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()
                && Check.isEmpty(RTSService.getInstance().boardPages)            //没有画板信息
                && SocketManager.getInstance().isFirstConnect()) {      //第一次连接
            // This runs only for the anchor, with no board pages yet and on the first connect, so
            // a reconnect never adds a second initial board.
            RTSService.getInstance().createBoard(WebSocketPb.BoardType.NORMAL, null);
        }
        //同步直播室信息
        if (!SocketManager.getInstance().isFirstConnect()) {
            // Only reconnects re-fetch room info, so a non-anchor's first connect triggers neither
            // call.
            RTSService.getInstance().getRoomInfo();
        }
    }

    @Override
    public void receiveData(WebSocketRe.Response data) {
        // Data cases not listed here are ignored.
        switch (data.getDataCase()) {
            //画板Action更新
            case BOARD_ACTION:
                switch (data.getBoardAction().getAction()) {
                    case ADD:
                        // A PPT-tagged add re-fetches the whole room info instead of creating a
                        // single page from the key and ext.
                        if (data.getBoardAction().getTag().getTag() == WebSocketRe.Tag.TagType.PPT) {
                            //PPT则重新获取房间信息
                            RTSService.getInstance().getRoomInfo();
                        } else {
                            RTSService.getInstance().createBoardToPage(null, data.getBoardAction().getKey(), data.getBoardAction().getExt());
                        }
                        break;
                    case CLEAR:
                        // A clear is dropped silently when no transaction observer is set.
                        if (RTSService.getInstance().getTransactionObserver() != null) {
                            RTSService.getInstance().getTransactionObserver().onSyncEmptyBoard(data.getBoardAction().getKey());
                        }
                        break;
                }
                break;
            //对象Action更新
            case OBJECT_ACTION:
                //判断key
                if (Check.isEmpty(data.getObjectAction().getKey())) {
                    // This returns from receiveData entirely, so an object action with an empty
                    // key is discarded for every action type.
                    return;
                }
                switch (data.getObjectAction().getAction()) {
                    case ADD:
                        //直播学生(Web端除外)不处理新增对象
                        if (OnlineManager.getInstance().getOnlineInfo().isLiveStudentExceptWebChannel()) {
                            // With no break, ADD falls through into MODIFY. Live students outside
                            // the web channel skip adds but still handle modifications.
                            return;
                        }
                    // Both add and modify fetch the object by board key and object key. The
                    // sender's name comes from the socket message and not from the fetched body.
                    case MODIFY:
                        //拿到这个对象的信息
                        BoardRetrofitClient.getInstance().receiveCreateData(data.getObjectAction().getBoardKey(), data.getObjectAction().getKey(), new BaseObserver<ResponseBody>(baseData -> {
                            //解析body
                            WebSocketPb.Response parsedData = BoardRetrofitClient.getInstance().parseWebSocketPb(baseData);
                            // A missing or unsuccessful response is ignored with no retry.
                            if (parsedData == null || !parsedData.getSuccess()) {
                                return;
                            }
                            // Only path and image objects are forwarded, and other object types
                            // are dropped.
                            switch (parsedData.getObject().getDataCase()) {
                                case PATH:
                                    RTSService.getInstance().getPath(data.getFrom().getName(), data.getObjectAction().getBoardKey(), parsedData.getObject().getPath());
                                    break;
                                case IMAGE:
                                    // The image call also gets the action, so RTSService can tell
                                    // an add from a modify.
                                    RTSService.getInstance().getPhoto(data.getFrom().getName(), data.getObjectAction().getBoardKey(), parsedData.getObject().getImage(), data.getObjectAction().getAction());
                                    break;
                            }
                        }));
                        break;
                    case DEL:
                        if (RTSService.getInstance().getTransactionObserver() != null) {
                            // One delete can carry several comma-separated keys, e.g. "k1,k2"
                            // gives [k1, k2]. Java's split drops trailing empty strings, so "k1,"
                            // gives only [k1].
                            String[] keys = data.getObjectAction().getKey().split(",");
                            if (!Check.isEmpty(keys)) {
                                RTSService.getInstance().getTransactionObserver().onSyncDeleteObjects(data.getObjectAction().getBoardKey(), CollectionUtils.newArrayList(keys));
                            }
                        }
                        break;
                }
                break;
            //页面Action更新
            case PAGE_ACTION:
                RTSService.getInstance().changePage(data.getPageAction().getKey());
                break;
            //视频状态信息同步
            case PPT:
                //直播学生(Web端除外)不处理视频
                if (OnlineManager.getInstance().getOnlineInfo().isLiveStudentExceptWebChannel()) {
                    // Live students other than the web channel ignore video and PPT state.
                    return;
                }
                //拿到最后一个状态
                String current = data.getPpt().getCurrent();
                //判空
                if (Check.isEmpty(current)) {
                    // An empty state string is ignored.
                    return;
                }
                //最后一个视频状态
                Transaction videoTransaction = getInstance().unSinglePack(null, current);
                //更新状态
                if (videoTransaction != null && RTSService.getInstance().getBoardControlListener() != null) {
                    // unSinglePack reduces the packed string to one Transaction. Its board key and
                    // video, PPT and PDF state are forwarded only if parsing succeeded and a
                    // control listener is set.
                    RTSService.getInstance().getBoardControlListener().pptSyncState(videoTransaction.getBoardKey(), videoTransaction.getVideoState(), videoTransaction.getVideoProgress(), videoTransaction.getPptState(), videoTransaction.getPdfState());
                }
                break;
        }
    }
}
