/*
 * Declares the three POST endpoints, each returning an Observable of HttpResult: login and page
 * upload send form fields, while the wrong-book commit sends the request object as a JSON body.
 */
package com.valdavex.orange.api;

import com.zenbetor.me2.library.api.response.EmptyBean;
import com.zenbetor.me2.library.api.response.HttpResult;
import com.valdavex.orange.model.request.WrongBookCommitRequest;
import com.valdavex.orange.model.response.KaChaLoginResponse;
import com.valdavex.orange.model.response.WrongBookPageResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 卡查的service
 *
 */
public interface KaChaService {

    @FormUrlEncoded
    @POST
    Observable<HttpResult<KaChaLoginResponse>> kaChaLogin(@Url String url, @Field("userId") long userId, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("wrongbook/page")
    Observable<HttpResult<WrongBookPageResponse>> uploadPage(@Field("url") String url, @Field("childId") long childId, @Field("workType") int workType);

    @POST("wrongbook/commit")
    Observable<HttpResult<EmptyBean>> wrongBookCommit(@Body WrongBookCommitRequest requestBody);
}
