/*
 * Fans socket events out to registered listeners. It owns one internal SocketCallBack, which
 * connectSocket hands to SocketManager. That callback forwards connectSuc and receiveData to every
 * listener added through registerCallBackObserver. destroyInstance first tears down SocketManager
 * with the reconnect flag, then clears the listener list.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.service;

import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.L;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketCallBack;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket.SocketManager;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import websocketPb.WebSocketRe;

public class SocketService {

    private static volatile SocketService mInstance;

    public static SocketService getInstance() {
        if (mInstance == null) {
            synchronized (SocketService.class) {
                if (mInstance == null) {
                    L.e(SocketService.class.getSimpleName(), "Create");
                    mInstance = new SocketService();
                }
            }
        }
        return mInstance;
    }

    public static void destroyInstance(boolean reconnect) {
        if (mInstance != null) {
            L.e(SocketService.class.getSimpleName(), "Destroy");
            // SocketManager is torn down before the listeners are cleared, and the reconnect flag
            // is passed on to it.
            SocketManager.destroyInstance(reconnect);
            mInstance.destroy();
            mInstance = null;
        }
    }

    /**
     * Lets callers test for an instance without creating one the way getInstance would.
     */
    public static boolean isNull() {
        if (mInstance == null) {
            return true;
        }
        return false;
    }

    /**
     * Iterators over this list see a snapshot, so listeners may register or unregister while a
     * dispatch is running.
     */
    private List<SocketCallBack> callBacks = new CopyOnWriteArrayList<>();

    private void destroy() {
        callBacks.clear();
    }

    /**
     * 注册回调
     */
    public void registerCallBackObserver(SocketCallBack socketCallBack, boolean isSubscribe) {
        // Adding a listener twice is ignored, and removing one that is absent is a no-op.
        if (isSubscribe) {
            if (!callBacks.contains(socketCallBack)) {
                callBacks.add(socketCallBack);
            }
        } else {
            callBacks.remove(socketCallBack);
        }
    }

    /**
     * 启动Socket
     */
    public void connectSocket(boolean reconnect) {
        // SocketManager is initialized only while it has no callback yet, so repeated calls do not
        // re-init; the user id comes from OnlineManager.
        if (SocketManager.getInstance().getSocketCallBack() == null) {
            SocketManager.getInstance().init(socketCallBack, OnlineManager.getInstance().getUserId(), reconnect);
        }
    }

    private SocketCallBack socketCallBack = new SocketCallBack() {
        @Override
        public void connectSuc() {
            if (callBacks.isEmpty()) return;
            // One try wraps the whole loop here, so an exception from one listener skips the
            // listeners after it.
            try {
                Iterator<SocketCallBack> it = callBacks.iterator();
                while (it.hasNext()) {
                    SocketCallBack scb = it.next();
                    scb.connectSuc();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void receiveData(WebSocketRe.Response response) {
            // Empty responses or an empty listener list return before logging.
            if (Check.isEmpty(response) || callBacks.isEmpty()) return;
            L.e("socket操作指令:" + response.toString());
            Iterator<SocketCallBack> it = callBacks.iterator();
            while (it.hasNext()) {
                SocketCallBack scb = it.next();
                // Each listener's exception is caught on its own, so the remaining listeners still
                // receive the response.
                try {
                    scb.receiveData(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
