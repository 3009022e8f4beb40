/*
 * Receives socket connection success and decoded protobuf responses from other users.
 */
package com.valdavex.onlinelib.onlineClassroom.online.dataSync.service.socket;

import websocketPb.WebSocketRe;

public interface  SocketCallBack{
    void connectSuc();
    void receiveData(WebSocketRe.Response response);
}
