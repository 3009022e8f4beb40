/*
 * Wraps the board REST API as a lazily created singleton. One Retrofit instance, built against the
 * board host, creates the BoardService proxy. Each public method hands that proxy's Observable and
 * the caller's observer to the inherited toSwitchThread and returns the Disposable, so the caller
 * can cancel. The stored board token is added as an Authorization header before the base header
 * handling runs. Responses stay raw ResponseBody bytes, and parseWebSocketPb turns one into a
 * protobuf WebSocketPb.Response.
 */
package com.valdavex.onlinelib.api;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.BaseRetrofitClient;
import com.valdavex.onlinelib.entity.DeleteBoardObject;
import com.valdavex.onlinelib.utils.SharePref.OnlineLocalInfo;

import io.reactivex.disposables.Disposable;

import okhttp3.Request;
import okhttp3.ResponseBody;

import pb.WebSocketPb;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class BoardRetrofitClient extends BaseRetrofitClient {

    /**
     * The host is chosen once, when the class loads, from the inherited isDebug flag, so changing
     * the flag later affects neither IP nor REQUEST_URL.
     */
    public static final String IP = isDebug ? "board-test.vendor.example" : "board.vendor.example";
    private static final String REQUEST_URL = String.format("https://%s/app/api/", IP);
    protected Retrofit mRetrofit;
    protected BoardService boardService;

    public static BoardRetrofitClient getInstance() {
        return InstanceHolder.instance;
    }

    private BoardRetrofitClient() {
        mRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(REQUEST_URL)
                .build();
        boardService = mRetrofit.create(BoardService.class);
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * guarantees that construction runs once across threads.
     */
    private static class InstanceHolder {
        private static BoardRetrofitClient instance = new BoardRetrofitClient();
    }

    @Override
    protected Request addHeaderParameter(Request.Builder newBuilder) {
        // The token is read each time this hook runs rather than cached, and the header is added
        // before delegating so the base class builds on it; OkHttp rejects a null header value, so
        // a missing board token fails here.
        newBuilder.addHeader("Authorization", OnlineLocalInfo.getBoardToken());
        return super.addHeaderParameter(newBuilder);
    }

    /**
     * Returns null both for a null body and when reading or protobuf parsing throws, and the
     * exception is only printed, so callers must null-check; bytes() reads and consumes the whole
     * body, so it cannot be read again.
     */
    public WebSocketPb.Response parseWebSocketPb(ResponseBody responseBody) {
        WebSocketPb.Response response = null;
        if (responseBody == null) {
            return null;
        }

        try {
            response = WebSocketPb.Response.parseFrom(responseBody.bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public Disposable login(byte[] data, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.login(data), observer);
    }

    public Disposable createRoom(byte[] data, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.createRoom(data), observer);
    }

    public Disposable deleteRoom(String roomId, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.deleteRoom(roomId), observer);
    }

    public Disposable getRoomInfo(String roomId, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.getRoomInfo(roomId), observer);
    }

    public Disposable updateRoomInfo(String roomId, byte[] data, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.updateRoomInfo(roomId, data), observer);
    }

    public Disposable createBoard(String roomId, byte[] data, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.createBoard(roomId, data), observer);
    }

    public Disposable deleteBoard(String roomId, String boardId, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.deleteBoard(roomId, boardId), observer);
    }

    public Disposable getBoardInfo(String roomId, String boardId, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.getBoardInfo(roomId, boardId), observer);
    }

    /**
     * The cursor fills the {key} segment of board/{board}/object/{key}.
     */
    public Disposable receiveCreateData(String boardId, String cursor, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.receiveCreateData(boardId, cursor), observer);
    }

    public Disposable createBoardObject(byte[] data, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.createBoardObject(data), observer);
    }

    /**
     * Parameters arrive as (data, objectId), but the service takes (key, body), so they are
     * swapped here.
     */
    public Disposable updateBoardObject(byte[] data, String objectId, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.updateBoardObject(objectId, data), observer);
    }

    public Disposable deleteBoardObject(String boardId, DeleteBoardObject object, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.deleteBoardObject(boardId, object), observer);
    }

    public Disposable clearBoard(String roomId, String board, BaseObserver<ResponseBody> observer) {
        return toSwitchThread(boardService.clearBoard(roomId, board), observer);
    }


}
