/*
 * Stand-in for the app's servers (the app API, the online classroom, question, ka-cha and board
 * services), which can't be had here. One small HTTP server on 127.0.0.1 and a free port: the
 * setting `orange.server` (a system property, read by BaseRetrofitClient and UploadUtil) sends each
 * request and image of the app to it as `/<original host>/<original path>`, and each area of the server
 * (the *Api classes beside this one) answers the endpoints its jobs call from the in-memory
 * state (StandInState), seeded from stubs/data/standin/seed.json. Tests and the start command run
 * it in-process. The port is a front that hands each connection to the HTTP server, or, for a web
 * socket upgrade on a path an area registered (webSocket), to that area's socket server.
 */
package com.valdavex.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** The setting: where the app sends every request of the hosts it names. */
    public static final String SETTING = "orange.server";

    /** Base URLs of the app's services, as host + path prefix (how requests arrive here). */
    public static final String API = "cloud.service.example/app/api/";
    public static final String ONLINE = "cloud.app.example/online/api/";
    public static final String KACHA = "api.backend.example/";
    /** The question service (QuestionRetrofitClient; its release host). */
    public static final String QUESTION = "hw.edu-platform.example/me2/api/";

    /** An answer of an endpoint: the data of an HttpResult, or a raw body. */
    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** A refused request: the app shows msg; result -100 means "log in again". */
    public static final class ApiError extends Exception {
        public final int result;

        public ApiError(int result, String msg) {
            super(msg);
            this.result = result;
        }

        public ApiError(String msg) {
            this(1, msg);
        }
    }

    /** A body that is sent as it is, not wrapped in an HttpResult. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this(200, contentType, body);
        }

        /** A body with its own HTTP status (for services that answer errors by status). */
        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StandInServer running;

    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Endpoints whose path goes on with parameters (e.g. room/{room}), by path prefix. */
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    /** Web socket endpoints (path prefix -> loopback port of the area's socket server). */
    private final Map<String, Integer> sockets = new LinkedHashMap<>();
    public final StandInState state;
    private HttpServer http;
    private ServerSocket front;

    private StandInServer(StandInState state) {
        this.state = state;
    }

    /** Starts the server (once per JVM), seeds it and points the setting at it. */
    public static synchronized StandInServer start() {
        if (running == null) {
            StandInServer server = new StandInServer(StandInState.seeded());
            server.listen();
            running = server;
        }
        System.setProperty(SETTING, running.baseUrl());
        return running;
    }

    public static synchronized StandInServer get() {
        return running;
    }

    private void listen() {
        StartApi.register(this);
        ImApi.register(this);
        AccountApi.register(this);
        StudyApi.register(this);
        WalletApi.register(this);
        HomeApi.register(this);
        MineApi.register(this);
        KaChaApi.register(this);
        OnlineApi.register(this);
        BoardApi.register(this);
        DetailsApi.register(this);
        GroupApi.register(this);
        ClassToolsApi.register(this);
        QuestionApi.register(this);
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        startFront();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + front.getLocalPort();
    }

    /**
     * The server's one port (the setting names it): each connection goes to the HTTP server, or,
     * when it asks to upgrade to a web socket on a registered path, to that area's socket server.
     * The app maps ws URLs onto the setting too (BaseRetrofitClient.toServerUrl).
     */
    private void startFront() {
        try {
            front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    daemon(() -> forward(client), "stand-in-front").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in-front");
        accept.setDaemon(true);
        accept.start();
    }

    private void forward(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // the request line and headers, up to the blank line
            for (int b, n = 0; n < 4 && (b = in.read()) >= 0; ) {
                head.write(b);
                n = (b == '\r' || b == '\n') ? n + 1 : 0;
            }
            String text = head.toString(StandardCharsets.ISO_8859_1.name());
            int port = http.getAddress().getPort();
            if (text.toLowerCase(java.util.Locale.ROOT).contains("upgrade: websocket")) {
                String path = text.split(" ", 3)[1];
                for (Map.Entry<String, Integer> socket : sockets.entrySet()) {
                    if (path.startsWith(socket.getKey())) {
                        port = socket.getValue();
                    }
                }
            }
            Socket target = new Socket(InetAddress.getLoopbackAddress(), port);
            target.getOutputStream().write(head.toByteArray());
            daemon(() -> pipe(client, target), "stand-in-front").start();
            pipe(target, client);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side went away
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static Thread daemon(Runnable run, String name) {
        Thread t = new Thread(run, name);
        t.setDaemon(true);
        return t;
    }

    /** An area's web socket server, on a loopback port of its own (the front hands it its upgrades). */
    abstract static class LoopbackSocket extends WebSocketServer {
        private final CountDownLatch started = new CountDownLatch(1);

        LoopbackSocket() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
        }

        /** Runs the socket server on a daemon thread (its workers inherit that) and waits for it to listen. */
        void begin(String name) {
            daemon(this, name).start();
            try {
                started.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onError(WebSocket socket, Exception e) {
            if (socket == null) {
                started.countDown();
                e.printStackTrace();
            }
        }
    }

    /** Registers an endpoint: service is a base such as {@link #API}, path the part after it. */
    public void route(String service, String path, Route route) {
        routes.put("/" + service + path, route);
    }

    /**
     * Registers the endpoints under a path prefix (their path goes on with parameters, read from
     * {@link Request#path}); an exact route wins, then the longest prefix.
     */
    public void routePrefix(String service, String prefix, Route route) {
        prefixRoutes.put("/" + service + prefix, route);
    }

    /** Sends the web socket upgrades of a path prefix to an area's socket server on this port. */
    public void webSocket(String service, String prefix, int port) {
        sockets.put("/" + service + prefix, port);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                parse(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders().getFirst("Content-Type"),
                exchange.getRequestHeaders().getFirst("authorization"), readAll(exchange.getRequestBody()));
        Route route = routes.get(request.path);
        if (route == null) {
            String longest = "";
            for (Map.Entry<String, Route> prefix : prefixRoutes.entrySet()) {
                if (request.path.startsWith(prefix.getKey()) && prefix.getKey().length() > longest.length()) {
                    longest = prefix.getKey();
                    route = prefix.getValue();
                }
            }
        }
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (route == null) {
            status = 404;
            body = ("no stand-in for " + request.path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            JsonObject result = new JsonObject();
            try {
                Object data;
                synchronized (state) {
                    data = route.handle(request);
                }
                if (data instanceof Raw) {
                    status = ((Raw) data).status;
                    type = ((Raw) data).contentType;
                    body = ((Raw) data).body;
                } else {
                    result.addProperty("result", 0);
                    result.addProperty("msg", "ok");
                    result.add("data", data == null ? null : GSON.toJsonTree(data));
                    body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            } catch (ApiError e) {
                result.addProperty("result", e.result);
                result.addProperty("msg", e.getMessage());
                body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                status = 500;
                type = "text/plain";
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                e.printStackTrace();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** One request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String authorization;
        public final byte[] body;
        private final String contentType;

        Request(String method, String path, Map<String, String> query, String contentType, String authorization, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.contentType = contentType;
            this.authorization = authorization;
            this.body = body;
            this.form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        }

        /** A parameter from the form or the query. */
        public String param(String name) {
            String value = form.get(name);
            return value != null ? value : query.get(name);
        }

        public String param(String name, String fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        }

        public String required(String name) throws ApiError {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError("missing " + name);
            }
            return value;
        }

        public JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        /** The session token the app adds to every request (query parameter "token"). */
        public String token() {
            return query.get("token");
        }
    }
}
