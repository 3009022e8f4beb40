/*
 * Builds WebSocket protobuf Response messages for board creation and clearing, page jumps, board
 * objects, PPT state and video actions, and sends each one as bytes through the shared socket
 * client. The class is a lazily created singleton. Every public method builds exactly one Response
 * and hands it to socketSendMes. That method drops the message, only logging it, when it is empty
 * or the socket is not connected. pptAction also uses the inherited pack to turn a Transaction
 * into the string carried in the PPT message.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.send;

import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.transaction.Transaction;

import pb.WebSocketPb;

import websocketPb.WebSocketRe;

public class RTSSend extends Send {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RTSSend mInstance;

    public static RTSSend getInstance() {
        if (mInstance == null) {
            synchronized (RTSSend.class) {
                if (mInstance == null) {
                    L.e(RTSSend.class.getSimpleName(), "Create");
                    mInstance = new RTSSend();
                }
            }
        }
        return mInstance;
    }

    public static void destroyInstance() {
        if (mInstance != null) {
            L.e(RTSSend.class.getSimpleName(), "Destroy");
            // Only the reference is cleared, so the next getInstance call creates and logs a fresh
            // instance.
            mInstance = null;
        }
    }

    /**
     * 创建板书
     */
    public void createBoardPage(WebSocketPb.BoardType type, String fieldKey, String worker) {
        // 创建空板
       WebSocketRe.Response response = type == WebSocketPb.BoardType.PPT ?
               WebSocketRe.Response.newBuilder().setBoardAction(WebSocketRe.BoardAction.newBuilder().setAction(WebSocketRe.BoardAction.ActionType.ADD).setTag(WebSocketRe.Tag.newBuilder().setTag(WebSocketRe.Tag.TagType.PPT)).build()).build() :
               WebSocketRe.Response.newBuilder().setBoardAction(WebSocketRe.BoardAction.newBuilder().setAction(WebSocketRe.BoardAction.ActionType.ADD).setTag(WebSocketRe.Tag.newBuilder().setTagValue(type.getNumber())).setKey(fieldKey).setExt(worker == null ? "" : worker).build()).build();
        // A PPT board is sent with only the ADD action and the PPT tag, so fieldKey and worker are
        // ignored for it. Other types send their enum number as the tag value, plus the key and
        // ext. A null worker becomes an empty string because protobuf string setters reject null.
        socketSendMes(response);
    }

    /**
     * 清除板书页内容
     */
    public void clearBoardContent(String fieldKey) {
        // CLEAR carries only the board key, with no tag, so the receiver identifies the page by
        // key alone.
        socketSendMes(WebSocketRe.Response.newBuilder().setBoardAction(WebSocketRe.BoardAction.newBuilder().setAction(WebSocketRe.BoardAction.ActionType.CLEAR).setKey(fieldKey).build()).build());
    }

    /**
     * 跳转到指定板书
     *
     * @param key 板书 key
     */
    public void sendPageAction(String key) {
        // Only the anchor broadcasts page jumps; for other users the call does nothing.
        // OnlineManager must already hold online info here.
        if (OnlineManager.getInstance().getOnlineInfo().isAnchor()) {
            socketSendMes(WebSocketRe.Response.newBuilder().setPageAction(WebSocketRe.PageAction.newBuilder().setKey(key)).build());
        }
    }

    /**
     * 添加删除板书对象指令
     */
    public void controlObjectToBoard(WebSocketRe.ObjectAction.ActionType actionType, String fieldKey, String objectId) {
        // The object's id goes into key and the owning board's key goes into boardKey; actionType
        // picks add or delete.
        socketSendMes(WebSocketRe.Response.newBuilder().setObjectAction(WebSocketRe.ObjectAction.newBuilder()
                .setAction(actionType).setBoardKey(fieldKey).setKey(objectId).build()).build());
    }

    public void pptAction(int page, float step, int docId, String fieldKey) {
        // Transaction.pptSyncState receives both RTSService's current board key and fieldKey, and
        // the result is packed into the string set as the PPT's current state.
        socketSendMes(WebSocketRe.Response.newBuilder().setPpt(WebSocketRe.PPT.newBuilder().setCurrent(pack(Transaction.pptSyncState(RTSService.getInstance().getBoardKey(), page, step, docId, fieldKey))).build()).build());
    }

    public void videoAction(String user, WebSocketRe.VideoAction.ActionType actionType) {
        socketSendMes(WebSocketRe.Response.newBuilder().setVideoAction(WebSocketRe.VideoAction.newBuilder().setUser(user).setAction(actionType).build()).build());
    }

    //仅在 Socket 已连接时发送
    private void socketSendMes(WebSocketRe.Response response) {
        // Null or empty responses are dropped before any connection check.
        if (Check.isEmpty(response)) {
            return;
        }
        // While disconnected, the message is logged and discarded, not queued, and the caller gets
        // no signal that it was lost.
        if (SocketManager.getInstance().isSocketConnect()) {
            L.e("RTS数据发送：" + response.toString());
            // The response is serialized to protobuf bytes and sent as a binary frame.
            SocketManager.getInstance().getWebSocketChatClient().send(response.toByteArray());
        } else {
            L.e("Socket->未启动，发送无效");
        }
    }
}
