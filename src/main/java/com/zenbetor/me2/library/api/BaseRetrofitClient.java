package com.zenbetor.me2.library.api;

import com.zenbetor.me2.library.api.response.HttpResult;
import com.zenbetor.me2.library.api.response.HttpResultFunc;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Base of the Retrofit clients. Subclasses build their Retrofit on httpClientBuilder, whose
 * interceptor passes every request through addDefaultQueryParameter and addHeaderParameter.
 * <p>
 * The system property {@value #SERVER_PROPERTY} (e.g. "http://127.0.0.1:41234") sends every
 * request to that server instead, with the original host as the first path segment:
 * https://host/app/api/x?a=1 goes to ${orange.server}/host/app/api/x?a=1. Unset, the URLs stand.
 */
public abstract class BaseRetrofitClient {

    public static final String SERVER_PROPERTY = "orange.server";

    /**
     * Picks the debug or the release servers where a client has both; the release ones are used.
     */
    protected static boolean isDebug = false;

    protected OkHttpClient.Builder httpClientBuilder;

    protected BaseRetrofitClient() {
        this(false);
    }

    /**
     * @param isLog log each request and response, bodies included
     */
    protected BaseRetrofitClient(boolean isLog) {
        httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(getTimeOut(), TimeUnit.SECONDS)
                .readTimeout(getTimeOut(), TimeUnit.SECONDS)
                .writeTimeout(getTimeOut(), TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request.Builder builder = original.newBuilder()
                            .url(addDefaultQueryParameter(original.url().newBuilder()));
                    return chain.proceed(addHeaderParameter(builder));
                })
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String url = request.url().toString();
                    String mapped = toServerUrl(url);
                    return chain.proceed(mapped.equals(url) ? request : request.newBuilder().url(mapped).build());
                });
        if (isLog) {
            httpClientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
    }

    /**
     * Maps a URL the way the requests are mapped (see the class comment); ws/wss URLs go to the
     * server's ws/wss address.
     */
    public static String toServerUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) return url;
        boolean ws = url.regionMatches(true, 0, "ws", 0, 2);
        HttpUrl u = HttpUrl.parse(ws ? "http" + url.substring(2) : url);
        if (u == null) return url;
        String mapped = server.replaceAll("/+$", "") + "/" + u.host() + u.encodedPath()
                + (u.encodedQuery() == null ? "" : "?" + u.encodedQuery());
        return ws ? mapped.replaceFirst("^http", "ws") : mapped;
    }

    /**
     * Query parameters every request of this client carries.
     */
    protected HttpUrl addDefaultQueryParameter(HttpUrl.Builder httpUrlBuilder) {
        return httpUrlBuilder.build();
    }

    /**
     * Headers every request of this client carries.
     */
    protected Request addHeaderParameter(Request.Builder builder) {
        return builder.build();
    }

    /**
     * Connect, read and write timeout, in seconds.
     */
    protected int getTimeOut() {
        return 15;
    }

    /**
     * Unwraps the HttpResult envelope (HttpResultFunc) on the io scheduler and hands the data or
     * the failure to the observer on the main thread.
     */
    protected <T> Disposable toSubscribe(Observable<HttpResult<T>> observable, BaseObserver<T> observer) {
        return observable.map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * For raw responses: the body is handed over as it is, on the main thread.
     */
    protected Disposable toSwitchThread(Observable<ResponseBody> observable, BaseObserver<ResponseBody> observer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
