/*
 * Declares the board API as a Retrofit interface, with each method mapped to one relative path
 * under the client's base URL. Room, board and key ids are substituted into path segments. Request
 * bodies are raw byte arrays except in deleteBoardObject, and every call yields an Observable of
 * the raw ResponseBody for the caller to decode.
 */
package com.valdavex.onlinelib.api;

import com.valdavex.onlinelib.entity.DeleteBoardObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface BoardService {

    @POST("login")
    Observable<ResponseBody> login(@Body byte[] body);

    @POST("room")
    Observable<ResponseBody> createRoom(@Body byte[] body);

    @DELETE("room/{room}")
    Observable<ResponseBody> deleteRoom(@Path("room") String roomId);

    @GET("room/{room}")
    Observable<ResponseBody> getRoomInfo(@Path("room") String roomId);

    @PUT("room/{room}")
    Observable<ResponseBody> updateRoomInfo(@Path("room") String roomId, @Body byte[] body);

    @POST("room/{room}/board")
    Observable<ResponseBody> createBoard(@Path("room") String roomId, @Body byte[] body);

    @DELETE("room/{room}/board/{board}")
    Observable<ResponseBody> deleteBoard(@Path("room") String roomId, @Path("board") String board);

    @GET("room/{room}/board/{board}")
    Observable<ResponseBody> getBoardInfo(@Path("room") String roomId, @Path("board") String board);

    /**
     * The key segment carries the cursor that BoardRetrofitClient.receiveCreateData passes in.
     */
    @GET("board/{board}/object/{key}")
    Observable<ResponseBody> receiveCreateData(@Path("board") String board, @Path("key") String key);

    @POST("object")
    Observable<ResponseBody> createBoardObject(@Body byte[] body);

    @PUT("object/{key}")
    Observable<ResponseBody> updateBoardObject(@Path("key") String key, @Body byte[] body);

    @HTTP(method = "DELETE", path = "board/{board}/objects", hasBody = true)
    Observable<ResponseBody> deleteBoardObject(@Path("board") String board, @Body DeleteBoardObject body);

    @DELETE("room/{room}/board/{board}/clear")
    Observable<ResponseBody> clearBoard(@Path("room") String roomId, @Path("board") String board);
}
