/*
 * Stand-in for NetEase NIM (the served 3.2.0 lacks what the code calls): the client's link to the
 * stand-in server's IM area (com.valdavex.standin.ImApi), found through the setting orange.server.
 * Requests go over HTTP under /nim/; after login a web socket carries what the server pushes
 * (chat-room messages and notifications, kick-outs, custom notifications). Every callback and
 * observer is called on the Android main thread, as the SDK does.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class StandInLink {
    /** A request the server refused, with its code. */
    public static final class Failure extends Exception {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The work of a request, run off the main thread. */
    public interface Work<T> {
        T run() throws Exception;
    }

    /** Observers of one kind of event, told on the main thread. */
    public static final class Observers<T> {
        private final List<Observer<T>> list = new ArrayList<>();

        public synchronized void observe(Observer<T> observer, boolean register) {
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }

        public void tell(T event) {
            onMain(() -> {
                List<Observer<T>> now;
                synchronized (this) {
                    now = new ArrayList<>(list);
                }
                for (Observer<T> observer : now) {
                    observer.onEvent(event);
                }
            });
        }
    }

    public static final Gson GSON = new Gson();
    public static final Observers<StatusCode> ONLINE_STATUS = new Observers<>();
    public static final Observers<CustomNotification> CUSTOM_NOTIFICATIONS = new Observers<>();
    public static final Observers<List<ChatRoomMessage>> ROOM_MESSAGES = new Observers<>();
    public static final Observers<ChatRoomKickOutEvent> ROOM_KICK_OUTS = new Observers<>();
    public static final Observers<ChatRoomMessage> MESSAGE_STATUS = new Observers<>();

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "nim-io");
        thread.setDaemon(true);
        return thread;
    });

    static Context context;
    static SDKOptions options;
    public static volatile MsgAttachmentParser customParser;
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile String account;
    private static volatile String sid;
    private static Push push;

    private StandInLink() {
    }

    public static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void execute(Runnable runnable) {
        IO.execute(runnable);
    }

    public static StatusCode status() {
        return status;
    }

    /** The logged-in IM account, or null. */
    public static String account() {
        return account;
    }

    static void setStatus(StatusCode code) {
        if (status != code) {
            status = code;
            ONLINE_STATUS.tell(code);
        }
    }

    /** Where downloaded attachments are kept: the configured storage root, else the app's files. */
    public static File storage(String kind) {
        String root = options != null ? options.sdkStorageRootPath : null;
        File dir = root != null ? new File(root, kind) : new File(context.getFilesDir(), "nim/" + kind);
        dir.mkdirs();
        return dir;
    }

    /** Runs the work off the main thread; the future's callback gets its result on the main thread. */
    public static <T> AbortableFuture<T> run(Work<T> work) {
        Future<T> future = new Future<>();
        IO.execute(() -> {
            try {
                future.done(work.run(), null);
            } catch (Throwable e) {
                future.done(null, e);
            }
        });
        return future;
    }

    private static final class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private boolean told;
        private T result;
        private Throwable error;

        @Override
        public synchronized void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            tellOnce();
        }

        synchronized void done(T result, Throwable error) {
            this.result = result;
            this.error = error;
            done = true;
            tellOnce();
        }

        /**
         * Reports only once both a result and a callback exist; told keeps a later setCallback
         * from reporting again. A Failure becomes onFailed with its code, and any other throwable
         * becomes onException.
         */
        private void tellOnce() {
            if (!done || told || callback == null) {
                return;
            }
            told = true;
            RequestCallback<T> target = callback;
            onMain(() -> {
                if (error == null) {
                    target.onSuccess(result);
                } else if (error instanceof Failure) {
                    target.onFailed(((Failure) error).code);
                } else {
                    target.onException(error);
                }
            });
        }
    }

    private static String base() throws IOException {
        String server = System.getProperty("orange.server");
        if (server == null || server.isEmpty()) {
            throw new IOException("the setting orange.server names no server");
        }
        return server + "/nim/";
    }

    /** Form fields in pairs; the session id of the login is added. */
    public static Map<String, String> form(String... pairs) {
        Map<String, String> form = new LinkedHashMap<>();
        if (sid != null) {
            form.put("sid", sid);
        }
        // A trailing key without a value is dropped, and a pair whose value is null is left out,
        // so optional fields can be passed as null.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                form.put(pairs[i], pairs[i + 1]);
            }
        }
        return form;
    }

    /** Posts a form to the IM area and returns the data of its answer, or throws its refusal. */
    public static JsonElement post(String path, Map<String, String> form) throws IOException, Failure {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        return answer(send(base() + path, "application/x-www-form-urlencoded",
                body.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** Uploads a file; returns the URL the server keeps it under. */
    public static String upload(File file, String extension) throws IOException, Failure {
        String url = base() + "upload?sid=" + URLEncoder.encode(String.valueOf(sid), "UTF-8")
                + "&ext=" + URLEncoder.encode(extension == null ? "" : extension, "UTF-8");
        return answer(send(url, "application/octet-stream", Files.readAllBytes(file.toPath())))
                .getAsJsonObject().get("url").getAsString();
    }

    /** Downloads a URL into a file, through a temporary file so that no half file is left. */
    public static void download(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        if (connection.getResponseCode() != 200) {
            throw new IOException("download failed: HTTP " + connection.getResponseCode());
        }
        File part = new File(target.getPath() + ".part");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            copy(in, out);
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
    }

    private static byte[] send(String url, String type, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        connection.setFixedLengthStreamingMode(body.length);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("IM server answered HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            copy(in, out);
        }
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    private static JsonElement answer(byte[] body) throws Failure {
        JsonObject answer = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        int code = answer.get("result").getAsInt();
        if (code != 0) {
            throw new Failure(code, answer.get("msg").getAsString());
        }
        return answer.get("data");
    }

    /** A JSON object as a map, with whole numbers as Integer or Long (as the SDK's parser gives them). */
    public static Map<String, Object> toMap(JsonObject object) {
        if (object == null) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), toValue(entry.getValue()));
        }
        return map;
    }

    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return toMap(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.matches("-?\\d+")) {
                long value = Long.parseLong(text);
                // Small whole numbers stay Integer: 42 gives Integer 42, while 3000000000 does not
                // survive the int cast and stays Long; 1.5 fails the digit pattern and gives
                // Double 1.5.
                return value == (int) value ? (Object) (int) value : (Object) value;
            }
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }

    public static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement item : array) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    /** Logs in over HTTP, then opens the push socket; logged in once both are done. */
    public static AbortableFuture<LoginInfo> loginAs(LoginInfo info) {
        return run(() -> {
            setStatus(StatusCode.LOGINING);
            JsonObject data;
            try {
                data = post("login", form("account", info.getAccount(), "token", info.getToken())).getAsJsonObject();
            } catch (Failure failure) {
                setStatus(failure.code == 302 ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
                throw failure;
            } catch (IOException e) {
                setStatus(StatusCode.UNLOGIN);
                throw e;
            }
            String newSid = data.get("sid").getAsString();
            Push socket = new Push(URI.create(data.get("ws").getAsString() + "?sid=" + URLEncoder.encode(newSid, "UTF-8")));
            // The socket must open within ten seconds; otherwise the login fails and push, sid and
            // account keep their old values.
            if (!socket.connectBlocking(10, TimeUnit.SECONDS)) {
                setStatus(StatusCode.UNLOGIN);
                throw new IOException("the IM push socket did not open");
            }
            Push old;
            synchronized (StandInLink.class) {
                old = push;
                push = socket;
                sid = newSid;
                account = info.getAccount();
            }
            // The old socket is closed only after push is swapped, so its onClose sees that push
            // is not itself and does not report NET_BROKEN.
            if (old != null) {
                old.close();
            }
            setStatus(StatusCode.LOGINED);
            return info;
        });
    }

    public static void logoutNow() {
        Push old;
        String oldSid;
        synchronized (StandInLink.class) {
            old = push;
            oldSid = sid;
            push = null;
            sid = null;
            account = null;
        }
        setStatus(StatusCode.UNLOGIN);
        IO.execute(() -> {
            try {
                if (oldSid != null) {
                    Map<String, String> form = new LinkedHashMap<>();
                    form.put("sid", oldSid);
                    post("logout", form);
                }
            } catch (Exception ignored) {
                // the server also ends the session when its socket closes
            }
            if (old != null) {
                old.close();
            }
        });
    }

    /** The push socket of one login. */
    private static final class Push extends WebSocketClient {
        Push(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String text) {
            JsonObject event = JsonParser.parseString(text).getAsJsonObject();
            switch (event.get("type").getAsString()) {
                case "msg":
                    ROOM_MESSAGES.tell(Collections.singletonList(ChatRoomMessage.fromJson(event.getAsJsonObject("msg"))));
                    break;
                case "roomKick":
                    ROOM_KICK_OUTS.tell(new ChatRoomKickOutEvent(event.get("roomId").getAsString(),
                            ChatRoomKickOutEvent.ChatRoomKickOutReason.valueOf(event.get("reason").getAsString())));
                    break;
                case "notification":
                    CUSTOM_NOTIFICATIONS.tell(CustomNotification.received(event.get("from").getAsString(),
                            event.get("content").getAsString()));
                    break;
                case "kickout":
                    synchronized (StandInLink.class) {
                        // A kick-out that arrives on a socket already replaced by a newer login is
                        // ignored.
                        if (push != this) {
                            return;
                        }
                        push = null;
                        sid = null;
                        account = null;
                    }
                    setStatus(StatusCode.KICKOUT);
                    close();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            // Only the current socket's close marks the link broken; logoutNow clears push first,
            // so its own close stays silent.
            synchronized (StandInLink.class) {
                if (push != this) {
                    return;
                }
            }
            setStatus(StatusCode.NET_BROKEN);
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
