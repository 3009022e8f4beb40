/*
 * Builds one Retrofit client for KaChaService and exposes each endpoint as a method that hands the
 * service's Observable and the caller's observer to the inherited toSubscribe, returning the
 * Disposable so the caller can cancel it. The single instance is created on the first getInstance
 * call through a holder class. The header hook adds an authorization token from OrangeLocalInfo
 * before deferring to the base class, and the timeout override returns 60.
 */
package com.valdavex.orange.api;

import com.zenbetor.me2.library.api.BaseObserver;
import com.zenbetor.me2.library.api.BaseRetrofitClient;
import com.valdavex.orange.model.request.KaChaLoginRequest;
import com.valdavex.orange.model.request.KaChaUploadPageRequest;
import com.valdavex.orange.model.request.WrongBookCommitRequest;
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo;

import io.reactivex.disposables.Disposable;

import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 卡查的retrofit
 *
 */
public class KaChaRetrofit extends BaseRetrofitClient {

    /**
     * Instance initializers run before the constructor body, so this is already set when the
     * builder reads it; Retrofit needs the base URL to end in a slash so relative paths such as
     * wrongbook/page resolve under it.
     */
    private final String BASE_URL = isDebug ? "http://develop.backend.example/" : "https://api.backend.example/";

    private KaChaService apiService;


    private KaChaRetrofit() {
        // Gson turns bodies to and from JSON, and the RxJava2 adapter is what lets KaChaService
        // methods return Observable.
        apiService = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(KaChaService.class);
    }

    public static KaChaRetrofit getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM initializes this class once, on the first getInstance call, so the private
     * constructor runs once.
     */
    private static class InstanceHolder {
        private static KaChaRetrofit instance = new KaChaRetrofit();
    }

    @Override
    protected Request addHeaderParameter(Request.Builder builder) {
        // The token is read from OrangeLocalInfo each time this hook runs, so a token stored after
        // login is sent on later requests.
        builder.addHeader("authorization", OrangeLocalInfo.INSTANCE.geKaChaToken());
        return super.addHeaderParameter(builder);
    }

    public Disposable kaChaLogin(KaChaLoginRequest request, BaseObserver observer) {
        // The path is relative and is resolved against BASE_URL; debug and release builds use
        // different final segments.
        return toSubscribe(apiService.kaChaLogin("auth/yklogin/" + (isDebug ? "kcctkc" : "kcct"), request.getUserId(), request.getSign()), observer);
    }

    public Disposable uploadPage(KaChaUploadPageRequest request, BaseObserver observer) {
        return toSubscribe(apiService.uploadPage(request.getUrl(), request.getChildId(), request.getWorkType()), observer);
    }

    public Disposable wrongBookCommit(WrongBookCommitRequest request, BaseObserver observer) {
        return toSubscribe(apiService.wrongBookCommit(request), observer);
    }

    @Override
    protected int getTimeOut() {
        // The unit is whatever the base client applies to this value.
        return 60;
    }
}
