/*
 * Maintains one websocket connection to the board server for the current room and hands other
 * users' protobuf responses to a SocketCallBack on the handler's thread. init stores the callback
 * and user name, builds the SSL factory, starts a first connection and starts a heartbeat timer
 * that fires every heartTime seconds. Each tick pings an open socket, and reconnects if the
 * previous ping got no pong or the socket is closed; reconnects first ask the server whether the
 * room still exists. A missing room, or a failed room query on the first connect or after three
 * reconnect attempts, ends the session through IMService.roomOut. close and destroyInstance stop
 * the timer, the network listener and pending work.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.BaseRetrofitClient;
import com.zenbetor.me2.library.api.DisposableManager;
import com.zenbetor.me2.library.api.RxJavaUtils;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.zenbetor.me2.library.utils.SharePref.Token;
import com.zenbetor.me2.library.utils.ThreadPoolManager;
import com.valdavex.onlinelib.api.BoardRetrofitClient;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.IMService;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.RTSService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import pb.WebSocketPb;

import websocketPb.WebSocketRe;

/**
 * Socket 同步服务的操作类
 */
public class SocketManager implements NetworkUtils.OnNetworkStatusChangedListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * The username is URL-encoded by createSocket before it is appended after "username=".
     */
    private final String BASE_SOCKET_CONNECT_URL = String.format("wss://%s/app/websocket?username=", BoardRetrofitClient.IP);
    /**
     * Bundle key under which onClose passes the close code to the handler.
     */
    private final String CLOSE_CODE = "CODE";
    /**
     * Counts reconnect attempts since the last successful open or the last tick without network;
     * at three or more, a failed room query ends the session.
     */
    private int reconnectCount = 0;
    /**
     * Heartbeat period in seconds, so a ping with no pong by the next tick, 10 s later, triggers a
     * reconnect.
     */
    private int heartTime = 10;
    /**
     * Handler message codes: CONNECTSUC is sent from onOpen and CLOSE from onClose.
     */
    private final int CONNECTSUC = 0;
    private final int CLOSE = 3;
    /**
     * Current client; replaced by each createSocket and cleared by the CLOSE handler when it is
     * the one that closed.
     */
    private WebSocketClient webSocketChatClient;
    /**
     * True until the first CONNECTSUC is handled; queryRoomError uses it to choose roomOut code 2.
     */
    private boolean firstConnect = true;
    /**
     * Set false by onDisconnected so onConnected knows to restart the heartbeat at once.
     */
    private boolean mNetConnectedSuccess = true;
    /**
     * Heartbeat subscription, disposed before each restart and in close.
     */
    private Disposable disposable;
    private String username;
    private SSLSocketFactory factory;
    private SocketCallBack socketCallBack;


    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile SocketManager mInstance;

    public static SocketManager getInstance() {
        if (mInstance == null) {
            synchronized (SocketManager.class) {
                if (mInstance == null) {
                    L.e(SocketManager.class.getSimpleName(), "Create");
                    mInstance = new SocketManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Closes the instance, closing the socket only when isOwner is true, and clears it, so the
     * next getInstance builds a fresh manager that needs init again.
     */
    public static void destroyInstance(boolean isOwner) {
        if (mInstance != null) {
            L.e(SocketManager.class.getSimpleName(), "Destroy");
            mInstance.close(isOwner);
            mInstance = null;
        }
    }

    /**
     * Must run before the socket is used: resets the first-connect state, starts the first
     * connection (with a room check when isOwner) and starts a heartbeat whose first tick comes
     * after heartTime seconds. The network listener is registered only once.
     */
    public void init(SocketCallBack callBack, String nick, boolean isOwner) {
        L.e(TAG, "init");
        socketCallBack = callBack;
        username = nick;
        firstConnect = true;
        mNetConnectedSuccess = true;
        initSSL();
        connectSocket(isOwner, true);
        initHeart(heartTime);
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(this))
            NetworkUtils.registerNetworkStatusChangedListener(this);

    }


    /**
     * Clearing socketCallBack first makes messages already posted by onMessage fall through their
     * null check. The socket is touched only for owners: if it is already closed the reference is
     * just dropped; otherwise close() runs and onClose later clears it through the handler.
     */
    private void close(boolean isOwner) {
        socketCallBack = null;
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        releaseObservable();
        ThreadPoolManager.getSinglePool().stop();
        cancelRequest();
        if (isOwner) {
            if (webSocketChatClient != null) {
                if (webSocketChatClient.isClosed()) {
                    L.e(TAG, "成功关闭");
                    webSocketChatClient = null;
                } else {
                    webSocketChatClient.close();
                }
            }
        }
    }

    @Override
    public void onDisconnected() {
        mNetConnectedSuccess = false;
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Only after a real loss does the heartbeat restart with delay 0, so the reconnect check
        // runs at once instead of up to heartTime seconds later.
        if (!mNetConnectedSuccess) {
            initHeart(0);
        }
        mNetConnectedSuccess = true;
    }

    public SocketCallBack getSocketCallBack() {
        return socketCallBack;
    }

    /**
     * Builds the factory with the default key and trust managers; if this fails, factory stays
     * null.
     */
    private void initSSL() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // default trust managers validate the server certificate chain
            sslContext.init(null, null, null);
            factory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Synchronized so two calls on this instance cannot build clients at the same time. The
     * address carries the URL-encoded username, the genre "owner" when the local user is master
     * ("viewer" otherwise) and the room; the token is appended only for the URI.
     */
    private synchronized void createSocket() {
        try {
            L.e(TAG, "开始创建连接");
            String genre = OnlineManager.getInstance().getOnlineInfo().isMaster() ? "owner" : "viewer";
            String address = BASE_SOCKET_CONNECT_URL + URLEncoder.encode(username, "UTF-8") + "&genre=" + genre + "&room=" + OnlineManager.getInstance().getRoom();
            URI uri = new URI(BaseRetrofitClient.toServerUrl(address + "&thirdtoken=" + Token.getValue()));
            L.e(address);
            webSocketChatClient = new WebSocketClient(uri) {

                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    // Runs on the socket thread; the rest of the success work goes through the
                    // handler.
                    cancelReconnect();
                    mHandler.sendEmptyMessage(CONNECTSUC);
                }

                @Override
                public void onMessage(ByteBuffer blob) {
                    super.onMessage(blob);
                    byte[] result = blob.array();
                    try {
                        final WebSocketRe.Response response = WebSocketRe.Response.parseFrom(result);
                        // Responses with an empty sender name, or sent under this user's own name,
                        // are dropped, so the callback sees only other users' data; posting to
                        // mHandler makes receiveData run on the handler's Looper thread.
                        if (!Check.isEmpty(response.getFrom().getName()) && !response.getFrom().getName().equals(username)) {
                            mHandler.post(() -> {
                                if (socketCallBack != null) socketCallBack.receiveData(response);
                            });
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessage(String message) {
                    L.e(TAG, "onMessage--" + message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    L.e(TAG, "onClose--" + "连接已断开" + webSocketChatClient.isClosed() + "-- 断开code：" + code);
                    final Bundle bundle = new Bundle();
                    bundle.putInt(CLOSE_CODE, code);
                    final Message message = new Message();
                    message.what = CLOSE;
                    // The client itself goes along with the message so the handler can tell
                    // whether it is still the current client or an older one replaced by a
                    // reconnect.
                    message.obj = this;
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }

                @Override
                public void onError(Exception ex) {
                    ex.printStackTrace();
                    L.e(TAG, "onError--" + "连接已断开" + ex.getMessage());
                }

                @Override
                public void onWebsocketPong(WebSocket conn, Framedata f) {
                    super.onWebsocketPong(conn, f);
                    // A pong clears the flag set by the last ping, so the next heartbeat tick
                    // pings again instead of reconnecting.
                    needReConnect = false;
                    L.i(TAG, "pong is " + conn.isOpen());
                }
            };
            webSocketChatClient.setConnectionLostTimeout(heartTime / 1000);
            // Only a wss address (the board host itself) is spoken to over SSL.
            if ("wss".equals(uri.getScheme())) webSocketChatClient.setSocketFactory(factory);
            webSocketChatClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the Looper of the thread that constructs the SocketManager; connectSuc, receiveData
     * and the socket-event changes to firstConnect and webSocketChatClient all run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONNECTSUC:
                    // Resets reconnectCount and drops any queued reconnect tasks.
                    cancelReconnect();
                    if (socketCallBack != null) socketCallBack.connectSuc();
                    firstConnect = false;
                    L.e(TAG, "连接成功");
                    break;
                case CLOSE:
                    final int code = msg.getData().getInt(CLOSE_CODE);
                    // 1006 is the WebSocket abnormal-closure code; for other codes the log records
                    // whether the current client reports closed.
                    if (code != 1006) {
                        if (webSocketChatClient != null && webSocketChatClient.isClosed())
                            L.e(TAG, "成功关闭");
                        else L.e(TAG, "关闭失败");
                    }
                    // Cleared when the closed client is the current one, so isSocketConnect()
                    // turns false and the next heartbeat reconnects.
                    if (msg.obj == webSocketChatClient) webSocketChatClient = null;
                    break;
            }
        }
    };


    /**
     * Queued on the single thread pool; cancelReconnect removes queued copies once a connection
     * opens.
     */
    private Runnable mReconnectTask = () -> createSocket();

    private void releaseObservable() {
        DisposableManager.dispose(disposable);
    }

    /**
     * True while a ping is waiting for its pong.
     */
    private boolean needReConnect = false;

    /**
     * Restarts the heartbeat: the first tick comes after delay seconds, then one every heartTime
     * seconds.
     */
    private void initHeart(int delay) {
        needReConnect = false;
        releaseObservable();
        disposable = Observable.interval(delay, heartTime, TimeUnit.SECONDS)
                .compose(RxJavaUtils.applySchedulers())
                .subscribe(aLong -> {
                    // With no network nothing is tried and the count restarts, so time offline
                    // does not count toward the three-attempt limit.
                    if (!NetworkUtils.isConnected()) {
                        reconnectCount = 0;
                        L.e(TAG, "当前网络不可用");
                        return;
                    }
                    final boolean connected = isSocketConnect();
                    // Example: tick 1 sends a ping and sets the flag. If the pong arrives, the
                    // flag is cleared and tick 2 pings again; if not, tick 2 finds the flag set,
                    // closes the open socket and reconnects through the room check.
                    if (connected && !needReConnect) {
                        L.i(TAG, "sendPing");
                        needReConnect = true;
                        try {
                            webSocketChatClient.sendPing();
                        } catch (WebsocketNotConnectedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (connected) webSocketChatClient.close();
                        connectSocket(true, false);
                    }
                });
    }

    /**
     * The firstConnect parameter hides the field. Owners first fetch the room info and connect
     * only if RTSService reports that the room exists; a missing room ends the session. A failed
     * query ends it only on the first connect or once reconnectCount reaches 3; otherwise the next
     * heartbeat tries again. Viewers connect directly.
     */
    private void connectSocket(boolean isOwner, boolean firstConnect) {
        needReConnect = false;
        if (isOwner) {
            L.e(TAG, "开始检测房间是否存在...");
            if (!firstConnect) reconnectCount++;
            // Disposes an earlier room query still pending under the same key, so only one is in
            // flight.
            cancelRequest();
            DisposableManager.getInstance().add(getClass().getSimpleName(), BoardRetrofitClient.getInstance().getRoomInfo(OnlineManager.getInstance().getRoom(),
                    new BaseObserver<>(response -> {
                        final WebSocketPb.Response roomInfo = BoardRetrofitClient.getInstance().parseWebSocketPb(response);
                        if (RTSService.getInstance().checkRoomExists(roomInfo)) {
                            if (!firstConnect) L.e(TAG, "initHeart准备开始第" + reconnectCount + "次重连");
                            ThreadPoolManager.getSinglePool().execute(mReconnectTask);
                        } else {
                            queryRoomError(false);
                        }
                    }, throwable -> {
                        L.e(TAG, "throwable" + throwable.getMessage());
                        if (firstConnect || reconnectCount >= 3) queryRoomError(true);
                    })));
        } else {
            ThreadPoolManager.getSinglePool().execute(mReconnectTask);
        }
    }

    private void cancelRequest() {
        DisposableManager.getInstance().dispose(getClass().getSimpleName());
    }


    /**
     * 判断请求结果
     * 1.服务器返回不存在时 连接失败
     * 2.失败次数大于等于3次时，都连接失败
     */
    private void queryRoomError(boolean b) {
        // Picks the roomOut code: 2 before the first successful connection, else 3 for an anchor,
        // else 4 for a failed query and 0 for a missing room. Example: a non-anchor whose third
        // reconnect query fails gets 4.
        L.e(TAG, b ? "房间查询连接异常" : "白板房间不存在");
        close(true);
        IMService.getInstance().roomOut(firstConnect ? 2 : OnlineManager.getInstance().getOnlineInfo().isAnchor() ? 3 :
                b ? 4 : 0);
    }


    public WebSocketClient getWebSocketChatClient() {
        return webSocketChatClient;
    }

    /**
     * Called on open: removes pending reconnect tasks from the single pool and resets the attempt
     * count.
     */
    private void cancelReconnect() {
        reconnectCount = 0;
        ThreadPoolManager.getSinglePool().removeAll();
    }

    public boolean isSocketConnect() {
        return webSocketChatClient != null && webSocketChatClient.isOpen();
    }

    public boolean isFirstConnect() {
        return firstConnect;
    }

}
