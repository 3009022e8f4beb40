package com.zenbetor.me2.library.utils.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UploadUtilTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("orange.server");
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * With orange.server set, a photo goes to <server>/<Qiniu up host>/ with a token Qiniu accepts,
     * and the caller gets the photo's download URL back as its key.
     */
    @Test
    public void photoGoesToTheOrangeServerAndComesBackAsItsUrl() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        List<String> bodies = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] answer = "{\"hash\":\"h1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.getResponseHeaders().add("X-Reqid", "req-1");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("orange.server", "http://127.0.0.1:" + server.getAddress().getPort());

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "jpeg bytes".getBytes(StandardCharsets.UTF_8));
        AtomicReference<String> url = new AtomicReference<>();
        AtomicReference<ResponseInfo> result = new AtomicReference<>();
        UploadUtil.INSTANCE.uploadPhoto(photo.getPath(), (key, info, response) -> {
            url.set(key);
            result.set(info);
        }, null, 0);

        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no upload result", result.get());
        assertTrue(result.get().toString(), result.get().isOK());
        assertEquals("/upload.qiniup.com/", paths.get(0));
        assertTrue(bodies.get(0).contains("jpeg bytes"));
        assertTrue(url.get(), url.get().startsWith(UploadUtil.INSTANCE.getBASE_HOMEWORK_PATH()));
        assertTrue(url.get(), url.get().endsWith("_0.jpg"));
    }
}
