/*
 * Checks BaseRetrofitClient and BaseObserver against a local HttpServer. A result of 0 must
 * deliver data, result 7 must become an ApiException, and -100 must become a LoginOutException
 * that calls kickOut. An empty HTTP 500 must show a message on the BaseView, and a closed port
 * must give a NetErrorException. setUp points requests at the server through SERVER_PROPERTY and
 * builds a BaseApp that counts kickOut calls; tearDown clears the property and stops the server.
 */
package com.zenbetor.me2.library.api;

import static com.valdavex.orange.LoggedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.api.exception.ApiException;
import com.zenbetor.me2.library.api.exception.LoginOutException;
import com.zenbetor.me2.library.api.exception.NetErrorException;
import com.zenbetor.me2.library.api.response.HttpResult;
import com.zenbetor.me2.library.mvp.BaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Uses the plain Application instead of the manifest's, so the only BaseApp is the one setUp
 * creates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRetrofitClientTest {

    /**
     * A single GET whose path segment is the name given, answered as an HttpResult of String.
     */
    interface Service {
        @GET("{name}")
        Observable<HttpResult<String>> get(@Path("name") String name);
    }

    /** A client as the app's are built, on its own host. */
    static class Client extends BaseRetrofitClient {
        /**
         * Built on the inherited httpClientBuilder; the requests still reach the local server, so
         * SERVER_PROPERTY takes precedence over this base URL.
         */
        final Service service = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://api.example/app/")
                .build()
                .create(Service.class);

        Disposable get(String name, BaseObserver<String> observer) {
            return toSubscribe(service.get(name), observer);
        }
    }

    private HttpServer server;
    /**
     * Incremented by the overridden kickOut; the test expects it to reach exactly 1.
     */
    private int kickOuts;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back for the property.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The answer depends on how the path ends: ok, fail and out get JSON with results 0, 7
            // and -100, and any other path, such as boom, gets an empty 500.
            String body = path.endsWith("/ok") ? "{\"result\":0,\"data\":\"hello\"}"
                    : path.endsWith("/fail") ? "{\"result\":7,\"msg\":\"no seat\"}"
                    : path.endsWith("/out") ? "{\"result\":-100,\"msg\":\"token expired\"}"
                    : null;
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, as the empty 500 needs; 0 would
            // mean a chunked body.
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(BaseRetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        // The app's onCreate is run with kickOut overridden to count, so the logout from the -100
        // answer can be observed.
        new BaseApp(RuntimeEnvironment.getApplication(), 0, false, 0, 0, new Intent()) {
            @Override
            public void kickOut() {
                kickOuts++;
            }
        }.onCreate();
    }

    @After
    public void tearDown() {
        // The property is cleared so later tests in the same JVM do not send requests to the
        // stopped server.
        System.clearProperty(BaseRetrofitClient.SERVER_PROPERTY);
        server.stop(0);
    }

    @Test
    public void resultCodesAndFailuresReachTheConsumersAndTheView() throws Exception {
        Client client = new Client();
        List<Throwable> errors = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        // A one-element array, so that the lambdas can increment it.
        int[] finished = {0};
        BaseView view = new BaseView() {
            @Override public void showProgressDialog() { }
            @Override public void dismissProgressDialog() { }
            @Override public void showMsg(String msg) { shown.add(msg); }
            @Override public Activity getVActivity() { return null; }
        };

        List<String> data = new ArrayList<>();
        // The observers built with a view also get a callback counted in finished, which must run
        // for both ok and the 500 on boom; fail and out only report errors.
        client.get("ok", new BaseObserver<>(view, data::add, () -> finished[0]++));
        client.get("fail", new BaseObserver<>(d -> { }, errors::add));
        client.get("out", new BaseObserver<>(d -> { }, errors::add));
        client.get("boom", new BaseObserver<>(view, d -> { }, () -> finished[0]++));
        // The wait ends once ok and boom have each counted once, and fail and out have each added
        // an error.
        await(() -> finished[0] == 2 && errors.size() == 2);

        assertEquals("hello", data.get(0));
        // The errors may arrive in either order, so the ApiException is found by type; it must
        // carry code 7 and the message "no seat".
        ApiException apiError = (ApiException) errors.stream().filter(e -> e instanceof ApiException).findFirst().get();
        assertEquals(7, apiError.getResultCode());
        assertEquals("no seat", apiError.getMessage());
        assertTrue(errors.stream().anyMatch(e -> e instanceof LoginOutException && "token expired".equals(e.getMessage())));
        // kickOut must have run exactly once across the four requests, from the -100 answer.
        assertEquals(1, kickOuts);
        // The 500 on boom reaches the view's showMsg as the first shown message, with this exact
        // text.
        assertEquals("服务器异常，请稍后再试", shown.get(0));

        int closedPort;
        // A ServerSocket is opened on port 0 and closed again, leaving a port that nothing listens
        // on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The client was built before this change and is still redirected, so the property is read
        // again for each request.
        System.setProperty(BaseRetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);
        client.get("ok", new BaseObserver<>(d -> { }, errors::add));
        await(() -> errors.size() == 3);
        // The third error comes from the refused connection and must be typed
        // ConnectExceptionError.
        assertEquals(NetErrorException.ConnectExceptionError, ((NetErrorException) errors.get(2)).getErrorType());
    }
}
